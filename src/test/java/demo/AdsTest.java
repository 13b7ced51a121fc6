/*
 * Robolectric tests launch MainActivity and trigger ads through JSBridge's static methods and a
 * stored launch day. They check what is shown, how long it stays, and which lines reach the logs
 * read by tag through StartUpTest.logs. Screen checks find views by their visible text, and ads
 * that cover the screen are reached as the latest dialog. Time moves only when a test idles the
 * main looper, so timed closes and timeouts fire at the chosen step. JSBridge.SHOW_AD is static
 * and outlives a test, so it is set back to true after each one.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.dalraria.queen.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Ads as the game and Android start them: jobs 6, 7, 14, 15, 16, 17 and 18, and a failed load and
 * an early close each answering false once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The pair of lines the game receives when a reward video earns its reward: both reward
     * callbacks with true, each ending in a newline.
     */
    private static final String REWARD_TRUE = "BridgeUtil.onShowRewardVideoAdCallback(true)\nBridgeUtil.onShowGDTRewardVideoAdCallback(true)\n";

    @After
    public void reset() {
        JSBridge.SHOW_AD = true;
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void networkOff() {
        // With no active network info, the app sees no connection, which the tests use to make ad
        // loads fail.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * The text must be found under root, or get(0) throws; the looper then runs the work the click
     * posted.
     */
    private static void press(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * True only if the view is on screen and the view or one of its descendants has text
     * containing the string.
     */
    private static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return view.isShown() && !found.isEmpty();
    }

    private static Dialog adDialog() {
        // Ads that cover the screen open as dialogs, so the newest dialog is the ad just shown.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void csjSplashOnLaterLaunchDayHidesOnSkipTimeOverErrorAndTimeout() {
        launch();
        // No splash line after six seconds means no splash was requested at all.
        idle(6);
        assertFalse(StartUpTest.logs("CSJ").contains("splash"));

        // commit writes synchronously, so the next launch reads the earlier day.
        RuntimeEnvironment.getApplication().getSharedPreferences("shp_info", 0).edit().putString("launch_day", "2020-01-01").commit();
        View splash = launch().findViewById(R.id.splash_fl);
        idle(1);
        assertTrue(shows(splash, "广告 · CSJ 开屏"));
        press(splash, "跳过");
        assertEquals(View.GONE, splash.getVisibility());

        splash = launch().findViewById(R.id.splash_fl);
        idle(1);
        assertTrue(shows(splash, "广告 · CSJ 开屏"));
        // Five more seconds end the splash's display time, and it hides itself.
        idle(5);
        assertEquals(View.GONE, splash.getVisibility());

        splash = launch().findViewById(R.id.splash_fl);
        networkOff(); // before the fill: no answer, so the request times out
        // Three seconds with no answer reach the load timeout, which hides the splash and logs a
        // time-over event.
        idle(3);
        assertEquals(View.GONE, splash.getVisibility());
        assertTrue(StartUpTest.logs("Umeng").contains("event csj_splash_load_time_over"));

        // The network is still off from the previous step, so the load fails with code -2 and the
        // splash is hidden before any idling.
        splash = launch().findViewById(R.id.splash_fl); // launched without network
        assertEquals(View.GONE, splash.getVisibility());
        assertTrue(StartUpTest.logs("Umeng").contains("csj_splash_error label=code=-2"));
    }

    @Test
    public void tencentPageShowsYlhSplashAndFinishes() {
        MainActivity main = launch();
        main.showTencentPage("1234");
        // Robolectric records the started intent rather than launching it, so the page is built
        // from that intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1234", intent.getStringExtra("pos_id"));
        SplashActivity page = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertTrue(shows(page.findViewById(R.id.splash_container), "广告 · YLH 开屏"));
        // The splash page finishes itself after five seconds.
        idle(5);
        assertTrue(page.isFinishing());

        networkOff();
        // Without network, the page finishes during setup.
        assertTrue(Robolectric.buildActivity(SplashActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void bannerAndNativeShowHideAndNativeClickPays() {
        MainActivity main = launch();
        ViewGroup banner = main.findViewById(R.id.banner_container);
        ViewGroup nativ = main.findViewById(R.id.ylh_native_banner_container);
        // Initialising the banner shows nothing; only the show calls make both containers appear.
        JSBridge.initBUADBannerAd("");
        ShadowLooper.idleMainLooper();
        assertFalse(banner.isShown() || nativ.isShown());
        JSBridge.showBUADBannerAd("home");
        JSBridge.showGDTNativeAd("{}");
        ShadowLooper.idleMainLooper();
        assertTrue(shows(banner, "广告 · YLH 横幅") && shows(nativ, "广告 · YLH 信息流"));
        String umeng = StartUpTest.logs("Umeng");
        assertTrue(umeng.contains("event load_banner_ylh_exposure") && umeng.contains("event ylh_xxl_exposure"));
        // Clicking the native ad records a payment line with a 32-hex-digit id, weixinpay, CNY and
        // amount 1.0.
        press(nativ, "广告 · YLH 信息流");
        assertTrue(StartUpTest.logs("Reyun").matches("(?s).*payment [0-9a-f]{32} weixinpay CNY 1\\.0.*"));
        // A single hide call hides both the banner and the native container.
        JSBridge.hideBannerAd();
        ShadowLooper.idleMainLooper();
        assertFalse(banner.isShown() || nativ.isShown());
    }

    @Test
    public void interstitialVideoPlaysToItsEndOrClosesEarly() {
        // The first interstitial plays its full 15 seconds before it is closed; the second is
        // closed at once.
        launch();
        JSBridge.showGDTInterstitialAd("");
        ShadowLooper.idleMainLooper();
        Dialog ad = adDialog();
        assertTrue(shows(ad.getWindow().getDecorView(), "广告 · YLH 插屏视频"));
        idle(15);
        press(ad.getWindow().getDecorView(), "关闭");
        assertFalse(ad.isShowing());
        JSBridge.showBUADInterstitialAd("");
        ShadowLooper.idleMainLooper();
        press(adDialog().getWindow().getDecorView(), "关闭");
        // The event log must show start, complete and close in that order, and interstitials send
        // nothing back to the game.
        assertTrue(StartUpTest.logs("Umeng").contains("interaction_ylh_video_start\nevent interaction_ylh_video_complete\nevent load_interaction_ylh_ad_close"));
        assertEquals("", StartUpTest.logs("ConchJNI"));
    }

    @Test
    public void rewardVideoWatchedToItsEndAnswersTrueAndPays() {
        launch();
        JSBridge.showBUADRewardVideoAd("{\"where\":1}");
        ShadowLooper.idleMainLooper();
        Dialog ad = adDialog();
        assertTrue(shows(ad.getWindow().getDecorView(), "广告 · CSJ 激励视频"));
        // Watching to the end answers nothing by itself; the answer and the payment come when the
        // dialog is closed.
        idle(15);
        assertEquals("", StartUpTest.logs("ConchJNI"));
        press(ad.getWindow().getDecorView(), "关闭");
        assertEquals(REWARD_TRUE, StartUpTest.logs("ConchJNI"));
        assertTrue(StartUpTest.logs("Reyun").matches("(?s).*payment [0-9a-f]{32} alipay CNY 1\\.0.*"));
    }

    @Test
    public void rewardVideoClosedEarlyOrNotLoadedAnswersFalseOnce() {
        launch();
        JSBridge.showGDTRewardVideoAd("{}");
        ShadowLooper.idleMainLooper();
        // Closed right after it opens, before the play ends.
        press(adDialog().getWindow().getDecorView(), "关闭");
        // Twenty further seconds must not bring a second answer, so false arrives exactly once.
        idle(20);
        String falseOnce = "BridgeUtil.onShowRewardVideoAdCallback(false)\nBridgeUtil.onShowGDTRewardVideoAdCallback(false)\n";
        assertEquals(falseOnce, StartUpTest.logs("ConchJNI"));
        assertFalse(StartUpTest.logs("Reyun").contains("payment"));

        networkOff();
        // With no network the load fails, the game gets false once more, and no ad dialog is left
        // showing.
        JSBridge.showBUADRewardVideoAd("{}");
        idle(20);
        assertEquals(falseOnce + falseOnce, StartUpTest.logs("ConchJNI"));
        assertFalse(adDialog().isShowing());
    }

    @Test
    public void fullScreenVideoAnswersTrueAtItsEnd() {
        launch();
        JSBridge.showBUADFullScreenVideoAd("");
        ShadowLooper.idleMainLooper();
        Dialog ad = adDialog();
        assertTrue(shows(ad.getWindow().getDecorView(), "广告 · CSJ 全屏视频"));
        idle(15);
        press(ad.getWindow().getDecorView(), "关闭");
        // A full-screen video answers with a single callback, unlike the reward video's pair.
        assertEquals("BridgeUtil.onShowFullScreenVideoAdCallback(true)\n", StartUpTest.logs("ConchJNI"));
        assertTrue(StartUpTest.logs("Reyun").contains("alipay CNY 1.0"));
    }

    @Test
    public void adsOffSkipsAdsAndAnswersTrueAtOnce() {
        MainActivity main = launch();
        // Turning SHOW_AD off after launch is enough, so the flag is read at each call.
        JSBridge.SHOW_AD = false;
        JSBridge.showBUADFullScreenVideoAd("");
        JSBridge.showBUADRewardVideoAd("{}");
        JSBridge.showGDTRewardVideoAd("{}");
        // The three video calls answer true at once, before any idling.
        assertEquals("BridgeUtil.onShowFullScreenVideoAdCallback(true)\nBridgeUtil.onShowRewardVideoAdCallback(true)\n"
                + "BridgeUtil.onShowGDTRewardVideoAdCallback(true)\n", StartUpTest.logs("ConchJNI"));
        Dialog before = adDialog();
        JSBridge.showBUADBannerAd("");
        JSBridge.showGDTBannerAd("");
        JSBridge.showGDTNativeAd("");
        JSBridge.showBUADInterstitialAd("");
        idle(1);
        // No new dialog, no shown container and no load line in either network's log show that
        // banner, native and interstitial requests are skipped.
        assertEquals(before, adDialog());
        assertFalse(main.findViewById(R.id.banner_container).isShown() || main.getYlhNativeBanner().isShown());
        assertFalse((StartUpTest.logs("CSJ") + StartUpTest.logs("YLH")).contains(" load"));
    }
}
