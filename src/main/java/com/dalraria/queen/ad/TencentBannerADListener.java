/*
 * Forwards each callback of a unified banner ad to Umeng analytics as one LOAD_BANNER_YLH_ event,
 * using the main activity held by JSBridge as context; it keeps no state and never acts on the
 * banner itself.
 */
package com.dalraria.queen.ad;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import demo.JSBridge;

public class TencentBannerADListener implements UnifiedBannerADListener{
    @Override
    public void onNoAD(AdError adError) {
        // With an AdError the error code goes out as the event label, so failures can be split by
        // code; without one only the bare event is counted.
        if (adError!=null){
            MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_BANNER_YLH_NO_AD,adError.getErrorCode()+"");
        }else{
            MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_BANNER_YLH_NO_AD);
        }
    }

    @Override
    public void onADReceive() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_BANNER_YLH_RECEIVE);
    }

    @Override
    public void onADExposure() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_BANNER_YLH_EXPOSURE);
    }

    @Override
    public void onADClosed() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_BANNER_YLH_AD_CLOSE);
    }

    @Override
    public void onADClicked() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_BANNER_YLH_AD_CLICK);
    }

    @Override
    public void onADLeftApplication() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_BANNER_YLH_LEFT_APPLICATION);
    }

    @Override
    public void onADOpenOverlay() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_BANNER_YLH_OPEN_OVERLAY);
    }

    @Override
    public void onADCloseOverlay() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_BANNER_YLH_CLOSE_OVERLAY);
    }
}
