package com.dalraria.queen.ad;

/**
 * The ad ids of this build. Each is a placeholder until the real ids of the ad accounts are filled
 * in; MainActivity reports them in the advert_info event and AdUtil loads its ads with them.
 */
public class AdConstant {
    private static final String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    private static final String CSJ_START = "YOUR_CSJ_SPLASH_ID";
    private static final String CSJ_FULLSCREEN_BASE_AD = "YOUR_CSJ_FULLSCREEN_ID";
    private static final String VIDEO_ID = "YOUR_CSJ_REWARD_VIDEO_ID";
    private static final String BANNER_ID = "YOUR_YLH_BANNER_ID";
    private static final String INTERSTITIAL_ID = "YOUR_YLH_INTERSTITIAL_ID";
    private static final String NATIVE_ID = "YOUR_YLH_NATIVE_ID";

    /**
     * The CSJ app id goes to TTAdManagerHolder.init in MyApplication, and VIDEO_ID to
     * AdUtil.showVideo.
     */
    public static String getCsjAppId() {
        return CSJ_APP_ID;
    }

    public static String getCsjStart() {
        return CSJ_START;
    }

    public static String getCsjFullscreenBaseAd() {
        return CSJ_FULLSCREEN_BASE_AD;
    }

    public static String getVideoId() {
        return VIDEO_ID;
    }

    /**
     * The Topon-named getters return the YLH ids. AdUtil passes them to the com.qq.e banner,
     * interstitial and native ads.
     */
    public static String getToponBannerId() {
        return BANNER_ID;
    }

    public static String getToponInterstitialAdId() {
        return INTERSTITIAL_ID;
    }

    public static String getToponNativeId() {
        return NATIVE_ID;
    }
}
