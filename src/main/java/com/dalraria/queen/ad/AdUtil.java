/*
 * Each ad kind takes its own path. The banner and the native ad are created into views kept in
 * fields and then only shown or hidden by container visibility. Each interstitial or video call
 * builds a fresh loader, raises MainActivity's loading dialog, and answers the game through the
 * AdCallback it was given. Most SDK callbacks also record a MobclickAgent event with
 * JSBridge.mMainActivity as context. mBannerView and mNativeAD being null is how the show methods
 * tell that nothing has been requested yet.
 */
package com.dalraria.queen.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import demo.JSBridge;
import demo.MainActivity;

/**
 * The game's ads: the YLH banner and native express ad, loaded into their containers and shown or
 * hidden by the game, and the YLH interstitial and CSJ reward and full-screen videos, each shown
 * once behind the loading dialog.
 */
public class AdUtil {
    /** Code sent with onAdEmpty and with a video error that brings no code of its own. */
    private static final int CODE_NO_AD = -1;

    /**
     * Parent of the banner view. showBanner and hideBanner switch its visibility; loadBanner
     * leaves that visibility alone.
     */
    private FrameLayout mBannerContainer;
    /**
     * Context for every loader except the full-screen video's. Also host of the loading dialog and
     * owner of the native ad container.
     */
    private MainActivity mActivity;
    /**
     * Null until the first loadBanner. Each load replaces it with a new view, which becomes the
     * container's only child.
     */
    private UnifiedBannerView mBannerView;
    /**
     * Null until the first loadNativeAd. It stays set even after a failed load, so showNativeAd
     * does not request again.
     */
    private NativeExpressAD mNativeAD;

    /**
     * The game's side of interstitials and videos. In the CSJ videos a failed load reaches onError
     * with the SDK's own code, while onAdEmpty is sent only when the load succeeds but hands back
     * a null ad.
     */
    public interface AdCallback {
        void onPlay(String adId);

        void onReward(String adId);

        void onError(int code, String msg);

        /** isComplete is true only for a video watched to its end. */
        void onClose(boolean isComplete);

        void onAdEmpty(String adId, int code);
    }

    /**
     * splashContainer is where MainActivity shows its own CSJ splash; nothing here uses it. The
     * banner and native containers stay hidden until the game shows an ad in them.
     */
    public AdUtil(FrameLayout bannerContainer, MainActivity activity, FrameLayout splashContainer) {
        this.mBannerContainer = bannerContainer;
        this.mActivity = activity;
        // Both containers start hidden, so no empty ad space shows before the game asks for an ad.
        mBannerContainer.setVisibility(View.GONE);
        mActivity.getYlhNativeBanner().setVisibility(View.GONE);
    }

    /**
     * Results of the load go to TencentBannerADListener. A banner loaded while its container is
     * hidden stays hidden until showBanner.
     */
    public void loadBanner() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_BANNER_YLH);
        mBannerView = new UnifiedBannerView(mActivity, AdConstant.getToponBannerId(), new TencentBannerADListener());
        // Drops the previous banner, so repeated loads never stack views in the container.
        mBannerContainer.removeAllViews();
        mBannerContainer.addView(mBannerView);
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.BANNER_YLH_ADD_VIEW);
        mBannerView.loadAD();
    }

    /**
     * Loads the banner first when nothing has loaded it (showGDTBannerAd comes without a load).
     * showGDTBannerAd does not check SHOW_AD, so the check is here.
     */
    public void showBanner() {
        if (!JSBridge.SHOW_AD) {
            return;
        }
        if (mBannerView == null) {
            loadBanner();
        }
        // The container is shown even while a load is still under way.
        mBannerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the container. The banner stays in it and in mBannerView, so a later showBanner
     * shows the same banner without a new load.
     */
    public void hideBanner() {
        mBannerContainer.setVisibility(View.GONE);
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.HIDE_YLH_BANNER);
    }

    public void loadNativeAd() {
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.YLH_XXL_LOAD);
        // Full width and automatic height let the ad fill the container's width and size its own
        // height.
        mNativeAD = new NativeExpressAD(mActivity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), AdConstant.getToponNativeId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Only the error code is recorded, as the event value; the game is not told.
                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.YLH_XXL_LOAD_ERROR, adError.getErrorCode() + "");
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.YLH_XXL_LOAD_SUCCESS);
                FrameLayout container = mActivity.getYlhNativeBanner();
                container.removeAllViews();
                // loadAD(1) asks for a single ad, so only the first returned view is used.
                NativeExpressADView view = views.get(0);
                container.addView(view);
                // Rendered only after it is attached to the container; onRenderSuccess records the
                // outcome.
                view.render();
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.YLH_XXL_RENDER_SUCCESS);
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.YLH_XXL_EXPOSURE);
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                // A click goes to JSBridge.setNativeTrackingPay instead of a MobclickAgent event.
                JSBridge.setNativeTrackingPay();
            }
        });
        mNativeAD.loadAD(1);
    }

    /**
     * Like showBanner: loads first when nothing has, and checks SHOW_AD for the native calls,
     * which do not. An ad still on its way appears when it arrives.
     */
    public void showNativeAd() {
        if (!JSBridge.SHOW_AD) {
            return;
        }
        if (mNativeAD == null) {
            loadNativeAd();
        }
        // Made visible whether or not the ad has arrived yet.
        mActivity.getYlhNativeBanner().setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.YLH_XXL_SHOW);
    }

    /**
     * Hides only. The rendered view stays, so showNativeAd shows the same ad again without
     * reloading.
     */
    public void hideNative() {
        mActivity.getYlhNativeBanner().setVisibility(View.GONE);
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.YLH_XXL_HIDE);
    }

    /**
     * A video interstitial answers onClose(true) through TencentInterstitialMediaADListener when
     * its video ends.
     */
    public void showInterstitial(final AdCallback callback) {
        // The dialog cannot be cancelled and has no message. The listener closes it, since it
        // receives this activity as its LoadingInterface.
        mActivity.showGameLoading(false, "");
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_INTERACTION_YLH);
        TencentInterstitialADListener listener = new TencentInterstitialADListener();
        UnifiedInterstitialAD iad = new UnifiedInterstitialAD(mActivity, AdConstant.getToponInterstitialAdId(), listener);
        // The ad takes the listener in its constructor, so the ad is handed back to the listener
        // afterwards. It must be set before loadAD, because loadAD starts the callbacks.
        listener.setIad(iad);
        listener.setAdCallback(callback);
        listener.setLoadingInterface(mActivity);
        iad.loadAD();
    }

    /**
     * The reward is answered by the close: onClose(true) tells the game true and reports the
     * payment, and JSBridge's onReward would tell the game true a second time, so it is not
     * called.
     */
    public void showVideo(final AdCallback callback) {
        final String codeId = AdConstant.getVideoId();
        mActivity.showGameLoading(false, "");
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_REWARD_CSJ);
        // An empty UID is only recorded as an event; the request still goes out with it.
        if (TextUtils.isEmpty(JSBridge.UID)) {
            MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.EVENT_UID_NULL);
        }
        // The slot carries the reward code id, the player's UID and a fixed vertical orientation.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(JSBridge.UID)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // A fresh loader for this activity from the manager initialised in MyApplication.onCreate.
        TTAdManagerHolder.get().createAdNative(mActivity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_REWARD_CSJ_ERROR, code + "");
                // A load failure reaches the game with the SDK's own code and message.
                callback.onError(code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (ad == null) {
                    // A load that succeeds but brings a null ad reports CODE_NO_AD; nothing is
                    // shown.
                    callback.onAdEmpty(codeId, CODE_NO_AD);
                    return;
                }
                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_REWARD_CSJ_LOADED);
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // One flag per loaded ad, since each load makes a new listener. It is false
                    // until onVideoComplete and is read by onAdClose, so a skipped video closes
                    // with false.
                    boolean isComplete = false;

                    @Override
                    public void onAdShow() {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.REWARD_CSJ_SHOW);
                        callback.onPlay(codeId);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.REWARD_CSJ_VIDEO_BAR_CLICK);
                    }

                    @Override
                    public void onAdClose() {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.REWARD_CSJ_AD_CLOSE);
                        callback.onClose(isComplete);
                    }

                    @Override
                    public void onVideoComplete() {
                        isComplete = true;
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.REWARD_CSJ_AD_COMPLETE);
                    }

                    @Override
                    public void onVideoError() {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.REWARD_CSJ_AD_VIDEO_ERROR);
                        // The SDK gives no code for a playback error, so CODE_NO_AD (-1) is sent.
                        callback.onError(CODE_NO_AD, "video error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Only the verify result is recorded, as "true" or "false"; the amount and
                        // name are not used.
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.REWARD_CSJ_AD_REWARD_VERIFY, rewardVerify + "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.REWARD_CSJ_AD_SKIP_VIDEO);
                    }
                });
                // Closed before the show, so it does not stay under the video.
                mActivity.closeGameLoadingDialog();
                ad.showRewardVideoAd(mActivity);
            }

            @Override
            public void onRewardVideoCached() {
                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_REWARD_CSJ_CACHED);
            }
        });
    }

    /**
     * Like showVideo: a video watched to its end answers onClose(true), one skipped onClose(false).
     */
    public void showFullScreenVideo(final String codeId, String userId, int orientation, final AdCallback callback, final Activity activity) {
        // Unlike showVideo, the caller chooses the code id, user id and orientation, and the
        // activity that loads and shows the ad. The loading dialog is still raised on mActivity.
        mActivity.showGameLoading(false, "");
        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_FULLSCREEN_CSJ);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(userId)
                .setOrientation(orientation)
                .build();
        // The loader is built for the passed activity, not mActivity.
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_FULLSCREEN_CSJ_ERROR, code + "");
                callback.onError(code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    callback.onAdEmpty(codeId, CODE_NO_AD);
                    return;
                }
                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_FULLSCREEN_CSJ_LOADED);
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    boolean isComplete = false;

                    @Override
                    public void onAdShow() {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.FULLSCREEN_CSJ_SHOW);
                        callback.onPlay(codeId);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.FULLSCREEN_CSJ_BAR_CLICK);
                    }

                    @Override
                    public void onAdClose() {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.FULLSCREEN_CSJ_AD_CLOSE);
                        callback.onClose(isComplete);
                    }

                    @Override
                    public void onVideoComplete() {
                        isComplete = true;
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.FULLSCREEN_CSJ_COMPLETE);
                    }

                    @Override
                    public void onVideoError() {
                        // No event is recorded here; the game gets CODE_NO_AD.
                        callback.onError(CODE_NO_AD, "video error");
                    }

                    @Override
                    public void onSkippedVideo() {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.FULLSCREEN_CSJ_SKIP_VIDEO);
                    }
                });
                // Closed before the show, so it does not stay under the video.
                mActivity.closeGameLoadingDialog();
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.LOAD_FULLSCREEN_CSJ_CACHE);
            }
        });
    }
}
