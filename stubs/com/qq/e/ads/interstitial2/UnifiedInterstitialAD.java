/*
 * Stand-in for the YLH (GDT) ad SDK's interstitial (UnifiedInterstitialAD). Every ad it fills is a
 * video interstitial (pattern type 2). loadAD fails with onNoAD (empty id, no network) or calls
 * onADReceive then onVideoCached. show() plays it in a full-screen dialog with a "关闭" (close)
 * button: opened, exposure, video start, and after VIDEO_MS the video completes; when the network
 * is gone by then the video fails instead and the dialog closes. "关闭" closes it at any time. A
 * press on the ad is a click.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

/**
 * Builds the ad from a local text view shown in a dialog, not from fetched media.
 * StandIn.loadError decides the load's outcome before the answer is posted.
 */
public class UnifiedInterstitialAD {
    static final long VIDEO_MS = 15000;
    private static final int PATTERN_TYPE_VIDEO = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final String mPosId;
    private final UnifiedInterstitialADListener mListener;
    private UnifiedInterstitialMediaListener mMediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        Log.i(StandIn.TAG, "interstitial " + mPosId + " load");
        final AdError error = StandIn.loadError(mActivity, mPosId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    Log.i(StandIn.TAG, "interstitial " + mPosId + " no ad " + error.getErrorCode() + " " + error.getErrorMsg());
                    mListener.onNoAD(error);
                    return;
                }
                Log.i(StandIn.TAG, "interstitial " + mPosId + " receive");
                mListener.onADReceive();
                mListener.onVideoCached();
            }
        });
    }

    public int getAdPatternType() {
        return PATTERN_TYPE_VIDEO;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void show() {
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final Runnable completion = new Runnable() {
            @Override
            public void run() {
                if (!StandIn.online(mActivity)) {
                    Log.i(StandIn.TAG, "interstitial " + mPosId + " video error");
                    // This path dismisses the dialog without onADClosed, which only the 关闭 button
                    // sends.
                    dialog.dismiss();
                    if (mMediaListener != null) {
                        mMediaListener.onVideoError(new AdError(StandIn.ERROR_NO_NETWORK, "网络不可用"));
                    }
                    return;
                }
                Log.i(StandIn.TAG, "interstitial " + mPosId + " video complete");
                if (mMediaListener != null) {
                    mMediaListener.onVideoComplete();
                }
            }
        };
        TextView ad = StandIn.adView(mActivity, "插屏视频");
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(StandIn.TAG, "interstitial " + mPosId + " click");
                mListener.onADClicked();
            }
        });
        Button close = new Button(mActivity);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeCallbacks(completion);
                dialog.dismiss();
                Log.i(StandIn.TAG, "interstitial " + mPosId + " close");
                mListener.onADClosed();
            }
        });
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(close);
        dialog.setContentView(layout);
        // Back does not dismiss the dialog, so it ends only by 关闭 or by the offline video error.
        dialog.setCancelable(false);
        dialog.show();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(StandIn.TAG, "interstitial " + mPosId + " show, video start");
                mListener.onADOpened();
                mListener.onADExposure();
                if (mMediaListener != null) {
                    mMediaListener.onVideoStart();
                }
            }
        });
        // Completion leaves the dialog open until 关闭 is pressed.
        mHandler.postDelayed(completion, VIDEO_MS);
    }
}
