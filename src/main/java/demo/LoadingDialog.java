/*
 * Wraps an Android Dialog that shows a loading message, with fluent setters. builder() must be
 * called before setCancelable, setDialogText or show, since they use the dialog and text view it
 * creates. closeDialog and isShowing also work on a dialog that was never built.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalraria.queen.R;

public class LoadingDialog {
    private Context myContext;
    private Dialog mDialog;
    private TextView tvDialogContent;
    private String dialogText = "加载中，请稍后...";

    public LoadingDialog(Context context) {
        this.myContext = context;
    }

    /**
     * Creates the dialog from the styled layout, shows the default text, and starts out cancelable
     * by back press and by touching outside.
     */
    public LoadingDialog builder() {
        mDialog = new Dialog(myContext, R.style.Xwz_Dialog_Loading);
        mDialog.setContentView(R.layout.xwz_dialog_loading);
        tvDialogContent = mDialog.findViewById(R.id.loaderdialog_text);
        tvDialogContent.setText(dialogText);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        return this;
    }

    public LoadingDialog setCancelable(boolean isCancelable) {
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    /**
     * Null or empty text falls back to the default loading message.
     */
    public LoadingDialog setDialogText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvDialogContent.setText(text);
        } else {
            tvDialogContent.setText("加载中，请稍后...");
        }
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void closeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return (mDialog != null && mDialog.isShowing());
    }
}
