/*
 * Runs the app on the JVM under Robolectric as a scripted session. main stores the arguments in a
 * system property and runs the single test Run.run through JUnit; its result sets the exit code.
 * Run.run reads the steps back, with no steps meaning one launch, and step dispatches on each
 * step's first word. Fields carry the main controller, the front activity, and the last started
 * intent with its request code from one step to the next. config appends to the packaged
 * config.ini, and the first saved bytes are written back when the run ends, even after a failure.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalraria.queen.R;
import com.dalraria.queen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import demo.JSBridge;
import demo.MainActivity;

/**
 * The start command. Android (here Robolectric) launches demo.MainActivity through MyApplication;
 * each argument is one step, played as the system, the user, WeChat, TopOn or the game would. After
 * each step the main looper runs what is due and the screen is printed. README lists the steps.
 */
public class Start {

    public static void main(String[] args) {
        // The steps reach the test through start.steps joined by newlines, so an argument that
        // contains a newline becomes several steps.
        System.setProperty("start.steps", String.join("\n", args));
        Result result = JUnitCore.runClasses(Run.class);
        // Each failure's stack trace is printed before exiting with 1.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The runner gives Run an Android environment where the app's Application and resources are
     * available.
     */
    @RunWith(org.robolectric.RobolectricTestRunner.class)
    public static class Run {
        private Application app;
        private ActivityController<MainActivity> main;
        /**
         * The activity that press, back and the permission answers act on: main after launch or
         * back, the built activity after open.
         */
        private Activity front;
        /**
         * The network active at start, kept so "network on" can restore it after "network off"
         * removed it.
         */
        private NetworkInfo network;
        /**
         * Toasts already printed. When the count grows, only the latest toast is printed, even if
         * a step showed several.
         */
        private int toastsSeen = 0;
        /**
         * -1 until an activity started for result has been printed; "return" answers this code.
         */
        private int lastRequestCode = -1;
        /**
         * Newest started intent printed so far; "open" builds its activity.
         */
        private Intent lastStarted;
        private Path configFile;
        /**
         * config.ini as it was before the first config step. Null means the file was never changed
         * and needs no restore.
         */
        private byte[] config;

        @Test
        public void run() throws Exception {
            // Sends android.util.Log output, LogUtil's lines included, to stdout among the step
            // output.
            ShadowLog.stream = System.out;
            app = RuntimeEnvironment.getApplication();
            network = connectivity().getActiveNetworkInfo();
            // the device's own id, as a real device has one
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
            String steps = System.getProperty("start.steps", "");
            try {
                // Each step is split on whitespace, so only press, which joins its words back, can
                // use text with spaces.
                for (String step : steps.isEmpty() ? new String[]{"launch"} : steps.split("\n")) {
                    System.out.println("== " + step);
                    // Copied into an ArrayList because step removes the verb, and the fixed-size
                    // list from Arrays.asList would throw on remove.
                    step(new ArrayList<>(Arrays.asList(step.trim().split("\\s+"))));
                    ShadowLooper.idleMainLooper();
                    printScreen();
                }
            } finally {
                // Restored in finally, so a failing step still leaves the packaged file as it was.
                if (config != null) {
                    Files.write(configFile, config);
                }
            }
        }

        /**
         * press, return, back, activity, pause, resume, destroy, topon and the permission answers
         * use main or front, so they need a launch step before them.
         */
        private void step(List<String> words) throws Exception {
            String verb = words.remove(0);
            switch (verb) {
                case "launch":
                    // setup drives the activity through create, start and resume.
                    main = Robolectric.buildActivity(MainActivity.class).setup();
                    front = main.get();
                    break;
                case "grant":
                case "deny":
                case "always-deny":
                    answerPermission(verb);
                    break;
                case "allow":
                    // Grants a permission outright, with no request dialog, as if granted earlier.
                    shadowOf(app).grantPermissions(words.get(0));
                    break;
                case "set":
                    // Split with limit 2, so the value keeps any "=": "set UID=a=b" sets the
                    // public static field UID to "a=b".
                    String[] field = words.get(0).split("=", 2);
                    Field f = JSBridge.class.getField(field[0]);
                    f.set(null, convert(f.getType(), field[1]));
                    break;
                case "config":
                    // Writes to the config.ini found on the test classpath, which the app reads as
                    // an asset.
                    configFile = Paths.get(Start.class.getResource("/assets/config.ini").toURI());
                    if (config == null) {
                        config = Files.readAllBytes(configFile);
                    }
                    // Newlines on both sides keep the new line apart from the file's last line and
                    // from later appends.
                    Files.write(configFile, ("\n" + words.get(0) + "\n").getBytes(), StandardOpenOption.APPEND);
                    break;
                case "channel":
                    // Changes the UMENG_CHANNEL meta-data the app reads from its package info.
                    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                            .applicationInfo.metaData.putString("UMENG_CHANNEL", words.get(0));
                    break;
                case "network":
                    // "off" leaves no active network; any other word restores the network saved at
                    // start.
                    shadowOf(connectivity()).setActiveNetworkInfo("off".equals(words.get(0)) ? null : network);
                    break;
                case "pref":
                    SharedPreferences.Editor editor = app.getSharedPreferences(words.get(0), Context.MODE_PRIVATE).edit();
                    for (String pair : words.subList(1, words.size())) {
                        String[] kv = pair.split("=", 2);
                        // true and false become booleans, whole numbers ints, anything else
                        // strings: "pref game level=3 first=true name=x" writes an int, a boolean
                        // and a string.
                        if (kv[1].matches("true|false")) {
                            editor.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
                        } else if (kv[1].matches("-?\\d+")) {
                            editor.putInt(kv[0], Integer.parseInt(kv[1]));
                        } else {
                            editor.putString(kv[0], kv[1]);
                        }
                    }
                    // commit writes at once, so the next step already reads the values.
                    editor.commit();
                    break;
                case "press":
                    press(String.join(" ", words));
                    break;
                case "return":
                    // Answers the last for-result start with RESULT_CANCELED and no data, as if
                    // the user came back without a choice.
                    shadowOf(main.get()).callOnActivityResult(lastRequestCode, Activity.RESULT_CANCELED, null);
                    break;
                case "open":
                    Class<? extends Activity> type = Class.forName(lastStarted.getComponent().getClassName()).asSubclass(Activity.class);
                    // The built activity gets the recorded intent, extras included, and becomes
                    // front.
                    front = Robolectric.buildActivity(type, lastStarted).setup().get();
                    break;
                case "back":
                    front.finish();
                    // main becomes front again, whatever activity was finished.
                    front = main.get();
                    break;
                case "call":
                    invoke(JSBridge.class, null, words);
                    break;
                case "activity":
                    invoke(MainActivity.class, main.get(), words);
                    break;
                case "pause":
                    main.pause();
                    break;
                case "resume":
                    main.resume();
                    break;
                case "destroy":
                    // Goes through pause and stop first, as the lifecycle needs before destroy.
                    main.pause().stop().destroy();
                    break;
                case "wait":
                    // Advances the main looper's clock by that many seconds and runs everything
                    // due in that time.
                    ShadowLooper.idleMainLooper(Long.parseLong(words.get(0)), TimeUnit.SECONDS);
                    break;
                case "wechat":
                    answerWeChat(words);
                    break;
                case "topon":
                    TopOnExample.run(main.get(), words);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + verb);
            }
        }

        /** The system's answer to the front activity's last permission request. */
        private void answerPermission(String answer) {
            // grant grants every permission in the request. deny and always-deny refuse them all:
            // deny sets the rationale flag so the app may ask again, always-deny clears it as
            // after a "don't ask again".
            ShadowActivity.PermissionsRequest request = shadowOf(front).getLastRequestedPermission();
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                String permission = request.requestedPermissions[i];
                if ("grant".equals(answer)) {
                    shadowOf(app).grantPermissions(permission);
                    results[i] = PackageManager.PERMISSION_GRANTED;
                } else {
                    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, "deny".equals(answer));
                    results[i] = PackageManager.PERMISSION_DENIED;
                }
            }
            Intent data = new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            // Routed the way the framework delivers a permission result, so the activity's
            // onRequestPermissionsResult receives it.
            shadowOf(front).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        }

        /** WeChat's answer to the login request, sent as WeChat sends it, to WXEntryActivity. */
        private void answerWeChat(List<String> words) {
            // Words are code, state, errCode; "-" as the code sends a null code. Example: "wechat
            // abc s1 0" answers with code abc, state s1, errCode 0.
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = "-".equals(words.get(0)) ? null : words.get(0);
            resp.state = words.get(1);
            resp.errCode = Integer.parseInt(words.get(2));
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app.getPackageName();
            args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
            args.bundle = new Bundle();
            resp.toBundle(args.bundle);
            args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            // Robolectric records the activity this send starts instead of launching it, so the
            // intent is taken back and WXEntryActivity is built with it by hand.
            MMessageActV2.send(app, args);
            Intent intent = shadowOf(app).getNextStartedActivity();
            System.out.println("WeChat answers: " + intent.getComponent().getClassName());
            Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        }

        /**
         * Calls the first public method that has this name and as many parameters as there are
         * words, each word converted to its parameter's type. A non-void result is printed; no
         * match throws.
         */
        private void invoke(Class<?> type, Object target, List<String> words) throws Exception {
            String name = words.remove(0);
            for (Method method : type.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == words.size()) {
                    Object[] args = new Object[words.size()];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = convert(method.getParameterTypes()[i], words.get(i));
                    }
                    Object value = method.invoke(target, args);
                    if (method.getReturnType() != void.class) {
                        System.out.println(name + " returned: " + value);
                    }
                    return;
                }
            }
            throw new IllegalArgumentException("no " + type.getSimpleName() + "." + name + " with " + words.size() + " arguments");
        }

        /**
         * A parameter that is not int, boolean or JSONArray gets the word itself, with "-"
         * standing for an empty string, because a step cannot hold an empty word. Any word but
         * "true" becomes false for a boolean.
         */
        private static Object convert(Class<?> type, String value) throws Exception {
            if (type == int.class) {
                return Integer.parseInt(value);
            } else if (type == boolean.class) {
                return Boolean.parseBoolean(value);
            } else if (type == JSONArray.class) {
                return new JSONArray(value);
            }
            return "-".equals(value) ? "" : value;
        }

        /** Clicks the view showing exactly this text: in a showing dialog first, then in the front activity. */
        private void press(String text) {
            // Dialogs are searched in reverse of the order showingDialogs lists them, then the
            // front activity.
            List<View> roots = new ArrayList<>();
            for (Dialog dialog : showingDialogs()) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
            roots.add(front.getWindow().getDecorView());
            for (View root : roots) {
                View view = find(root, text);
                if (view != null) {
                    view.performClick();
                    return;
                }
            }
            throw new IllegalArgumentException("nothing shows \"" + text + "\"");
        }

        private static View find(View view, String text) {
            // Depth-first. Only a shown TextView, buttons included, whose whole text equals the
            // words matches; partial text does not.
            if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private void printScreen() {
            if (front != null) {
                System.out.println("  activity: " + front.getClass().getSimpleName()
                        + (front.isFinishing() ? " (finishing)" : "") + " title=\"" + front.getTitle() + "\"");
                if (front == main.get()) {
                    int[] ids = {R.id.game_content, R.id.splash_fl, R.id.banner_container, R.id.native_banner_container,
                            R.id.csj_banner_container, R.id.ylh_native_banner_container};
                    for (int id : ids) {
                        View container = front.findViewById(id);
                        // A container is listed when it is hidden or has children, so a visible
                        // empty container is left out.
                        if (container.getVisibility() != View.VISIBLE || ((ViewGroup) container).getChildCount() > 0) {
                            System.out.println("  " + app.getResources().getResourceEntryName(id) + ": "
                                    + (container.getVisibility() == View.VISIBLE ? "visible " : "hidden ") + texts(container));
                        }
                    }
                } else {
                    System.out.println("  shows: " + texts(front.getWindow().getDecorView()));
                }
            }
            for (Dialog dialog : showingDialogs()) {
                System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            List<Toast> toasts = shadowOf(app).getShownToasts();
            if (toastsSeen < toasts.size()) {
                toastsSeen = toasts.size();
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Robolectric hands the started activities back newest first.
            Map<Intent, Integer> codes = new IdentityHashMap<>();
            ShadowActivity.IntentForResult forResult;
            // Keyed by identity, so an intent from main's for-result list matches the very same
            // object in the app's started list.
            while (main != null && (forResult = shadowOf(main.get()).getNextStartedActivityForResult()) != null) {
                codes.put(forResult.intent, forResult.requestCode);
            }
            List<Intent> started = new ArrayList<>();
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Inserting at the front turns newest-first into oldest-first, so lastStarted ends
                // as the newest intent.
                started.add(0, intent);
            }
            for (Intent intent : started) {
                lastStarted = intent;
                if (codes.containsKey(intent)) {
                    lastRequestCode = codes.get(intent);
                }
                Bundle extras = intent.getExtras();
                System.out.println("  started: " + (intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction())
                        + (extras != null ? " " + extras : "") + (codes.containsKey(intent) ? " for request code " + codes.get(intent) : ""));
            }
        }

        /**
         * Keeps only dialogs still showing, each once, in the order Robolectric lists them.
         */
        private static List<Dialog> showingDialogs() {
            List<Dialog> dialogs = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && !dialogs.contains(dialog)) {
                    dialogs.add(dialog);
                }
            }
            return dialogs;
        }

        /** The texts a user sees in a view, in order; a bare view shows as its class. */
        private static List<String> texts(View view) {
            // Depth-first. A view that is not visible hides its whole subtree, and a text over 40
            // characters prints as its first 40 and "…".
            List<String> texts = new ArrayList<>();
            if (view.getVisibility() != View.VISIBLE) {
                return texts;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text.length() > 0) {
                    texts.add(text.length() > 40 ? text.subSequence(0, 40) + "…" : text.toString());
                }
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
            return texts;
        }

        private ConnectivityManager connectivity() {
            return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }
}
