/*
 * Plays one audio file from a path that is set from outside, with a play/pause button, a draggable
 * progress bar and labels for the current and total time. Nothing loads until the user taps the
 * button or releases the bar; either one calls playPLVoice, which builds the player, wires its
 * callbacks and prepares it asynchronously. After that, player callbacks move the bar and switch
 * the icon, and the bar listener turns its 0–100 progress into a position to seek to. While
 * mPLMediaPlayer is null, playback has not started.
 */
package com.sh.iwantstudy.activity.detail;

import android.os.PowerManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.MathUtils;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.IOException;

/**
 * 音乐操作界面
 */
public class MusicOperationFragment extends SeniorBaseFragment {

    TextView tvMusicTitle;
    ImageView ivMusicLogo;
    IndicatorSeekBar isbMusicSeek;
    ImageView ivMusicAction;
    TextView tvMusicCurrent;
    TextView tvMusicTotal;
    /**
     * Read only when a new player is built, so calling setVoicePath later does not change an
     * existing player.
     */
    private String voicepath = "";
    /**
     * Holds the mm:ss text of the last position that a released drag seeked to. It starts at
     * 00:00.
     */
    private String lastTime = "00:00";

    private PLMediaPlayer mPLMediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_operation;
    }

    @Override
    protected void initData() {
        isbMusicSeek.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                if (mPLMediaPlayer != null) {
                    // While dragging, only the label changes; the player is not moved yet.
                    // Example: duration 200000 and progress 25 give 200000*25/100 = 50000.
                    long newposition = (mPLMediaPlayer.getDuration() * seekParams.progress / 100);
                    tvMusicCurrent.setText(CalendarUtil.getTime(newposition, "mm:ss") + "");
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                // Pausing here stops playback while the bar moves; onSeekComplete restarts it
                // after the release seeks.
                if (mPLMediaPlayer != null && mPLMediaPlayer.isPlaying()) {
                    mPLMediaPlayer.pause();
                    ivMusicAction.setBackgroundResource(R.mipmap.music_play);
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                Log.e("progress", seekBar.getProgress() + "");
                if (mPLMediaPlayer != null) {
                    long newposition = (mPLMediaPlayer.getDuration() * seekBar.getProgress() / 100);
                    // Matching on the mm:ss text treats two positions in the same displayed second
                    // as equal. Returning here skips seekTo, so no seek-complete callback follows.
                    if(lastTime.equals( CalendarUtil.getTime(newposition, "mm:ss"))){

                        return;
                    }
                    lastTime= CalendarUtil.getTime(newposition, "mm:ss");
                    tvMusicCurrent.setText(CalendarUtil.getTime(newposition, "mm:ss") + "");
                    mPLMediaPlayer.seekTo(newposition);

                } else {
                    // With no player yet, releasing the bar starts playback from the dragged
                    // percentage; onPrepared does the seek.
                    playPLVoice(voicepath, seekBar.getProgress());
                    ivMusicAction.setBackgroundResource(R.mipmap.music_pause);
                }
            }
        });
        ivMusicAction.setOnClickListener(view -> {
            if (mPLMediaPlayer != null) {
                if (mPLMediaPlayer.isPlaying()) {
                    mPLMediaPlayer.pause();
                    ivMusicAction.setBackgroundResource(R.mipmap.music_play);

                } else {
                    mPLMediaPlayer.start();
                    ivMusicAction.setBackgroundResource(R.mipmap.music_pause);
                }
            } else {
                // A first tap always plays from the start, so the bar is reset before the player
                // exists.
                isbMusicSeek.setProgress(0);
                playPLVoice(voicepath, 0);
                ivMusicAction.setBackgroundResource(R.mipmap.music_pause);
            }

        });
    }

    /**
     * 调用七牛播放器
     */
    private void playPLVoice(String voicepath, int progress) {
        try {
            // Both callers reach this only while mPLMediaPlayer is null, so one player is built
            // per null state.
            mPLMediaPlayer = new PLMediaPlayer(getActivity());
            mPLMediaPlayer.setLooping(false);

            mPLMediaPlayer.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int i) {
                    tvMusicTotal.setText(CalendarUtil.getTime(mPLMediaPlayer.getDuration(), "mm:ss") + "");
                    // A progress of 0 plays from the start. Otherwise the percentage becomes a
                    // position using the duration read here, seekTo is issued before start, and
                    // onSeekComplete calls start again.
                    if (progress != 0) {
                        long newposition = (mPLMediaPlayer.getDuration() * progress / 100);
                        mPLMediaPlayer.seekTo(newposition);
                        tvMusicCurrent.setText(CalendarUtil.getTime(newposition, "mm:ss") + "");
                    }
                    mPLMediaPlayer.start();

                }
            });
            mPLMediaPlayer.setOnCompletionListener(new PLOnCompletionListener() {
                @Override
                public void onCompletion() {
                    ivMusicAction.setBackgroundResource(R.mipmap.music_play);
                }
            });
            mPLMediaPlayer.setOnSeekCompleteListener(new PLOnSeekCompleteListener() {
                @Override
                public void onSeekComplete() {
                    ToastMgr.show("seek完成");
                    // Every completed seek resumes playback and shows the pause icon; this is how
                    // a drag release restarts a paused player.
                    mPLMediaPlayer.start();
                    ivMusicAction.setBackgroundResource(R.mipmap.music_pause);
                }
            });
            mPLMediaPlayer.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int i, int i1) {
                    //播放的进度
                    switch (i) {
                        case 10005:// 实时获取当前时间
                            if (mPLMediaPlayer != null) {
                                tvMusicCurrent.setText(CalendarUtil.getTime(i1, "mm:ss") + "");
                                // MathUtils.accuracy converts the reported position and duration
                                // into a bar value, so the bar follows playback.
                                int p = MathUtils.accuracy(i1, mPLMediaPlayer.getDuration());
                                isbMusicSeek.setProgress(p);
                            }
                            break;
                    }

                }
            });
            mPLMediaPlayer.setOnErrorListener(new PLOnErrorListener() {
                @Override
                public boolean onError(int errorCode) {
                    Log.e("mediainfo", "Error happened, errorCode = " + errorCode);
                    // Each case shows a toast. Only -3 returns false; every other code reaches
                    // return true.
                    switch (errorCode) {
                        case -2:
                            ToastMgr.show("failed to open player !");
                            break;
                        case -3:
                            ToastMgr.show("IO Error !");
                            return false;
                        case -4:
                            ToastMgr.show("failed to seek !");
                            break;
                        default:
                            ToastMgr.show("unknown error!");
                            break;
                    }
                    return true;
                }
            });
            // All listeners are set before setDataSource and prepareAsync, so they are in place
            // when preparation finishes or fails.
            mPLMediaPlayer.setWakeMode(getActivity(), PowerManager.PARTIAL_WAKE_LOCK);
            mPLMediaPlayer.setDataSource(voicepath);
            mPLMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // The exception is only printed, and mPLMediaPlayer stays non-null. Later taps then
            // call start on this player instead of building a new one.
            e.printStackTrace();
        }
    }

    public void setTitle(String title) {
        // Needs tvMusicTitle bound by the view binder; before binding or after unbind, the field
        // is null.
        this.tvMusicTitle.setText(title);
    }

    public void setCoverUrl(String url) {

        PicassoUtil.loadImage(url, this.ivMusicLogo);
    }

    public void setVoicePath(String voicepath) {
        this.voicepath = voicepath;
    }

    @Override
    public void onDestroyView() {
        // Stops and releases the player before super.onDestroyView, then nulls the field so the
        // null checks elsewhere treat playback as not started.
        if (mPLMediaPlayer != null) {
            mPLMediaPlayer.stop();
            mPLMediaPlayer.release();
            mPLMediaPlayer = null;
        }
        super.onDestroyView();
    }


}
