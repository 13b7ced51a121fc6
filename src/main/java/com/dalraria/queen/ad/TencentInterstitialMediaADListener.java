package com.dalraria.queen.ad;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.dalraria.queen.common.LoadingInterface;

import demo.JSBridge;

/**
 * Follows the video of a video interstitial, which TencentInterstitialADListener sets on the ad:
 * the start is the play, the completion is a close watched to its end, and an error ends the show.
 */
public class TencentInterstitialMediaADListener implements UnifiedInterstitialMediaListener {
    private AdUtil.AdCallback mAdCallback;
    private LoadingInterface mLoadingInterface;

    /**
     * Neither may be null. Every callback uses mAdCallback, and onVideoError closes the dialog
     * through mLoadingInterface without a check.
     */
    public TencentInterstitialMediaADListener(AdUtil.AdCallback adCallback, LoadingInterface loadingInterface) {
        this.mAdCallback = adCallback;
        this.mLoadingInterface = loadingInterface;
    }

    @Override
    public void onVideoStart() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.INTERACTION_YLH_VIDEO_START);
        // Always reports the configured interstitial id as the one playing.
        mAdCallback.onPlay(AdConstant.getToponInterstitialAdId());
    }

    @Override
    public void onVideoComplete() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.INTERACTION_YLH_VIDEO_COMPLETE);
        // The game hears onClose(true) when the video ends, not when the user closes the ad.
        mAdCallback.onClose(true);
    }

    @Override
    public void onVideoError(AdError error) {
        // Closed before anything else, so the game is not left covered whichever error comes.
        mLoadingInterface.closeGameLoadingDialog();
        if (error != null) {
            MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.INTERACTION_YLH_VIDEO_ERROR, error.getErrorCode() + "");
            mAdCallback.onError(error.getErrorCode(), error.getErrorMsg());
        } else {
            MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.INTERACTION_YLH_VIDEO_ERROR);
            // -6 is the code the game gets when the SDK passes no error object.
            mAdCallback.onError(-6, "unknown error");
        }
    }
}
