// Stand-in for MediaPicker (not served by any registry): texts for a video that is
// too long or too short.
package vn.tungdx.mediapicker.utils;

import android.content.Context;

public class MessageUtils {
    public static String getInvalidMessageMaxVideoDuration(Context context, int maxSeconds) {
        // The context is ignored and the text is fixed, where MediaPicker builds it from its
        // string resources.
        return "视频时长不能超过" + maxSeconds + "秒";
    }

    public static String getInvalidMessageMinVideoDuration(Context context, int minSeconds) {
        return "视频时长不能少于" + minSeconds + "秒";
    }
}
