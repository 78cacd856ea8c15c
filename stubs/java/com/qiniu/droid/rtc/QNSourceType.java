// Stand-in for Qiniu RTC (not served by any registry): track sources.
package com.qiniu.droid.rtc;

public enum QNSourceType {
    AUDIO, VIDEO_CAMERA
}
