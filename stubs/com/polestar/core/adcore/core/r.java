// Stand-in for the ad SDK's loader listener: what a loader tells its host; each call does nothing unless overridden.
package com.polestar.core.adcore.core;

public interface r {
    default void onAdLoaded() {
    }

    default void onAdFailed(String reason) {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onRewardFinish() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }
}
