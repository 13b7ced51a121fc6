/*
 * Stand-in for TopOn's (AnyThink) base class of custom reward-video adapters. TopOn (the host, not
 * rebuilt) creates the adapter, sets its listeners and calls loadCustomNetworkAd with the server and
 * local maps; here the start command's TopOn example and the tests play that part.
 */
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATCustomLoadListener;

import java.util.Map;

public abstract class CustomRewardVideoAdapter {
    protected ATCustomLoadListener mLoadListener;
    protected CustomRewardedVideoEventListener mImpressionListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void show(Activity activity);

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkName();

    public abstract String getNetworkSDKVersion();

    public abstract void destory();

    public abstract boolean isAdReady();
}
