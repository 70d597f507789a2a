// Stand-in for the ad SDK's ad kinds.
package com.polestar.core.adcore.global;

public enum AdSourceType {
    REWARD_VIDEO, INTERACTION, SPLASH
}
