/*
 * Runs each host-facing feature once and prints what it returned: a reward video ad with a
 * printing listener, a gradient fill parse, two squares intersected by a merge content inside a
 * ContentGroup, and a page fetched through HttpRequester from a local MockWebServer.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;

import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdSource;
import com.polestar.core.adcore.core.AdListener;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hosts' part, once: each step prints what it returned. Run with mvn -q test -Dtest=Example. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.placementId = "code-1";
        item.adSource = new AdSource("", "app-1");
        // Every callback prints, so the console shows which ad events the two calls below trigger,
        // and in what order.
        RewardVideoAdLoader loader = new RewardVideoAdLoader(activity, null, item, new AdListener() {
            @Override public void onAdLoaded() { System.out.println("ad: loaded"); }
            @Override public void onAdFailed(String reason) { System.out.println("ad: failed " + reason); }
            @Override public void onAdShowed() { System.out.println("ad: showed"); }
            @Override public void onVideoFinish() { System.out.println("ad: video finished"); }
            @Override public void onRewardFinish() { System.out.println("ad: reward finished"); }
            @Override public void onAdClosed() { System.out.println("ad: closed"); }
        }, () -> null, "source-1");
        loader.l1();
        loader.showAd(activity);

        JsonReader reader = new JsonReader(new StringReader("{\"\": \"Fill 1\", \"o\": 50}"));
        reader.beginObject();
        GradientFill fill = GradientFillParser.parseFill(reader, null);
        System.out.println("gradient fill: name " + fill.name + ", fill type " + fill.fillType + ", hidden " + fill.hidden);

        // The list must be a mutable ArrayList because the merge content removes the squares it
        // absorbs, and the fixed-size list from Arrays.asList would reject that.
        List<Content> contents = new ArrayList<>(Arrays.asList(MergePathsContentTest.rect(0, 10), MergePathsContentTest.rect(5, 15),
                new MergePathsContent(new MergePaths("merge", MergePaths.MergePathsMode.INTERSECT, false))));
        RectF bounds = new RectF();
        // Squares 0..10 and 5..15 intersect, giving bounds (5, 5, 10, 10).
        new ContentGroup(contents, new Matrix()).getPath().computeBounds(bounds, true);
        System.out.println("merged rectangles: bounds " + bounds);

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("<html>page</html>"));
            // A one-element array lets the listener lambda store the result, since captured locals
            // must be effectively final.
            String[] page = new String[1];
            HttpRequester.getInstance().enqueue2(HttpRequester.newRequestBuilder().url(server.url("/page").toString()).id(1).build(),
                    HttpRequester.newResponseBuilder().listener((body, id) -> page[0] = "request " + id + ": " + body).build());
            // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each time
            // so callbacks posted there run on this thread.
            for (int i = 0; i < 250 && page[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("fetched page, " + page[0]);
        }
    }
}
