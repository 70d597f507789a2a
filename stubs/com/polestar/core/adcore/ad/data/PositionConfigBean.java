// Stand-in for the ad SDK's position config: what the host sets for one ad position.
package com.polestar.core.adcore.ad.data;

import com.polestar.core.adcore.ad.loader.AdSource;

public class PositionConfigBean {
    public static class PositionConfigItem {
        public String placementId;
        public AdSource adSource;
        public int sourceType;
        public boolean bidMode;
    }
}
