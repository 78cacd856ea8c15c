/*
 * Converts dp to px by handing the call to DensityUtil.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;

/**
 * Dp to px for the dot views.
 */
public class Tools {

    public static int dip2px(Context context, int dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
