/*
 * Stand-in for the HyAdX SDK's set-up class: no HyAdX server is here, so init only logs the media
 * id it was given under "HyAdX", and name and version are the stand-in's own.
 */
package com.hytt.hyadxopensdk;

import android.content.Context;
import android.util.Log;

public class HyAdXOpenSdk {
    private static final HyAdXOpenSdk INSTANCE = new HyAdXOpenSdk();

    public static HyAdXOpenSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String mediaId) {
        Log.i("HyAdX", "init mediaId=" + mediaId);
    }

    public String getSdkName() {
        return "HyAdX";
    }

    public String getSdkVersion() {
        return "1.0-stand-in";
    }
}
