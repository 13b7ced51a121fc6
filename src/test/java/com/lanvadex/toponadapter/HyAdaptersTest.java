/*
 * Robolectric tests drive HyCustomRewardVideoAdapter and HyCustomSplashAdapter through load, show,
 * click and timed close, and check the callbacks they send. A fresh Recorder per test appends one
 * short word per callback to calls, and it writes onAdLoadError as code + " error " + message, so
 * the whole order of events is compared as one list. The reward and splash helpers wire the
 * recorder, and for splash the test container, into an anonymous adapter subclass. They then load
 * it with a server map and a local map and drain the paused main looper. idle advances that
 * looper's clock so that timed steps fire when the test asks.
 */
package com.lanvadex.toponadapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HyAdaptersTest {
    /**
     * Expected error text as the Recorder writes it after the adapter's code: the " error " joiner
     * followed by the adapter's message for a missing media id or a missing ad slot.
     */
    private static final String NO_MEDIA = "error 媒体id为空";
    private static final String NO_SLOT = "error 广告位参数为空，请传入广告位参数";

    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so show can add views to
        // its content.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
    }

    @Test
    public void rewardVideoShowsWhenAskedAndRewardsAtPlayEnd() {
        // The request map from HyRequestInfo serves as the server map; the local map is empty.
        HyCustomRewardVideoAdapter ad = reward(new HyRequestInfo("app", "key", "slot-r", "media-r").getRequestParamMap(), map());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(asList("loaded"), calls);
        // Loading alone adds nothing to the screen; the player view appears only after show.
        assertEquals(0, content.getChildCount());
        assertTrue(ad.isAdReady());
        ad.show(activity);
        idle(0);
        assertEquals(asList("loaded", "start"), calls);
        // The ad view is the content's first child. After a click, 15 seconds of looper time carry
        // play to its end, then the reward, the close and the view's removal.
        content.getChildAt(0).performClick();
        idle(15);
        assertEquals(asList("loaded", "start", "clicked", "end", "reward", "closed"), calls);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void rewardVideoLoadErrorsAndEmptyFirstValues() {
        reward(map("adslot", "s"), map());
        reward(map("mediaId", "m"), map());
        assertFalse(reward(map("mediaId", "m", "adslot", ""), map("adslot", "")).isAdReady());
        assertEquals(asList("HyRewardVideoAdapter " + NO_MEDIA, "HyRewardVideoAdapter " + NO_SLOT,
                "3001 error adslot is empty"), calls);

        calls.clear();
        // Empty server values give way to the local map, which then supplies both the placement id
        // and the media id the adapter logs at init.
        HyCustomRewardVideoAdapter ad = reward(map("mediaId", "", "adslot", ""), map("mediaId", "media-local", "adslot", "slot-local"));
        assertEquals("slot-local", ad.getNetworkPlacementId());
        assertEquals("loaded", calls.get(0));
        assertTrue(ShadowLog.getLogsForTag("HyAdX").stream().anyMatch(l -> l.msg.equals("init mediaId=media-local")));
    }

    @Test
    public void splashFillsContainerWithSizeOverridesAndDismisses() {
        HyRequestInfo info = new HyRequestInfo("app", "key", "", "media-s");
        info.setFormat("4");
        // Format "4" selects the splash adapter's class name.
        assertEquals(HyCustomSplashAdapter.class.getName(), info.getClassName());
        // The server adslot is empty, so "slot-s" comes from the local map; width 720 and height
        // -1 are local size values.
        HyCustomSplashAdapter ad = splash(info.getRequestParamMap(), map("adslot", "slot-s", "width", 720, "height", -1));
        assertEquals("slot-s", ad.getNetworkPlacementId());
        View view = container.getChildAt(0);
        assertEquals(720, view.getLayoutParams().width);
        // A height of -1 becomes the display's full pixel height rather than staying MATCH_PARENT,
        // while 720 is used as given.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, view.getLayoutParams().height);
        // The splash shows during the load itself, with no show call, so "show" follows "loaded"
        // at once.
        assertEquals(asList("loaded", "show"), calls);
        view.performClick();
        // Five seconds after the click, the splash dismisses itself.
        idle(5);
        assertEquals(asList("loaded", "show", "clicked", "dismiss"), calls);
    }

    @Test
    public void splashLoadErrors() {
        splash(map("adslot", "s"), map());
        splash(map(), map("mediaId", "m"));
        splash(map("mediaId", "m", "adslot", "s"), map("height", 0));
        splash(map("mediaId", "m", "adslot", ""), map());
        assertEquals(asList("HySplashAdapter " + NO_MEDIA, "HySplashAdapter " + NO_SLOT, " error ",
                "3001 error adslot is empty"), calls);
        assertEquals(0, container.getChildCount());
    }

    private HyCustomRewardVideoAdapter reward(Map<String, Object> server, Map<String, Object> local) {
        HyCustomRewardVideoAdapter ad = new HyCustomRewardVideoAdapter() {
            {
                // Set before loadCustomNetworkAd, which reports through these fields.
                mLoadListener = recorder;
                mImpressionListener = recorder;
            }
        };
        ad.loadCustomNetworkAd(activity, server, local);
        // Runs whatever the load posted that is due now, so results are in calls before the helper
        // returns.
        idle(0);
        return ad;
    }

    private HyCustomSplashAdapter splash(Map<String, Object> server, Map<String, Object> local) {
        HyCustomSplashAdapter ad = new HyCustomSplashAdapter() {
            {
                mLoadListener = recorder;
                mImpressionListener = recorder;
                mContainer = container;
            }
        };
        ad.loadCustomNetworkAd(activity, server, local);
        idle(0);
        return ad;
    }

    private static void idle(int seconds) {
        // Tasks on the main looper wait until idleFor advances its clock; each task due within the
        // span then runs in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Takes alternating keys and values, so an odd count throws on the last key's missing value,
     * and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Both click callbacks record "clicked", so only the adapter under test tells a reward click
     * from a splash click.
     */
    private class Recorder implements ATCustomLoadListener, CustomRewardedVideoEventListener, CustomSplashEventListener {
        public void onAdCacheLoaded() { calls.add("loaded"); }
        public void onAdLoadError(String code, String msg) { calls.add(code + " error " + msg); }
        public void onRewardedVideoAdPlayStart() { calls.add("start"); }
        public void onRewardedVideoAdPlayEnd() { calls.add("end"); }
        public void onRewardedVideoAdPlayClicked() { calls.add("clicked"); }
        public void onRewardedVideoAdClosed() { calls.add("closed"); }
        public void onReward() { calls.add("reward"); }
        public void onSplashAdShow() { calls.add("show"); }
        public void onSplashAdClicked() { calls.add("clicked"); }
        public void onSplashAdDismiss() { calls.add("dismiss"); }
    }
}
