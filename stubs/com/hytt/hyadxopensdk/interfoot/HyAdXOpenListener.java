/*
 * Stand-in for the HyAdX SDK's reward-video (motivate video) listener: the load result and the
 * ad's events, each with a code and a message.
 */
package com.hytt.hyadxopensdk.interfoot;

import android.view.View;

public interface HyAdXOpenListener {
    void onAdFill(int code, String message, View view);

    void onAdShow(int code, String message);

    void onAdClick(int code, String message);

    void onAdClose(int code, String message);

    void onAdFailed(int code, String message);

    void onVideoDownloadSuccess(int code, String message);

    void onVideoDownloadFailed(int code, String message);

    void onVideoPlayStart(int code, String message);

    void onVideoPlayEnd(int code, String message);
}
