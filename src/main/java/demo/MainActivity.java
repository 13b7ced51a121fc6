/*
 * Hosts a LayaAir game engine in a fullscreen activity and starts it only after a chain of startup
 * steps. onCreate shows a splash dialog, requests READ_PHONE_STATE and, from the second launch day
 * onward, loads a splash ad. Once the permission is granted, the code initializes tracking,
 * fetches the OAID on Android 10 and later, and runs the privacy consent dialog. It then checks
 * the network and the update flag in config.ini, and only a callback value of 1 starts the engine;
 * any other value finishes the activity. The isLoad flag, set at the end of initEngine, keeps the
 * lifecycle methods from touching the engine before it exists. The activity also handles WeChat
 * registration and login, passes script callbacks into the engine, manages one reusable loading
 * dialog and exposes the banner containers.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.dalraria.queen.R;
import com.dalraria.queen.activity.FragmentsActivity;
import com.dalraria.queen.ad.AdConstant;
import com.dalraria.queen.ad.AdUtil;
import com.dalraria.queen.ad.EventConstant;
import com.dalraria.queen.ad.TTAdManagerHolder;
import com.dalraria.queen.common.LoadingInterface;
import com.dalraria.queen.common.PrivacyDialog;
import com.dalraria.queen.util.LogUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

/**
 * Implements LoadingInterface, so other code can show and close one reusable loading dialog
 * through showGameLoading and closeGameLoadingDialog, using this activity as the dialog context.
 */
public class MainActivity extends FragmentActivity implements LoadingInterface {

    /**
     * Stays null until initEngine runs, so every engine call in the lifecycle methods is guarded
     * by isLoad.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Request code for the network settings screen. checkApkUpdate passes it to settingNetwork,
     * so returning from settings re-runs the update check.
     */
    public static final int AR_CHECK_UPDATE = 0x01;
    private FrameLayout gameContent;
    private FrameLayout bannerContent;
    private FrameLayout splashContent;
    public AdUtil mAdUtil;
    /**
     * Static, so other classes can reach the dialog that onCreate creates and shows before the
     * permission request starts.
     */
    public static SplashDialog mSplashDialog;
    /**
     * Written from the identifier callback in getOaid, possibly on a worker thread. It stays null
     * below Android 10, when the supplier is null, and until that callback arrives.
     */
    public static String OAID;
    /**
     * Set by registerWx and replaced by a fresh, unregistered client in getAccessToken.
     */
    private IWXAPI api;
    private FrameLayout csjBannerContainer;
    private FrameLayout ylhNativeBannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature has to run before setContentView, because Android rejects window features
        // once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.game_layout);

        gameContent = findViewById(R.id.game_content);
        splashContent = findViewById(R.id.splash_fl);
        bannerContent = findViewById(R.id.banner_container);
        nativeBannerContainer = findViewById(R.id.native_banner_container);
        csjBannerContainer = findViewById(R.id.csj_banner_container);
        ylhNativeBannerContainer = findViewById(R.id.ylh_native_banner_container);
        // The static reference is set early because the splash ad callbacks and the analytics
        // event at the end of onCreate pass JSBridge.mMainActivity as their context.
        JSBridge.mMainActivity = this;
        registerWx();

        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // Startup continues asynchronously from gamePermission.onSucceed, which leads to the
        // privacy check, the update check and finally initEngine.
        callPermission();
        mAdUtil = new AdUtil(bannerContent, this, splashContent);
        // needShowAd returns false on the day of the first launch, so a first-day user never sees
        // the splash ad.
        if (needShowAd()) {
            showSplash();
        }

        // Each ad ID is turned into a string with "" + value, and the whole map is reported as a
        // single analytics event.
        Map<String, Object> advert_info = new HashMap<>();
        advert_info.put("channel_id", JSBridge.getChannel());
        advert_info.put("reward", "" + AdConstant.getVideoId());
        advert_info.put("banner", "" + AdConstant.getToponBannerId());
        advert_info.put("interstitial", "" + AdConstant.getToponInterstitialAdId());
        advert_info.put("native", "" + AdConstant.getToponNativeId());
        advert_info.put("start", "" + AdConstant.getCsjStart());
        advert_info.put("channel_info", "" + JSBridge.getChannel());
        MobclickAgent.onEventObject(JSBridge.mMainActivity, "advert_info", advert_info);
    }

    /**
     * Builds the engine, wires the runtime proxy, sets both options before game_plugin_init runs,
     * and then attaches the engine view to gameContent. It is reached only when the update
     * callback in checkApkUpdate(Context) receives 1.
     */
    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.html");
        mPlugin.game_plugin_init(3);
        View game = mPlugin.game_plugin_get_view();
        gameContent.addView(game);

        // isLoad is set last, so onPause, onResume and onDestroy only call the engine once it is
        // fully initialized and attached.
        isLoad = true;
    }

    /**
     * 检查网络是否可用
     *
     * @return 网络状态
     */
    public boolean isOpenNetwork(Context context) {
        // When config.ini turns off network checking, the method reports the network as open
        // without querying the system.
        if (!config.GetInstance().m_bCheckNetwork) {
            return true;
        }
        // Each check fails fast: a missing active network, an unavailable one, or a network that
        // is not connected each returns false before the next check runs.
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        //当前没有网络
        if (connManager.getActiveNetworkInfo() == null) {
            return false;
        }

        //当前网络不可用
        if (!connManager.getActiveNetworkInfo().isAvailable()) {
            return false;
        }

        //当前网络未连接
        if (!connManager.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        return true;
    }

    /*
     * 提示用户设置网络
     */
    public void settingNetwork(final Context context, final int p_nType) {
        // p_nType is the request code for the settings screen, so the return from settings arrives
        // in onActivityResult under that code.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");

        // 进入设置网络页面
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
                    // Parses the legacy SDK string. Above API 10 it opens the wireless settings
                    // action; otherwise it targets the settings app's WirelessSettings component
                    // explicitly.
                    if (Integer.valueOf(Build.VERSION.SDK).intValue() > 10) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, p_nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 取消设置网络
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing "否" cancels the dialog and finishes the activity, so startup stops and
                // the engine never loads.
                dialog.cancel();
                ((Activity) context).finish();
            }
        });

        AlertDialog dialog = builder.create();
        // Touches outside the dialog do not dismiss it, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Has three outcomes. With no network, it shows the settings dialog and does not call the
     * callback now. With IsHandleUpdateAPK set to anything other than "0", it forwards the
     * AutoUpdateAPK result. Otherwise it calls back with 1 at once.
     */
    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        if (isOpenNetwork(context)) {
            //开启网络
            String IsHandleUpdateAPK = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
            // Example: if config.ini has no IsHandleUpdateAPK key, the default "0" applies, the
            // else branch calls back with 1, and the engine starts.
            if (!"0".equals(IsHandleUpdateAPK)) {
                //要自己管理update
                LogUtil.log("0", "==============Java流程 checkApkUpdate");

                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer integer) {
                        LogUtil.log("", ">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(integer);

                    }
                });
            } else {
                LogUtil.log("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                //不要自己管理update
                callback.onReceiveValue(1);
            }
        } else {
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    /**
     * 检查更新地址
     *
     * @param context
     */
    public void checkApkUpdate(final Context context) {

        // Reloads config.ini from the classpath on every call. A retry after returning from
        // network settings therefore reads m_bCheckNetwork and IsHandleUpdateAPK afresh.
        InputStream configStream = this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(configStream);

        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer integer) {
                // The Integer is unboxed for this comparison. A value of 1 starts the engine, and
                // any other value, such as a refused or failed update, finishes the activity.
                if (integer == 1) {
                    initEngine();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored: returning from network settings always repeats the update
        // check, and returning from the permission settings screen (0x21) always asks for the
        // permission again.
        if (requestCode == AR_CHECK_UPDATE) {

            checkApkUpdate(this);
        } else if (requestCode == 0x21) {
            callPermission();
        }

    }

    boolean isLoad = false;
    boolean isExit = false;

    @Override
    protected void onPause() {
        // The analytics session is paused and resumed together with the activity, alongside the
        // engine pause and resume once the engine is loaded.
        MobclickAgent.onPause(this);
        super.onPause();

        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
        // Closes a loading dialog that is still showing, so its window does not outlive the
        // destroyed activity.
        if (mGameLoadingDialog != null && mGameLoadingDialog.isShowing()) mGameLoadingDialog.closeDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the permission results that onRequestPermissionsResult forwards through
     * AndPermission.
     */
    private PermissionListener gamePermission = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only request code 1001, sent by callPermission, continues startup here: tracking
            // setup, then the OAID lookup, then the privacy flow.
            if (requestCode == 1001) {
                Tracking.initWithKeyAndChannelId(getApplication(), "YOUR_REYUN_APP_KEY", "_default_");

                // The OAID lookup runs only on Android 10 (API 29) and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getOaid();
                }
                managePrivacy();
                LogUtil.log("getOpenId", "tracking_id===="+Tracking.getDeviceId());

            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A permanently denied permission opens the settings prompt with code 0x21. Any other
            // denial finishes the activity and shows a toast.
            if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, deniedPermissions)) {
                // Returning from the app settings screen (0x21) asks for the permission again.
                AndPermission.defaultSettingDialog(MainActivity.this, 0x21).show();
            } else {
                finish();
                Toast.makeText(MainActivity.this, "缺少必要的权限", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void callPermission() {
        // Request code 1001 must match the check in gamePermission.onSucceed, or startup will not
        // continue.
        AndPermission.with(this).requestCode(1001).permission(Manifest.permission.READ_PHONE_STATE).send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw grant results to AndPermission, which calls onSucceed or onFailed on
        // gamePermission.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, gamePermission);
    }

    private LoadingDialog mGameLoadingDialog;
    private FrameLayout nativeBannerContainer;

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Registers the app ID with WeChat now, and registers it again whenever WeChat broadcasts its
     * refresh intent.
     */
    private void registerWx() {
        String appid = "YOUR_WECHAT_APP_ID";
        api = WXAPIFactory.createWXAPI(this, appid, false);
        api.registerApp(appid);
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Builds a new client and sends a SendAuth request with four scopes and a fixed state of
     * "none". The client is not registered again here.
     */
    public void getAccessToken() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
        req.state = "none";
        api.sendReq(req);
    }

    @Override
    public void showGameLoading(boolean is_cancelable, String message) {
        // Returns early while the activity is finishing, so no dialog is shown on a window that is
        // going away.
        if (isFinishing()) {
            return;
        }
        // The dialog is created only once. Later calls only show it again, so their message and
        // cancelable arguments are ignored and the first call's text stays.
        if (mGameLoadingDialog == null) {
            mGameLoadingDialog = new LoadingDialog(getContext()).builder();
            mGameLoadingDialog.setDialogText(message);
            mGameLoadingDialog.setCancelable(is_cancelable);
            mGameLoadingDialog.show();
        } else {
            if (!mGameLoadingDialog.isShowing()) {
                mGameLoadingDialog.show();
            }
        }
    }

    @Override
    public void closeGameLoadingDialog() {
        // closeDialog keeps the instance, so the next showGameLoading reuses it.
        if (mGameLoadingDialog != null) {
            mGameLoadingDialog.closeDialog();
        }
    }

    public void setWxInfo(String info) {
        LogUtil.log("setWxInfo", "json==" + info);
        // 转义后再放入单引号的 JS 字符串
        String escaped = info == null ? null : info.replace("\\", "\\\\").replace("'", "\\'");
        String script = "BridgeUtil.onAuthorizeWeChatCallback('" + escaped + "')";
        LogUtil.log("setWxInfo", "test==" + script);
        // Runs the built call inside the engine's script context, handing the WeChat result to
        // BridgeUtil.onAuthorizeWeChatCallback.
        ConchJNI.RunJS(script);
    }

    /**
     * 隐私政策弹框
     */
    public void managePrivacy() {
        // When the privacy flag is off, consent is skipped and the update check starts at once.
        if (!JSBridge.NEED_SHOW_PRIVACY) { //直接检测版本更新
            checkApkUpdate(this);
        } else {
            // Consent is stored as AGREE_PRIVACY in the "PLANE" preferences. Once true, later
            // launches go straight to the update check.
            SharedPreferences settings = getSharedPreferences("PLANE", 0);
            boolean isAgreePrivacy = settings.getBoolean("AGREE_PRIVACY", false);
            if (!isAgreePrivacy) {
                final PrivacyDialog privacyDialog = new PrivacyDialog(MainActivity.this);
                privacyDialog.setPrivacyCallback(new PrivacyDialog.PrivacyCallback() {
                    @Override
                    public void onRefuse() {
                        // Refusing finishes the activity without storing anything, so the dialog
                        // appears again on the next launch.
                        finish();
                    }

                    @Override
                    public void onAgree() {
                        //检测版本更新
                        checkApkUpdate(MainActivity.this);
                        // Consent is written with a synchronous commit after the update check has
                        // been started.
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean("AGREE_PRIVACY", true);
                        editor.commit();
                    }
                });
                privacyDialog.show();
            } else {
                checkApkUpdate(MainActivity.this);
            }
        }
    }

    private void getOaid() {
        // InitSdk returns a status code at once, while the OAID itself arrives through the
        // listener.
        int nres = MdidSdkHelper.InitSdk(this, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier supplier) {
                // A null supplier leaves OAID unchanged.
                if (supplier == null) {
                    return;
                }
                MainActivity.OAID = supplier.getOAID();
                LogUtil.log("get_msa_oaid", "OAID===="+OAID);
            }
        });
        if (nres == ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT) {
            LogUtil.log("get_msa_oaid", "不支持的设备");
        } else if (nres == ErrorCode.INIT_ERROR_LOAD_CONFIGFILE) {
            LogUtil.log("get_msa_oaid", "加载配置文件出错");
        } else if (nres == ErrorCode.INIT_ERROR_MANUFACTURER_NOSUPPORT) {
            LogUtil.log("get_msa_oaid", "不支持的设备厂商");
        } else if (nres == ErrorCode.INIT_ERROR_RESULT_DELAY) {
            // INIT_ERROR_RESULT_DELAY is the asynchronous case: the value arrives later in
            // OnSupport, possibly on a worker thread.
            LogUtil.log("get_msa_oaid", "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (nres == ErrorCode.INIT_HELPER_CALL_ERROR) {
            LogUtil.log("get_msa_oaid", "反射调用出错");
        } else {
            LogUtil.log("get_msa_oaid", "其他" + nres);
        }
    }

    /**
     * 开屏代码 闪屏广告页获取广告界限判断
     * @return
     */
    private boolean needShowAd() {
        // The first-launch day is stored once, as a local "yyyy-MM-dd" string, and never
        // overwritten. Example: a user who first opens the app today gets false now and for every
        // other launch today, then true on every launch on any other day.
        SharedPreferences preference = getSharedPreferences("shp_info", Context.MODE_PRIVATE);
        String launchHomeDay = preference.getString("launch_day", "");
        boolean needShowAd;
        if (TextUtils.isEmpty(launchHomeDay)) {
            //如果 之前没有记录首次启动日期，首次启动日期为今日，存储首次启动日期，不展示闪屏广告
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dayStr = formatter.format(curDate);
            SharedPreferences.Editor et = preference.edit();
            et.putString("launch_day", dayStr);
            et.commit();
            needShowAd = false;
        } else {
            //如果存在首次启动日期，则判断是否为首次启动日期
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dayStr = formatter.format(curDate);
            // Only string equality is tested, so any day that differs from the stored one shows
            // the ad, including a clock set back in time.
            if (launchHomeDay.equals(dayStr)) {
                //如果首次启动日期是今天，不展示闪屏广告
                needShowAd = false;
            } else {
                //如果启动非当日，展示闪屏广告
                needShowAd = true;
            }
        }
        return needShowAd;
    }

    /**
     * 穿山甲开屏广告
     */
    private void showSplash(){
        // Requests the splash ad for the configured code ID, at a size of 1080 by 1920.
        AdSlot adSlot = new AdSlot.Builder()//创建开屏广告请求参数AdSlot
                .setCodeId(AdConstant.getCsjStart())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The last argument is a 3000 ms load timeout. If it is reached, onTimeout hides the
        // splash container so the game view is no longer covered.
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.CSJ_SPLASH_ERROR, "code=" + code + "--msg=" + message);
                        // Errors hide the splash container, so a failed ad leaves the game
                        // visible.
                        splashContent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        if (ad == null) {
                            MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.CSJ_SPLASH_ERROR, "ad--null");
                            return;
                        }
                        //获取SplashView
                        View view = ad.getSplashView();
                        // If the ad has no view, the container is neither filled nor shown, but
                        // the interaction listener below is still attached.
                        if (view != null) {
                            MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.CSJ_SPLASH_LOAD);
                            splashContent.removeAllViews();
                            //把SplashView 添加到ViewGroup中
                            splashContent.addView(view);
                            splashContent.setVisibility(View.VISIBLE);
                        }

                        //设置SplashView的交互监听器
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.CSJ_SPLASH_SHOW);
                            }

                            @Override
                            public void onAdSkip() {
                                // Skipping the ad or letting its countdown end both hide the
                                // container and log separate events.
                                splashContent.setVisibility(View.GONE);
                                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.CSJ_SPLASH_SKIP);
                            }

                            @Override
                            public void onAdTimeOver() {
                                splashContent.setVisibility(View.GONE);
                                MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.CSJ_SPLASH_TIME_OVER);
                            }
                        });

                        // The download listener is attached only to ads whose interaction type is
                        // an app download.
                        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                            ad.setDownloadListener(new TTAppDownloadListener() {
                                boolean hasShow = false;
                                @Override
                                public void onIdle() {
                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    if (!hasShow) {
                                        hasShow = true;
                                    }
                                }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onTimeout() {
                        MobclickAgent.onEvent(JSBridge.mMainActivity, EventConstant.CSJ_SPLASH_LOAD_TIME_OVER);
                        splashContent.setVisibility(View.GONE);
                    }
                }, 3000);
    }

    /**
     * 广点通开屏广告
     * @param posId 广告位Id
     */
    public void showTencentPage(String posId) {
        // Opens SplashActivity for the given placement ID, with the logo, the demo list and the
        // custom skip button all switched off through extras.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("pos_id", posId);
        intent.putExtra("need_logo", false);
        intent.putExtra("need_start_demo_list", false);
        intent.putExtra("custom_skip_btn", false);
        startActivity(intent);
    }

    /**
     * Returns the container found in onCreate, which is null if called before onCreate.
     */
    public FrameLayout getNativeBanner() {
        return nativeBannerContainer;
    }

    public FrameLayout getCsjBanner(){
        return csjBannerContainer;
    }

    public FrameLayout getYlhNativeBanner() {
        return ylhNativeBannerContainer;
    }

    public void onClickAgreement(View view) {
        // Both click handlers open FragmentsActivity. They differ only in the Title extra, which
        // picks the user agreement or the privacy policy.
        Intent intent = new Intent(this, FragmentsActivity.class);
        intent.putExtra("Title", "用户协议");
        startActivity(intent);
    }

    public void onClickPrivacy(View view) {
        Intent intent = new Intent(this, FragmentsActivity.class);
        intent.putExtra("Title", "隐私协议");
        startActivity(intent);
    }
}
