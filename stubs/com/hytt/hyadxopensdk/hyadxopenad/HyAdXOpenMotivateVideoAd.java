/*
 * Stand-in for the HyAdX SDK's reward (motivate) video ad, a plain ad service: load fails with code
 * 3001 when the slot is empty and otherwise fills with a plain view; show puts that view over the
 * activity (a click on it is the ad's click) and plays show and video start at once, then video end
 * and close after 15 s. Results and events come on the main looper and are logged under "HyAdX".
 */
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

public class HyAdXOpenMotivateVideoAd {
    private static final String TAG = "HyAdX";
    private static final long VIDEO_MS = 15000;

    private final Activity activity;
    private final String adslot;
    private final HyAdXOpenListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView view;
    private boolean shown;

    public HyAdXOpenMotivateVideoAd(Activity activity, String adslot, HyAdXOpenListener listener) {
        this.activity = activity;
        this.adslot = adslot;
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "reward video load adslot=" + adslot);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adslot)) {
                    Log.i(TAG, "reward video onAdFailed 3001 adslot is empty");
                    listener.onAdFailed(3001, "adslot is empty");
                    return;
                }
                view = new TextView(activity);
                view.setText("HyAdX 激励视频广告 " + adslot);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.BLACK);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        event("onAdClick");
                        listener.onAdClick(0, "click");
                    }
                });
                event("onAdFill");
                listener.onAdFill(0, "fill", view);
            }
        });
    }

    public void show() {
        if (view == null || shown) {
            Log.i(TAG, "reward video show: " + (shown ? "already shown" : "no ad loaded"));
            return;
        }
        shown = true;
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                event("onAdShow");
                listener.onAdShow(0, "show");
                event("onVideoPlayStart");
                listener.onVideoPlayStart(0, "start");
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                event("onVideoPlayEnd");
                listener.onVideoPlayEnd(0, "end");
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                event("onAdClose");
                listener.onAdClose(0, "close");
            }
        }, VIDEO_MS);
    }

    private void event(String name) {
        Log.i(TAG, "reward video " + name + " adslot=" + adslot);
    }
}
