/*
 * Sizes views to the window width using an aspect ratio, taking ratios from the "_wh<w>x<h>" tags
 * that FileUtil's name builders put into media names. getPicWidthAndHeight parses that tag,
 * falling back to 720x224. getPicMaxRate finds the tallest height-to-width ratio among banner
 * items, and setCustomWHFitInImageView sizes an ImageView and loads the image through PicassoUtil
 * at the parsed size.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sh.iwantstudy.bean.BannerBean;

import java.util.List;

public class LayoutUtils {
    //scales the view to the window width, keeping the res_w:res_h ratio
    public static void setViewWHInLinerLayoutParams(Context context, View v, int res_w, int res_h) {
        int window_width = DensityUtil.getWindowWidth(context);
        // With a window width of 1080 and a 720x224 source, the height is 1080*224/720 = 336;
        // integer division rounds down, and a res_w of 0 throws ArithmeticException.
        int res_scale_h_mm = (window_width * res_h) / res_w;
        v.setLayoutParams(new LinearLayout.LayoutParams(window_width, res_scale_h_mm));
    }

    public static void setViewWHInRelativeLayoutParams(Context context, View v, int res_w, int res_h) {
        int window_width = DensityUtil.getWindowWidth(context);
        int res_scale_h_mm = (window_width * res_h) / res_w;
        v.setLayoutParams(new RelativeLayout.LayoutParams(window_width, res_scale_h_mm));
    }

    public static void setViewWHInLinerLayoutParamsRate(Context context, View v, double res_rate) {
        int window_width = DensityUtil.getWindowWidth(context);
        // res_rate is height over width; 0.3 at width 1080 gives 324, with the cast truncating any
        // fraction.
        v.setLayoutParams(new LinearLayout.LayoutParams(window_width, (int) (window_width * res_rate)));
    }

    //reads the "_wh<width>x<height>" part of the name, defaults to 720x224
    public static int[] getPicWidthAndHeight(String urlOrPath) {
        int width = 720;
        int height = 224;
        if (urlOrPath.contains("_wh") && urlOrPath.lastIndexOf(".") > urlOrPath.lastIndexOf("_wh")) {
            // Takes the text between the last "_wh" and the last ".", so "x_wh720x224.jpg" yields
            // "720x224"; with no "." after "_wh" the default size stays.
            String wh = urlOrPath.substring(urlOrPath.lastIndexOf("_wh") + 3, urlOrPath.lastIndexOf("."));
            String[] scales = wh.split("x");
            try {
                // Only exactly two parts are used, so a tag such as "720" or "720x224x1" keeps the
                // default size.
                if (urlOrPath.lastIndexOf("_wh") != -1 && scales.length == 2) {
                    width = Integer.parseInt(scales[0]);
                    height = Integer.parseInt(scales[1]);
                }
            } catch (Exception e) {
                // If only the height fails to parse, the width that was already parsed is kept
                // along with the default height.
                Log.d("5151STUDY","Exception: NumberFormatException" +scales[0]+" | "+scales[1]);
            }
        }
        return new int[]{width, height};
    }

    public static double getPicMaxRate(List<BannerBean> list) {
        double max_rate = 0.0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                BannerBean bannerBean = list.get(i);
                int[] whs = getPicWidthAndHeight(bannerBean.getMediaUrl());
                // The ratio is height over width, so a 720x224 name gives about 0.311; a null or
                // empty list returns 0.0.
                double rate = whs[1] / (double) whs[0];
                Log.e("rate", "wh_width:" + (double) whs[0] + " wh_height:" + (double) whs[1] + " rate:" + rate);
                if (rate > max_rate) max_rate = rate;
            }
        }
        return max_rate;
    }

    public static void setCustomWHFitInImageView(Context context, ImageView imageView, String urlOrPath) {
        int[] wh = LayoutUtils.getPicWidthAndHeight(urlOrPath);
        LayoutUtils.setViewWHInLinerLayoutParams(context, imageView, wh[0], wh[1]);
        PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(urlOrPath, wh[0], wh[1], imageView);
    }

    public static void setViewGroupDpHeight(Context context, ViewGroup group, float heightDp) {
        ViewGroup.LayoutParams param = group.getLayoutParams();
        // The group must already have layout params, since they are changed in place and set back
        // on it.
        param.height = DensityUtil.dip2px(context, heightDp);
        group.setLayoutParams(param);
    }

    public static float ScreenDeviceRate(Context context) {
        float width = DensityUtil.getWindowWidth(context);
        float height = DensityUtil.getWindowHeight(context);
        Log.e("5151STUDY", "width:" + width + " height:" + height);
        // Returns height over width, so a 1080x1920 window gives about 1.78.
        return height / width;
    }

}
