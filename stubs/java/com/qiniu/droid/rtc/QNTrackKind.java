// Stand-in for Qiniu RTC (com.qiniu.droid.rtc, not served by any registry): track kinds.
package com.qiniu.droid.rtc;

public enum QNTrackKind {
    AUDIO, VIDEO
}
