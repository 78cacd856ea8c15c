// Stand-in for Umeng share (not served by any registry): third-party sign-in is
// not available, so an authorization reports onStart and then onCancel; nothing is signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        if (context != null) DeviceConfig.context = context.getApplicationContext();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /**
     * The listener is never called here, while Umeng's deleteOauth reports the result of removing
     * the authorization to it.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onCancel(platform, 0);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
