/*
 * Stand-in for the CSJ ad SDK's ad manager: makes ad loaders (TTAdNative) for a context.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
