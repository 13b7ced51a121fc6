/*
 * Receives the interstitial SDK's callbacks for one UnifiedInterstitialAD, shows the ad the moment
 * it is received, and records each step as an Umeng event keyed by LOAD_INTERACTION_YLH_
 * constants. The loading dialog is closed on both receipt and failure, and failures reach the
 * caller through AdUtil.AdCallback.onError. Video interstitials get a separate media listener that
 * shares the same callback and loading interface.
 */
package com.dalraria.queen.ad;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.dalraria.queen.common.LoadingInterface;

import demo.JSBridge;

/**
 * Loads one interstitial and shows it as soon as it arrives. setIad, setAdCallback and
 * setLoadingInterface must all be called before the SDK calls back, or the callbacks below throw
 * NullPointerException.
 */
public class TencentInterstitialADListener implements UnifiedInterstitialADListener {
    /**
     * Gets onError on a load failure, and is also handed to the media listener for video ads.
     */
    private AdUtil.AdCallback mAdCallback;
    private UnifiedInterstitialAD mIad;
    private LoadingInterface mLoadingInterface;
    @Override
    public void onADReceive() {
        //视频类插屏广告需要监听播放状态
        if (mIad.getAdPatternType() == 2) {
            mIad.setMediaListener(new TencentInterstitialMediaADListener(mAdCallback,mLoadingInterface));
        }
        // Closed before show() so the dialog does not sit over the ad.
        mLoadingInterface.closeGameLoadingDialog();
        mIad.show();
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_INTERACTION_YLH_RECEIVE);
    }

    @Override
    public void onVideoCached() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_INTERACTION_YLH_CACHE);
    }

    @Override
    public void onNoAD(AdError error) {
        // Closed first so a failed load never leaves the dialog showing.
        mLoadingInterface.closeGameLoadingDialog();
        if (error!=null){
            MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_INTERACTION_YLH_ON_AD,error.getErrorCode()+"");
            mAdCallback.onError(error.getErrorCode(),error.getErrorMsg());
        }else{
            MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_INTERACTION_YLH_ON_AD);
            // With no AdError there is no SDK code or message, so the callback receives -6 and
            // "unknown error".
            mAdCallback.onError(-6,"unknown error");
        }
    }

    @Override
    public void onADOpened() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_INTERACTION_YLH_AD_OPEN);
    }

    @Override
    public void onADExposure() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_INTERACTION_YLH_AD_EXPOSURE);
    }

    @Override
    public void onADClicked() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_INTERACTION_YLH_AD_CLICK);
    }

    @Override
    public void onADLeftApplication() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_INTERACTION_YLH_LEFT_APPLICATION);
    }

    @Override
    public void onADClosed() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_INTERACTION_YLH_AD_CLOSE);
    }

    public void setAdCallback(AdUtil.AdCallback adCallback) {
        this.mAdCallback = adCallback;
    }

    /**
     * Must be the ad this listener was registered on, since onADReceive calls getAdPatternType and
     * show on it.
     */
    public void setIad(UnifiedInterstitialAD iad) {
        this.mIad = iad;
    }

    public void setLoadingInterface(LoadingInterface loadingInterface) {
        this.mLoadingInterface = loadingInterface;
    }
}
