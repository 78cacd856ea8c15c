/*
 * Starts Umeng analytics for the app in normal scenario mode. The app key and channel are read
 * from the application's manifest meta-data. A missing package only prints the stack trace, and
 * analytics stays unstarted.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;

public class UMAnalyticsHelper {

    public static void init(Context context){
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Needs manifest meta-data entries named UMENG_APPKEY and UMENG_CHANNEL.
            MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context, appInfo.metaData.getString("UMENG_APPKEY"),appInfo.metaData.getString("UMENG_CHANNEL"));
            MobclickAgent.startWithConfigure(config);
            // 30 * 1000 gives 30000 ms as the session continuation interval.
            MobclickAgent.setSessionContinueMillis(30 * 1000);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
