/*
 * Stand-in for the YLH (GDT) ad SDK's interstitial video listener: the video's start, completion
 * and error.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * The SDK's listener also has onVideoInit, onVideoReady and onVideoPause, which this stub lacks.
 */
public interface UnifiedInterstitialMediaListener {
    void onVideoStart();

    void onVideoComplete();

    void onVideoError(AdError error);
}
