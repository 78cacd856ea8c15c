// Stand-in for Qiniu RTC (not served by any registry): captured microphone data.
package com.qiniu.droid.rtc;

import java.nio.ByteBuffer;

public interface QNAudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer audioData, int size, long timestampNs);
}
