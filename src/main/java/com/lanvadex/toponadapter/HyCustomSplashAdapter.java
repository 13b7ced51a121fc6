/*
 * Bridges a splash network SDK into TopOn's custom splash adapter. loadCustomNetworkAd reads
 * mediaId, adslot and optional width and height from the two parameter maps and passes the media
 * id to HyInitManager. It then builds and loads a HyAdXOpenSplashAd of that size. The ad's
 * listener drives the rest: a fill that carries a view reports load success, shows the ad and puts
 * the view in the base class's mContainer. Show, click, skip and time-out events go to
 * mImpressionListener, with skip and time-out both reported as dismissal.
 */
package com.lanvadex.toponadapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenSplashAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenSplashListener;

import java.util.Map;

public class HyCustomSplashAdapter extends CustomSplashAdapter {

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {

        // Fails only when neither map has the key; a value that is present but empty still passes.
        if (!map.containsKey("mediaId") && !map1.containsKey("mediaId")) {
            if(mLoadListener!=null){
                mLoadListener.onAdLoadError(TAG,"媒体id为空");
            }
            return;
        }

        // Takes the first map's value, falling back to the second map when it is null or empty.
        String mediaId = (String) map.get("mediaId");
        if (TextUtils.isEmpty(mediaId)) {
            mediaId = (String) map1.get("mediaId");
        }

        // Runs before the adslot check, so initialization happens even if the load then fails for
        // a missing slot.
        HyInitManager.getInstance().initSdk(context, mediaId);

        if(!map.containsKey("adslot") && !map1.containsKey("adslot")){
            if(mLoadListener!=null){
                mLoadListener.onAdLoadError(TAG,"广告位参数为空，请传入广告位参数");
            }
            return;
        }

        adslot = (String) map.get("adslot");

        if (TextUtils.isEmpty(adslot)) {
            adslot = (String) map1.get("adslot");
        }


        // Defaults to the full screen size in pixels, which any width or height parameter below
        // overrides.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        // The first map's width takes precedence over the second, and the value is cast to
        // Integer. For example, width 720 in map and 1080 in map1 gives 720, while width 0
        // replaces the screen width with 0.
        if (map.containsKey("width") || map1.containsKey("width")) {
            int width2 = 0;
            if (map.containsKey("width")) {
                width2 = (Integer) map.get("width");
            } else {
                if (map1.containsKey("width")) {
                    width2 = (Integer) map1.get("width");
                }
            }
            // negative values fall back to the screen size
            if (width2 >= 0) {
                width = width2;
            }
        }

        if (map.containsKey("height") || map1.containsKey("height")) {
            int height2 = 0;
            if (map.containsKey("height")) {
                height2 = (Integer) map.get("height");
            } else {
                if (map1.containsKey("height")) {
                    height2 = (Integer) map1.get("height");
                }
            }
            // Same rule as width: any value of zero or more replaces the screen height.
            if (height2 >= 0) {
                height = height2;
            }
        }

        hyAdXOpenSplashAd = new HyAdXOpenSplashAd((Activity)context,adslot,width,height,new HyAdXOpenSplashListener() {
            @Override
            public void onAdFill(int code, String message, View view) {
                // A fill without a view is reported as a load error with an empty code and
                // message.
                if(view != null){
                    if(mLoadListener != null){
                        // Success is reported before showing the ad. Any earlier views are removed
                        // from the container so that only this ad's view remains.
                        mLoadListener.onAdCacheLoaded();
                        hyAdXOpenSplashAd.show();
                        mContainer.removeAllViews();
                        mContainer.addView(view);
                    }
                }else{
                    if(mLoadListener != null){
                        mLoadListener.onAdLoadError("","");
                    }
                }

            }

            @Override
            public void onAdShow(int code, String message) {
                if(mImpressionListener != null){
                    mImpressionListener.onSplashAdShow();
                }
            }

            @Override
            public void onAdClick(int code, String msg) {
                if(mImpressionListener != null){
                    mImpressionListener.onSplashAdClicked();
                }
            }

            @Override
            public void onAdSkip(int code, String msg) {
                // Skipping and time-out both end in the same dismiss event.
                if(mImpressionListener != null){
                    mImpressionListener.onSplashAdDismiss();
                }

            }

            @Override
            public void onAdFailed(int code, String msg) {
                if(mLoadListener != null){
                    mLoadListener.onAdLoadError(code+"",msg);
                }
            }

            @Override
            public void onAdTimeOver(int code, String msg) {
                if(mImpressionListener != null){
                    mImpressionListener.onSplashAdDismiss();
                }
            }
        });

        hyAdXOpenSplashAd.load();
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
        // Only releases the reference to the ad object.
        if(hyAdXOpenSplashAd != null){
            hyAdXOpenSplashAd = null;
        }
    }

    private HyAdXOpenSplashAd hyAdXOpenSplashAd;

    private static final String TAG = "HySplashAdapter";
    private String adslot="";

}
