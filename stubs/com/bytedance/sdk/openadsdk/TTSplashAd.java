/*
 * Stand-in for the CSJ ad SDK's splash ad (TTSplashAd and its interaction listener). Its view says
 * it is an ad and has a "跳过" (skip) text; once the listener is set it shows, and it times over
 * after TIME_OVER_MS unless skipped first. A press on the ad text is a click. It is never a
 * download ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTSplashAd {
    static final long TIME_OVER_MS = 5000;
    /** Opens a landing page; never INTERACTION_TYPE_DOWNLOAD. */
    private static final int INTERACTION_TYPE_BROWSER = 2;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mCodeId;
    private final LinearLayout mView;
    private AdInteractionListener mListener;
    private boolean mEnded;

    private final Runnable mTimeOver = new Runnable() {
        @Override
        public void run() {
            mEnded = true;
            Log.i(StandIn.TAG, "splash " + mCodeId + " time over");
            mListener.onAdTimeOver();
        }
    };

    TTSplashAd(Context context, String codeId) {
        mCodeId = codeId;
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setBackgroundColor(Color.DKGRAY);
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setPadding(24, 24, 24, 24);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnded) {
                    return;
                }
                mEnded = true;
                mHandler.removeCallbacks(mTimeOver);
                Log.i(StandIn.TAG, "splash " + mCodeId + " skip");
                mListener.onAdSkip();
            }
        });
        final TextView ad = StandIn.adView(context, "开屏");
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(StandIn.TAG, "splash " + mCodeId + " click");
                mListener.onAdClicked(mView, INTERACTION_TYPE_BROWSER);
            }
        });
        mView.addView(skip);
        mView.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public View getSplashView() {
        return mView;
    }

    /**
     * Always the browser type here; the real SDK reports the loaded ad's own type.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(StandIn.TAG, "splash " + mCodeId + " show");
                mListener.onAdShow(mView, INTERACTION_TYPE_BROWSER);
            }
        });
        mHandler.postDelayed(mTimeOver, TIME_OVER_MS);
    }

    /**
     * Empty here; the real SDK reports a download ad's progress to this listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
