/*
 * Stand-in for TopOn's (AnyThink) event listener of custom splash adapters: TopOn (the host) sets it
 * on an adapter as mImpressionListener; the adapter reports the splash's show, click and dismiss.
 */
package com.anythink.splashad.unitgroup.api;

public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();
}
