package com.dalraria.queen;

import android.app.Application;

import com.dalraria.queen.ad.AdConstant;
import com.dalraria.queen.ad.TTAdManagerHolder;

/**
 * The application named in the manifest. Keeps itself in mApplication for code without a context
 * and sets up the CSJ ad SDK once for the process.
 */
public class MyApplication extends Application {
    public static MyApplication mApplication;

    /**
     * Set in onCreate only, so mApplication is null for any code that runs before the application
     * is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        TTAdManagerHolder.init(this, AdConstant.getCsjAppId(), getString(R.string.app_name));
    }
}
