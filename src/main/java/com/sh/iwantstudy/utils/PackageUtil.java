/*
 * Reads the channel name from the application's manifest meta-data under CHANNEL_KEY and falls
 * back to an empty string.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 渠道信息 (the "qudao" sent with login and registration)
 */
public class PackageUtil {
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * 读取清单中的渠道名, 没有时返回空字符串
     */
    public static String getQudao(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object value = metaData.get(CHANNEL_KEY);
                if (value != null) {
                    // The value is read as Object because a manifest value made only of digits is
                    // stored as an Integer; String.valueOf turns either form into text.
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when there is no meta-data, the key is missing, or the package lookup fails.
        return "";
    }
}
