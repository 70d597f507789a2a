// Stand-in for the ad SDK's GET request: sends it with OkHttp and hands the body, or a VolleyError, to the main thread.
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.polestar.core.base.utils.thread.ThreadUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GETNetRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private String url;
    private Response.Listener<String> success;
    private Response.ErrorListener fail;

    public static GETNetRequest requestBuilder(Context context) {
        return new GETNetRequest();
    }

    public GETNetRequest Url(String url) {
        this.url = url;
        return this;
    }

    public GETNetRequest Success(Response.Listener<String> success) {
        this.success = success;
        return this;
    }

    public GETNetRequest Fail(Response.ErrorListener fail) {
        this.fail = fail;
        return this;
    }

    public GETNetRequest build() {
        return this;
    }

    public void request() {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            ThreadUtils.runInUIThread(() -> fail.onErrorResponse(new VolleyError(e)));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runInUIThread(() -> fail.onErrorResponse(new VolleyError(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    ThreadUtils.runInUIThread(() -> success.onResponse(body));
                } else {
                    ThreadUtils.runInUIThread(() -> fail.onErrorResponse(new VolleyError(body)));
                }
            }
        });
    }
}
