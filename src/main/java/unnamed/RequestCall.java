/*
 * Pairs an OkHttp Call with the builder that made it, so the request id stays reachable when the
 * call completes.
 */
package unnamed;

import okhttp3.Call;

public class RequestCall {
    private final RequestBuilder request;
    private final Call call;

    public RequestCall(RequestBuilder request, Call call) {
        this.request = request;
        this.call = call;
    }

    public RequestBuilder getRequest() {
        return request;
    }

    public Call getCall() {
        return call;
    }
}
