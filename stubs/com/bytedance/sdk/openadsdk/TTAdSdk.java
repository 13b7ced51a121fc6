/*
 * Stand-in for the CSJ ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): init only logs
 * the app id under "CSJ"; the ad manager hands out the stand-in ad loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager sManager = new TTAdManager();

    /**
     * Only logs here; the real SDK initializes itself here.
     */
    public static void init(Context context, TTAdConfig config) {
        Log.i(StandIn.TAG, "init appId=" + config.mAppId + " appName=" + config.mAppName);
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
