/*
 * Checks MainActivity's start-up as Android drives it: the layout and splash at launch, the
 * phone-state permission request and each answer to it, the network check with its settings round
 * trip, the update path chosen by config.ini, and the engine following the activity lifecycle.
 * logs and answerPermission are shared helpers that the other test classes also use: one reads
 * what a log tag has recorded, the other answers the last permission request as the system would.
 * Tests that change global state, such as the active network or config.ini, put it back before
 * they return.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalraria.queen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Start-up as Android and the system drive it: jobs 1, 2, 3, 5 and 8.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * Joins every message logged under the tag, each followed by a newline, so callers can match
     * across several lines; a tag with no messages gives "".
     */
    static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /**
     * Answers the last permission request as the system would, granting the requested permissions
     * first when result is GRANTED so later permission checks see them. rationale sets whether the
     * activity should show a rationale for the first permission: false together with a denial is
     * the "don't ask again" case.
     */
    static void answerPermission(Activity activity, int result, boolean rationale) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return; // held already: AndPermission answered at once
        }
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Only the first requested permission gets a rationale setting, which is enough for the
        // single phone-state request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(request.requestedPermissions[0], rationale);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        // The result handler can post follow-up work, such as a dialog or the engine start, so the
        // looper is run here.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launchShowsSplashAndAsksForPhoneState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The layout must provide every one of these ad and game containers as a FrameLayout.
        for (int id : new int[]{R.id.game_content, R.id.splash_fl, R.id.banner_container,
                R.id.native_banner_container, R.id.csj_banner_container, R.id.ylh_native_banner_container}) {
            assertTrue(activity.findViewById(id) instanceof FrameLayout);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        assertTrue(activity.mAdUtil != null);
        // Launching also logs one ad-info event under "Umeng", with the banner id and channel 1.
        assertTrue(logs("Umeng").contains("event advert_info {banner=YOUR_YLH_BANNER_ID, channel_id=1"));
    }

    @Test
    public void grantStartsEngineWhichFollowsTheLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        answerPermission(controller.get(), PackageManager.PERMISSION_GRANTED, false);
        // Granting the permission must start the engine and, before it, the "Reyun" init and the
        // OAID lookup.
        assertTrue(logs("Reyun").contains("init appKey=YOUR_REYUN_APP_KEY"));
        assertTrue(logs("get_msa_oaid").contains("OAID===="));
        FrameLayout game = controller.get().findViewById(R.id.game_content);
        assertEquals("LayaAir 游戏 · http://stand.alone.version/index.html", ((TextView) game.getChildAt(0)).getText());
        // stop is expected to leave no log line, and the regex strips every init line, so only
        // pause, resume, pause and destroy remain.
        controller.pause().resume().pause().stop().destroy();
        assertEquals("pause\nresume\npause\ndestroy\n", logs("LayaAir").replaceAll("(?m)^init.*\n", ""));
    }

    @Test
    public void denyFinishesWithToastAndAlwaysDenyAsksAgainAfterSettings() {
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Denying while a rationale is allowed is a plain denial: the activity finishes with a
        // toast.
        answerPermission(denied, PackageManager.PERMISSION_DENIED, true);
        assertTrue(denied.isFinishing());
        assertEquals("缺少必要的权限", ShadowToast.getTextOfLatestToast());

        MainActivity always = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Denying with no rationale is the "don't ask again" case: a dialog offers the app's
        // settings screen instead of finishing.
        answerPermission(always, PackageManager.PERMISSION_DENIED, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(always).getNextStartedActivityForResult();
        assertEquals(0x21, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertTrue(!always.isFinishing());

        // Granting while in settings and then returning, even with RESULT_CANCELED, must start the
        // game.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(always).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, ((FrameLayout) always.findViewById(R.id.game_content)).getChildCount());
    }

    @Test
    public void noNetworkAsksForSettingsAndRetriesOnReturn() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved here and restored after each part of the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerPermission(activity, PackageManager.PERMISSION_GRANTED, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no active network, start-up asks whether to open network settings.
        assertEquals("是否对网络进行设置?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Coming back with a network, the check runs again and this time starts the game.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        FrameLayout game = activity.findViewById(R.id.game_content);
        assertEquals(1, game.getChildCount());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A second check with no network, answered with the negative button, finishes the
        // activity.
        activity.checkApkUpdate(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    @Test
    public void ownUpdateCheckGoesThroughAutoUpdate() throws Exception {
        // Rewrites the config.ini test resource on disk so that start-up takes its own update
        // path; the finally block writes the old bytes back so the other tests still read the
        // usual file.
        java.nio.file.Path config = java.nio.file.Paths.get(getClass().getResource("/assets/config.ini").toURI());
        byte[] original = java.nio.file.Files.readAllBytes(config);
        java.nio.file.Files.write(config, "IsHandleUpdateAPK=1\nCheckNetwork=1\n".getBytes());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            answerPermission(activity, PackageManager.PERMISSION_GRANTED, false);
            // The update check must log before the engine's init line.
            assertTrue(logs("LayaAir").startsWith("AutoUpdateAPK: nothing to update\ninit"));
        } finally {
            java.nio.file.Files.write(config, original);
        }
    }

    @Test
    public void loadingDialogShowsDefaultTextAndCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // An empty message shows the default loading text.
        activity.showGameLoading(false, "");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("加载中，请稍后...", ((TextView) loading.findViewById(R.id.loaderdialog_text)).getText());
        activity.closeGameLoadingDialog();
        assertTrue(!loading.isShowing());
        activity.showGameLoading(true, "广告加载中");
        // A loading dialog left open must close when the activity is destroyed.
        controller.pause().stop().destroy();
        assertTrue(!loading.isShowing());
    }
}
