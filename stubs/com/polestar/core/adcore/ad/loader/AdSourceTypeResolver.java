// Stand-in for the ad SDK's resolver of a loader's ad kind: the GDT reward-video loaders resolve to REWARD_VIDEO.
package com.polestar.core.adcore.ad.loader;

import com.polestar.core.adcore.global.AdSourceType;

public class AdSourceTypeResolver {
    public static AdSourceType resolve(BiddingAdLoader loader) {
        return AdSourceType.REWARD_VIDEO;
    }
}
