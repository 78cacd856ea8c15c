/*
 * Runs a read-aloud screen where the user records an MP3 of themselves, replays it, re-records or
 * submits it for recognition. init reads reciteId and/or articleId from the intent, wires the
 * action view's start, over, retry, listen and submit callbacks, and asks the presenter for the
 * matching detail. The recorder and the player share one file path on external storage: the
 * recorder writes it and a fresh player reads it. On submit the file is uploaded with the token
 * fetched when recording began. The presenter then calls setNewUploadData, which posts the
 * returned media URL for recognition or article analysis before the screen finishes.
 */
package com.sh.iwantstudy.activity.game;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.czt.mp3recorder.MP3Recorder;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameReciteAudioASRBean;
import com.sh.iwantstudy.bean.game.GameReciteBean;
import com.sh.iwantstudy.bean.upload.UploadAudioASRBean;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.bean.upload.UploadReciteBean;
import com.sh.iwantstudy.contract.game.GameReadingAloudContract;
import com.sh.iwantstudy.contract.game.GameReadingAloudModel;
import com.sh.iwantstudy.contract.game.GameReadingAloudPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.GameNavigationBar;
import com.sh.iwantstudy.view.game.GameReadingActionView;
import com.sh.iwantstudy.view.game.GameReciteCardView;
import com.sh.iwantstudy.view.game.GameVoiceRippleView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class GameReadingAloudActivity extends SeniorBaseActivity<GameReadingAloudPresenter, GameReadingAloudModel> implements GameReadingAloudContract.View {

    /**
     * These five views are set by GameReadingAloudActivity$$ViewBinder.bind and cleared by its
     * unbind.
     */
    GameNavigationBar gnbReadingTitle;
    GameReciteCardView grcvReadingCard;
    CircleImageView ivReadingIcon;
    GameReadingActionView gravGameReadingAction;
    GameVoiceRippleView gvrvReadingVoice;

    /**
     * The recorder, playMusic and the submit upload all use this file; the other places build the
     * same path by string concatenation, so a change here must be mirrored there.
     */
    private File recordFile = new File(Environment.getExternalStorageDirectory(), "/5151study/5151study.mp3");
    private MP3Recorder mp3Recorder = new MP3Recorder(recordFile);
    /**
     * A new player replaces this one on each playMusic call; pausedOnLeave lets onResume restart
     * only a player that onPause itself paused.
     */
    private PLMediaPlayer plMediaPlayer;
    private boolean pausedOnLeave;
    private long voiceDuration;
    private String reciteId;
    private String articleId;
    private GameReciteBean gameReciteBean;
    private String mBaiduBestResult = "";
    /**
     * Copied from the loaded bean when the upload completes; it picks which recognition endpoint
     * the recite case posts to.
     */
    private boolean isSubject = false;
    /**
     * Stored by setQiNiuToken after each start or retry requests a token, and passed to
     * uploadMedias on submit.
     */
    private String QiNiuToken;

    /**
     * True while recording; the handler reschedules itself only while this stays true, so clearing
     * it ends the ripple loop on the next tick.
     */
    private boolean isSend = false;

    @Override
    protected void init() {
        reciteId = getIntent().getStringExtra("reciteId");
        articleId = getIntent().getStringExtra("articleId");

        Log.e("5151STUDY", "reciteId:" + reciteId + " articleId:" + articleId);

        gnbReadingTitle.setTitle("我要领读");
        gnbReadingTitle.setOnLeftClickListener(v -> finish());

        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this, PersonalHelper.getInstance(this).getUserId()), null, ivReadingIcon);

        gravGameReadingAction.onReadingStartLogic();

        // The callback given to the permission helper raises isSend before it posts the first
        // tick, so the handler loop keeps running. It also requests a fresh upload token while
        // recording starts.
        gravGameReadingAction.setOnReadingStartClickListener(v -> PermissionUtil.getInstance().requestPermission(this, () -> {
            isSend = true;
            gvrvReadingVoice.start();
            handler.sendEmptyMessageDelayed(100, 1000);

            mPresenter.getQiNiuToken(PersonalHelper.getInstance(this).getUserToken());

            try {
                mp3Recorder.start();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                gravGameReadingAction.onReadingLogic();
            }

        }, null, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE));

        gravGameReadingAction.setOnReadingOverClickListener(v -> {
            // With isSend cleared, the pending handler tick calls over() and stops rescheduling;
            // the recorder is stopped before playMusic reads the same file.
            isSend = false;
            gvrvReadingVoice.over();

            if (mp3Recorder.isRecording()) {
                mp3Recorder.stop();
            }
            playMusic();
            gravGameReadingAction.onReadingFinishLogic();
        });

        // Retry repeats the start sequence after stopping any running playback; the new take is
        // recorded to the same path as the earlier one.
        gravGameReadingAction.setOnReadingRetryClickListener(v -> {
            isSend = true;
            gvrvReadingVoice.start();
            handler.sendEmptyMessageDelayed(100, 1000);

            if (plMediaPlayer != null) {
                if (plMediaPlayer.isPlaying()) {
                    plMediaPlayer.stop();
                }
            }

            mPresenter.getQiNiuToken(PersonalHelper.getInstance(this).getUserToken());

            try {
                mp3Recorder.start();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                gravGameReadingAction.onReadingLogic();
            }
        });

        gravGameReadingAction.setOnListeningClickListener(v -> playMusic());

        gravGameReadingAction.setOnSubmitClickListener(v -> {
            showLoadingDialog(this, "AI智能识别中...");

            if (plMediaPlayer != null) {
                if (plMediaPlayer.isPlaying()) {
                    plMediaPlayer.stop();
                }
            }

            // The duration is in milliseconds and is truncated to whole seconds, so 12750 ms
            // becomes 12.
            long duration = FileUtil.getLocalFileDuration(Environment.getExternalStorageDirectory() + "/5151study/5151study.mp3");
            int seconds = (int) (duration / 1000);

            // The upload result arrives in setNewUploadData, which starts the recognition step.
            mPresenter.uploadMedias(Environment.getExternalStorageDirectory() + "/5151study/5151study.mp3", reciteId, articleId, QiNiuToken, seconds);
        });

        // Both ids may be present; each one triggers its own detail request, and the response that
        // arrives last becomes gameReciteBean.
        if (!TextUtils.isEmpty(reciteId)) {
            mPresenter.getReciteDetail(reciteId, PersonalHelper.getInstance(this).getUserToken());
        }

        if (!TextUtils.isEmpty(articleId)) {
            mPresenter.getArticleDetail(articleId, PersonalHelper.getInstance(this).getUserToken());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reading_aloud;
    }

    /**
     * Playback is asynchronous: start is called from the prepared callback, not here. Any failure
     * during setup is printed and swallowed, so the user gets no playback and sees no error.
     */
    private void playMusic() {
        try {
            // A new player is created on every call, after the earlier one is released.
            if (plMediaPlayer != null) {
                plMediaPlayer.release();
            }
            plMediaPlayer = new PLMediaPlayer(this);
            plMediaPlayer.setLooping(false);
            plMediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            plMediaPlayer.setDataSource(Environment.getExternalStorageDirectory() + "/5151study/5151study.mp3");
            plMediaPlayer.prepareAsync();
            plMediaPlayer.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int i) {
                    plMediaPlayer.start();
                    Log.e("5151STUDY", plMediaPlayer.getDuration() + "S");
                }
            });

            plMediaPlayer.setOnCompletionListener(new PLOnCompletionListener() {
                @Override
                public void onCompletion() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player that onPause paused, if there is one, when the screen returns.
        if (plMediaPlayer != null && pausedOnLeave) {
            pausedOnLeave = false;
            plMediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        // Only a player that is actually playing is paused and flagged, so onResume never restarts
        // a stopped or finished one.
        super.onPause();
        if (plMediaPlayer != null && plMediaPlayer.isPlaying()) {
            plMediaPlayer.pause();
            pausedOnLeave = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isSend and removing queued messages keeps the ripple loop from touching views
        // after destruction; the player is then released and any active recording is stopped.
        isSend = false;
        handler.removeCallbacksAndMessages(null);
        if (plMediaPlayer != null) {
            plMediaPlayer.release();
        }
        if (mp3Recorder != null) {
            if (mp3Recorder.isRecording()) {
                mp3Recorder.stop();
            }
        }
    }

    // Keeps the voice ripple animating once a second while recording
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 100 is the only message used. Each tick restarts the ripple and queues the next
            // tick a second later, until isSend is false and over() ends the loop.
            if (msg.what == 100) {
                if (isSend) {
                    gvrvReadingVoice.start();
                    handler.sendEmptyMessageDelayed(100, 1000);
                } else {
                    gvrvReadingVoice.over();
                }
            }
        }
    };

    /**
     * Stores the bean for later upload routing and renders it. A wrong-card click flips the
     * collect flag from this bean's current value and posts it, and setReciteSave then reloads the
     * detail so the next toggle reads the saved value.
     */
    @Override
    public void setReciteDetail(GameReciteBean gameReciteBean) {
        this.gameReciteBean = gameReciteBean;

        if (gameReciteBean != null) {
            grcvReadingCard.setGameReciteData(gameReciteBean);

            grcvReadingCard.setOnWrongCardClickListener(v -> {
                if (!TextUtils.isEmpty(reciteId)) {
                    boolean isCollect = !gameReciteBean.isCollect();
                    // parseLong throws NumberFormatException for a non-numeric reciteId.
                    Long id = Long.parseLong(reciteId);
                    mPresenter.postReciteSave(PersonalHelper.getInstance(this).getUserToken(), new UploadReciteBean(id, isCollect));
                }
            });
        }
    }

    /**
     * Shares gameReciteBean with setReciteDetail, so when both ids are set the later response
     * decides isSubject.
     */
    @Override
    public void setArticleDetail(GameReciteBean gameReciteBean) {
        this.gameReciteBean = gameReciteBean;

        if (gameReciteBean != null) {
            grcvReadingCard.setGameArticleData(gameReciteBean);
        }
    }

    /**
     * Only the first returned media is used. With a reciteId, the subject flag picks one of two
     * recognition endpoints; with an articleId, the URL goes to article audio analysis. Both posts
     * are made when both ids are set.
     */
    @Override
    public void setNewUploadData(Object result) {
        List<UploadMedias> uploadMedias = (List<UploadMedias>) result;
        if (gameReciteBean != null) {
            // If no detail has loaded, isSubject keeps its previous value, which starts as false.
            isSubject = gameReciteBean.isSubject();
        }

        if (!TextUtils.isEmpty(reciteId)) {
            Long id = Long.parseLong(reciteId);

            if (isSubject) {
                mPresenter.postReciteAudioAsr("https://api.readingapp.example/recite/audio/asr/url", PersonalHelper.getInstance(this).getUserToken(), new UploadAudioASRBean(id, uploadMedias.get(0).url));
            } else {
                mPresenter.postReciteAudioAsr("https://api.readingapp.example/recite/audio/asr/text", PersonalHelper.getInstance(this).getUserToken(), new UploadAudioASRBean(id, uploadMedias.get(0).url));
            }
        }

        //判断是音频分析
        if (!TextUtils.isEmpty(articleId)) {
            Long id = Long.parseLong(articleId);
            mPresenter.postArticleAudio(PersonalHelper.getInstance(this).getUserToken(), new UploadAudioASRBean(uploadMedias.get(0).url, id));
        }

        Log.e("5151STUDY", "上传成功:" + uploadMedias.get(0).type + " " + uploadMedias.get(0).url);
    }

    @Override
    public void setQiNiuToken(Object result) {
        QiNiuToken = (String) result;
        Log.e("5151STUDY", "QiNiuToken:" + QiNiuToken);
    }

    /**
     * Closes the loading dialog opened on submit; the screen finishes only on success, so after a
     * failure the user stays on it and can retry.
     */
    @Override
    public void setReciteAudioAsr(GameReciteAudioASRBean gameReciteAudioASRBean) {
        dismissDialog();
        if (gameReciteAudioASRBean.isSuccess()) {
            ToastMgr.show("识别成功");
            finish();
        } else {
            ToastMgr.show("识别失败");
        }
    }

    /**
     * Article analysis closes the dialog and finishes the screen whatever the result.
     */
    @Override
    public void setArticleAudio(GameReciteAudioASRBean gameReciteAudioASRBean) {
        dismissDialog();
        finish();
    }

    @Override
    public void setReciteSave(String result) {
        if (!TextUtils.isEmpty(reciteId)) {
            mPresenter.getReciteDetail(reciteId, PersonalHelper.getInstance(this).getUserToken());
        }
    }

    /**
     * Any error only closes the loading dialog; the screen stays open in its current state.
     */
    @Override
    public void setErrorData(int result, Object data) {
        dismissDialog();
    }

    /**
     * Uses the directory under the external storage root and falls back to the app-specific
     * external files directory when that cannot be made; throws if neither directory can be
     * created.
     */
    private String initSamplePath(Context context) {
        String sampleDir = Environment.getExternalStorageDirectory().toString() + "/5151study";
        if (!FileUtil.makeDir(sampleDir)) {
            sampleDir = context.getExternalFilesDir("5151study").getAbsolutePath();
            if (!FileUtil.makeDir(sampleDir)) {
                throw new RuntimeException("创建临时目录失败 :" + sampleDir);
            }
        }
        return sampleDir;
    }
}
