// Stand-in for the Pangle SDK's full-screen video ad: showing it plays it through (show, video complete, close).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing and fires these three callbacks at once, ignoring its arguments; Pangle opens
     * a player and reports as the user watches.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
