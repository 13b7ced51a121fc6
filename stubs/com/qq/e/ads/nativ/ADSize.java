/*
 * Stand-in for the YLH (GDT) ad SDK's native express ad size. The stand-in's ads take the size
 * their container gives them.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    /**
     * Width and height are dropped here, while the SDK's ADSize keeps them to size the ad.
     */
    public ADSize(int width, int height) {
    }
}
