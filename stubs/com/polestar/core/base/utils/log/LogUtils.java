// Stand-in for the ad SDK's log helper: onto android.util.Log.
package com.polestar.core.base.utils.log;

import android.util.Log;

public class LogUtils {
    public static void logd(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logi(String tag, String message) {
        Log.i(tag, message);
    }

    public static void loge(String tag, String message) {
        Log.e(tag, message);
    }
}
