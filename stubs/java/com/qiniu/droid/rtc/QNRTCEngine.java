// Stand-in for Qiniu RTC (not served by any registry): the live audio room engine.
// No room service is reachable here: joining a room changes nothing and no event ever arrives.
package com.qiniu.droid.rtc;

import android.content.Context;

import java.util.List;

public class QNRTCEngine {
    private QNRTCEngineEventListener eventListener;
    private QNAudioSourceCallback audioSourceCallback;

    private QNRTCEngine() {
    }

    public static QNRTCEngine createEngine(Context context) {
        return new QNRTCEngine();
    }

    public void setEventListener(QNRTCEngineEventListener listener) {
        eventListener = listener;
    }

    public QNTrackInfoBuilder createTrackInfoBuilder() {
        return new QNTrackInfoBuilder();
    }

    public void setRenderWindow(QNTrackInfo trackInfo, QNSurfaceView surfaceView) {
    }

    public void setAudioSourceCallback(QNAudioSourceCallback callback) {
        audioSourceCallback = callback;
    }

    public void joinRoom(String roomToken) {
    }

    public void leaveRoom() {
    }

    public void publishTracks(List<QNTrackInfo> tracks) {
    }

    public void publishAudio() {
    }

    public void unPublishAudio() {
    }

    public void muteRemoteAudio(boolean mute) {
    }

    public void destroy() {
    }
}
