/*
 * Streams one audio link at a time through a PLMediaPlayer while showing a track name, a
 * frame-animated play icon and a progress bar, then hides itself. playVoice resets the icon and
 * either keeps the current player or tears it down, and playPLVoice builds a new one, registers
 * its listeners and prepares it asynchronously. Once prepared, the player starts and the icon
 * animates, and position updates drive the bar. On completion the bar is set to 100 and a delayed
 * handler message calls release, which stops the animation, frees the player and hides the view.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.MathUtils;
import com.sh.iwantstudy.utils.ToastMgr;

import java.io.IOException;

public class VoicePlayBar extends RelativeLayout {

    /**
     * Null when no player exists; each path that discards it stops and releases it first.
     */
    private PLMediaPlayer mPLMediaPlayer;
    private static final int PLAY_FINISH = 1000;
    /**
     * PLAY_FINISH arrives 500 ms after completion and calls release; removeMessages then drops any
     * further PLAY_FINISH still queued, so one finish hides the bar once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PLAY_FINISH) {
                release();
                handler.removeMessages(PLAY_FINISH);
            }
        }
    };
    /**
     * Set only in onPrepared, so it holds the last link that reached the prepared state, not one
     * still loading.
     */
    private String currentVoice;
    private Context context;
    TextView tvVoicebarName;
    ImageView ivVoicebarPlay;
    RelativeLayout rlVoiceClose;
    ImageView ivVoicebarClose;
    AnimateHorizontalProgressBar apbVoicebarProgress;
    private AnimationDrawable voiceAnimation;

    public VoicePlayBar(Context context) {
        super(context);
        init(context);
    }

    public VoicePlayBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoicePlayBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.rl_voice_playbar, this);
        // Must run before any use of the view fields, which stay null until the binder fills them.
        ButterKnife.bind(this, rootView);
        // From here on progress is on a 0 to 100 scale: 0 on each new load, 100 on completion.
        apbVoicebarProgress.setMaxWithAnim(100);
    }

    /**
     * If the same link is playing, the player is stopped but kept. If a different link is playing,
     * the player is torn down and a new one is prepared. If the player exists but is not playing,
     * it is torn down and a new one is prepared for audioLink. With no player, a new one is prepared.
     */
    public void playVoice(String name, String audioLink) {
        tvVoicebarName.setText(name);
        // Rewinding to frame 0 leaves the icon on its idle frame until the new track is prepared
        // and onPrepared starts it.
        voiceAnimation = (AnimationDrawable) ivVoicebarPlay.getBackground();
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
        if (mPLMediaPlayer != null) {
            if (mPLMediaPlayer.isPlaying()) {
                if (audioLink.equals(currentVoice)) {
                    mPLMediaPlayer.pause();
                    mPLMediaPlayer.stop();
                } else {
                    mPLMediaPlayer.stop();
                    mPLMediaPlayer.release();
                    mPLMediaPlayer = null;
                    // Reset before preparing so the bar does not keep the previous track's
                    // position.
                    apbVoicebarProgress.setProgress(0);
                    playPLVoice(audioLink);
                }
            } else {
                // The existing player may be stopped or still preparing, so it is replaced by a
                // new one for audioLink.
                mPLMediaPlayer.stop();
                mPLMediaPlayer.release();
                mPLMediaPlayer = null;
                apbVoicebarProgress.setProgress(0);
                playPLVoice(audioLink);
            }

        } else {
            apbVoicebarProgress.setProgress(0);
            playPLVoice(audioLink);
        }
    }


    /**
     * Every listener is registered before setDataSource and prepareAsync; onPrepared captures the
     * path so it becomes currentVoice only once loading succeeds.
     */
    private void playPLVoice(final String mVideoPath) {
        try {
            // Stored before it is prepared, so a playVoice call during loading sees a player that
            // exists but is not playing, and replaces it.
            mPLMediaPlayer = new PLMediaPlayer(context);
            mPLMediaPlayer.setLooping(false);
            mPLMediaPlayer.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int preparedTime) {
                    currentVoice = mVideoPath;
                    mPLMediaPlayer.start();
                    voiceAnimation.start();
                }
            });
            mPLMediaPlayer.setOnCompletionListener(new PLOnCompletionListener() {
                @Override
                public void onCompletion() {
                    // Shows a full bar for the 500 ms before PLAY_FINISH releases and hides the
                    // view.
                    apbVoicebarProgress.setProgress(100);
                    handler.sendEmptyMessageDelayed(PLAY_FINISH, 500);
                }
            });
            mPLMediaPlayer.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    // 10005: playback position update, extra carries the current position
                    if (what == 10005 && null != mPLMediaPlayer) {
                        // MathUtils.accuracy combines the position in extra with the total
                        // duration to give the bar's value.
                        int persent = MathUtils.accuracy(extra, mPLMediaPlayer.getDuration());
                        apbVoicebarProgress.setProgress(persent);
                    }
                }
            });
            mPLMediaPlayer.setOnErrorListener(new PLOnErrorListener() {
                @Override
                public boolean onError(int errorCode) {
                    Log.e("mediainfo", "Error happened, errorCode = " + errorCode);
                    // Each code shows its own toast; -3 returns false while -2, -4 and every other
                    // code return true, and that boolean goes back to the player.
                    switch (errorCode) {
                        case -3:
                            ToastMgr.show("IO Error !");
                            return false;
                        case -2:
                            ToastMgr.show("failed to open player !");
                            break;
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
            // A partial wake lock keeps the CPU running for streaming while the screen is off.
            mPLMediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            mPLMediaPlayer.setDataSource(mVideoPath);
            mPLMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each step is guarded, so calling this with no player or no animation only hides the bar;
     * both the close click and PLAY_FINISH end here.
     */
    public void release() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
        if (mPLMediaPlayer != null) {
            mPLMediaPlayer.stop();
            mPLMediaPlayer.release();
            mPLMediaPlayer = null;
        }
        // playVoice never makes the bar visible again, so the caller must do that before the next
        // track can be seen.
        setVisibility(GONE);

    }

    public void onViewClicked() {
        release();
    }
}
