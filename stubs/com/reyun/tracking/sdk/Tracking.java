/*
 * Stand-in for Reyun's tracking SDK (com.reyun.tracking.sdk.Tracking): no tracking server is here,
 * so each call is logged under "Reyun" with its values. The device id is the device's ANDROID_ID,
 * taken at initWithKeyAndChannelId.
 */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class Tracking {
    private static final String TAG = "Reyun";
    private static String deviceId;

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i(TAG, "init appKey=" + appKey + " channel=" + channelId);
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "login " + accountId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        Log.i(TAG, "payment " + transactionId + " " + paymentType + " " + currencyType + " " + currencyAmount);
    }

    public static void setEvent(String eventName) {
        Log.i(TAG, "event " + eventName);
    }
}
