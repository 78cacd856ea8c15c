/*
 * Turns a url that carries its image size as _wh<width>x<height> into a scaling query for the
 * image host. It returns an empty string when there is no size or no scaling is needed.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.util.Log;

/**
 * 图片尺寸处理工具类
 *
 * 根据url中的宽高生成七牛云缩放参数
 *
 */
public class PicRotateUtil {

    public static String calculate(Context context,String url) {
        // Fallback size kept when the size text does not split into two parsable numbers.
        int width = 300;
        int height = 300;
        if (url != null && url.contains("_wh")) {
            // If the last "." comes before the last "_wh", the size runs to the end of the url.
            int sizeStart = url.lastIndexOf("_wh") + 3;
            int sizeEnd = url.lastIndexOf(".");
            String widthHeight = url.substring(sizeStart,
                    sizeEnd >= sizeStart ? sizeEnd : url.length());
            // For "a_wh2000x3000.jpg" this yields "2000x3000" and then ["2000", "3000"].
            String[] sourceStrArray = widthHeight.split("x");
            //屏幕宽度
            int windowWidth = DensityUtil.getWindowWidth(context);
            //屏幕高度
            int windowHeight = DensityUtil.getWindowHeight(context);
            String watermark = "";
            try {
                if (url.lastIndexOf("_wh") != -1 && sourceStrArray.length == 2) {
                    width = Integer.parseInt(sourceStrArray[0]);
                    height = Integer.parseInt(sourceStrArray[1]);
                }
            } catch (Exception e) {
                Log.d("5151STUDY","Exception: NumberFormatException" + sourceStrArray[0] + " | " + sourceStrArray[1]);
            }
            // Both sides must exceed the screen: with a 1080x1920 screen and a 2000x3000 image the
            // result is "?imageView2/3/w/1080/h/1920". If either side fits, no query is added.
            if (height > windowHeight && width > windowWidth) {
                //宽高裁剪
                watermark = "?imageView2/3/w/{width}/h/{height}";
                watermark = watermark.replace("{width}", windowWidth  + "").replace("{height}", windowHeight  + "");
            }
            return watermark;
        }
        return "";
    }
}
