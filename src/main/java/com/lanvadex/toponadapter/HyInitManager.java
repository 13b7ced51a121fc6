/*
 * Process-wide singleton that initialises the HyAdX SDK with the application context. A repeat
 * call with the same media id returns at once; a different id initialises again. Calls are
 * synchronized.
 */
package com.lanvadex.toponadapter;

import android.content.Context;
import android.text.TextUtils;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;

public class HyInitManager {

    private static final HyInitManager instance = new HyInitManager();

    private boolean inited;
    private String mediaId;

    public static HyInitManager getInstance() {
        return instance;
    }

    public synchronized void initSdk(Context context, String mediaId) {
        if (inited && TextUtils.equals(this.mediaId, mediaId)) {
            return;
        }
        HyAdXOpenSdk.getInstance().init(context.getApplicationContext(), mediaId);
        this.mediaId = mediaId;
        inited = true;
    }
}
