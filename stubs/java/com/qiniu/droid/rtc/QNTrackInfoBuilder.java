// Stand-in for Qiniu RTC (not served by any registry): builds a local track.
package com.qiniu.droid.rtc;

public class QNTrackInfoBuilder {
    private QNSourceType sourceType = QNSourceType.AUDIO;
    private int bitrate;
    private boolean master;

    QNTrackInfoBuilder() {
    }

    public QNTrackInfoBuilder setSourceType(QNSourceType sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public QNTrackInfoBuilder setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public QNTrackInfoBuilder setMaster(boolean master) {
        this.master = master;
        return this;
    }

    /**
     * Bitrate and master are ignored here and only the kind is set, whereas the real builder
     * applies both to the track it creates.
     */
    public QNTrackInfo create() {
        return new QNTrackInfo(sourceType == QNSourceType.AUDIO ? QNTrackKind.AUDIO : QNTrackKind.VIDEO);
    }
}
