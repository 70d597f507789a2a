// Stand-in for utilcode's screen helper: the screen's size from the system resources.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getAppScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getAppScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
