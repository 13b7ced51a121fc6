/*
 * Part of the stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK, not an SDK class:
 * what its ads share. A load fails when the code id is empty or the device has no active network;
 * an ad is a plain TextView saying it is an ad; a video plays in a full-screen dialog with a
 * "关闭" (close) button and completes after VIDEO_MS. Everything is logged under "CSJ".
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class StandIn {
    static final String TAG = "CSJ";
    static final int ERROR_NO_ID = 40006;
    static final int ERROR_NO_NETWORK = -2;
    static final long VIDEO_MS = 15000;

    /** What a video ad tells its listener. */
    interface Player {
        void onShow();

        void onClick();

        void onComplete();

        void onError();

        void onClose(boolean complete);
    }

    static boolean online(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 0 when a load for codeId can fill, otherwise its error code. */
    static int errorCode(Context context, String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return ERROR_NO_ID;
        }
        return online(context) ? 0 : ERROR_NO_NETWORK;
    }

    static String errorMessage(int code) {
        return code == ERROR_NO_ID ? "代码位 id 为空" : "网络不可用";
    }

    static TextView adView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText("广告 · CSJ " + label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    /**
     * Shows the video at once (its ad view says label, its log lines say name): show now,
     * completion after VIDEO_MS unless "关闭" is pressed first.
     * When the network is gone at completion time the stream broke: a play error closes it.
     */
    static void play(final Activity activity, final String label, final String name, final Player player) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final boolean[] complete = {false};
        final Runnable completion = new Runnable() {
            @Override
            public void run() {
                if (!online(activity)) {
                    Log.i(TAG, name + " play error: " + errorMessage(ERROR_NO_NETWORK));
                    dialog.dismiss();
                    player.onError();
                    return;
                }
                complete[0] = true;
                Log.i(TAG, name + " complete");
                player.onComplete();
            }
        };
        TextView adView = adView(activity, label);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, name + " click");
                player.onClick();
            }
        });
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(completion);
                dialog.dismiss();
                Log.i(TAG, name + (complete[0] ? " close" : " close early"));
                player.onClose(complete[0]);
            }
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, name + " show");
                player.onShow();
            }
        });
        handler.postDelayed(completion, VIDEO_MS);
    }
}
