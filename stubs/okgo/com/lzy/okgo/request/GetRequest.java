/*
 * Stand-in for OkGo's GET request (see com.lzy.okgo.OkGo): query parameters, a tag, and an
 * asynchronous call through OkHttp whose outcome reaches the callback on the main looper.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> {
    private final HttpUrl.Builder url;
    private Object tag;

    public GetRequest(String url) {
        this.url = HttpUrl.get(url).newBuilder();
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetRequest<T> params(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    public void execute(final StringCallback callback) {
        Request request = new Request.Builder().url(url.build()).tag(tag).build();
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                deliver(response.body().string(), response.isSuccessful());
            }

            // Only onSuccess or onError is ever called, on the main looper; OkGo's own callbacks
            // also receive onStart and onFinish around a request, and this stub has neither.
            private void deliver(final String body, final boolean success) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccess(new Response<>(body));
                        } else {
                            callback.onError(new Response<>(body));
                        }
                    }
                });
            }
        });
    }
}
