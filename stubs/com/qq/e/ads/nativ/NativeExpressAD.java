/*
 * Stand-in for the YLH (GDT) ad SDK's native express ad loader (NativeExpressAD and its listener):
 * loadAD fails with onNoAD (empty id, no network) or hands over the ad views, each a text saying it
 * is an ad (see NativeExpressADView).
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    /**
     * The SDK's listener also has onRenderFail and onADClosed, and nothing here fails to render or
     * closes.
     */
    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);
    }

    private final Context mContext;
    private final String mPosId;
    private final NativeExpressADListener mListener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        mContext = context;
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD(final int count) {
        Log.i(StandIn.TAG, "native " + mPosId + " load");
        final AdError error = StandIn.loadError(mContext, mPosId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    Log.i(StandIn.TAG, "native " + mPosId + " no ad " + error.getErrorCode() + " " + error.getErrorMsg());
                    mListener.onNoAD(error);
                    return;
                }
                List<NativeExpressADView> views = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    views.add(new NativeExpressADView(mContext, mPosId, mListener));
                }
                Log.i(StandIn.TAG, "native " + mPosId + " loaded " + count);
                mListener.onADLoaded(views);
            }
        });
    }
}
