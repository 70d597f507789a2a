// Stand-in for the Pangle SDK's ad manager: a fresh bidding token for each request, and the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.UUID;

public class TTAdManager {
    public String getBiddingToken(AdSlot adSlot, boolean isSplash, int adType) {
        return UUID.randomUUID().toString();
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
