/*
 * Runs asynchronous OkHttp calls through a lazily created, process-wide instance and reports every
 * outcome to an HttpCallback. enqueue2 checks, validates and parses the response on OkHttp's
 * callback thread. dispatchFailure and dispatchSuccess then hand the user-facing callbacks to the
 * ResponseDelivery executor, so onError or onResponse always runs there and is followed by
 * onAfter. Static factories expose the request and response builders.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class HttpRequester {

    /**
     * volatile is what makes the double-checked locking in getInstance correct, since it lets
     * other threads see a fully constructed instance.
     */
    private static volatile HttpRequester instance;
    private OkHttpClient client;
    private ResponseDelivery delivery;

    public HttpRequester(OkHttpClient client) {
        if (client == null) {
            this.client = new OkHttpClient();
        } else {
            this.client = client;
        }
        delivery = ResponseDelivery.getInstance();
    }

    public static RequestBuilder newRequestBuilder() {
        return new RequestBuilder();
    }

    public static HttpRequester getInstance() {
        return getInstance(null);
    }

    /**
     * The client is used only by the call that creates the instance. Later calls ignore their
     * argument and return the existing object.
     */
    public static HttpRequester getInstance(OkHttpClient client) {
        if (instance == null) {
            synchronized (HttpRequester.class) {
                if (instance == null) {
                    instance = new HttpRequester(client);
                }
            }
        }
        return instance;
    }

    public static ResponseBuilder newResponseBuilder() {
        return new ResponseBuilder();
    }

    public void enqueue2(RequestCall request, HttpCallback callback) {
        // A null callback is replaced with HttpCallback.DEFAULT, so the null guards in the
        // dispatch methods never drop a result from enqueue2.
        final HttpCallback cb = callback == null ? HttpCallback.DEFAULT : callback;
        // The id is captured once so that every callback method for this request receives the same
        // value.
        final int id = request.getRequest().getId();
        request.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dispatchFailure(call, e, cb, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call canceled after its response arrived is still reported as a failure.
                    if (call.isCanceled()) {
                        dispatchFailure(call, new IOException("Canceled!"), cb, id);
                        return;
                    }
                    // A response rejected by the callback becomes an IOException carrying the HTTP
                    // status code, for example 404.
                    if (!cb.validateResponse(response, id)) {
                        dispatchFailure(call, new IOException("request failed , reponse's code is : " + response.code()), cb, id);
                        return;
                    }
                    // Parsing runs on the OkHttp thread, not on the delivery executor. Any
                    // exception it throws is caught below and routed to onError.
                    Object o = cb.parseResponse(response, id);
                    dispatchSuccess(o, cb, id);
                } catch (Exception e) {
                    dispatchFailure(call, e, cb, id);
                } finally {
                    // The body is closed on every path, so parseResponse must finish reading it
                    // before it returns.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    public Executor getExecutor() {
        return delivery.getExecutor();
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * onError and onAfter run in the same posted task, which guarantees that onAfter comes after
     * onError.
     */
    public void dispatchFailure(final Call call, final Exception e, final HttpCallback cb, final int id) {
        if (cb == null) {
            return;
        }
        delivery.execute(new Runnable() {
            @Override
            public void run() {
                cb.onError(call, e, id);
                cb.onAfter(id);
            }
        });
    }

    public void dispatchSuccess(final Object res, final HttpCallback cb, final int id) {
        if (cb == null) {
            return;
        }
        delivery.execute(new Runnable() {
            @Override
            public void run() {
                cb.onResponse(res, id);
                cb.onAfter(id);
            }
        });
    }
}
