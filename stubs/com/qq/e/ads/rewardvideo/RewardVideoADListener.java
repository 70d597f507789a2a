// Stand-in for the GDT SDK's reward-video listener: the stand-in SDK calls nothing on it.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
