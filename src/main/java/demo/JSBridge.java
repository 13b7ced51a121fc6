/*
 * Static bridge between the game's script layer and native Android features: splash screen
 * updates, ads, toasts, agreement screens, identifiers and event tracking. Most methods post their
 * work onto a main-looper Handler so UI and ad calls run on the main thread. Ad results go back to
 * script as JavaScript strings run through ConchJNI. Shared static state links the calls:
 * mMainActivity must be assigned before methods that use it, getOpenId fills DEVICE_ID, and
 * setPayStatistic and setNativePayStatistic configure how setTrackingPay and setNativeTrackingPay
 * count views. Several entry points only log or do nothing.
 */
package demo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qq.e.comm.util.Md5Util;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.AnalyticsConfig;
import com.dalraria.queen.MyApplication;
import com.dalraria.queen.activity.FragmentsActivity;
import com.dalraria.queen.ad.AdConstant;
import com.dalraria.queen.ad.AdUtil;
import com.dalraria.queen.data.JsonBridgeData;
import com.dalraria.queen.util.LogUtil;

import java.util.Random;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread the
     * bridge method is called from; Android views, dialogs and toasts must be touched there.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Must be assigned before the toast, ad, agreement and preference methods run; they
     * dereference it without a null check.
     */
    public static MainActivity mMainActivity = null;
    /**
     * Global ad switch: when false, the show methods skip the ad, and the full-screen and reward
     * paths immediately report success to script, so the game proceeds as if the ad was watched.
     */
    public static boolean SHOW_AD = true;
    public static boolean NEED_SHOW_PRIVACY = false;    //显示隐私内容
    public static String UID = "";  //用户设置id
    public static String DEVICE_ID = ""; //设备号
    /**
     * Written by setGroupId.
     */
    public static int GROUP_ID = 0;
    private static int VIDEO_TYPE = 1;  //1是穿山甲 2是优量汇

    /**
     * Set to 1 by setPayStatistic with type 1; while it is 0, setTrackingPay records each
     * completed video without counting.
     */
    public static int payCheckOnOff = 0;
    /**
     * Threshold taken from the "next" key: setTrackingPay fires its one-time event once the stored
     * video count exceeds this value.
     */
    public static int payStartTime = 0;

    /**
     * Same pair as above for native ads, set by setNativePayStatistic and read by
     * setNativeTrackingPay.
     */
    public static int payNativeCheckOnOff = 0;
    public static int payNativeStartTime = 0;

    /**
     * Posting is needed because the splash dialog is a view owned by the UI thread;
     * MainActivity.mSplashDialog must exist when the runnable runs.
     */
    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    /**
     * Color.parseColor takes strings such as "#FF8800" or "#80FF8800"; an unparseable value throws
     * IllegalArgumentException inside the runnable on the main thread.
     */
    public static void setFontColor(final String data) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(data));
            }
        });
    }
    /**
     * Copies the JSON array into a String[] on the main thread; if any element can't be read as a
     * string, the JSONException is printed and the splash tips are left unchanged.
     */
    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] data = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        data[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Same colour format rule as setFontColor, applied to the splash background.
     */
    public static void bgColor(final String data) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(data));
            }
        });
    }

    /**
     * The value goes straight to the splash progress without clamping.
     */
    public static void loading(final int data) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setPercent(data);
            }
        });
    }

    public static void showTextInfo(final boolean show) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }
        });
    }


    /**
     * Reads the device id synchronously and caches it in DEVICE_ID, which generateRandomStr later
     * mixes in. It also reports the id to Tracking as the login id before returning it to script.
     */
    public static String getOpenId() {
        String id = DeviceIdUtils.getDeviceId(mMainActivity);
        LogUtil.log("getOpenId", "getOpenId====" + id);

        DEVICE_ID = id;
        Tracking.setLoginSuccessBusiness(id);   //热云登录
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        return id;
    }

    public static void gotoAppStore() {

    }

    /**
     * String concatenation turns a null msg into the text "null" instead of failing.
     */
    public static void showToast(final String msg) {
        LogUtil.log("getOpenId", "showToast====" + msg);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mMainActivity, "" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void appLog(final String msg) {
        LogUtil.log("JSBridge", "appLog==" + msg);
    }

    /**
     * The id argument is ignored; the runnable preloads both the banner and the native ad through
     * the activity's AdUtil.
     */
    public static void initBUADBannerAd(final String id) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.mAdUtil.loadBanner();
                mMainActivity.mAdUtil.loadNativeAd();
            }
        });
    }

    public static void initBUADFullScreenVideoAd(final String id) {

    }

    /**
     * Every outcome except onPlay closes the loading dialog and calls
     * BridgeUtil.onShowFullScreenVideoAdCallback with true or false. With SHOW_AD false, it
     * reports true at once and posts nothing.
     */
    public static void showBUADFullScreenVideoAd(final String id) {
        LogUtil.log("JSBridge", "showFullScreenVideoAd==" + id);
        if (!SHOW_AD) {
            ConchJNI.RunJS("BridgeUtil.onShowFullScreenVideoAdCallback(" + true + ")");
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.mAdUtil.showFullScreenVideo(AdConstant.getCsjFullscreenBaseAd(), "", 1, new AdUtil.AdCallback() {
                    @Override
                    public void onPlay(String adId) {
                    }

                    @Override
                    public void onReward(String adId) {
                        // Records a payment of 1 CNY with a fresh id from generateRandomStr.
                        Tracking.setPayment(generateRandomStr(), "alipay", "CNY", 1);
                        mMainActivity.closeGameLoadingDialog();
                        ConchJNI.RunJS("BridgeUtil.onShowFullScreenVideoAdCallback(" + true + ")");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mMainActivity.closeGameLoadingDialog();
                        ConchJNI.RunJS("BridgeUtil.onShowFullScreenVideoAdCallback(" + false + ")");
                    }

                    @Override
                    public void onClose(boolean isComplete) {
                        if (isComplete) {
                            Tracking.setPayment(generateRandomStr(), "alipay", "CNY", 1);
                        }
                        mMainActivity.closeGameLoadingDialog();
                        // Boolean concatenation yields script such as
                        // "BridgeUtil.onShowFullScreenVideoAdCallback(false)" when the ad is
                        // closed early.
                        ConchJNI.RunJS("BridgeUtil.onShowFullScreenVideoAdCallback(" + isComplete + ")");
                    }

                    @Override
                    public void onAdEmpty(String adId, int code) {
                        mMainActivity.closeGameLoadingDialog();
                        ConchJNI.RunJS("BridgeUtil.onShowFullScreenVideoAdCallback(" + false + ")");
                    }
                }, mMainActivity);
            }
        });
    }

    /**
     * Parses the JSON payload with Gson. UID is taken from its userid only when no UID has been
     * set yet, so an id from setUserId or an earlier call wins.
     */
    public static void initBUADRewardVideoAd(final String data) {
        JsonBridgeData parseJson = new Gson().fromJson(data, JsonBridgeData.class);
        LogUtil.log("JSBridge", "initBUADRewardVideoAd==id=" + parseJson.getAdid() + "userId==" + parseJson.getUserid());

        if (TextUtils.isEmpty(UID) && !TextUtils.isEmpty(parseJson.getUserid())) {
            UID = parseJson.getUserid();
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (!SHOW_AD) {
                    return;
                }
            }
        });
    }

    /**
     * Both agreement screens open FragmentsActivity and differ here only in the "Title" extra they
     * pass.
     */
    public static void showUserContract() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mMainActivity, FragmentsActivity.class);
                intent.putExtra("Title", "用户协议");
                mMainActivity.startActivity(intent);
            }
        });

    }

    public static void showUserPrivacy() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mMainActivity, FragmentsActivity.class);
                intent.putExtra("Title", "隐私协议");
                mMainActivity.startActivity(intent);
            }
        });
    }

    /**
     * SHOW_AD is checked before posting, so with ads off nothing is queued.
     */
    public static void showBUADBannerAd(final String tag) {
        if (!SHOW_AD) {
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("JSBridge", "showBUADBannerAd==tag==" + tag);
                mMainActivity.mAdUtil.showBanner();
            }
        });
    }


    /**
     * Hides both the banner and native views; the log line runs even when SHOW_AD is false.
     */
    public static void hideBannerAd() {
        if (SHOW_AD) {
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    mMainActivity.mAdUtil.hideBanner();
                    mMainActivity.mAdUtil.hideNative();
                }
            });
        }
        LogUtil.log("JSBridge", "hideBanner");
    }

    public static void showAboutUs() {
        LogUtil.log("JSBridge", "showAboutUs");
    }

    public static void showFeedback() {
        LogUtil.log("JSBridge", "showFeedback");

    }

    public static void showVideoShareView(String data) {
        LogUtil.log("JSBridge", "showVideoShareView==" + data);
    }

    public static void hideVideoShareView() {
        LogUtil.log("JSBridge", "hideVideoShareView");
    }

    /**
     * Runs on the caller's thread, unlike most methods here, and delegates to the activity's
     * getAccessToken.
     */
    public static void authorizeWeChat() { //微信登录验证
        LogUtil.log("JSBridge", "authorizeWeChat");
        mMainActivity.getAccessToken();
    }

    /**
     * The interstitial callbacks only close the loading dialog; no result is sent back to script
     * for interstitials.
     */
    public static void showBUADInterstitialAd(final String id) {//插屏
        LogUtil.log("JSBridge", "showInterstitialAd==" + id);
        if (!SHOW_AD) {
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.mAdUtil.showInterstitial(new AdUtil.AdCallback() {
                    @Override
                    public void onPlay(String adId) {
                        mMainActivity.closeGameLoadingDialog();
                    }

                    @Override
                    public void onReward(String adId) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mMainActivity.closeGameLoadingDialog();
                    }

                    @Override
                    public void onClose(boolean isComplete) {
                        mMainActivity.closeGameLoadingDialog();
                    }

                    @Override
                    public void onAdEmpty(String adId, int code) {
                        mMainActivity.closeGameLoadingDialog();
                    }
                });
            }
        });
    }

    /**
     * With ads off, success is reported at once; otherwise VIDEO_TYPE is set to 1 before the
     * shared showVideo path. The log runs in both branches.
     */
    public static void showBUADRewardVideoAd(final String data) {//激励
        if (!SHOW_AD) {
            ConchJNI.RunJS("BridgeUtil.onShowRewardVideoAdCallback(" + true + ")");
        } else {
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    VIDEO_TYPE = 1;
                    showVideo(data);
                }
            });
        }
        LogUtil.log("JSBridge", "showRewardVideoAd===" + data);
    }


    public static void initGDTRewardVideoAd(String id) {
        LogUtil.log("JSBridge", "initGDTRewardVideoAd----id==" + id);
    }

    /**
     * Same flow as showBUADInterstitialAd, using the same AdUtil.showInterstitial call.
     */
    public static void showGDTInterstitialAd(final String id) {
        LogUtil.log("JSBridge", "showGDTInterstitialAd----id==" + id);
        if (!SHOW_AD) {
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.mAdUtil.showInterstitial(new AdUtil.AdCallback() {
                    @Override
                    public void onPlay(String adId) {
                        mMainActivity.closeGameLoadingDialog();
                    }

                    @Override
                    public void onReward(String adId) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mMainActivity.closeGameLoadingDialog();
                    }

                    @Override
                    public void onClose(boolean isComplete) {
                        mMainActivity.closeGameLoadingDialog();
                    }

                    @Override
                    public void onAdEmpty(String adId, int code) {
                        mMainActivity.closeGameLoadingDialog();
                    }
                });
            }
        });
    }

    /**
     * Mirrors showBUADRewardVideoAd but sets VIDEO_TYPE to 2. With ads off, it reports through the
     * GDT callback name and returns early.
     */
    public static void showGDTRewardVideoAd(final String data) {
        if (!SHOW_AD) {
            ConchJNI.RunJS("BridgeUtil.onShowGDTRewardVideoAdCallback(" + true + ")");
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                VIDEO_TYPE = 2;
                showVideo(data);
            }
        });
    }

    public static void initGDTBannerAd(String id) {
        LogUtil.log("JSBridge", "initGDTBannerAd=" + id);
    }

    /**
     * Unlike showBUADBannerAd, this does not check SHOW_AD before showing the banner, and its data
     * argument is ignored.
     */
    public static void showGDTBannerAd(final String data) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.mAdUtil.showBanner();
            }
        });
    }

    /**
     * Returns versionName with its dots removed, e.g. "1.10.3" becomes "1103". If the package
     * lookup fails, the default is returned with its dots intact.
     */
    public static String getAppVersion() {
        String app_version = "6.2.4";

        try {
            PackageInfo pi = mMainActivity.getPackageManager().getPackageInfo(mMainActivity.getPackageName(), 0);
            app_version = pi.versionName;
            app_version = app_version.replace(".", "");
            LogUtil.log("JSBridge", "app_version ==" + app_version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return app_version;
    }

    /**
     * Picks a group from the parity of UID: "12345" is odd and gives 0, "12346" gives 1. With no
     * UID, a random value from 10000 to 20000 is used instead. A non-numeric UID makes
     * Long.valueOf throw NumberFormatException.
     */
    private static int getGroup() {
        long userId = !TextUtils.isEmpty(UID) ? Long.valueOf(UID) : (int) (Math.random() * 10001) + 10000;
        if (userId % 2 != 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Maps one specific analytics channel name to 29 and every other channel, including null, to
     * 1.
     */
    public static int getChannel() {
        if ("kuaishou".equals(AnalyticsConfig.getChannel(MyApplication.mApplication))) {
            return 29;
        }
        return 1;
    }

    public static String getReqUrl() {
        LogUtil.log("laya_getReqUrl");
        return "https://api.game.example/android_flying/";
    }

    /**
     * Always returns false; the call is only logged.
     */
    public static boolean needShowLog() {
        LogUtil.log("laya_needShowLog");
        return false;
    }

    public static String getWxAppId() {
        return "YOUR_WX_APP_ID";
    }

    public static void initMTGBannerAd(final String id) {

    }

    public static void showMTGBannerAd(final String data) {

    }

    public static void initMTGRewardVideoAd(final String id) {

    }

    public static void showMTGRewardVideoAd(final String data) {

    }

    public static void sendToponEvent(final String data) {

    }

    /**
     * Both native-ad entry points ignore their data and show the same native ad through AdUtil,
     * without checking SHOW_AD.
     */
    public static void showBUADNativeAd(final String data) {
        LogUtil.log("showBUADNativeAd==" + data);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.mAdUtil.showNativeAd();
            }
        });

    }

    public static void showGDTNativeAd(final String data) {
        LogUtil.log("showGDTNativeAd==gdt" + data);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.mAdUtil.showNativeAd();

            }
        });
    }

    public static void onLevelStart(final int level) {
    }

    public static void onLevelPassed(final int level) {
    }

    /**
     * Overwrites UID unconditionally, unlike initBUADRewardVideoAd, which only fills an empty one.
     */
    public static void setUserId(String id) {
        UID = id;
    }

    public static void setGroupId(int id) {
        LogUtil.log("setGroupId----" + id);
        GROUP_ID = id;
    }

    /**
     * 展示视频
     */
    private static void showVideo(String data) {
        // Stays 0 when the payload lacks "where" or is not valid JSON; the parse error is printed
        // and the ad is still shown.
        int where = 0;
        try {
            JSONObject object = new JSONObject(data);
            if (object.has("where")) {
                where = object.getInt("where");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every outcome except onPlay closes the loading dialog and notifies script through both
        // reward callback names. Whichever reward entry point started the ad therefore gets its
        // answer.
        mMainActivity.mAdUtil.showVideo(new AdUtil.AdCallback() {
            @Override
            public void onPlay(String adId) {
                mMainActivity.closeGameLoadingDialog();
            }

            @Override
            public void onReward(String adId) {
                mMainActivity.closeGameLoadingDialog();
                ConchJNI.RunJS("BridgeUtil.onShowRewardVideoAdCallback(" + true + ")");
                ConchJNI.RunJS("BridgeUtil.onShowGDTRewardVideoAdCallback(" + true + ")");
            }

            @Override
            public void onError(int code, String msg) {
                mMainActivity.closeGameLoadingDialog();
                ConchJNI.RunJS("BridgeUtil.onShowRewardVideoAdCallback(" + false + ")");
                ConchJNI.RunJS("BridgeUtil.onShowGDTRewardVideoAdCallback(" + false + ")");
            }

            @Override
            public void onClose(boolean isComplete) {
                if (isComplete) {
                    // Only a fully watched video is passed to setTrackingPay; onReward does not
                    // record a payment here.
                    setTrackingPay();
                }
                mMainActivity.closeGameLoadingDialog();
                ConchJNI.RunJS("BridgeUtil.onShowRewardVideoAdCallback(" + isComplete + ")");
                ConchJNI.RunJS("BridgeUtil.onShowGDTRewardVideoAdCallback(" + isComplete + ")");

            }

            @Override
            public void onAdEmpty(String adId, int code) {
                mMainActivity.closeGameLoadingDialog();
                ConchJNI.RunJS("BridgeUtil.onShowRewardVideoAdCallback(" + false + ")");
                ConchJNI.RunJS("BridgeUtil.onShowGDTRewardVideoAdCallback(" + false + ")");
            }
        });
    }

    /**
     * With counting off, each completed video records one payment. With counting on, it also keeps
     * a persistent counter in "shp_info". For example, with payStartTime 3 and no stored count,
     * the counter starts at 1 and views 1 to 3 only record payments. The fourth view (count 4 > 3)
     * also fires "event_1" and clears "video_first", so the event never fires again.
     */
    public static void setTrackingPay() {
        if (payCheckOnOff == 0) {
            Tracking.setPayment(generateRandomStr(), "alipay", "CNY", 1);
        } else {

            SharedPreferences sp = mMainActivity.getSharedPreferences("shp_info", Context.MODE_PRIVATE);
            int time = sp.getInt("video_time", 1);
            boolean video_first = sp.getBoolean("video_first", true);
            Tracking.setPayment(generateRandomStr(), "alipay", "CNY", 1);

            if (time > payStartTime && video_first) {
                Tracking.setEvent("event_1");
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("video_first", false);
                editor.apply();
            }
            // The counter is incremented and saved with commit, which writes synchronously, after
            // every completed view whether or not the event fired.
            time++;

            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("video_time", time);
            editor.commit();

        }

    }

    /**
     * Same counting scheme as setTrackingPay, using the "native_time" and "native_first" keys, the
     * payNativeStartTime threshold and "weixinpay" as the payment type.
     */
    public static void setNativeTrackingPay() {
        if (payNativeCheckOnOff == 0) {
            Tracking.setPayment(generateRandomStr(), "weixinpay", "CNY", 1);
        } else {

            SharedPreferences sp = mMainActivity.getSharedPreferences("shp_info", Context.MODE_PRIVATE);
            int time = sp.getInt("native_time", 1);
            boolean native_first = sp.getBoolean("native_first", true);
            Tracking.setPayment(generateRandomStr(), "weixinpay", "CNY", 1);

            if (time > payNativeStartTime && native_first) {
                Tracking.setEvent("event_1");
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("native_first", false);
                editor.apply();
            }
            time++;

            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("native_time", time);
            editor.commit();

        }

    }


    /**
     * Only type 1 has an effect: it turns counting on and, if the JSON has "next", sets the
     * threshold. A missing key or bad JSON leaves payStartTime as it was. The writes happen in a
     * runnable on the main thread.
     */
    public static void setPayStatistic(final int type, final String data) {
        m_Handler.post(() -> {
            if (type == 1) {
                payCheckOnOff = 1;
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("next")) {
                        payStartTime = object.getInt("next");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Native counterpart of setPayStatistic, writing payNativeCheckOnOff and payNativeStartTime.
     */
    public static void setNativePayStatistic(final int type, final String data) {
        m_Handler.post(() -> {
            if (type == 1) {
                payNativeCheckOnOff = 1;
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("next")) {
                        payNativeStartTime = object.getInt("next");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Builds a per-call id for Tracking.setPayment. It joins DEVICE_ID and UID, five random
     * numbers from 0 to 99 (e.g. 7, 42, 0, 99, 15 gives "74209915") and the current milliseconds,
     * then hashes the result with Md5Util.
     */
    public static String generateRandomStr() {
        String str = DEVICE_ID + UID;
        Random random = new Random();
        String result = "";
        for (int i = 0; i < 5; i++) {
            result += random.nextInt(100);
        }
        String time = System.currentTimeMillis() + "";
        return Md5Util.encode(str + result + time);
    }


    /**
     * Returns null when the telephony service is missing or any exception occurs, such as a
     * SecurityException when the phone-state permission is not granted.
     */
    private static String getIMEI(Context context) {

        try {
            //实例化TelephonyManager对象
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return null;
            }
            @SuppressLint("MissingPermission")
            String imei = telephonyManager.getDeviceId();
            //获取IMEI号
            return imei;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns Build.BRAND in lower case, e.g. "MyBrand" becomes "mybrand", or "" when the brand is
     * null or empty.
     */
    public static String getPhoneInfo() {
        String str = Build.BRAND; //品牌

        if (str != null && !TextUtils.isEmpty(str)) {
            return str.toLowerCase();
        } else {
            return "";
        }
    }

}
