/*
 * Fluent holder of a URL and an integer id (0 if unset); build makes a GET Request on the shared
 * HttpRequester client and pairs the new Call with this builder, so the id travels with it.
 */
package unnamed;

import okhttp3.Request;

public class RequestBuilder {
    private String url;
    private int id;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder id(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    public RequestCall build() {
        Request request = new Request.Builder().url(url).build();
        return new RequestCall(this, HttpRequester.getInstance().getClient().newCall(request));
    }
}
