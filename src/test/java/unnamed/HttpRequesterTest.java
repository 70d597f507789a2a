/*
 * Checks HttpRequester end to end against a MockWebServer, which the rule starts before each test
 * and shuts down after it. A success must deliver body and id to a ResponseBuilder listener, and a
 * failed status must reach onError and then onAfter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();

    private void enqueue(int id, HttpCallback callback) throws InterruptedException {
        HttpRequester.getInstance().enqueue2(HttpRequester.newRequestBuilder().url(server.url("/").toString()).id(id).build(), callback);
        // Waits up to about five seconds for the first event, idling the main looper between
        // sleeps so callbacks posted there run; the loop stops once any event is recorded.
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bodyAndIdReachTheBuiltListenerOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));
        enqueue(7, HttpRequester.newResponseBuilder().listener((body, id) -> events.add(body + id)).build());
        // Body "hello" and id 7 are concatenated to "hello7".
        assertEquals("[hello7]", events.toString());
    }

    @Test
    public void failedValidationGoesToOnErrorThenOnAfter() throws Exception {
        // A 500 is not a successful status, so validateResponse fails. The expected events are the
        // error message ending in the code, then "after3", with onResponse never reached.
        server.enqueue(new MockResponse().setResponseCode(500));
        enqueue(3, new HttpCallback() {
            @Override public Object parseResponse(Response response, int id) {
                return null;
            }

            @Override public void onError(Call call, Exception e, int id) {
                events.add(e.getMessage());
            }

            @Override public void onResponse(Object response, int id) {
                events.add("response");
            }

            @Override public void onAfter(int id) {
                events.add("after" + id);
            }
        });
        assertEquals(2, events.size());
        assertTrue(events.get(0).endsWith("500"));
        assertEquals("after3", events.get(1));
    }
}
