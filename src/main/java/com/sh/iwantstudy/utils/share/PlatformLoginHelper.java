/*
 * Runs third-party OAuth login for QQ, WeChat and Weibo through the Umeng share SDK, behind a
 * lazily created shared instance. The public login methods all pass into platformLogin. It first
 * asks for the phone-state permission and only after that is granted configures and starts
 * authorization. destroy clears the shared instance and releases the SDK.
 */
package com.sh.iwantstudy.utils.share;

import android.Manifest;
import android.app.Activity;

import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformLoginHelper {

    private static PlatformLoginHelper helper;
    private static final String TAG = "PlatformLoginHelper";

    private PlatformLoginHelper() {
    }

    public static PlatformLoginHelper getInstance() {
        // Built on first use; after destroy sets helper to null, the next call builds a new one.
        if (helper == null) helper = new PlatformLoginHelper();
        return helper;
    }

    /**
     * 平台授权登录
     *
     * @param activity
     */
    private void platformLogin(Activity activity, SHARE_MEDIA share_media, UMAuthListener listener) {
        // The refused callback is null, so if the permission is denied the auth listener is never
        // called.
        PermissionUtil.getInstance().requestPermission(activity, () -> {
            //每次都弹出授权框
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            // The config is set before authorization starts so that it applies to this attempt.
            UMShareAPI.get(activity).setShareConfig(config);
            //每次调用应用内授权前，先删除旧授权
            UMShareAPI.get(activity).deleteOauth(activity, share_media, null);
            //应用内授权
            UMShareAPI.get(activity).doOauthVerify(activity, share_media, listener);

        }, null, Manifest.permission.READ_PHONE_STATE);
    }


    /**
     * 释放helper单例，释放友盟资源。防止内存泄漏
     *
     * @param activity
     */
    public void destroy(Activity activity) {
        helper = null;
        UMShareAPI.get(activity).release();
        System.gc();
    }

    /**
     * 平台QQ授权登录
     *
     * @param activity
     */
    public void platformQQLogin(Activity activity, UMAuthListener listener) {
        platformLogin(activity, SHARE_MEDIA.QQ, listener);
    }

    /**
     * 平台微信授权登录
     *
     * @param activity
     */
    public void platformWXLogin(Activity activity, UMAuthListener listener) {
        platformLogin(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * 平台微博授权登录
     *
     * @param activity
     */
    public void platformWBLogin(Activity activity, UMAuthListener listener) {
        platformLogin(activity, SHARE_MEDIA.SINA, listener);
    }
}
