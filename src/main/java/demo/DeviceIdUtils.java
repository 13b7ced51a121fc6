package demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id the game's player is known by: the device's ANDROID_ID, or where the device has
 * none, a UUID made on the first call and kept in preferences, so each call gives the same id.
 */
public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID counts as none, the same as null.
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is stored before it is returned and later
            // calls read the same one.
            sp.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
