/*
 * Launches MainActivity under Robolectric and calls JSBridge's static methods directly, checking
 * each result through return values, JSBridge's static fields, shared preferences, toasts and log
 * lines read with StartUpTest.logs. JSBridge keeps its user id and pay counters in static fields
 * that outlive a test, so reset puts them back after every test method.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's calls that answer from the app itself: jobs 12, 13, 19, 20 and 21.
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so its content resolver and
        // package info exist before any JSBridge call reads them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void reset() {
        // Without this reset, rewardInitTakesUidOnlyWhenNoneIsSet would see a UID left by an
        // earlier test and its first assertion would fail.
        JSBridge.UID = "";
        JSBridge.payCheckOnOff = JSBridge.payStartTime = 0;
        JSBridge.payNativeCheckOnOff = JSBridge.payNativeStartTime = 0;
    }

    @Test
    public void openIdIsDeviceIdReportedAsLogin() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", JSBridge.getOpenId());
        assertEquals("a1b2c3", JSBridge.DEVICE_ID);
        assertTrue(StartUpTest.logs("Reyun").contains("login a1b2c3"));

        // With ANDROID_ID cleared, the test expects a 36-character id that a second call returns
        // unchanged.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        String kept = JSBridge.getOpenId();
        assertEquals(36, kept.length());
        assertEquals(kept, JSBridge.getOpenId());
    }

    @Test
    public void toastAndLogOnlyCalls() {
        JSBridge.showToast("你好");
        JSBridge.appLog("level 3");
        JSBridge.showVideoShareView("{}");
        ShadowLooper.idleMainLooper();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // One contains check covers both lines, so appLog must be logged before
        // showVideoShareView, with no other "JSBridge" line between them.
        assertTrue(StartUpTest.logs("JSBridge").contains("appLog==level 3\nshowVideoShareView=={}\n"));
    }

    @Test
    public void rewardInitTakesUidOnlyWhenNoneIsSet() {
        JSBridge.initBUADRewardVideoAd("{\"adid\":\"945\",\"userid\":\"1001\"}");
        assertEquals("1001", JSBridge.UID);
        // A second init must not replace a UID that is already set, while setUserId below always
        // overwrites it.
        JSBridge.initBUADRewardVideoAd("{\"adid\":\"945\",\"userid\":\"2002\"}");
        assertEquals("1001", JSBridge.UID);
        JSBridge.setUserId("3003");
        JSBridge.setGroupId(2);
        assertEquals("3003", JSBridge.UID);
        assertEquals(2, JSBridge.GROUP_ID);
    }

    @Test
    public void payStatisticCountsAndSendsEventOnce() {
        JSBridge.setPayStatistic(1, "{\"next\":2}");
        // A payload that is not JSON must not throw, and it must leave payStartTime at the 2 taken
        // from the first call.
        JSBridge.setPayStatistic(1, "not json");
        JSBridge.setNativePayStatistic(1, "{\"next\":5}");
        ShadowLooper.idleMainLooper();
        assertEquals(2, JSBridge.payStartTime);
        for (int i = 0; i < 4; i++) {
            JSBridge.setTrackingPay();
        }
        JSBridge.setNativeTrackingPay();
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("shp_info", 0);
        assertEquals(5, sp.getInt("video_time", 0));
        assertEquals(2, sp.getInt("native_time", 0));
        String reyun = StartUpTest.logs("Reyun");
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
        // matches: one "event event_1" gives two pieces and a count of 1, even across four
        // setTrackingPay calls.
        assertEquals(1, reyun.split("event event_1", -1).length - 1);
        assertTrue(reyun.matches("(?s).*payment [0-9a-f]{32} weixinpay CNY 1\\.0.*"));
        assertTrue(!JSBridge.generateRandomStr().equals(JSBridge.generateRandomStr()));
    }

    @Test
    public void valuesForTheGame() {
        assertEquals("624", JSBridge.getAppVersion());
        assertEquals(1, JSBridge.getChannel());
        // The channel is read from the UMENG_CHANNEL meta-data, so writing "kuaishou" into the
        // shadow package info turns getChannel's default of 1 into 29.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "kuaishou");
        assertEquals(29, JSBridge.getChannel());
        assertEquals("https://api.game.example/android_flying/", JSBridge.getReqUrl());
        assertEquals(false, JSBridge.needShowLog());
        assertEquals("YOUR_WX_APP_ID", JSBridge.getWxAppId());
        assertEquals(android.os.Build.BRAND.toLowerCase(), JSBridge.getPhoneInfo());
    }
}
