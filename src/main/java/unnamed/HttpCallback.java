/*
 * Callback for one HTTP request: the response is validated, parsed and handed to onResponse,
 * failures go to onError, and onAfter follows; id carries the request id to each method.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.Response;

public abstract class HttpCallback {
    /**
     * No-op callback that parses to null and ignores errors and results.
     */
    public static final HttpCallback DEFAULT = new HttpCallback() {
        @Override
        public Object parseResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };

    /**
     * Any non-2xx status fails; HttpRequesterTest sees a 500 reach onError and then onAfter.
     */
    public boolean validateResponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract Object parseResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(Object response, int id);

    public void onAfter(int id) {
    }
}
