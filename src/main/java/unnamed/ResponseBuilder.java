/*
 * Builds an HttpCallback that reads the body as text and passes it, with the request id, to a
 * success listener, or passes failures to an error listener.
 */
package unnamed;

import java.util.function.BiConsumer;

import okhttp3.Call;
import okhttp3.Response;

public class ResponseBuilder {
    /**
     * Both listeners default to no-ops, so build works when only one of them is set, or neither.
     */
    private BiConsumer<String, Integer> listener = (body, id) -> { };
    private BiConsumer<Exception, Integer> errorListener = (e, id) -> { };

    public ResponseBuilder listener(BiConsumer<String, Integer> listener) {
        this.listener = listener;
        return this;
    }

    public ResponseBuilder errorListener(BiConsumer<Exception, Integer> errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public HttpCallback build() {
        return new HttpCallback() {
            @Override
            public Object parseResponse(Response response, int id) throws Exception {
                // string() reads the whole body and closes it, so the body can be read only once.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                errorListener.accept(e, id);
            }

            @Override
            public void onResponse(Object response, int id) {
                // The cast holds because parseResponse above returns the body String or throws.
                listener.accept((String) response, id);
            }
        };
    }
}
