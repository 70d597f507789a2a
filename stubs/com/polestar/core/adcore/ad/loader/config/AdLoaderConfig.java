// Stand-in for the ad SDK's loader config: the config mode the host holds, 0 unless set.
package com.polestar.core.adcore.ad.loader.config;

public class AdLoaderConfig {
    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    public int configMode;

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public int getConfigMode() {
        return configMode;
    }
}
