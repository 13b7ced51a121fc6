/*
 * Stand-in for the CSJ ad SDK's ad loader (TTAdNative and its load listeners). A load fails with an
 * error when the code id is empty or the device has no active network, and otherwise fills on the
 * main looper. A splash fill arrives after SPLASH_FILL_MS; if the network is gone by then the
 * request gets no answer and times out.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Answers loads locally on the main looper, with no ad server. StandIn.errorCode, given the
 * context and code id, decides whether a load fails. A reward or full-screen load reports loaded
 * and cached back to back in one posted task. A splash fills after the fixed SPLASH_FILL_MS,
 * whatever timeout is passed.
 */
public class TTAdNative {
    static final long SPLASH_FILL_MS = 500;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        if (failed("splash", adSlot, listener)) {
            return;
        }
        final Runnable timeOut = new Runnable() {
            @Override
            public void run() {
                Log.i(StandIn.TAG, "splash " + adSlot.mCodeId + " timeout");
                listener.onTimeout();
            }
        };
        mHandler.postDelayed(timeOut, timeout);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the device is offline at fill time, the pending timeout is left to fire, so
                // onTimeout is the splash's only answer.
                if (!StandIn.online(mContext)) {
                    return;
                }
                mHandler.removeCallbacks(timeOut);
                Log.i(StandIn.TAG, "splash " + adSlot.mCodeId + " loaded");
                listener.onSplashAdLoad(new TTSplashAd(mContext, adSlot.mCodeId));
            }
        }, SPLASH_FILL_MS);
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        if (failed("reward video", adSlot, listener)) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(StandIn.TAG, "reward video " + adSlot.mCodeId + " loaded");
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot.mCodeId));
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        if (failed("full-screen video", adSlot, listener)) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(StandIn.TAG, "full-screen video " + adSlot.mCodeId + " loaded");
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(adSlot.mCodeId));
                listener.onFullScreenVideoCached();
            }
        });
    }

    /** Logs the load; when it cannot fill, posts the listener's onError and returns true. */
    private boolean failed(String what, AdSlot adSlot, final Object listener) {
        Log.i(StandIn.TAG, what + " " + adSlot.mCodeId + " load" + (adSlot.mUserId == null ? "" : " user=" + adSlot.mUserId));
        final int code = StandIn.errorCode(mContext, adSlot.mCodeId);
        if (code == 0) {
            return false;
        }
        final String message = StandIn.errorMessage(code);
        Log.i(StandIn.TAG, what + " " + adSlot.mCodeId + " error " + code + " " + message);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener instanceof SplashAdListener) {
                    ((SplashAdListener) listener).onError(code, message);
                } else if (listener instanceof RewardVideoAdListener) {
                    ((RewardVideoAdListener) listener).onError(code, message);
                } else {
                    ((FullScreenVideoAdListener) listener).onError(code, message);
                }
            }
        });
        return true;
    }
}
