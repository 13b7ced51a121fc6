/*
 * Stand-in for the LayaAir game engine (a host, not rebuilt). It keeps the options it is given and
 * its view is a plain text that shows where the game runs and its gameUrl; each call is logged
 * under "LayaAir".
 */
package layaair.game.Market;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "LayaAir";
    private final Activity activity;
    private final Map<String, String> options = new HashMap<>();
    private IPluginRuntimeProxy proxy;
    private TextView view;

    public GameEngine(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "init threadMode=" + threadMode + " options=" + options + " cacheDir=" + proxy.laya_get_value("CacheDir"));
        view = new TextView(activity);
        view.setText("LayaAir 游戏 · " + options.get("gameUrl"));
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1B, 0x3A, 0x5C));
        view.setGravity(Gravity.CENTER);
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "pause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "resume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "destroy");
    }
}
