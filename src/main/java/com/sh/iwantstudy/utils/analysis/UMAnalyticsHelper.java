/*
 * Initialises Umeng analytics from the app's own manifest. It sets the normal scenario type, then
 * reads the UMENG_APPKEY and UMENG_CHANNEL meta-data from this package's ApplicationInfo. It
 * passes both values to UMConfigure.init as a phone device and sets the session continuation
 * window. If the package lookup fails, the error is only printed.
 */
package com.sh.iwantstudy.utils.analysis;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMAnalyticsHelper  {
    public static void init(Context context){
        ApplicationInfo appInfo;
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appkey=appInfo.metaData.getString("UMENG_APPKEY");
            String channel=appInfo.metaData.getString("UMENG_CHANNEL");  //应用商店
            UMConfigure.init(context, appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);

            // 30*1000 = 30000 ms, so a return to the app within 30 seconds counts as the same
            // session.
            MobclickAgent.setSessionContinueMillis(30*1000);  //多久判定为下次启动

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
