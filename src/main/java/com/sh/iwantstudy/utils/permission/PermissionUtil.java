/*
 * Requests Android runtime permissions through RxPermissions and passes the single granted-or-not
 * result to optional callbacks. Both request methods make the same request and differ only on
 * refusal. requestPermission shows a dialog that either reports the refusal or sends the user to
 * the app's system settings page. requestPermissionUnnecessary reports the refusal straight away.
 * Callers pass lambdas for the two nested interfaces, and either may be null.
 */
package com.sh.iwantstudy.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.sh.iwantstudy.view.CommonDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

public class PermissionUtil {

    public static PermissionUtil getInstance() {
        // No state is kept, so each call returns a fresh instance and any instance behaves the
        // same.
        return new PermissionUtil();
    }

    /**
     * 动态申请权限,需要手动打开的
     *
     * @param activity
     * @param onPermissionGranted
     * @param onPermissionRefused
     * @param permissions
     */
    public void requestPermission(Activity activity, OnPermissionGranted onPermissionGranted,
                                  OnPermissionRefused onPermissionRefused, String... permissions) {
        // With several permissions, RxPermissions.request emits one combined value, which is true
        // only when every listed permission is granted.
        new RxPermissions(activity)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        //已经获取到权限
                        if (onPermissionGranted != null) {
                            onPermissionGranted.onPermissionGranted();
                        }
                    } else {
                        Log.d("5151STUDY", "requestPermission: " + "123");
                        //不给权限
                        CommonDialog commonDialog = new CommonDialog(activity, "消息", "当前应用" +
                                "无此权限，该功能暂时无法使用。如若需要，请单击确定按钮前往授权！");
                        commonDialog.show();
                        // On refusal the refused callback runs only from the handler labelled 取消.
                        // The 确定 handler dismisses the dialog and opens settings without calling
                        // either callback, so the caller hears nothing on that path.
                        commonDialog.setOnPositiveClickListr("取消", view -> {
                            commonDialog.dismiss();
                            if (onPermissionRefused != null) {
                                onPermissionRefused.onPermissionRefused();
                            }
                        });
                        commonDialog.setOnNativeClickListenr("确定", view -> {
                            commonDialog.dismiss();
                            Intent localIntent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package:" URI opens this app's own details page in system
                            // settings, where the user can grant the permission by hand.
                            localIntent.setData(Uri.parse("package:"
                                    + activity.getPackageName()));
                            activity.startActivity(localIntent);
                        });
                    }
                });
    }


    /**
     * 动态申请权限,无需手动打开的
     *
     * @param activity
     * @param onPermissionGranted
     * @param onPermissionRefused
     * @param permissions
     */
    public void requestPermissionUnnecessary(Activity activity, OnPermissionGranted onPermissionGranted,
                                             OnPermissionRefused onPermissionRefused, String... permissions) {
        new RxPermissions(activity)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        //已经获取到权限
                        if (onPermissionGranted != null) {
                            onPermissionGranted.onPermissionGranted();
                        }
                    } else {
                        //不给权限
                        if (onPermissionRefused != null) {
                            // Here a refusal is reported at once with no dialog, and the caller
                            // decides what to do.
                            onPermissionRefused.onPermissionRefused();
                        }
                    }
                });
    }


    public interface OnPermissionGranted {
        void onPermissionGranted();
    }

    public interface OnPermissionRefused {
        void onPermissionRefused();
    }
}
