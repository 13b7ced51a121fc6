/*
 * Stand-in for the CSJ ad SDK's constants: the download interaction type and the video
 * orientation.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int VERTICAL = 1;
}
