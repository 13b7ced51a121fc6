/*
 * Stand-in for the YLH (GDT) ad SDK's native express ad view: render() fills it with a text saying
 * it is an ad and reports onRenderSuccess; the first time the rendered view is on screen it is
 * exposed; a press on it is a click.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.StandIn;

public class NativeExpressADView extends FrameLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final NativeExpressAD.NativeExpressADListener mListener;
    private boolean mRendered;
    private boolean mExposed;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        mPosId = posId;
        mListener = listener;
    }

    /**
     * Rendering here always succeeds, whereas the SDK can report a failed render instead.
     */
    public void render() {
        TextView ad = StandIn.adView(getContext(), "信息流");
        ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(StandIn.TAG, "native " + mPosId + " click");
                mListener.onADClicked(NativeExpressADView.this);
            }
        });
        removeAllViews();
        addView(ad);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRendered = true;
                Log.i(StandIn.TAG, "native " + mPosId + " render success");
                mListener.onRenderSuccess(NativeExpressADView.this);
                exposeIfShown();
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (mRendered && !mExposed && isShown()) {
            mExposed = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.i(StandIn.TAG, "native " + mPosId + " exposure");
                    mListener.onADExposure(NativeExpressADView.this);
                }
            });
        }
    }
}
