/*
 * Stand-in for the OkGo HTTP client (com.lzy.net:okgo), which no registry here serves.
 * Only what the app calls: OkGo.get(url) -> tag, params, execute(StringCallback). It hands the
 * request on to OkHttp, keeps cookies in Android's CookieManager (the server keeps the login
 * session in a cookie, and logging out clears CookieManager) and calls back on the main looper.
 */
package com.lzy.okgo;

import android.webkit.CookieManager;

import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {
    private static OkHttpClient client;

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    for (Cookie cookie : cookies) {
                        CookieManager.getInstance().setCookie(url.toString(), cookie.name() + "=" + cookie.value());
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    List<Cookie> cookies = new ArrayList<>();
                    String header = CookieManager.getInstance().getCookie(url.toString());
                    if (header != null) {
                        for (String pair : header.split(";")) {
                            Cookie cookie = Cookie.parse(url, pair.trim());
                            if (cookie != null) {
                                cookies.add(cookie);
                            }
                        }
                    }
                    return cookies;
                }
            }).build();
        }
        return client;
    }
}
