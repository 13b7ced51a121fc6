/*
 * Part of the stand-in for the YLH (GDT, com.qq.e) ad SDK, not an SDK class: what its ads share. A
 * load fails when the ad id is empty or the device has no active network, and otherwise fills with
 * a plain TextView saying it is an ad. Everything is logged under "YLH".
 */
package com.qq.e.comm;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public final class StandIn {
    public static final String TAG = "YLH";
    public static final int ERROR_NO_ID = 4001;
    public static final int ERROR_NO_NETWORK = 3001;

    public static boolean online(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Null when a load for posId can fill, otherwise why it cannot. */
    public static AdError loadError(Context context, String posId) {
        if (TextUtils.isEmpty(posId)) {
            return new AdError(ERROR_NO_ID, "广告位 id 为空");
        }
        return online(context) ? null : new AdError(ERROR_NO_NETWORK, "网络不可用");
    }

    public static TextView adView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText("广告 · YLH " + label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
