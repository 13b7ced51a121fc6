/*
 * Stand-in for TopOn's (AnyThink) load listener of custom adapters: TopOn (the host) sets it on an
 * adapter as mLoadListener; the adapter reports a loaded ad or a load error through it.
 */
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded();

    void onAdLoadError(String errorCode, String errorMsg);
}
