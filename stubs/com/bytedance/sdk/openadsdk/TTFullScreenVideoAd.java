/*
 * Stand-in for the CSJ ad SDK's full-screen video (TTFullScreenVideoAd and its interaction
 * listener): shown, it plays in a full-screen dialog (see StandIn.play): show, then after 15 s
 * complete; "关闭" before that skips, after it closes normally. A press on the ad is a bar click.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener mListener;

    private final String mCodeId;

    TTFullScreenVideoAd(String codeId) {
        mCodeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        StandIn.play(activity, "全屏视频", "full-screen video " + mCodeId, new StandIn.Player() {
            @Override
            public void onShow() {
                mListener.onAdShow();
            }

            @Override
            public void onClick() {
                mListener.onAdVideoBarClick();
            }

            @Override
            public void onComplete() {
                mListener.onVideoComplete();
            }

            @Override
            public void onError() {
                mListener.onVideoError();
            }

            @Override
            public void onClose(boolean complete) {
                if (!complete) {
                    mListener.onSkippedVideo();
                }
                mListener.onAdClose();
            }
        });
    }
}
