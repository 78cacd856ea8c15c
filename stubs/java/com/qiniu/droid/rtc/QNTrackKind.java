// Stand-in for Qiniu RTC (not served by any registry): track kinds.
package com.qiniu.droid.rtc;

public enum QNTrackKind {
    AUDIO, VIDEO
}
