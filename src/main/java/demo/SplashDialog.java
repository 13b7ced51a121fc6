/*
 * A full-screen, non-cancelable Dialog whose tip text cycles on a main-looper Handler. mNextTip
 * shows one tip and reposts itself while the tip list is non-empty. setTips restarts the cycle,
 * and dismissSplash stops it before closing. The methods touch views, so they belong on the main
 * thread.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalraria.queen.R;

/**
 * The loading splash over the game at start-up. The game sets its colours, its tips (shown one at
 * a time) and the loading percent through JSBridge, and hides it when loaded.
 */
public class SplashDialog {
    /**
     * Milliseconds between tips: each tip stays for three seconds.
     */
    private static final long TIP_INTERVAL = 3000;
    private Dialog mDialog;
    private View mRoot;
    private TextView mTips;
    private TextView mPercent;
    /**
     * Empty until setTips, so the cycle does nothing before then.
     */
    private String[] mTipList = new String[0];
    private int mTipIndex = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            if (mTipList.length > 0) {
                // The index wraps by modulo. With three tips, runs 0, 1, 2, 3 show tips 0, 1, 2,
                // 0.
                mTips.setText(mTipList[mTipIndex % mTipList.length]);
                mTipIndex++;
                mHandler.postDelayed(this, TIP_INTERVAL);
            }
        }
    };

    public SplashDialog(Context context) {
        mDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.setContentView(R.layout.splash_dialog);
        mDialog.setCancelable(false);
        mRoot = mDialog.findViewById(R.id.splash_root);
        mTips = mDialog.findViewById(R.id.splash_tips);
        mPercent = mDialog.findViewById(R.id.splash_percent);
    }

    public void showSplash() {
        mDialog.show();
    }

    public void dismissSplash() {
        // Stopped first, so no tip is posted to a dismissed dialog.
        mHandler.removeCallbacks(mNextTip);
        // The check makes a second dismissSplash do nothing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setFontColor(int color) {
        mTips.setTextColor(color);
        mPercent.setTextColor(color);
    }

    public void setTips(String[] tips) {
        // Removes any pending post, so two cycles never run at once. The first tip then shows
        // immediately; an empty array leaves the text blank and posts nothing.
        mHandler.removeCallbacks(mNextTip);
        mTipList = tips;
        mTipIndex = 0;
        mTips.setText("");
        mNextTip.run();
    }

    public void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        // No range check: 57 shows as "57%".
        mPercent.setText(percent + "%");
    }

    public void showTextInfo(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mTips.setVisibility(visibility);
        mPercent.setVisibility(visibility);
    }
}
