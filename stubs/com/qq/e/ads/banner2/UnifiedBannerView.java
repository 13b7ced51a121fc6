/*
 * Stand-in for the YLH (GDT) ad SDK's banner view (UnifiedBannerView): loadAD fails with onNoAD
 * (empty id, no network) or fills the view with a text saying it is an ad and calls onADReceive;
 * the first time the filled view is on screen it is exposed; a press on it is a click.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final UnifiedBannerADListener mListener;
    private boolean mFilled;
    private boolean mExposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        Log.i(StandIn.TAG, "banner " + mPosId + " load");
        final AdError error = StandIn.loadError(getContext(), mPosId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    Log.i(StandIn.TAG, "banner " + mPosId + " no ad " + error.getErrorCode() + " " + error.getErrorMsg());
                    mListener.onNoAD(error);
                    return;
                }
                TextView ad = StandIn.adView(getContext(), "横幅");
                ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(StandIn.TAG, "banner " + mPosId + " click");
                        mListener.onADClicked();
                    }
                });
                removeAllViews();
                addView(ad);
                mFilled = true;
                Log.i(StandIn.TAG, "banner " + mPosId + " receive");
                mListener.onADReceive();
                exposeIfShown();
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (mFilled && !mExposed && isShown()) {
            mExposed = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.i(StandIn.TAG, "banner " + mPosId + " exposure");
                    mListener.onADExposure();
                }
            });
        }
    }
}
