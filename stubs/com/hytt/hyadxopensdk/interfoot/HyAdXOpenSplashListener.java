/*
 * Stand-in for the HyAdX SDK's splash listener: the load result and the splash's events, each with
 * a code and a message.
 */
package com.hytt.hyadxopensdk.interfoot;

import android.view.View;

public interface HyAdXOpenSplashListener {
    void onAdFill(int code, String message, View view);

    void onAdShow(int code, String message);

    void onAdClick(int code, String message);

    void onAdSkip(int code, String message);

    void onAdFailed(int code, String message);

    void onAdTimeOver(int code, String message);
}
