/*
 * Stand-in for the LayaAir engine's JNI bridge. The engine (a host, not rebuilt) would run each line
 * in the game's JavaScript; here each line is logged under "ConchJNI", so what goes to the game can
 * be read.
 */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String js) {
        Log.i("ConchJNI", js);
    }
}
