/*
 * Converts dp to px, reads the screen's pixel size, and scales picture sizes, given as numbers or
 * encoded in a URL, to a maximum side.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * dp/px conversion, screen size, and the size pictures are requested and shown at.
 */
public class DensityUtil {

    /**
     * Longest side, in px, of a picture in a list.
     */
    private static final float MAX_SIDE = 720f;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, e.g. 10 dp at
        // density 2.75 is 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels of the current display in its current orientation.
        return dm.widthPixels;
    }

    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * The size of a list picture: width and height scaled down, keeping the ratio, so that the
     * longer side is at most 720 px; e.g. 1080x1920 gives 405x720.
     */
    public static int[] getWidthAndHeight(int width, int height) {
        return getWidthAndHeight(width, height, MAX_SIDE);
    }

    /**
     * Like getWidthAndHeight(int, int) with maxSide as the longest side; a picture smaller than
     * that keeps its size.
     */
    public static int[] getWidthAndHeight(int width, int height, float maxSide) {
        int longer = Math.max(width, height);
        if (longer <= maxSide) {
            return new int[]{width, height};
        }
        // e.g. 2000x1000 with 720: scale 0.36, giving 720x360.
        float scale = maxSide / longer;
        return new int[]{Math.round(width * scale), Math.round(height * scale)};
    }

    /**
     * The size of a picture whose URL carries it as "_wh{width}x{height}." (see FileUtil), scaled
     * like getWidthAndHeight(int, int); 720x720 when the URL has none.
     */
    public static int[] getWidthAndHeight(String url) {
        int width = 720;
        int height = 720;
        // The last "." must come after the last "_wh", so the size is read from the final such
        // marker up to the extension.
        if (!TextUtils.isEmpty(url) && url.contains("_wh") && url.lastIndexOf(".") > url.lastIndexOf("_wh")) {
            String[] wh = url.substring(url.lastIndexOf("_wh") + 3, url.lastIndexOf(".")).split("x");
            // Anything but exactly two positive numbers keeps 720x720; e.g. "a_wh800x600.jpg"
            // yields 800x600, scaled to 720x540.
            if (wh.length == 2) {
                try {
                    int w = Integer.parseInt(wh[0]);
                    int h = Integer.parseInt(wh[1]);
                    if (w > 0 && h > 0) {
                        width = w;
                        height = h;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return getWidthAndHeight(width, height);
    }
}
