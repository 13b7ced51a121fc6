/*
 * Stand-in for TopOn's (AnyThink) event listener of custom reward-video adapters: TopOn (the host)
 * sets it on an adapter as mImpressionListener; the adapter reports the ad's play events through it.
 */
package com.anythink.rewardvideo.unitgroup.api;

public interface CustomRewardedVideoEventListener {
    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayClicked();

    void onRewardedVideoAdClosed();

    void onReward();
}
