// Stand-in for Qiniu RTC (not served by any registry): audio output routes.
package com.qiniu.droid.rtc.model;

public enum QNAudioDevice {
    SPEAKER_PHONE(0), EARPIECE(1), WIRED_HEADSET(2), BLUETOOTH(3), NONE(4);

    private final int value;

    QNAudioDevice(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
