/*
 * Stand-in for the YLH (GDT) ad SDK's splash ad (SplashAD): fetchAndShowIn fails with onNoAD (empty
 * id, no network) or puts a text saying it is an ad and a "跳过" (skip) text into the container:
 * present, exposure, and after TIME_OVER_MS (or a press on "跳过") dismissed. A press on the ad
 * is a click.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

/**
 * Shows the splash on the main thread after one posted step. The timer and a press on "跳过" both go
 * through mDismiss: its mDismissed flag makes onADDismissed fire at most once per SplashAD, and
 * its removeCallbacks drops a pending timer after an early skip.
 */
public class SplashAD {
    static final long TIME_OVER_MS = 5000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final String mPosId;
    private final SplashADListener mListener;
    private boolean mDismissed;

    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            if (mDismissed) {
                return;
            }
            mDismissed = true;
            mHandler.removeCallbacks(this);
            Log.i(StandIn.TAG, "splash " + mPosId + " dismissed");
            mListener.onADDismissed();
        }
    };

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        Log.i(StandIn.TAG, "splash " + mPosId + " load");
        final AdError error = StandIn.loadError(mActivity, mPosId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    Log.i(StandIn.TAG, "splash " + mPosId + " no ad " + error.getErrorCode() + " " + error.getErrorMsg());
                    mListener.onNoAD(error);
                    return;
                }
                LinearLayout view = new LinearLayout(mActivity);
                view.setOrientation(LinearLayout.VERTICAL);
                view.setBackgroundColor(Color.DKGRAY);
                TextView skip = new TextView(mActivity);
                skip.setText("跳过");
                skip.setTextColor(Color.WHITE);
                skip.setPadding(24, 24, 24, 24);
                skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDismiss.run();
                    }
                });
                TextView ad = StandIn.adView(mActivity, "开屏");
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(StandIn.TAG, "splash " + mPosId + " click");
                        mListener.onADClicked();
                    }
                });
                view.addView(skip);
                view.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
                container.addView(view);
                Log.i(StandIn.TAG, "splash " + mPosId + " present");
                mListener.onADPresent();
                mListener.onADExposure();
                mHandler.postDelayed(mDismiss, TIME_OVER_MS);
            }
        });
    }
}
