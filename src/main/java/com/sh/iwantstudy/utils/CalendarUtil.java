/*
 * Formats epoch-millisecond timestamps for display. calTimeDifference measures elapsed seconds and
 * compares day-of-year and year with now, then displayTime picks a relative label (seconds,
 * minutes or hours ago, yesterday, the day before). Otherwise it falls back to displayFullTime,
 * which builds a zero-padded month-day, prefixed with the year outside the current year, followed
 * by display24HourTime's HH:mm. The other methods apply fixed SimpleDateFormat patterns in the
 * default time zone, build a time-stamped random string, or test a timestamp against now.
 */
package com.sh.iwantstudy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtil {


    /**
     * Separator placed between the date part and the HH:mm part in displayFullTime output.
     */
    private final static String BLANK="  ";

    /**
     * These limits are in seconds, because displayTime compares them with elapsed seconds rather
     * than milliseconds.
     */
    private final static long SECOND = 1;
    private final static long MINUTE = 60;
    private final static long HOUR   = 3600;
    private final static long DAY    = 86400;
    private final static long DAY2   = 2 * 86400;
    private final static long DAY3   = 3 * 86400;

    /** 跟当前时间比较 */
    public static String calTimeDifference(long timeStamp) throws ParseException {
        SimpleDateFormat sdf    = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar         cal1   = Calendar.getInstance(); // 用来装日历传递过来的Calendar型的时间
        Calendar         cal2   = Calendar.getInstance(Locale.CHINA); // 用来获取当前时间
        cal1.setTimeInMillis(timeStamp);
        System.out.println(cal1.get(Calendar.DAY_OF_MONTH));
        // Positive for past timestamps and negative for future ones; displayTime depends on this
        // sign.
        long   duration      = cal2.getTimeInMillis() - timeStamp;
        boolean isCurYear     ;     // 判断年份
        boolean isCurDay     ;     // 判断天
        long between_days    = duration / (1000 * 60 * 60 * 24); // 相差天数
        int  between_days2 ;

        System.out.println("cal1:" + cal1.get(Calendar.DAY_OF_YEAR));
        System.out.println("cal2:" + cal2.get(Calendar.DAY_OF_YEAR));
        System.out.println("between_days:" + between_days);
        // Only the day-of-year is compared here, so the same day in another year also sets
        // isCurDay. displayTime checks isCurrentYear first, so such a match still ends up in the
        // full-time branch.
        if (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)) {
            isCurDay = true;
            between_days2 = 0;
        } else {
            isCurDay =false;
            // Counts calendar days, not elapsed 24-hour spans: 23:50 yesterday against 00:10 today
            // gives 1, although only 20 minutes have passed. A future day in the same year gives a
            // negative value.
            between_days2 = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR);
        }
        //判断年份
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
            isCurYear = true;
        } else {
            isCurYear = false;
        }

        // Integer division drops the leftover milliseconds, so 59999 ms becomes 59 seconds.
        long seconds = duration / 1000;
        return displayTime(isCurYear, isCurDay, between_days2, seconds, cal1);
    }

    /**
     * @param isCurrentYear - 是否今年
     * @param isToday -是否今天
     * @param between_days -天数
     * @param seconds - 秒数
     * @param calDay 传递过来的obj
     * @return
     */
    private static String displayTime(boolean isCurrentYear, boolean isToday,
                                      int between_days, long seconds, Calendar calDay) {
        System.out.println(seconds);

        //不显示完整时间戳
        if (isCurrentYear) {
            //显示今天的时间
            if (isToday) {
                //0-60秒显示为多少秒前
                if (seconds > 0 && seconds < MINUTE) {
                    return seconds + "秒前";
                }
                //60秒-1小时显示为多少分钟前
                else if (seconds >= MINUTE && seconds <= HOUR) {
                    return (seconds / 60 ) + "分钟前";
                }
                else if (seconds > HOUR && seconds <=DAY) {
                    return (seconds / 60 / 60) + "小时前";
                } else if(seconds<0){
                    return "刚刚";
                }
                return "";
            }
            //显示陈年往事
            else {
                // 1 and 2 take relative labels. Every other value, including negative ones for
                // future days, shows the full date.
                if (between_days == 1) {
                    //显示昨天的时间
                    return "昨天  " + display24HourTime(calDay) ;
                } else if (between_days == 2) {
                    //显示前天的时间
                    return "前天  " + display24HourTime(calDay) ;
                } else {
                    //显示完整时间
                    return displayFullTime(isCurrentYear, calDay);
                }
            }
        }
        //显示完整时间戳
        else {
            return displayFullTime(isCurrentYear, calDay);
        }
    }

            /** 获取24小时制时间 -位数不足的补零 */
    private static String display24HourTime(Calendar calDay) {
        // Pads the hour and the minute to two digits each: 9:05 gives "09:05" and 14:30 gives
        // "14:30".
        return    calDay.get(Calendar.MINUTE) < 10 ? (    calDay.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calDay.get(Calendar.HOUR_OF_DAY) + ":0" + calDay.get(Calendar.MINUTE) : calDay.get(Calendar.HOUR_OF_DAY) + ":0" + calDay.get(Calendar.MINUTE) ):
                calDay.get(Calendar.MINUTE) >= 10? (   calDay.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calDay.get(Calendar.HOUR_OF_DAY) + ":" + calDay.get(Calendar.MINUTE) : calDay.get(Calendar.HOUR_OF_DAY) + ":" + calDay.get(Calendar.MINUTE) ) : "";
    }

        /** 获取完整月日时间 -位数不足的补零 */
    private static String displayFullTime( boolean isCurrentYear,  Calendar calDay) {
        // The four branches cover the month and the day each being above or below 10, adding "0"
        // where needed. In the current year the result is "MM-dd  HH:mm", otherwise "yyyy-MM-dd
        // HH:mm". For example, March 5 of another year at 9:07 gives "2023-03-05  09:07".
        StringBuffer buf = new StringBuffer();
        String displayTime = display24HourTime(calDay);
        if ((calDay.get(Calendar.MONTH) + 1) < 10 && calDay.get(Calendar.DAY_OF_MONTH) < 10) {
            if (isCurrentYear) {
                buf.append("0");
                buf.append(calDay.get(Calendar.MONTH) + 1).append("-").append( "0");
                buf.append(calDay.get(Calendar.DAY_OF_MONTH)).append(BLANK).append(displayTime);
            } else {
                buf.append(calDay.get(Calendar.YEAR));
                buf.append("-").append( "0");
                buf.append(calDay.get(Calendar.MONTH) + 1);
                buf.append("-").append( "0");
                buf.append(calDay.get(Calendar.DAY_OF_MONTH)).append(BLANK).append(displayTime);
            }
        } else if ((calDay.get(Calendar.MONTH) + 1) < 10 && calDay.get(Calendar.DAY_OF_MONTH) >= 10) {
            if (isCurrentYear) {
                buf.append("0");
                buf.append(calDay.get(Calendar.MONTH) + 1).append("-");
                buf.append(calDay.get(Calendar.DAY_OF_MONTH)).append(BLANK).append(  displayTime);
            } else {
                buf.append(calDay.get(Calendar.YEAR));
                buf.append("-").append( "0");
                buf.append(calDay.get(Calendar.MONTH) + 1);
                buf.append("-");
                buf.append(calDay.get(Calendar.DAY_OF_MONTH)).append(BLANK).append(   displayTime);
            }
        } else if ((calDay.get(Calendar.MONTH) + 1) >= 10 && calDay.get(Calendar.DAY_OF_MONTH) < 10) {
            if (isCurrentYear) {
                buf.append(calDay.get(Calendar.MONTH) + 1).append("-").append(  "0");
                buf.append(calDay.get(Calendar.DAY_OF_MONTH)).append(BLANK).append(     displayTime);
            } else {
                buf.append(calDay.get(Calendar.YEAR));
                buf.append("-");
                buf.append(calDay.get(Calendar.MONTH) + 1);
                buf.append("-").append("0");
                buf.append(calDay.get(Calendar.DAY_OF_MONTH)).append(BLANK).append( displayTime);
            }
        } else {
            if (isCurrentYear) {
                buf.append(calDay.get(Calendar.MONTH) + 1).append("-");
                buf.append(calDay.get(Calendar.DAY_OF_MONTH)).append(BLANK).append(   displayTime);
            } else {
                buf.append(calDay.get(Calendar.YEAR));
                buf.append("-").append(calDay.get(Calendar.MONTH) + 1);
                buf.append("-");
                buf.append(calDay.get(Calendar.DAY_OF_MONTH)).append(BLANK).append( displayTime);
            }
        }
        return buf.toString();
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentTime() {
        Date   d = new Date();
        String str;
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        str = currentDate.format(d);
        return str;

    }


    public static String getDateWithTime(long time) {
        Date                dt = new Date(time);
        // "yy" gives a two-digit year, so the output looks like "15/10/11".
        java.text.DateFormat df = new SimpleDateFormat("yy/MM/dd");
        return df.format(dt);
    }

    /** "09月23日" */
    public static String getMonthAndDate(long time) {
        Date                dt = new Date(time);
        java.text.DateFormat df = new SimpleDateFormat("MM月dd日");
        return df.format(dt);
    }

    /** "2015-10-11" */
    public static String getYYYYMMDD(long time) {
        Date                dt = new Date(time);
        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(dt);
    }
    /** "10-11" */
    public static String getMMDD(long time) {
        Date                dt = new Date(time);
        java.text.DateFormat df = new SimpleDateFormat("MM-dd");
        return df.format(dt);
    }

    /** "2015-10-11 20:00" */
    public static String getYYYYMMDDHHMM(long time) {
        Date                dt = new Date(time);
        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(dt);
    }

    /** 10-01 12:50 */
    public static String getMMDDHHMM(long time) {
        Date                dt = new Date(time);
        java.text.DateFormat df = new SimpleDateFormat("MM-dd HH:mm");
        return df.format(dt);
    }

    /** "2015.10.11 20:00:00" */
    public static String getYYYYMMDDHHMMSS(long time) {
        Date                dt = new Date(time);
        java.text.DateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return df.format(dt);
    }

    /** "2015.10.11 20:00" */
    public static String getYYYYMMDDHHMM2(long time) {
        Date                dt = new Date(time);
        java.text.DateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return df.format(dt);
    }

    /** 自定义格式 */
    public static String getTime(long millis, java.lang.String format) {
        Date                dt = new Date(millis);
        java.text.DateFormat df = new SimpleDateFormat(format);
        return df.format(dt);
    }

    public static String getTimeRandomString() {
        Date   d   = new Date();
        // Appends a random int in 1000..9999 (Math.random() * 9000 + 1000, truncated) to a
        // millisecond timestamp. This lowers the chance that two calls in the same millisecond
        // produce the same string.
        String str = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS").format(d) + "_" + (int) (Math.random() * 9000 + 1000);
        return str;
    }

    /**
     * 判断当前日期是否晚于参数时间戳所在日期
     */
    public static boolean calIsShowAd(long timeStamp) {

        // Returns true only when the timestamp is in the past and now falls in a later year, or on
        // a later day-of-year in the same year. Earlier on the same day returns false.
        Calendar cal2 = Calendar.getInstance(Locale.CHINA); // 用来获取当前时间
        long     duration = cal2.getTimeInMillis() - timeStamp;

        // A future timestamp gives a negative duration and always returns false.
        if (duration >= 0) {
            Calendar cal1 = Calendar.getInstance(); // 用来装日历传递过来的Calendar型的时间
            cal1.setTimeInMillis(timeStamp);
            if (cal2.get(Calendar.YEAR) > cal1.get(Calendar.YEAR)) {
                return true;
            }else if(cal2.get(Calendar.YEAR) == cal1.get(Calendar.YEAR)){
                System.out.println("calendar"+cal2.get(Calendar.DAY_OF_YEAR)+" |"+cal1.get(Calendar.DAY_OF_YEAR));
                if (cal2.get(Calendar.DAY_OF_YEAR) > cal1.get(Calendar.DAY_OF_YEAR)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean calTimeisEnd(long timeStamp) throws ParseException {

        // True once the timestamp has been reached or passed, including exactly now.
        Calendar cal2 = Calendar.getInstance(Locale.CHINA); // 用来获取当前时间
        long     duration = cal2.getTimeInMillis() - timeStamp;
        return duration >= 0;
    }

}
