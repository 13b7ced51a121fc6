/*
 * Stand-in for the HyAdX SDK's splash ad, a plain ad service: load fails with code 3001 when the
 * slot is empty; otherwise it fills with a TextView of the asked size (a click on it is the ad's
 * click), or with no view when the width or height is 0 or less (nothing to show at that size).
 * show plays show at once and time-over after 5 s. Results and events come on the main looper and
 * are logged under "HyAdX".
 */
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenSplashListener;

public class HyAdXOpenSplashAd {
    private static final String TAG = "HyAdX";
    private static final long SPLASH_MS = 5000;

    private final Activity activity;
    private final String adslot;
    private final int width;
    private final int height;
    private final HyAdXOpenSplashListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HyAdXOpenSplashAd(Activity activity, String adslot, int width, int height, HyAdXOpenSplashListener listener) {
        this.activity = activity;
        this.adslot = adslot;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "splash load adslot=" + adslot + " size=" + width + "x" + height);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adslot)) {
                    Log.i(TAG, "splash onAdFailed 3001 adslot is empty");
                    listener.onAdFailed(3001, "adslot is empty");
                    return;
                }
                TextView view = null;
                if (width > 0 && height > 0) {
                    view = new TextView(activity);
                    view.setText("HyAdX 开屏广告 " + adslot);
                    view.setTextColor(Color.BLACK);
                    view.setBackgroundColor(Color.WHITE);
                    view.setGravity(Gravity.CENTER);
                    view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            event("onAdClick");
                            listener.onAdClick(0, "click");
                        }
                    });
                }
                event(view == null ? "onAdFill without a view" : "onAdFill");
                listener.onAdFill(0, "fill", view);
            }
        });
    }

    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                event("onAdShow");
                listener.onAdShow(0, "show");
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                event("onAdTimeOver");
                listener.onAdTimeOver(0, "time over");
            }
        }, SPLASH_MS);
    }

    private void event(String name) {
        Log.i(TAG, "splash " + name + " adslot=" + adslot);
    }
}
