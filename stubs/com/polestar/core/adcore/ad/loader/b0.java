// Stand-in for the ad SDK's bidding loader base under its short names: each maps onto its long twin in BiddingAdLoader.
package com.polestar.core.adcore.ad.loader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.polestar.core.adcore.ad.data.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.csjcore.bidding.entry.S2SResultResponse;

public abstract class b0 extends BiddingAdLoader {
    /** The server-to-server bidding service: answers "no bid" unless a test sets {@link #response}. */
    public static class S2SBidRequester {
        private static final S2SBidRequester INSTANCE = new S2SBidRequester();
        public S2SResultResponse response;

        public static S2SBidRequester getInstance() {
            return INSTANCE;
        }

        public void requestBid(String token, String appId, String codeId, ICommonRequestListener<S2SResultResponse> listener) {
            if (response == null) {
                listener.onFail("no bid");
            } else {
                listener.onSuccess(response);
            }
        }
    }

    /** Download callbacks of an ad, for the loader it was built on; this stand-in downloads nothing. */
    public static class DownloadListenerAdapter implements TTAppDownloadListener {
        public final b0 loader;

        public DownloadListenerAdapter(b0 loader) {
            this.loader = loader;
        }
    }

    public final Context r;
    public final com.polestar.core.adcore.core.p s;
    public final AdInfo d0;
    public final String e_3;
    public final String j_3;
    public final String n_2;
    public boolean c0_2;
    public String o0;
    public int p0;
    public b0 B0;
    public double D0;
    public double E0;
    public String y0;
    public String z0;

    protected b0(Context context, AdRequestParams adParams, PositionConfigBean.PositionConfigItem positionConfigItem,
                 com.polestar.core.adcore.core.r adListener, com.polestar.core.adcore.core.p adContainer, String sourceId) {
        super(context, adParams, positionConfigItem, adListener, adContainer, sourceId);
        r = context;
        s = adContainer;
        d0 = adInfo;
        e_3 = logTag;
        j_3 = placementId;
        n_2 = getAdSource() == null ? null : getAdSource().getAppId();
    }

    @Override
    protected void fetchAd() {
        l1();
    }

    @Override
    protected void applyExtraInfo() {
        F1();
    }

    protected void l1() {
        i2();
    }

    public void i2() {
        fetchAdInternal();
    }

    public boolean N0() {
        return isBidMode();
    }

    public boolean Y0() {
        return false;
    }

    protected void F1() {
    }

    protected void M() {
    }

    protected void d2() {
    }

    protected void e2() {
    }

    public void j2(String adm, double price, String winUrls, String lossUrls) {
        y0 = winUrls;
        z0 = lossUrls;
        D0 = price * 100 * 1000;
        h2();
    }

    protected void h2() {
        e2();
        i2();
    }

    public Object g0() throws Throwable {
        return getMediaExtraInfo();
    }

    public AdSourceType e0() {
        return getAdSourceType();
    }

    public String r1() {
        return getUserId();
    }

    public String q1() {
        return getCustomData();
    }

    public AdSource z0() {
        return getAdSource();
    }

    public void o1() {
        onAdFailed();
    }

    public void n1(String reason) {
        onAdFailedWithReason(reason);
    }

    public String w0() {
        return sourceId;
    }

    public String s0() {
        return placementId;
    }
}
