/*
 * Runs one adapter load from a list of command words. The first word picks splash or reward video,
 * and the next four fill a HyRequestInfo whose request parameter map is passed as the server map.
 * Every later key=value word goes into the local map. Each adapter is an anonymous subclass whose
 * initializer wires a single Listener into its listener fields before loadCustomNetworkAd is
 * called, so every callback is printed. A task posted to the main looper afterwards reports the
 * outcome: for splash, the views left in a full-screen container; for reward video, the ready
 * state, showing the ad when it is ready.
 */
package start;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.lanvadex.toponadapter.HyCustomRewardVideoAdapter;
import com.lanvadex.toponadapter.HyCustomSplashAdapter;
import com.lanvadex.toponadapter.HyRequestInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays TopOn's part for the HyAdX adapters: step `topon reward|splash APPID APPKEY ADSLOT MEDIAID
 * [key=value ...]` ("-" for an empty value), the pairs forming the local map (integer values become
 * Integer).
 */
public class TopOnExample {

    /**
     * args must hold at least five words: index 0 is the ad kind, 1 to 4 are the request values
     * and 5 onward are the local pairs; with fewer words, get or subList throws. Any kind other
     * than "splash" takes the reward branch.
     */
    public static void run(Activity activity, List<String> args) {
        String[] values = new String[4];
        for (int i = 0; i < 4; i++) {
            // "-" stands for an empty value, as a step's words cannot be empty
            values[i] = "-".equals(args.get(i + 1)) ? "" : args.get(i + 1);
        }
        // The four values go to HyRequestInfo in the order of the step's words: app id, app key,
        // ad slot, media id.
        HyRequestInfo info = new HyRequestInfo(values[0], values[1], values[2], values[3]);
        Map<String, Object> local = new HashMap<>();
        // Each pair splits at its first '=', so "a=b=c" gives key "a" and value "b=c"; the "-"
        // rule above does not apply to these values.
        for (String pair : args.subList(5, args.size())) {
            String value = pair.substring(pair.indexOf('=') + 1);
            Object parsed = value;
            try {
                // Integer.valueOf accepts a leading sign, so "width=720" stores Integer 720 and
                // "height=-1" stores Integer -1, while "720px" stays a String.
                parsed = Integer.valueOf(value);
            } catch (NumberFormatException e) {
                // not an integer: kept as text
            }
            // A repeated key keeps only its last value, as HashMap.put replaces the earlier one.
            local.put(pair.substring(0, pair.indexOf('=')), parsed);
        }
        final Listener listener = new Listener();
        if ("splash".equals(args.get(0))) {
            // Format "4" makes getClassName report the splash adapter class.
            info.setFormat("4");
            System.out.println("TopOn: splash adapter " + info.getClassName());
            final FrameLayout container = new FrameLayout(activity);
            // The container fills the activity's content area, so the views the adapter adds to it
            // can be counted and measured afterwards.
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The instance initializer sets the listener and container fields before any load,
            // since the adapter reports and draws through them.
            HyCustomSplashAdapter adapter = new HyCustomSplashAdapter() {
                {
                    mLoadListener = listener;
                    mImpressionListener = listener;
                    mContainer = container;
                }
            };
            System.out.println("TopOn: load splash " + info.getRequestParamMap() + " local " + local);
            adapter.loadCustomNetworkAd(activity, info.getRequestParamMap(), local);
            // posted after the load, so it runs once the SDK has answered
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    System.out.println("TopOn: container holds " + container.getChildCount() + " view(s)");
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View view = container.getChildAt(i);
                        // A TextView prints its quoted text and any other view prints its class
                        // name, followed by its layout width and height in pixels, where -1 is
                        // MATCH_PARENT and -2 is WRAP_CONTENT.
                        String text = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : view.getClass().getSimpleName();
                        System.out.println("TopOn:   " + text + " " + view.getLayoutParams().width + "x" + view.getLayoutParams().height);
                    }
                }
            });
        } else {
            final HyCustomRewardVideoAdapter adapter = new HyCustomRewardVideoAdapter() {
                {
                    mLoadListener = listener;
                    mImpressionListener = listener;
                }
            };
            System.out.println("TopOn: load reward video " + info.getRequestParamMap() + " local " + local);
            adapter.loadCustomNetworkAd(activity, info.getRequestParamMap(), local);
            // Printed straight after the load, for comparison with the value seen once the posted
            // task runs.
            System.out.println("TopOn: isAdReady " + adapter.isAdReady());
            // posted after the load, so it runs once the SDK has answered: TopOn shows a ready ad
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    System.out.println("TopOn: isAdReady " + adapter.isAdReady());
                    // show is called only when the adapter reports ready, so a failed load ends
                    // with the printed false and the error callback.
                    if (adapter.isAdReady()) {
                        adapter.show(activity);
                    }
                }
            });
        }
    }

    /**
     * One object implements all three listener interfaces, so the same instance can serve as both
     * load and impression listener for either adapter. Each callback prints its name, and
     * onAdLoadError also prints its quoted code and message.
     */
    private static class Listener implements ATCustomLoadListener, CustomRewardedVideoEventListener, CustomSplashEventListener {
        private void print(String call) {
            System.out.println("TopOn: " + call);
        }

        @Override
        public void onAdCacheLoaded() {
            print("onAdCacheLoaded");
        }

        @Override
        public void onAdLoadError(String errorCode, String errorMsg) {
            print("onAdLoadError(\"" + errorCode + "\", \"" + errorMsg + "\")");
        }

        @Override
        public void onRewardedVideoAdPlayStart() {
            print("onRewardedVideoAdPlayStart");
        }

        @Override
        public void onRewardedVideoAdPlayEnd() {
            print("onRewardedVideoAdPlayEnd");
        }

        @Override
        public void onRewardedVideoAdPlayClicked() {
            print("onRewardedVideoAdPlayClicked");
        }

        @Override
        public void onRewardedVideoAdClosed() {
            print("onRewardedVideoAdClosed");
        }

        @Override
        public void onReward() {
            print("onReward");
        }

        @Override
        public void onSplashAdShow() {
            print("onSplashAdShow");
        }

        @Override
        public void onSplashAdClicked() {
            print("onSplashAdClicked");
        }

        @Override
        public void onSplashAdDismiss() {
            print("onSplashAdDismiss");
        }
    }
}
