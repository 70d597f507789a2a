// Stand-in for the ad SDK's core: the application the host runs in.
package com.polestar.core.adcore.core;

import android.app.ActivityThread;
import android.app.Application;

public class SdkCore {
    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
