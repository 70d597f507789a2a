/*
 * Tests RewardVideoLoaderBase through GdtLoader, a subclass whose hooks record events instead of
 * fetching or reporting. Covered are bid price handling before a fetch, failures, settings on the
 * created RewardVideoAD, report URL filling, price selection, show-failure routing and bid-result
 * reporting. Building a loader writes configMode into the AdLoaderConfig singleton, so the mode in
 * force is that of the most recently built loader. clearSettings restores mode 0 and drops the
 * canned bid answer after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdSource;
import com.polestar.core.adcore.ad.loader.BiddingAdLoader.BidResponse;
import com.polestar.core.adcore.ad.loader.BiddingAdLoader.BidRequestClient;
import com.polestar.core.adcore.ad.loader.config.AdLoaderConfig;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdListenerWithError;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.gdtcore.GDTSource;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderBaseTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final List<String> events = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override public void onAdFailed(String reason) { events.add("failed:" + reason); }
        @Override public void onAdShowFailed() { events.add("showFailed"); }
    };

    /** The concrete GDT loader that the SDK hands in. */
    private class GdtLoader extends RewardVideoLoaderBase {
        /**
         * getMediaExtraInfo returns this field, so a test chooses the extra JSON the base class
         * reads.
         */
        JSONObject extra;

        GdtLoader(Context context, int sourceType, int configMode, boolean bidMode, AdListener adListener) {
            super(context, null, config(sourceType, bidMode, configMode), adListener, () -> null, "source");
        }

        @Override protected void fetchAdInternal() { events.add("fetch"); }
        @Override protected void notifyLoadSuccess() { events.add("loadSuccess"); }
        @Override protected void reportBidResult(String supplier, int price) { events.add("bid:" + supplier + price); }
        @Override protected JSONObject getMediaExtraInfo() { return extra; }
    }

    private static PositionConfigBean.PositionConfigItem config(int sourceType, boolean bidMode, int configMode) {
        // Writing the shared configMode here is a side effect of every loader construction; the
        // item then reuses RewardVideoAdLoaderTest.item with the given source type.
        AdLoaderConfig.getInstance().configMode = configMode;
        PositionConfigBean.PositionConfigItem item = RewardVideoAdLoaderTest.item("placement", bidMode);
        item.sourceType = sourceType;
        item.adSource = new GDTSource("gdt", "app");
        return item;
    }

    private GdtLoader loader(int sourceType, int configMode) {
        return new GdtLoader(activity, sourceType, configMode, false, listener);
    }

    private static BidResponse bid(String price) {
        BidResponse.BidItem.BidPrice bidPrice = new BidResponse.BidItem.BidPrice();
        bidPrice.price = price;
        BidResponse.BidItem item = new BidResponse.BidItem();
        item.prices = Collections.singletonList(bidPrice);
        BidResponse response = new BidResponse();
        response.items = Collections.singletonList(item);
        // Failures report this message, hence "failed:e" in the assertions.
        response.errorMessage = "e";
        return response;
    }

    @After
    public void clearSettings() {
        AdLoaderConfig.getInstance().configMode = 0;
        BidRequestClient.getInstance().response = null;
    }

    @Test
    public void bidPriceIsHeldAndTheAdLoaded() {
        GdtLoader loader = loader(5, 1);
        BidRequestClient.getInstance().response = bid("250");
        loader.fetchAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The bid price "250" is expected as 2.5 in bidPriceHolder, one hundredth, and the fetch
        // hook is expected to run once.
        assertEquals(2.5, loader.bidPriceHolder, 0);
        assertEquals("[fetch]", events.toString());
    }

    @Test
    public void failedBidsFailAndOtherSourcesLoadAtOnce() {
        BidResponse[] answers = {bid("cheap"), new BidResponse(), null};
        for (BidResponse answer : answers) {
            BidRequestClient.getInstance().response = answer;
            loader(5, 1).fetchAd();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An unparsable price reports the response's error message, an empty response reports its
        // unset message as null, and no response fails with 504 and "no bid".
        assertEquals("[failed:e, failed:null, failed:504no bid]", events.toString());
        GdtLoader cancelled = loader(5, 1);
        // With cancelled set, fetchAd must add no event.
        cancelled.cancelled = true;
        cancelled.fetchAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, events.size());

        // With configMode 0, or source type 4 in mode 1, fetchAd is expected to clear
        // bidPriceHolder and fetch at once, with no looper idling; the second of these fetches is
        // event 4.
        for (GdtLoader loader : new GdtLoader[] {loader(5, 0), loader(4, 1)}) {
            loader.bidPriceHolder = 1.0;
            loader.fetchAd();
            assertNull(loader.bidPriceHolder);
        }
        assertEquals("fetch", events.get(4));
    }

    @Test
    public void rewardVideoAdTakesTheMuteFlagExtInfoAndVerification() {
        GdtLoader loader = loader(5, 0);
        loader.userId = "user";
        loader.customData = "data";
        Boolean[] flags = {null, false, true};
        for (int mute = 0; mute < 3; mute++) {
            loader.muteSetting = mute;
            // muteSetting 0, 1 and 2 are expected to give flag null, false and true.
            assertEquals(flags[mute], loader.createRewardVideoAd(activity, "p", null, null).flag);
        }
        loader.muteSetting = 0;
        RewardVideoAD withExtInfo = loader.createRewardVideoAd(activity, "p", null, "ext");
        // With muteSetting 0, passing extInfo is expected to set the flag to true and store the
        // text; userId and customData go into the ad's options.
        assertEquals(true, withExtInfo.flag);
        assertEquals("ext", withExtInfo.extInfo);
        assertEquals("user data", withExtInfo.options.userId + " " + withExtInfo.options.customData);
    }

    @Test
    public void reportsFillTheHiddenPlaceholdersAndSendTheirUrls() throws Exception {
        GdtLoader loader = loader(5, 1);
        loader.trackUrl = "ab";
        loader.reportEvent("", 0, 4);
        // reportEvent with value 4 is expected to turn "ab" into "4a4b4", with the value placed
        // before, between and after each character.
        assertEquals("4a4b4", loader.trackUrl);

        loader.trackUrl = "";
        loader.adLoader = new GdtLoader(activity, 5, 1, false, listener);
        loader.reportSourceType();
        // The expected value places "1" before, between and after each character of the literal,
        // the same pattern as above.
        assertEquals("0bef679c27a1c77dd1f1dfd3c591894b".replace("", "1"), loader.trackUrl);
        loader.priceUrl = server.url("/price").toString();
        loader.reportAdEvent();
        assertEquals("/price", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void priceComesFromTheBidTheSupplierOrTheExtraInfo() {
        GdtLoader single = loader(5, 1);
        single.bidPriceHolder = 2.5;
        single.notifyPrice(900, null);
        // In configMode 1, the held bid price of 2.5 wins over the supplied 900.
        assertEquals(2.5, single.price, 0);

        GdtLoader other = loader(5, 0);
        other.notifyPrice(900, null);
        // In configMode 0 the supplier price is divided by 100, so 900 gives 9.0, and a negative
        // price leaves the previous value.
        assertEquals(9.0, other.price, 0);
        other.notifyPrice(-1, null);
        assertEquals(9.0, other.price, 0);

        GdtLoader extra = loader(3, 0);
        extra.notifyPrice(900, "7.5");
        // For source type 3, a numeric extra string, 7.5, replaces the supplier price, while an
        // unparsable one leaves the price unchanged.
        assertEquals(7.5, extra.price, 0);
        extra.notifyPrice(900, "none");
        assertEquals(7.5, extra.price, 0);
    }

    @Test
    public void showFailuresReachTheListenerThatTakesThem() {
        List<ErrorInfo> errors = new ArrayList<>();
        // The cast makes errors::add implement AdListenerWithError, which is expected to receive
        // code and message as an ErrorInfo; a plain listener gets onAdShowFailed instead.
        new GdtLoader(activity, 5, 0, false, (AdListenerWithError) errors::add).notifyShowFailed(3, "gone");
        assertEquals("3 gone", errors.get(0).code + " " + errors.get(0).message);
        loader(5, 0).notifyShowFailed(3, "gone");
        assertEquals("[showFailed]", events.toString());
    }

    @Test
    public void bidResultsAreReportedOnlyInBidModeOutsideSingleMode() {
        GdtLoader loader = new GdtLoader(activity, 5, 0, true, listener);
        loader.bidPrice = 8;
        // Across the three calls only bid:8 and loadSuccess are expected. The mode-1 loader is
        // built before its call runs, so the shared mode is 1 by then.
        loader.onLoaderStart(loader);
        loader.onLoaderStop(loader);
        new GdtLoader(activity, 5, 1, true, listener).onLoaderStart(loader);
        assertEquals("[bid:8, loadSuccess]", events.toString());
    }

    @Test
    public void extraInfoIsCopiedAndTheActivityFound() throws Exception {
        GdtLoader loader = loader(5, 0);
        loader.extra = new JSONObject().put("", "value");
        loader.applyExtraInfo();
        // adAppName and adTitle are both expected to take the single value from the extra JSON.
        assertEquals("value", loader.adInfo.adAppName);
        assertEquals("value", loader.adInfo.adTitle);

        assertTrue(loader.isActivityAvailable());
        // An Activity context counts as available; the application context does not.
        assertFalse(new GdtLoader(RuntimeEnvironment.getApplication(), 5, 0, false, listener).isActivityAvailable());
    }
}
