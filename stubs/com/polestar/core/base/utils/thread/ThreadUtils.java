// Stand-in for the ad SDK's thread helper: posts onto the main looper.
package com.polestar.core.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void runInUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
