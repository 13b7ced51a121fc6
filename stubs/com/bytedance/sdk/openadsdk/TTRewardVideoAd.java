/*
 * Stand-in for the CSJ ad SDK's reward video (TTRewardVideoAd and its interaction listener): shown,
 * it plays in a full-screen dialog (see StandIn.play): show, then after 15 s complete and reward;
 * "关闭" before that skips, after it closes normally. A press on the ad is a bar click.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener mListener;

    private final String mCodeId;

    TTRewardVideoAd(String codeId) {
        mCodeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        StandIn.play(activity, "激励视频", "reward video " + mCodeId, new StandIn.Player() {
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
                mListener.onRewardVerify(true, 1, "");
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
