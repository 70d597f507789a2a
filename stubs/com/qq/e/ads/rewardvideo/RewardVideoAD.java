// Stand-in for the GDT SDK's reward-video ad: keeps what it is given; flag is the constructors' boolean, null when none was passed.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

/**
 * Only keeps its arguments; the GDT SDK's RewardVideoAD also loads and shows the ad through loadAD
 * and showAD.
 */
public class RewardVideoAD {
    public final Context context;
    public final String placementId;
    public final RewardVideoADListener listener;
    public final Boolean flag;
    public final String extInfo;
    public ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener) {
        this(context, placementId, listener, null, null);
    }

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean flag) {
        this(context, placementId, listener, flag, null);
    }

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, Boolean flag, String extInfo) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.flag = flag;
        this.extInfo = extInfo;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }
}
