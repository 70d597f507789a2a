// Stand-in for the ad SDK's ad source: its type and app id, as the host configures them.
package com.polestar.core.adcore.ad.loader;

public class AdSource {
    private final String sourceType;
    private final String appId;

    public AdSource(String sourceType, String appId) {
        this.sourceType = sourceType;
        this.appId = appId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getAppId() {
        return appId;
    }
}
