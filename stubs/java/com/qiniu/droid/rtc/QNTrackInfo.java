// Stand-in for Qiniu RTC (not served by any registry): a local or remote track.
package com.qiniu.droid.rtc;

public class QNTrackInfo {
    private final QNTrackKind trackKind;

    QNTrackInfo(QNTrackKind trackKind) {
        this.trackKind = trackKind;
    }

    public QNTrackKind getTrackKind() {
        return trackKind;
    }
}
