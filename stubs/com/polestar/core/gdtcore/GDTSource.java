// Stand-in for the ad SDK's GDT ad source: an ad source with its app id.
package com.polestar.core.gdtcore;

import com.polestar.core.adcore.ad.loader.AdSource;

public class GDTSource extends AdSource {
    public GDTSource(String sourceType, String appId) {
        super(sourceType, appId);
    }
}
