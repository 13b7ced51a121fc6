/*
 * Stand-in for the LayaAir engine's APK update check. Its update server is not here, so it answers
 * 1: nothing to update.
 */
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i("LayaAir", "AutoUpdateAPK: nothing to update");
        callback.onReceiveValue(1);
    }
}
