/*
 * Derives display text from an epoch-millisecond birth timestamp. It gives an age from the
 * difference in calendar years, and a zodiac sign from the month and day. Both return "未知" for
 * null.
 */
package com.sh.iwantstudy.utils;

import java.util.Calendar;
import java.util.Date;

public class CalculationUtil {
    /**
     * 计算年龄
     *
     * @param year
     * @return
     */
    public static String calCurrentAge(Long year) {
        if (year == null) {
            return "未知";
        }
        Calendar birthDay = Calendar.getInstance();
        birthDay.setTimeInMillis(year);
        Calendar cal = Calendar.getInstance();
        // Only the years are compared, so a birthday not yet reached this year still counts: born
        // December 2000 and now January 2024 gives "24岁".
        return (cal.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR)) + "岁";
    }

    public static String calCurrentConstellation(Long year) {
        if (year == null) {
            return "未知";
        }
        Date   date   = new Date(year);
        int    day    = date.getDate();
        int    month  = date.getMonth() + 1;
        String result = "";

        // Packs the month and day into one comparable number: March 21 becomes 321 and December 5
        // becomes 1205; each sign is an inclusive range of this value.
        int p = month * 100 + day;
        if (p >= 321 && p <= 419) {
            result = "白羊座";
        } else if (p >= 420 && p <= 520) {
            result = "金牛座";
        } else if (p >= 521 && p <= 621) {
            result = "双子座";
        } else if (p >= 622 && p <= 722) {
            result = "巨蟹座";
        } else if (p >= 723 && p <= 822) {
            result = "狮子座";
        } else if (p >= 823 && p <= 922) {
            result = "处女座";
        } else if (p >= 923 && p <= 1023) {
            result = "天秤座";
        } else if (p >= 1024 && p <= 1122) {
            result = "天蝎座";
        } else if (p >= 1123 && p <= 1221) {
            result = "射手座";
        } else if (p >= 1222 || p <= 119) {
            result = "魔蝎座";
        } else if (p >= 120 && p <= 218) {
            result = "水瓶座";
        } else if (p >= 219 && p <= 320) {
            result = "双鱼座";
        } else {
            result = "年龄出错";
        }
        return result;
    }
}
