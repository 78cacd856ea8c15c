package com.sh.iwantstudy.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * One player for the voice clips of the lists: playSound starts a clip (replacing the one
 * playing), pause/resume toggle it, release frees the player. mMediaPlayer is null while no clip
 * has been started since the last release, and mfilePath is the clip last started.
 */
public class MediaManager {

    public static MediaPlayer mMediaPlayer;
    public static String mfilePath = "";

    private static MediaManager instance;

    private IVoiceListener voiceListener;

    public static MediaManager getInstance() {
        if (instance == null) {
            instance = new MediaManager();
        }
        return instance;
    }

    /**
     * Plays filePath (a local path or a URL) from the start; prepares before returning, so
     * getDuration() is known right after.
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            mMediaPlayer.reset();
        }
        mfilePath = filePath;
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Length of the current clip in whole seconds; 0 when there is none.
     */
    public static int getDuration() {
        if (mMediaPlayer == null) {
            return 0;
        }
        return mMediaPlayer.getDuration() / 1000;
    }

    /**
     * Reads the length of the clip at path without playing it and reports it, in whole seconds,
     * to the listener set by setVoiceListener before this call.
     */
    public void getVoiceDuration(String path) {
        final IVoiceListener listener = voiceListener;
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (listener != null) {
                        listener.getVoiceDuration(mp.getDuration() / 1000);
                    }
                    mp.release();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
        }
    }

    public void setVoiceListener(IVoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    public interface IVoiceListener {
        void getVoiceDuration(int duration);
    }
}
