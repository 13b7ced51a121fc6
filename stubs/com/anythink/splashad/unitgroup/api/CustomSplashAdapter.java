/*
 * Stand-in for TopOn's (AnyThink) base class of custom splash adapters. TopOn (the host, not
 * rebuilt) creates the adapter, sets its listeners and the container the splash goes into, and calls
 * loadCustomNetworkAd with the server and local maps; here the start command's TopOn example and the
 * tests play that part.
 */
package com.anythink.splashad.unitgroup.api;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATCustomLoadListener;

import java.util.Map;

public abstract class CustomSplashAdapter {
    protected ATCustomLoadListener mLoadListener;
    protected CustomSplashEventListener mImpressionListener;
    protected ViewGroup mContainer;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkName();

    public abstract String getNetworkSDKVersion();

    public abstract void destory();
}
