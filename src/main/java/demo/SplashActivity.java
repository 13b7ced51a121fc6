/*
 * Starts the splash ad in onCreate inside the layout's container, so it is fetched and shown at
 * once. A dismissal or a missing ad finishes the activity, returning to whatever started it; the
 * other callbacks log or do nothing.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.dalraria.queen.R;
import com.dalraria.queen.util.LogUtil;

/**
 * 广点通开屏广告页: shows the YLH splash ad for the "pos_id" extra that MainActivity.showTencentPage
 * sends, and finishes when the ad is dismissed or when there is none.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FrameLayout container = findViewById(R.id.splash_container);
        // A missing pos_id extra is passed on as null.
        String posId = getIntent().getStringExtra("pos_id");
        new SplashAD(this, posId, new SplashADListener() {
            @Override
            public void onADPresent() {
                LogUtil.log("SplashActivity", "onADPresent");
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                LogUtil.log("SplashActivity", "onADClicked");
            }

            @Override
            public void onADDismissed() {
                finish();
            }

            @Override
            public void onNoAD(AdError error) {
                // Logs the SDK's code and message before leaving, so a failed splash can be traced
                // in the log.
                LogUtil.log("SplashActivity", "onNoAD code=" + error.getErrorCode() + " msg=" + error.getErrorMsg());
                finish();
            }
        }).fetchAndShowIn(container);
    }
}
