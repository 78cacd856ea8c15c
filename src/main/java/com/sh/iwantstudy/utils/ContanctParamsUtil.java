/*
 * Adds the platform and version query parameters to request and H5 URLs, and reads the installed
 * app version.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The query parameters every request and H5 page of the app carries: the client platform and the
 * app version, the same values the Retrofit calls send ("ANDROID", "2.9.5").
 */
public class ContanctParamsUtil {

    private static final String PLATFORM = "ANDROID";
    /**
     * Fixed here, separate from the installed version that getAppVersionName reads.
     */
    private static final String VERSION = "2.9.5";

    /**
     * Appends platform and version to a request URL, after "?" or, when the URL has a query
     * already, after "&"; e.g. ".../users/newLogin" gives ".../users/newLogin?platform=ANDROID&version=2.9.5".
     */
    public static String genAdditionUrl(String url) {
        // Values are appended as they are, without URL encoding.
        return url + (url.contains("?") ? "&" : "?")
                + "platform=" + PLATFORM + "&version=" + VERSION;
    }

    /**
     * Like genAdditionUrl for an H5 page, plus the user type (STUDY, TEACHER, ORG) the page is
     * shown for.
     */
    public static String genWebUrl(String url, String userType) {
        // e.g. ".../page" with "TEACHER" gives
        // ".../page?platform=ANDROID&version=2.9.5&userType=TEACHER".
        return genAdditionUrl(url) + "&userType=" + userType;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string when the package lookup fails.
            return "";
        }
    }
}
