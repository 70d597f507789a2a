// Stand-in for the ad SDK's play recorder: counts the shows (by bid code) and completed videos it is told of.
package com.polestar.core.adcore.ad.controller;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdPlayRecorder {
    private static final AdPlayRecorder INSTANCE = new AdPlayRecorder();
    public final List<String> shows = new ArrayList<>();
    public int videoCompletes;

    public static AdPlayRecorder getInstance(Context context) {
        return INSTANCE;
    }

    public void recordShow(String bidCode) {
        shows.add(bidCode);
    }

    public void recordVideoComplete() {
        videoCompletes++;
    }
}
