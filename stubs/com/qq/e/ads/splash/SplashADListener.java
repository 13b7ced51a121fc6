/*
 * Stand-in for the YLH (GDT) ad SDK's splash listener.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * The SDK's listener also has onADTick and onADLoaded, which this stub never calls.
 */
public interface SplashADListener {
    void onADPresent();

    void onADExposure();

    void onADClicked();

    void onADDismissed();

    void onNoAD(AdError error);
}
