// Stand-in for the ad SDK's loader switches under short names: both off unless the host sets them.
package com.polestar.core.adcore.ad.loader.config;

public class c {
    private static final c INSTANCE = new c();
    public boolean u;
    public boolean v;

    public static c o() {
        return INSTANCE;
    }

    public boolean u() {
        return u;
    }

    public boolean v() {
        return v;
    }
}
