// Stand-in for PLDroidPlayer (not served by any registry): the media player device.
// There is no decoder here: prepareAsync never completes, so no listener fires and nothing plays.
package com.pili.pldroid.player;

import android.content.Context;

import java.io.IOException;

public class PLMediaPlayer {
    private String dataSource;
    private boolean looping;
    private PLOnPreparedListener onPreparedListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnInfoListener onInfoListener;
    private PLOnErrorListener onErrorListener;
    private PLOnSeekCompleteListener onSeekCompleteListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;

    public PLMediaPlayer(Context context) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    public void prepareAsync() {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void release() {
    }

    /**
     * Always false in this stub, where the library's player reports whether playback is running.
     */
    public boolean isPlaying() {
        return false;
    }

    /**
     * Always 0 in this stub, where the library's player gives the length of the prepared media.
     */
    public long getDuration() {
        return 0;
    }

    public void seekTo(long position) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }
}
