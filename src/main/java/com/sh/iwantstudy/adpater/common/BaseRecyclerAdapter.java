/*
 * Base for the app's RecyclerView adapters that stores voice-related listeners for subclasses and
 * measures the length of an audio clip. Measuring prepares a PLMediaPlayer asynchronously, then
 * reports the duration in whole seconds with the item position to IVoiceListener or
 * IVoiceQuoteListener. The player is stopped and released once it has reported.
 */
package com.sh.iwantstudy.adpater.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.sh.iwantstudy.listener.IVoiceActionListener;

import java.io.IOException;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Stored through their setters for subclasses; this class does not call them.
     */
    protected IVoiceActionListener voiceActionListener;
    protected IVoiceActionListener voiceQuoteActionListener;
    public IVoiceQuoteListener voiceQuoteListener;
    public IVoiceListener voiceListener;


    /**
     * The listener is attached before setDataSource and prepareAsync, so the callback cannot be
     * missed. Milliseconds are divided by 1000 with truncation, so 2500 ms reports 2. If
     * setDataSource throws IOException, the trace is printed and no duration is reported.
     */
    protected void getVoiceDuration(Context context, final int position, String path){
        try {

            final PLMediaPlayer plMediaPlayer = new PLMediaPlayer(context);
            plMediaPlayer.setLooping(false);

            plMediaPlayer.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int i) {

                    // The long duration is divided before the cast to int.
                    int voiceTime = (int) ((plMediaPlayer.getDuration() / 1000));

                    if (voiceListener != null)
                        voiceListener.getVoiceDuration(position, voiceTime);

                    plMediaPlayer.stop();
                    plMediaPlayer.release();

                }
            });
            plMediaPlayer.setOnBufferingUpdateListener(new PLOnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(int i) {

                }
            });
            plMediaPlayer.setDataSource(path);
            plMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same measurement, but the result goes to voiceQuoteListener. Here any Exception is caught as
     * well, and the prepared listener is attached after prepareAsync is called.
     */
    protected void getVoiceQuoteDuration(Context context, final int position, String path){
        final PLMediaPlayer plMediaPlayer = new PLMediaPlayer(context);
        plMediaPlayer.setLooping(false);
        try {
            plMediaPlayer.setDataSource(path);
            plMediaPlayer.prepareAsync();
            plMediaPlayer.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int i) {
                    int voiceTime = (int) ((plMediaPlayer.getDuration() / 1000));

                    if (voiceQuoteListener != null) {
                        voiceQuoteListener.getVoiceQuoteDuration(position, voiceTime);
                    }

                    plMediaPlayer.stop();
                    plMediaPlayer.release();
                }
            });
        } catch (IOException e1) {
            e1.printStackTrace();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVoiceActionListener(IVoiceActionListener voiceActionListener) {
        this.voiceActionListener = voiceActionListener;
    }


    public void setVoiceListener(IVoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    public void setVoiceQuoteListener(IVoiceQuoteListener voiceQuoteListener) {
        this.voiceQuoteListener = voiceQuoteListener;
    }


    public void setVoiceQuoteActionListener(IVoiceActionListener voiceQuoteActionListener) {
        this.voiceQuoteActionListener = voiceQuoteActionListener;
    }

    /**
     * Receives the row position and the quoted clip's length in whole seconds.
     */
    public interface IVoiceQuoteListener {
        void getVoiceQuoteDuration(int position, int time);
    }

    /**
     * Receives the row position and the clip's length in whole seconds.
     */
    public interface IVoiceListener {
        void getVoiceDuration(int position, int time);
    }

}
