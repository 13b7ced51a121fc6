/*
 * Stand-in for AndPermission (com.yanzhenjie.permission): asks the system for permissions through
 * the activity, splits the system's answer into granted and denied for the listener, and offers a
 * dialog that opens the app's settings.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks through the activity, so the answer arrives in that activity's onRequestPermissionsResult,
 * which must pass it on to the method here. onSucceed gets the granted list only when nothing was
 * denied; otherwise onFailed gets just the denied list.
 */
public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    /**
     * A denied permission for which the system no longer shows a rationale was denied for good.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    public static class Request {
        private final Activity activity;
        private int requestCode;
        private String[] permissions = new String[0];

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Asks the system; when every permission is held already, answers granted at once.
         */
        public void send() {
            // The array stays zero-filled, and PERMISSION_GRANTED is 0, so the direct call below
            // reports every permission as granted.
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                if (activity.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(permissions, requestCode);
                    return;
                }
            }
            activity.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }

    public static class SettingDialog {
        private final AlertDialog.Builder builder;

        SettingDialog(final Activity activity, final int requestCode) {
            builder = new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivityForResult(intent, requestCode);
                        }
                    })
                    .setNegativeButton("取消", null);
        }

        public void show() {
            builder.show();
        }
    }
}
