package com.dalraria.queen.util;

import android.util.Log;

/**
 * Writes the app's log lines to android.util.Log. The one-argument form logs under the app's tag.
 */
public class LogUtil {
    private static final String TAG = "queen";

    public static void log(String msg) {
        // "" + msg turns a null message into "null", so Log.d never gets null.
        Log.d(TAG, "" + msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
