/*
 * Percent helpers: a whole percent from longs, a rounded percent string from doubles, and a
 * one-decimal formatter, each guarding a zero total.
 */
package com.sh.iwantstudy.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Percentages and rounding for progress bars, vote rates and scores.
 */
public class MathUtils {

    /**
     * num as a whole percentage of total (0..100), for a progress bar; 0 when total is 0.
     */
    public static int accuracy(long num, long total) {
        if (total == 0) {
            return 0;
        }
        // Integer division truncates: 2 of 3 gives 66, not 67.
        return (int) (num * 100 / total);
    }

    /**
     * num as a percentage of total with scale decimals, e.g. (1, 3, 0) gives "33%" and (1, 3, 1)
     * gives "33.3%"; "0%" when total is 0.
     */
    public static String accuracy(double num, double total, int scale) {
        if (total == 0) {
            return "0%";
        }
        // new BigDecimal(double) takes the exact binary value of the quotient, which HALF_UP then
        // rounds: (2, 3, 0) is 66.666… and gives "67%".
        BigDecimal rate = new BigDecimal(num * 100 / total).setScale(scale, RoundingMode.HALF_UP);
        return rate.toPlainString() + "%";
    }

    /**
     * One decimal place, rounded half up: 8.25 gives "8.3".
     */
    public static String stay1Doublle(double d) {
        // Going through String.valueOf rounds the printed decimal rather than the binary value:
        // 0.15 is stored as 0.14999…, which would round to "0.1", while its text "0.15" gives
        // "0.2".
        return new BigDecimal(String.valueOf(d)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
