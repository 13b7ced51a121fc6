/*
 * Wraps one Dialog whose two buttons each dismiss it and then pass the choice to the
 * PrivacyCallback. setPrivacyCallback must be called before a button can be pressed, because both
 * clicks call the callback without checking it.
 */
package com.dalraria.queen.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dalraria.queen.R;

/**
 * The privacy notice shown before the game starts. The user must agree or refuse; its two links
 * open the agreement screens through the activity's onClickAgreement / onClickPrivacy.
 */
public class PrivacyDialog {
    private Dialog mDialog;
    private PrivacyCallback mPrivacyCallback;

    public interface PrivacyCallback {
        void onRefuse();

        void onAgree();
    }

    public PrivacyDialog(Activity activity) {
        mDialog = new Dialog(activity);
        mDialog.setContentView(R.layout.privacy_dialog);
        // Neither back nor a touch outside closes it, so the two buttons are the only way out.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.findViewById(R.id.privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so whatever the callback opens does not sit
                // under this dialog.
                mDialog.dismiss();
                mPrivacyCallback.onAgree();
            }
        });
        mDialog.findViewById(R.id.privacy_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mPrivacyCallback.onRefuse();
            }
        });
    }

    public void setPrivacyCallback(PrivacyCallback privacyCallback) {
        mPrivacyCallback = privacyCallback;
    }

    public void show() {
        mDialog.show();
    }
}
