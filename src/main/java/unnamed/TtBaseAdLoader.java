/*
 * Abstract base for ad loaders built on the TTAdSdk library. It copies app details from the raw ad
 * data into statistics. When N0() holds, it makes a server-to-server bid request before loading
 * and keeps the returned markup in bidAdm. It builds the AdSlot with size, bid and render options,
 * and sends GET requests to URL lists stored as JSON string arrays. Subclasses supply
 * getPlacementId and may override getAdTarget.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.GETNetRequest;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;
import com.polestar.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class TtBaseAdLoader extends com.polestar.core.adcore.ad.loader.b0 {

    /**
     * Set only by a successful bid in l1. createAdSlot attaches it with withBid, and h2 rewrites a
     * placeholder inside it.
     */
    protected String bidAdm;
    /**
     * Defaults to false. It is read only when createAdSlot builds the slot, so it must be set
     * before then.
     */
    protected boolean supportRenderControl;

    protected TtBaseAdLoader(Context context, AdRequestParams adRequestParams,
                             PositionConfigBean.PositionConfigItem adPositionParam, com.polestar.core.adcore.core.r adLoaderListener, com.polestar.core.adcore.core.p adContainer, String parentPositionId) {
        super(context, adRequestParams, adPositionParam, adLoaderListener, adContainer, parentPositionId);
    }

    @Override
    protected void F1() {

        // copy the app details from the ad's raw data into the statistics bean
        JSONObject appDetails = null;
        try {
            // If g0() returns something other than a JSONObject, the cast throws, and the catch
            // below handles it.
            JSONObject jsonObject = (JSONObject) g0();
            if (jsonObject != null) {
                if (jsonObject.has(StringDecoder.decode(""))) {
                    // The nested value is JSON text that gets parsed into a separate object. Two
                    // further values from the outer object are then copied into it, with null as
                    // the fallback.
                    appDetails = new JSONObject(jsonObject.optString(StringDecoder.decode(""), StringDecoder.decode("")));

                    appDetails.put(StringDecoder.decode(""), jsonObject.optString(StringDecoder.decode(""), null));
                    appDetails.put(StringDecoder.decode(""), jsonObject.optString(StringDecoder.decode(""), null));
                }
            }
        } catch (Throwable e) {
            // Any failure is logged. The class name of the ad target is recorded only when a
            // subclass returns a non-null target.
            LogUtils.loge(null, StringDecoder.decode(""));
            if (getAdTarget() != null) {
                d0.setAdReflectionAbnormalClassName(getAdTarget().getClass().getName());
            }
        } finally {
            // The finally block applies whatever appDetails holds. If the nested text parsed but a
            // later put threw, the partly filled object is still copied.
            if (appDetails != null) {
                d0.setAdAppName(appDetails.optString(StringDecoder.decode(""), null));
                d0.setAdAppDeveloperName(appDetails.optString(StringDecoder.decode(""), null));
                d0.setAdAppPackageName(appDetails.optString(StringDecoder.decode(""), null));
                d0.setAdDesc(appDetails.optString(StringDecoder.decode(""), null));
                d0.setAdTitle(appDetails.optString(StringDecoder.decode(""), null));
            }
        }
    }

    @Override
    protected void l1() {

        // When N0() holds, the bid request runs first and loading continues through j2. Otherwise
        // i2() is called directly.
        if (N0()) {
            // A missing placement id fails with code 504 before any request is sent.
            if (TextUtils.isEmpty(getPlacementId())) {
                failLoad(String.valueOf(504), StringDecoder.decode(""));
                return;
            }

            S2SBidRequester.getInstance().requestBid(getPlacementId(), n_2, j_3, new ICommonRequestListener<S2SResultResponse>() {
                @Override
                public void onSuccess(S2SResultResponse response) {
                    // The result is handled on the UI thread. It is dropped if c0_2 is already set
                    // when it arrives.
                    ThreadUtils.runInUIThread(() -> {
                        if (c0_2) {
                            return;
                        }
                        bidAdm = response.adm;
                        // A non-empty adm with a numeric price reaches j2, and the win and loss
                        // URL lists are serialized back to JSON text. The return skips the failure
                        // path below.
                        if (!TextUtils.isEmpty(bidAdm)) {
                            try {
                                // A null or non-numeric price throws here and falls through to
                                // failLoad with the response's own status code.
                                double price = Double.parseDouble(response.price);
                                List<String> winUrl = response.winNoticeUrl;
                                List<String> loseUrl = response.lossNoticeUrl;
                                j2(bidAdm, price, JSON.toJSONString(winUrl), JSON.toJSONString(loseUrl));
                                return;
                            } catch (Exception ex) {
                                // ignore
                            }
                        }
                        String statusCode = response.statusCode;
                        String desc = response.desc;
                        // An empty description is replaced by a fixed message.
                        failLoad(statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode("") : desc);
                    });
                }

                @Override
                public void onFail(String errorMsg) {
                    // failLoad moves to the UI thread itself, so this callback needs no thread hop
                    // of its own.
                    failLoad(String.valueOf(504), errorMsg);

                }
            });

        } else {
            i2();
        }
    }

    @Override
    public boolean Y0() {
        return true;
    }

    protected abstract String getPlacementId();

    protected AdSlot createAdSlot() {

        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        // Defaults: one ad, deep links on, and an accepted image size equal to the app screen.
        // Splash ads may narrow the size below.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(j_3)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setUserID(r1())
                .setMediaExtra(q1())
                .setOrientation(1);

        // applyPrimeRit runs on the builder before the build, so its values are part of every
        // slot.
        applyPrimeRit(builder);
        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        // The bid markup is attached only after a successful bid has filled bidAdm.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // For splash ads the container's measured size wins. If the container has not been laid
        // out yet, for example width 1080 and height 0, the screen size is used again.
        if (e0() == AdSourceType.SPLASH) {
            com.polestar.core.adcore.core.p container = s;
            if (container != null) {
                ViewGroup containerView = container.b();
                if (containerView != null) {
                    int w = containerView.getWidth();
                    int h = containerView.getHeight();
                    if (w > 0 && h > 0) {
                        builder.setImageAcceptedSize(w, h);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
        }
        return builder.build();
    }

    protected TTAdNative createTtAdNative() {
        return TTAdSdk.getAdManager().createAdNative(r);
    }

    @Override
    protected void M() {
        super.M();

        // After super.M(), every string in the z0 JSON array is rewritten by one replacement and
        // fetched with a GET. The outcome is only logged, and a null parse sends nothing.
        List<String> list = JSON.parseArray(z0, String.class);
        if (list != null) {
            for (String url : list) {
                String url1 = url.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logd(e_3 + StringDecoder.decode(""), StringDecoder.decode("") + url1);
                GETNetRequest request = GETNetRequest.requestBuilder(com.polestar.core.adcore.core.v.C()).Url(url1).Success(response -> {
                    logWinNoticeOk(response);
                }).Fail(error -> {
                    logTrackFail(error);
                }).build();
                request.request();
            }
        }
    }

    @Override
    protected void d2() {

        // Runs only when z0 is set and N0() holds. onBidFailed also reaches this method, so a
        // failed bid sends these requests too.
        boolean hasLossNoticeUrl = z0 != null && N0();
        if (hasLossNoticeUrl) {
            // s2sKey stays empty when B0 is null or the source type matches none of the compared
            // values.
            String s2sKey = "";
            if (B0 != null) {
                // map the source type of the winning loader to the key put into the notice URL
                String adSourceType = B0.z0().getSourceType();
                if (adSourceType.equals(StringDecoder.decode(""))) {
                    s2sKey = StringDecoder.decode("");
                } else if (adSourceType.equals(StringDecoder.decode(""))) {
                    s2sKey = StringDecoder.decode("");
                } else if (adSourceType.equals(StringDecoder.decode(""))) {
                    s2sKey = StringDecoder.decode("");
                } else if (adSourceType.equals(StringDecoder.decode(""))) {
                    s2sKey = StringDecoder.decode("");
                } else if (adSourceType.equals(StringDecoder.decode(""))) {
                    s2sKey = StringDecoder.decode("");
                } else if (adSourceType.equals(StringDecoder.decode(""))) {
                    s2sKey = StringDecoder.decode("");
                }

            }
            List<String> list = JSON.parseArray(z0, String.class);
            if (list != null) {
                for (String url : list) {
                    String url1 = url.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Two placeholders in each URL are filled, one with E0 and one with the key
                    // chosen above.
                    String url2 = url1.replace(StringDecoder.decode(""), String.valueOf(E0))
                            .replace(StringDecoder.decode(""), s2sKey);
                    LogUtils.logd(e_3 + StringDecoder.decode(""), StringDecoder.decode("") +
                            E0 + StringDecoder.decode("") + s2sKey);
                    GETNetRequest request = GETNetRequest.requestBuilder(com.polestar.core.adcore.core.v.C()).Url(url2).Success(response -> {
                        logLossNoticeOk(response);
                    }).Fail(error -> {
                        logTrackError(error);
                    }).build();
                    request.request();
                }
            }
        }
    }


    @Override
    protected void e2() {

        // URLs from y0 are requested exactly as stored, one GET each, with no retry.
        boolean hasWinNoticeUrl = y0 != null && N0();
        if (hasWinNoticeUrl) {
            List<String> list = JSON.parseArray(y0, String.class);
            if (list != null) {
                for (String url : list) {
                    GETNetRequest request = GETNetRequest.requestBuilder(com.polestar.core.adcore.core.v.C()).Url(url).Success(response -> {
                        logBeaconOk(response);
                    }).Fail(error -> {
                        logWinNoticeError(error);
                    }).build();
                    request.request();
                }
            }
        }
    }

    @Override
    protected void h2() {
        // D0 is divided by 1000 and then by 100. For example, 250000 gives 250 and then 2.5.
        double cpmPrice = D0 / 1000.0;
        double price = cpmPrice / 100.0;
        if (!com.polestar.core.adcore.ad.loader.config.c.o().u()) {
            // This branch requires bidAdm to be set, because calling replace on null throws. The
            // rewrite happens before super.h2() runs.
            bidAdm = bidAdm.replace(StringDecoder.decode(""), String.valueOf(price));
            LogUtils.logd(e_3, StringDecoder.decode("") +
                    w0() + StringDecoder.decode("") + s0() + StringDecoder.decode("") + price + StringDecoder.decode(""));


        } else {
            LogUtils.logd(e_3, StringDecoder.decode("") +
                    w0() + StringDecoder.decode("") + s0() + StringDecoder.decode(""));
        }
        super.h2();
    }

    protected void applyPrimeRit(AdSlot.Builder builder) {
        // When the config flag v() is true, o0 and p0 are set on the builder. Otherwise only the
        // code id is logged.
        if (com.polestar.core.adcore.ad.loader.config.c.o().v()) {
            LogUtils.logi(e_3, StringDecoder.decode("") + j_3 + StringDecoder.decode("") + o0 + StringDecoder.decode("") + p0);
            builder.setPrimeRit(o0).setAdloadSeq(p0);
        } else {
            LogUtils.logi(e_3, StringDecoder.decode("") + j_3 + StringDecoder.decode(""));
        }
    }

    protected void setRequestIds(Map<String, Object> requestInfo) {
        if (requestInfo != null) {
            // Only a String value is accepted. The same id is stored in both request-id fields.
            Object requestIdObj = requestInfo.get(StringDecoder.decode(""));
            if (requestIdObj instanceof String) {
                d0.setCsjRequestId((String) requestIdObj);
                d0.setPlacementRequestId((String) requestIdObj);
            }
        }
    }

    private void logWinNoticeOk(String response) {
        LogUtils.logd(e_3 + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logLossNoticeOk(String response) {
        LogUtils.logd(e_3 + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logTrackError(VolleyError error) {
        LogUtils.logd(e_3 + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logTrackFail(VolleyError error) {
        LogUtils.logd(e_3 + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logWinNoticeError(VolleyError error) {
        LogUtils.logd(e_3, StringDecoder.decode(""));
    }

    private void logBeaconOk(String response) {
        LogUtils.logd(e_3, StringDecoder.decode(""));
    }

    /**
     * The default is null, which makes F1 skip recording the class name unless a subclass
     * overrides this method.
     */
    protected Object getAdTarget() {
        return null;
    }

    private void failLoad(String errorCode, String errorMsg) {
        // Failures are always handled on the UI thread, the same thread that handles bid success.
        ThreadUtils.runInUIThread(() -> onBidFailed(errorCode, errorMsg));
    }

    private void onBidFailed(String errorCode, String errorMsg) {
        // A failure that arrives after c0_2 is set is ignored. Otherwise the code and message are
        // joined for n1, and d2 sends its requests.
        if (c0_2) {
            return;
        }
        o1();
        n1(errorCode + StringDecoder.decode("") + errorMsg);
        d2();
    }
}
