/*
 * Keeps the one-time setup of TTAdSdk and hands out its TTAdManager: init builds a TTAdConfig and
 * starts the SDK once, and get refuses to return the manager until that has happened, so init must
 * run first.
 */
package com.dalraria.queen.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
    private static boolean sInit;


    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context,String appId, String appName) {
        doInit(context,appId,appName);
    }

    //穿山甲广告sdk的初始化操作，只执行一次
    private static void doInit(Context context,String appId, String appName) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(appId,appName));
            // Set only after TTAdSdk.init returns, so if init throws the flag stays false and a
            // later init call tries again.
            sInit = true;
        }
    }

    /**
     * Fixed settings; only the app id and app name come from the caller.
     */
    private static TTAdConfig buildConfig(String appId, String appName) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .build();
    }
}
