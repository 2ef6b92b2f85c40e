/*
 * Stand-in for the app's back end at ApiConstant.BASE_URL, which can't be had here: a small HTTP
 * server on this machine, at the address of the system property tender.baseUrl, over the data of
 * the seed file named by tender.seed (users, account details, platforms and their notices, and the
 * lists of the search result screens) and what the app registers. The tests and the start command
 * run it in-process.
 */
package com.solmeza.tender.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TenderServer {
    private static TenderServer running;

    private final JsonObject seed;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final String contextPath;
    private final HttpServer server;

    /** Starts the server once for this JVM, at tender.baseUrl, over the seed file tender.seed. */
    public static synchronized TenderServer start() throws IOException {
        if (running == null) {
            URI base = URI.create(System.getProperty("tender.baseUrl", "http://127.0.0.1:17777/zbs2.0"));
            String seedFile = System.getProperty("tender.seed", "stubs/data/seed.json");
            running = new TenderServer(base, new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        }
        return running;
    }

    private TenderServer(URI base, String seedJson) throws IOException {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("loginName").getAsString(), user.getAsJsonObject());
        }
        contextPath = base.getPath();
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(contextPath + "/", this::handle);
        server.start();
    }

    /** Stops the server; the next start() begins again from the seed file. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** How many requests came for this path, such as "/getZbgg". */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** The last code sent to this phone, as its owner reads it from the text message. */
    public String code(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(contextPath.length());
        hits.merge(path, 1, Integer::sum);
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String search = query.getOrDefault("zbSearch", "");
        String body;
        String contentType = "application/json;charset=utf-8";
        if (path.equals("/getZbgg")) {
            body = notices(search).toString();
        } else if (path.equals("/AppLogin")) {
            body = login(exchange, query.get("loginName"), query.get("password"));
        } else if (path.equals("/appCheckLoginName")) {
            body = users.containsKey(query.getOrDefault("loginName", "")) ? "success" : "fail";
        } else if (path.equals("/register/appSendMessage")) {
            String code = String.format("%06d", new Random().nextInt(1000000));
            codes.put(query.getOrDefault("phone", ""), code);
            JsonObject answer = new JsonObject();
            answer.addProperty("ts", "验证码已发送");
            answer.addProperty("yzm", code);
            body = answer.toString();
        } else if (path.equals("/register/registe")) {
            body = register(query);
        } else if (path.equals("/appGetUserInfo")) {
            body = userInfo(exchange.getRequestHeaders().getFirst("Cookie"));
        } else if (path.startsWith("/zbggInfo/")) {
            body = noticePage(path.substring("/zbggInfo/".length()));
            contentType = "text/html;charset=utf-8";
        } else if (seed.getAsJsonObject("lists").has(path)) {
            body = list(seed.getAsJsonObject("lists").getAsJsonObject(path), search).toString();
        } else {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        send(exchange, 200, contentType, body);
    }

    private String login(HttpExchange exchange, String loginName, String password) {
        JsonObject user = loginName == null ? null : users.get(loginName);
        JsonObject answer = new JsonObject();
        if (user != null && user.get("password").getAsString().equals(password)) {
            String sessionId = UUID.randomUUID().toString();
            sessions.put(sessionId, loginName);
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sessionId + "; Path=/");
            answer.addProperty("result", "success");
            answer.addProperty("sessionId", sessionId);
        } else {
            answer.addProperty("result", "fail");
        }
        return answer.toString();
    }

    private String register(Map<String, String> query) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"loginName", "password", "name", "phone"}) {
            String value = query.get(key);
            if (value == null || value.isEmpty()) {
                return "fail";
            }
            user.addProperty(key, value);
        }
        return users.putIfAbsent(user.get("loginName").getAsString(), user) == null ? "success" : "fail";
    }

    private String userInfo(String cookieHeader) {
        JsonObject user = null;
        if (cookieHeader != null) {
            for (String cookie : cookieHeader.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair[0].equals("JSESSIONID") && pair.length == 2 && sessions.containsKey(pair[1])) {
                    user = users.get(sessions.get(pair[1]));
                }
            }
        }
        if (user == null) {
            return "fail";
        }
        JsonObject account = seed.getAsJsonObject("account");
        JsonObject userBean = new JsonObject();
        userBean.add("loginName", user.get("loginName"));
        userBean.add("roles", account.get("roles"));
        JsonObject qyry = new JsonObject();
        qyry.add("lxr", user.get("name"));
        qyry.add("lxdh", user.get("phone"));
        qyry.add("zw", account.get("zw"));
        qyry.add("zhlx", account.get("zhlx"));
        JsonObject info = new JsonObject();
        info.add("ca", account.get("ca"));
        info.add("qyry", qyry);
        info.add("user", userBean);
        return info.toString();
    }

    /** The platforms with those of their notices that contain the search text. */
    private JsonObject notices(String search) {
        JsonArray platforms = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("pt")) {
            JsonObject platform = element.getAsJsonObject().deepCopy();
            JsonArray kept = filter(platform.getAsJsonArray("zbggList"), search);
            if (kept.size() > 0 || search.isEmpty()) {
                platform.add("zbggList", kept);
                platforms.add(platform);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("pt", platforms);
        return answer;
    }

    private String noticePage(String id) {
        for (JsonElement platform : seed.getAsJsonArray("pt")) {
            for (JsonElement notice : platform.getAsJsonObject().getAsJsonArray("zbggList")) {
                JsonObject zbgg = notice.getAsJsonObject();
                if (zbgg.has("id") && zbgg.get("id").getAsString().equals(id)) {
                    return "<html><body><h1>" + zbgg.get("ggmc").getAsString() + "</h1><p>"
                            + zbgg.get("zbdw").getAsString() + "</p></body></html>";
                }
            }
        }
        return "<html><body>公告不存在</body></html>";
    }

    /** A list answer: its one array, keeping the entries that contain the search text, and total. */
    private JsonObject list(JsonObject source, String search) {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonArray kept = filter(entry.getValue().getAsJsonArray(), search);
            answer.add(entry.getKey(), kept);
            answer.addProperty("total", kept.size());
        }
        return answer;
    }

    private static JsonArray filter(JsonArray entries, String search) {
        JsonArray kept = new JsonArray();
        for (JsonElement entry : entries) {
            if (contains(entry, search)) {
                kept.add(entry);
            }
        }
        return kept;
    }

    private static boolean contains(JsonElement element, String search) {
        if (element.isJsonPrimitive()) {
            return element.getAsString().contains(search);
        }
        Iterable<JsonElement> children = element.isJsonArray() ? element.getAsJsonArray()
                : element.isJsonObject() ? element.getAsJsonObject().asMap().values() : new JsonArray();
        for (JsonElement child : children) {
            if (contains(child, search)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

}
