/*
 * Stand-in for the MSA device id SDK (OAID). The answer comes later, on the main looper, as on a
 * real device; the OAID is taken from the device's ANDROID_ID.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isGetOAID, final IIdentifierListener listener) {
        final String oaid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i("MSA", "InitSdk isGetOAID=" + isGetOAID);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.OnSupport(true, new IdSupplier() {
                    @Override
                    public String getOAID() {
                        return oaid;
                    }
                });
            }
        });
        // A fixed code here; the real SDK's code depends on the device.
        return ErrorCode.INIT_ERROR_RESULT_DELAY;
    }
}
