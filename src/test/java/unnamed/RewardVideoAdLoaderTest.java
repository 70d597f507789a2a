/*
 * Drives RewardVideoAdLoader with a recording AdListener: a plain load and show, bidding against
 * canned server-to-server answers, win and loss notices to a MockWebServer, and the AdSlot the
 * loader builds. Canned answers and switches live in shared singletons, which clearSwitches resets
 * after each test. Expected strings list the listener calls in order, with failure reasons
 * appended after "failed:".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.polestar.core.adcore.ad.controller.AdPlayRecorder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdSource;
import com.polestar.core.adcore.ad.loader.BiddingAdLoader;
import com.polestar.core.adcore.ad.loader.b0;
import com.polestar.core.adcore.ad.loader.config.c;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdLoaderTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final List<String> events = new ArrayList<>();
    /**
     * Records each callback as a short word, so a whole sequence can be compared with one toString
     * assert.
     */
    private final AdListener listener = new AdListener() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String reason) { events.add("failed:" + reason); }
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onVideoFinish() { events.add("video"); }
        @Override public void onRewardFinish() { events.add("reward"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    /**
     * Static and package-visible because RewardVideoLoaderBaseTest builds its config from it too;
     * placementId carries the code id the tests vary.
     */
    static PositionConfigBean.PositionConfigItem item(String codeId, boolean bidMode) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.placementId = codeId;
        item.bidMode = bidMode;
        item.adSource = new AdSource("", "app");
        return item;
    }

    private RewardVideoAdLoader loader(String codeId, boolean bidMode) {
        BiddingAdLoader.AdRequestParams params = new BiddingAdLoader.AdRequestParams();
        params.bidCode = "bid";
        return new RewardVideoAdLoader(activity, params, item(codeId, bidMode), listener, () -> null, "source");
    }

    private static S2SResultResponse answer(String adm, String price, List<String> winUrls) {
        S2SResultResponse response = new S2SResultResponse();
        response.adm = adm;
        response.price = price;
        response.winNoticeUrl = winUrls;
        // statusCode and desc are concatenated into the failure reasons, which is where
        // "40001none" in the assertions comes from.
        response.statusCode = "40001";
        response.desc = "none";
        return response;
    }

    @After
    public void clearSwitches() {
        // Resets the canned bid answer and the switch the slot test turns on; both are shared and
        // would otherwise leak into later tests.
        b0.S2SBidRequester.getInstance().response = null;
        c.o().v = false;
    }

    @Test
    public void loadsShowsAndReleasesTheAd() {
        RewardVideoAdLoader loader = loader("code", false);
        // AdPlayRecorder is a shared instance whose count earlier tests may already have raised,
        // so the starting count is recorded and exactly one more is expected.
        int completes = AdPlayRecorder.getInstance(activity).videoCompletes;
        loader.l1();
        loader.showAd(activity);
        assertEquals("[loaded, showed, video, reward, closed]", events.toString());
        assertEquals("bid", AdPlayRecorder.getInstance(activity).shows.get(AdPlayRecorder.getInstance(activity).shows.size() - 1));
        assertEquals(completes + 1, AdPlayRecorder.getInstance(activity).videoCompletes);
        loader.release();
        // After release, a second showAd must add no events, so the count stays at five.
        loader.showAd(activity);
        assertEquals(5, events.size());

        // The sixth event, from this second loader, is expected to be a failure whose reason
        // begins with -1.
        loader("", false).l1();
        assertTrue(events.get(5).startsWith("failed:-1"));
    }

    @Test
    public void wonBidSendsTheWinNoticeAndLoadsWithThePricedAdm() throws Exception {
        RewardVideoAdLoader loader = loader("code", true);
        b0.S2SBidRequester.getInstance().response = answer("adm", "12.5", Collections.singletonList(server.url("/win").toString()));
        loader.l1();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", events.toString());
        // The assertion divides D0 by 1000 and then by 100, so for a price of 12.5 it expects
        // 1,250,000.
        assertEquals(12.5, loader.D0 / 1000.0 / 100.0, 0);
        // The expected adm places the price string before, between and after the three letters of
        // "adm".
        assertEquals("12.5a12.5d12.5m12.5", loader.bidAdm);
        // takeRequest waits up to five seconds for the win notice to reach the server.
        assertEquals("/win", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void lostOrFailedBidsFailWithTheirCode() {
        // A missing adm and an unparsable price both fail with the answer's code and description;
        // no answer at all fails with 504 and "no bid".
        S2SResultResponse[] answers = {answer(null, "1", null), answer("adm", "cheap", null), null};
        for (S2SResultResponse answer : answers) {
            b0.S2SBidRequester.getInstance().response = answer;
            loader("code", true).l1();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[failed:40001none, failed:40001none, failed:504no bid]", events.toString());

        RewardVideoAdLoader cancelled = loader("code", true);
        // With c0_2 set before the call, no fourth event may appear.
        cancelled.c0_2 = true;
        cancelled.l1();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, events.size());
    }

    @Test
    public void noticesGoToTheWinAndLossUrls() throws Exception {
        RewardVideoAdLoader loader = loader("code", true);
        // y0 and z0 get one-element JSON arrays of server URLs, and the calls below are expected
        // to hit /win and then /loss.
        loader.y0 = "[\"" + server.url("/win") + "\"]";
        loader.z0 = "[\"" + server.url("/loss") + "\"]";
        loader.E0 = 3;
        loader.e2();
        assertEquals("/win", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        loader.M();
        assertEquals("/loss", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // the loss notice interleaves the price into the URL, which can then no longer be requested
        loader.d2();
        shadowOf(Looper.getMainLooper()).idle();
        // d2 is expected to log the value 3 as "3.0" under the tag held in e_3, while the server
        // still counts only the two earlier requests.
        assertTrue(ShadowLog.getLogsForTag(loader.e_3).stream().anyMatch(log -> log.msg.equals("3.0")));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void slotRequestIdsAndRawDataFollowTheLoader() {
        RewardVideoAdLoader loader = loader("code", false);
        loader.userId = "user";
        loader.customData = "extra";
        loader.supportRenderControl = true;
        loader.bidAdm = "adm";
        loader.o0 = "rit";
        loader.p0 = 2;
        c.o().v = true;
        AdSlot slot = loader.createAdSlot();
        // One joined string checks eight slot fields in a single assert, so a mismatch shows all
        // of them; orientation is expected to be 1.
        assertEquals("code user extra 1 rit 2 true adm", String.join(" ", slot.codeId, slot.userId, slot.mediaExtra,
                String.valueOf(slot.orientation), slot.primeRit, String.valueOf(slot.adloadSeq), String.valueOf(slot.renderControl), slot.bidAdm));

        FrameLayout container = new FrameLayout(activity);
        container.layout(0, 0, 300, 200);
        // An anonymous subclass reports the splash source type, and the expected slot size equals
        // the 300 by 200 container.
        AdSlot splash = new RewardVideoAdLoader(activity, null, item("code", false), listener, () -> container, "source") {
            @Override protected AdSourceType getAdSourceType() {
                return AdSourceType.SPLASH;
            }
        }.createAdSlot();
        assertEquals(300, splash.width);
        assertEquals(200, splash.height);

        loader.setRequestIds(Collections.singletonMap("", "request"));
        // The single request id is expected in both d0 fields.
        assertEquals("request", loader.d0.csjRequestId);
        assertEquals("request", loader.d0.placementRequestId);

        loader.l1();
        loader.F1();
        // After these calls, the last log line is expected at ERROR level.
        assertEquals(Log.ERROR, ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).type);
    }
}
