// Stand-in for the ad SDK's core under its short name: C() is the application the host runs in.
package com.polestar.core.adcore.core;

import android.content.Context;

public class v {
    public static Context C() {
        return SdkCore.getApplication();
    }
}
