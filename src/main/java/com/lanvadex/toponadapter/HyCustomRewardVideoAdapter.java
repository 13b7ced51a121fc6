/*
 * Bridges a rewarded video network SDK into TopOn's custom reward video adapter.
 * loadCustomNetworkAd reads mediaId and adslot from the two parameter maps and passes the media id
 * to HyInitManager. It then creates and loads a HyAdXOpenMotivateVideoAd whose listener forwards
 * SDK events to the base class's mLoadListener and mImpressionListener. The filled flag is set
 * only by the fill callback and gates isAdReady. show only acts after a load has created the ad
 * object, and destory drops that object so both return to their empty outcomes.
 */
package com.lanvadex.toponadapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenMotivateVideoAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

import java.util.Map;

public class HyCustomRewardVideoAdapter extends CustomRewardVideoAdapter {

    private HyAdXOpenListener listener;
    private HyAdXOpenMotivateVideoAd hyAdXOpenMotivateVideoAd;

    private static final String TAG = "HyRewardVideoAdapter";
    private String adslot="";
    /**
     * Tracks whether the current load has filled. It is reset to false before each new ad object
     * is built and set true in onAdFill.
     */
    private boolean filled;
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {

        // Fails only when neither map has the key. A key that is present with an empty value
        // passes this check and yields an empty id below.
        if (!map.containsKey("mediaId") && !map1.containsKey("mediaId")) {
            if(mLoadListener!=null){
                mLoadListener.onAdLoadError(TAG,"媒体id为空");
            }
            return;
        }

        // The first map wins unless its value is null or empty, in which case the second map's
        // value is used. For example, a map without mediaId and a map1 holding "m1" gives "m1".
        String mediaId = (String) map.get("mediaId");
        if (TextUtils.isEmpty(mediaId)) {
            mediaId = (String) map1.get("mediaId");
        }

        // Runs before the adslot check, so initialization is requested even when the load then
        // fails for a missing slot.
        HyInitManager.getInstance().initSdk(context, mediaId);

        if(!map.containsKey("adslot") && !map1.containsKey("adslot")){
            if(mLoadListener!=null){
                mLoadListener.onAdLoadError(TAG,"广告位参数为空，请传入广告位参数");
            }
            return;
        }

        // Same precedence as mediaId: the first map is used, falling back to the second when its
        // value is empty.
        adslot = (String) map.get("adslot");

        if (TextUtils.isEmpty(adslot)) {
            adslot = (String) map1.get("adslot");
        }

         listener = new HyAdXOpenListener() {
            @Override
            public void onAdFill(int code, String message, View view) {
                Log.d(TAG, "onAdFill: ");
                filled = true;
                if(mLoadListener != null){
                    mLoadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onAdShow(int code, String message) {
                Log.d(TAG, "onAdShow: ");
            }

            @Override
            public void onAdClick(int code, String message) {
                Log.d(TAG, "onAdClick: ");
                if(mImpressionListener != null){
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onAdClose(int code, String message) {
                Log.d(TAG, "onAdClose: ");
                if(mImpressionListener != null){
                    mImpressionListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.d(TAG, "onAdFailed: "+code +" "+msg);
                if(mLoadListener != null){
                    mLoadListener.onAdLoadError(code+"",msg);
                }
            }

            @Override
            public void onVideoDownloadSuccess(int code, String message) {
                Log.d(TAG, "onVideoDownloadSuccess: ");
            }

            @Override
            public void onVideoDownloadFailed(int code, String message) {
                Log.d(TAG, "onVideoDownloadFailed: ");
            }

            @Override
            public void onVideoPlayStart(int code, String message) {
                Log.d(TAG, "onVideoPlayStart: ");
                if(mImpressionListener != null){
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onVideoPlayEnd(int code, String message) {
                Log.d(TAG, "onVideoPlayEnd: ");
                if(mImpressionListener != null){
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                    // The reward is granted when playback ends and is reported after the play-end
                    // event.
                    mImpressionListener.onReward();
                }
            }
        };
        // Cleared before the new ad is created so that a fill from an earlier load cannot make
        // this load look ready.
        filled = false;
        hyAdXOpenMotivateVideoAd = new HyAdXOpenMotivateVideoAd((Activity) context,adslot,listener);
        hyAdXOpenMotivateVideoAd.load();
    }


    @Override
    public void show(Activity activity) {
        // Does nothing when no load has run or after destory.
        if(hyAdXOpenMotivateVideoAd != null){
            hyAdXOpenMotivateVideoAd.show();
        }
    }

    @Override
    public String getNetworkPlacementId() {
        // An empty slot returns the missing-slot error text instead of an id.
        if(TextUtils.isEmpty(adslot)){
            return "广告位参数为空，请传入广告位参数";
        }
        return adslot;
    }
    @Override
    public String getNetworkName() {
        return HyAdXOpenSdk.getInstance().getSdkName();
    }

    @Override
    public String getNetworkSDKVersion() {
        return HyAdXOpenSdk.getInstance().getSdkVersion();
    }

    @Override
    public void destory() {
        // Only releases the reference; afterwards isAdReady reports false and show becomes a
        // no-op.
        if(hyAdXOpenMotivateVideoAd != null){
            hyAdXOpenMotivateVideoAd = null;
        }
    }

    @Override
    public boolean isAdReady() {

        // Ready once the ad object exists and the load has filled.
        if(hyAdXOpenMotivateVideoAd != null && filled){
            return true;//对应接入的第三方sdk为准
        }

        return false;
    }
}
