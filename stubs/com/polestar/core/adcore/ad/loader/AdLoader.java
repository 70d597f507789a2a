// Stand-in for the ad SDK's loader type: a loader knows the ad source it loads from.
package com.polestar.core.adcore.ad.loader;

public interface AdLoader {
    AdSource getAdSource();
}
