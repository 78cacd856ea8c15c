/*
 * Decides what to do with a version check result. The caller sets the state and the listeners
 * first, then calls checkVersion. "LIVE" shows an ApkUpdateDialog that can be put off, "DIE" shows
 * one with only an update-now choice, and any other state, including "NEW" or null, deletes a
 * leftover APK named after the app from the public Downloads directory. The shown dialog is kept
 * so getDialog and destroy can reach it.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ApkUpdateDialog;

import java.io.File;

/**
 * 版本更新提示管理
 */
public class VersionManager {
    public static final String STATE_LIVE = "LIVE";
    public static final String STATE_DIE = "DIE";
    public static final String STATE_NEW = "NEW";
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNegativeListener;
    private DialogInterface.OnDismissListener mDismissListener;
    private ApkUpdateDialog dialog;
    /**
     * Compared with equals against the constants, so an unset state counts as no update needed.
     */
    private String versionState;

    public void setVersionState(String state) {
        versionState = state;
    }

    /**
     * The listeners are read when this runs, so set them before calling; setting them later does
     * not reach the dialog already shown.
     */
    public void checkVersion(Context context, String versionName, String content) {
        if (STATE_LIVE.equals(versionState)) { // 可忽略更新 弹窗
            dialog = new ApkUpdateDialog(context, versionName, content);
            dialog.show();
            // 可取消或稍后再试
            dialog.setUpdateAfterListener(mNegativeListener, mPositiveListener);
            dialog.setOnDismissListener(mDismissListener);
        } else if (STATE_DIE.equals(versionState)) { //必须弹窗
            // 必须更新，仅有一个立即更新
            dialog = new ApkUpdateDialog(context, versionName, content);
            dialog.show();
            dialog.setUpdateNowListener(mPositiveListener);
            dialog.setOnDismissListener(mDismissListener);
        } else {
            // 无需更新，删除已下载的安装包
            File apkFile = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                    + File.separator + context.getResources().getString(R.string.app_name) + ".apk");
            if(apkFile.exists()){
                apkFile.delete();
            }
        }
    }



    public void setPositiveListener(View.OnClickListener listener) {
        this.mPositiveListener = listener;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        this.mNegativeListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.mDismissListener = listener;
    }


    /**
     * 检测是否ＷＩＦＩ
     */
    private boolean isWifi(Context context) {
        // Returns true only when there is an active network and its type is TYPE_WIFI; with no
        // active connection it returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // wifi网络是否可用
        if (activeNetInfo != null
                && activeNetInfo.getType() == (ConnectivityManager.TYPE_WIFI)) {
            // Wifi
            return true;
        }
        return false;
    }

    public ApkUpdateDialog getDialog() {
        return dialog;
    }

    /**
     * A second call does nothing. Afterwards getDialog returns null until checkVersion shows a new
     * dialog.
     */
    public void destroy() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

}
