/*
 * Checks a mainland mobile number against one precompiled pattern; null or empty input is rejected
 * before matching.
 */
package com.sh.iwantstudy.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号码校验 (isMobile before sending a code, logging in or registering)
 */
public class MobileRegexUtil {
    // 中国大陆手机号: 1开头, 第二位3-9, 共11位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Spaces around the number are ignored for the check only; callers still hold the
        // untrimmed text.
        return MOBILE.matcher(phone.trim()).matches();
    }
}
