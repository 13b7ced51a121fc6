/*
 * Checks the screens that MainActivity and JSBridge put over the game: the privacy dialog and its
 * stored answer, the agreement screens opened from its link or from the game, the WeChat login
 * answer that comes back through WXEntryActivity, and the loading splash that the game drives.
 * Each test launches MainActivity with Robolectric, clicks views inside the dialogs ShadowDialog
 * records, and then runs the main looper so that posted UI work takes effect before any assertion.
 * NEED_SHOW_PRIVACY is a static flag, so reset clears it after each test.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalraria.queen.R;
import com.dalraria.queen.activity.FragmentsActivity;
import com.dalraria.queen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens over the game: privacy consent (4), agreement screens (9), WeChat login (10) and the
 * loading splash the game controls (11).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void reset() {
        JSBridge.NEED_SHOW_PRIVACY = false;
    }

    /**
     * Grants the permission request made at launch, so start-up goes on to the privacy dialog or
     * straight to the game.
     */
    private MainActivity launchGranted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartUpTest.answerPermission(activity, PackageManager.PERMISSION_GRANTED, false);
        return activity;
    }

    /**
     * Click handlers can post their work to the main looper, so the looper is run before the
     * caller checks the result.
     */
    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void privacyAgreedOnceThenNotAskedAgain() {
        JSBridge.NEED_SHOW_PRIVACY = true;
        MainActivity first = launchGranted();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Until privacy is agreed, nothing has been added to game_content.
        assertEquals(0, ((ViewGroup) first.findViewById(R.id.game_content)).getChildCount());
        press(privacy, R.id.privacy_agree);
        // Agreeing stores AGREE_PRIVACY in the "PLANE" preferences and adds the single game view.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("PLANE", 0).getBoolean("AGREE_PRIVACY", false));
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.game_content)).getChildCount());

        // The second launch finds the stored agreement, so the only new dialog is the splash and
        // the game starts without asking again.
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity second = launchGranted();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size()); // the loading splash alone
        assertEquals(1, ((ViewGroup) second.findViewById(R.id.game_content)).getChildCount());
    }

    @Test
    public void privacyRefusedFinishes() {
        JSBridge.NEED_SHOW_PRIVACY = true;
        MainActivity activity = launchGranted();
        press(ShadowDialog.getLatestDialog(), R.id.privacy_refuse);
        // Refusing finishes the activity and stores no agreement.
        assertTrue(activity.isFinishing());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("PLANE", 0).getBoolean("AGREE_PRIVACY", false));
    }

    @Test
    public void agreementScreensFromLinksAndGame() {
        JSBridge.NEED_SHOW_PRIVACY = true;
        MainActivity activity = launchGranted();
        // The link is found by its exact text in the privacy dialog's view tree, since the test
        // looks it up by text instead of by a view id.
        View link = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "隐私协议");
        link.performClick();
        // getNextStartedActivity removes each intent as it reads it, so the first read returns the
        // privacy screen from the link and the second the contract screen from the game's call.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        JSBridge.showUserContract();
        ShadowLooper.idleMainLooper();
        Intent contract = shadowOf(activity).getNextStartedActivity();

        // Each captured intent is replayed into FragmentsActivity, which must set both its title
        // and the start of its content text from that intent.
        FragmentsActivity screen = Robolectric.buildActivity(FragmentsActivity.class, privacy).setup().get();
        assertEquals("隐私协议", screen.getTitle());
        assertTrue(((TextView) screen.findViewById(R.id.fragments_content)).getText().toString().startsWith("隐私协议"));
        screen = Robolectric.buildActivity(FragmentsActivity.class, contract).setup().get();
        assertEquals("用户协议", screen.getTitle());
        assertTrue(((TextView) screen.findViewById(R.id.fragments_content)).getText().toString().startsWith("用户协议"));
    }

    /**
     * Depth-first search that returns the first view in child order whose text equals the given
     * text, or null. contentEquals also matches styled CharSequence text.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds a SendAuth response and delivers it through MMessageActV2 in the same way the WeChat
     * app answers; the intent started as a result is then replayed into WXEntryActivity, which
     * must finish itself after handling the response.
     */
    private static void answerFromWeChat(Context context, String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "none";
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The token key is added to the bundle with the response, next to the response fields and
        // the appid in the content URI.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(context, args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
    }

    @Test
    public void weChatLoginAnswerReachesGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSBridge.authorizeWeChat();
        answerFromWeChat(activity, "CODE42", BaseResp.ErrCode.ERR_OK);
        // The second answer has no code and ERR_USER_CANCEL, which must reach the game as errCode
        // -2.
        answerFromWeChat(activity, null, BaseResp.ErrCode.ERR_USER_CANCEL);
        String js = StartUpTest.logs("ConchJNI");
        // Both answers reach the game as calls to BridgeUtil.onAuthorizeWeChatCallback with the
        // response as JSON, which the test reads from the "ConchJNI" log.
        assertTrue(js, js.contains("BridgeUtil.onAuthorizeWeChatCallback('{\"code\":\"CODE42\",\"state\":\"none\""));
        assertTrue(js, js.contains("\"errCode\":-2"));
    }

    @Test
    public void gameControlsLoadingSplash() throws Exception {
        // The permission is left unanswered, so the latest dialog is the loading splash shown at
        // launch.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog splash = ShadowDialog.getLatestDialog();
        JSBridge.setTips(new JSONArray("[\"第一条\",\"第二条\"]"));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        JSBridge.loading(42);
        // The setters post their changes to the main looper, so nothing is visible until it runs.
        ShadowLooper.idleMainLooper();
        TextView tips = splash.findViewById(R.id.splash_tips);
        TextView percent = splash.findViewById(R.id.splash_percent);
        assertEquals("第一条", tips.getText());
        assertEquals("42%", percent.getText());
        assertEquals(Color.RED, percent.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());
        // Moving the looper clock forward 3 seconds must advance the tips from the first entry to
        // the second.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("第二条", tips.getText());
        JSBridge.showTextInfo(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tips.getVisibility());
        // hideSplash dismisses the splash once the looper has run.
        JSBridge.hideSplash();
        ShadowLooper.idleMainLooper();
        assertFalse(splash.isShowing());
    }
}
