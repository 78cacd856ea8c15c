/*
 * Runs one recitation game round on screen. Game events arrive as custom JSON messages in an IM
 * group; onNewMessages reads each numeric code and calls a showUserAction handler that updates the
 * subject card, rank grid, rob buttons and hint image, while chat text goes back to the same
 * group. Audio uses an RTC engine joined with the token from the 2000 event; while this player
 * answers, microphone buffers are written to a PCM file that FFmpeg resamples and the presenter
 * sends to a speech recognizer, whose text is then submitted. Handlers share fields set by earlier
 * events; for example, 2014 finds the reciter in the 2001 user list.
 */
package com.sh.iwantstudy.activity.game;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.qiniu.droid.rtc.QNAudioSourceCallback;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRoomState;
import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.QNTrackKind;
import com.qiniu.droid.rtc.model.QNAudioDevice;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.game.GameSubjectRankAdapter;
import com.sh.iwantstudy.bean.game.BaiduPCMResultBean;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.game.GameResultBean;
import com.sh.iwantstudy.bean.game.GameRoomBean;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.bean.game.TimGameGive2025Bean;
import com.sh.iwantstudy.bean.upload.UploadGameKnowBean;
import com.sh.iwantstudy.bean.upload.UploadGoodsGiveBean;
import com.sh.iwantstudy.bean.upload.UploadReciteBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.contract.game.GameControlContract;
import com.sh.iwantstudy.contract.game.GameControlModel;
import com.sh.iwantstudy.contract.game.GameControlPresenter;
import com.sh.iwantstudy.listener.OnGameMsgSelectedListener;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.GameCountTimerUtil;
import com.sh.iwantstudy.utils.GameInfoHelper;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.game.GameAnimationUtil;
import com.sh.iwantstudy.utils.game.GameConverterUtil;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.GameNavigationBar;
import com.sh.iwantstudy.view.GameSubjectCard;
import com.sh.iwantstudy.view.game.CountDownView;
import com.sh.iwantstudy.view.game.DownloadProgress;
import com.sh.iwantstudy.view.game.GameJBRobActionView;
import com.sh.iwantstudy.view.game.GamePraiseActionView;
import com.sh.iwantstudy.view.game.GameRobActionView;
import com.sh.iwantstudy.view.game.RoundRobInfoView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the contract's View callbacks, which the presenter calls with request results, and
 * TIMMessageListener for group events. mPresenter, init and the loading-dialog helpers come from
 * SeniorBaseActivity.
 */
public class GameControlActivity extends SeniorBaseActivity<GameControlPresenter, GameControlModel> implements GameControlContract.View,
        TIMMessageListener {
    /**
     * Read from the launching intent's "userId" extra in init and left at 0 when absent. The game
     * handlers compare against PersonalHelper's id, not this field.
     */
    private Long userId;
    /**
     * Set by each 2001 subject. It stays null until the first one arrives, and while it is null
     * the collect button on the subject card does nothing.
     */
    private Long reciteId;
    QNSurfaceView qnRemoteSurfaceView,qnLocalSurfaceView;
    GameNavigationBar gameNavigationBar;
    GameSubjectCard gscGameSubject;
    GamePraiseActionView gpavGameControlAction1,gpavGameControlAction2,gpavGameControlAction3;
    GameRobActionView gravGameRobAction;
    GameJBRobActionView gjbGameRobAction;
    RoundRobInfoView rrivGameUserInfo;
    TextView tvGameQbLifeCount,tvGameNewHandInfo;
    ImageView ivGameBegin,ivGameProcessHint,ivGameNewHandAction;
    RecyclerView rvGameSubjectRank;
    LinearLayout llGameQbLifeCount,llGameSubject,llGameBegin;
    RelativeLayout rlGameQbTitle;
    /**
     * The latest 2001 subject. Later handlers read its audio URL, per-answer seconds, reciteId and
     * full user list (2003, 2004, 2014, 2019, the recognition result and the quit path).
     */
    private GameRoomBean gameRoomResult2001;
    /**
     * Room description passed in by the launching screen. Its game type, "QB" or "JB", picks the
     * title, adapter mode and several hint images, and its room id is used to quit.
     */
    private GameCreateRoomResultBean gameCreateRoomResultBean;
    /**
     * The reciter named by the last 2014 event. 2018 reads it so the reciter gets no rob button in
     * JB.
     */
    private GameRoomUsersBean gameRoomUsers2014;
    /**
     * The user who won the last rob (2003). It picks the QB wrong-answer hint in 2007 and the
     * target of the praise button.
     */
    private GameRoomUsersBean gameRobUsers2003;
    /**
     * Gift target for the praise button. It keeps the last robber's id and stays 0 until some 2003
     * has arrived.
     */
    private long destination_userId = 0L;
    /**
     * Counts 2025 gift events. Its remainder modulo 3 decides which of the three praise views
     * shows the next gift.
     */
    private int praiseCount = 0;

    private GameInfoFragment gameInfoFragment;//信息显示区域
    private GameCommunicationBottomFragment gameCommunicationBottomFragment;//底部导航栏

    private GameSubjectRankAdapter gameSubjectRankAdapter;
    /**
     * The one list shared with the rank adapter. 2000 and 2001 clear and refill it in place, and
     * the click handlers index into it by adapter position, so it must stay the same object.
     */
    private List<GameRoomUsersBean> mRankList = new ArrayList<>();
    /**
     * Lives left in QB. It starts at 2 and drops by one each time this player answers wrong
     * (2007).
     */
    private int qb_life = 2;
    /**
     * Holds only the most recently started effect player. playLocalMusic replaces it,
     * stopLocalMusic and onDestroy act on it.
     */
    private MediaPlayer mediaLocalPlayer;
    /**
     * IM group used for chat, set by 2000 and 2001. Chat sending is refused while it is empty.
     */
    private String imGroupId;

    /**
     * 0.前端上传得.PCM格式参数设置：
     * 采样率48KHZ
     * 单声道
     * 16位有符号
     *
     * ffmpeg -y -f s16le -ac 1 -ar 48000 -i E://in.pcm -acodec pcm_s16le -f s16le -ac 1 -ar 16000 E://FULL_GAME_FILE_OUTPUT.PCM
     */

    private QNRTCEngine mEngine;

    /**
     * Microphone track built in init. The CONNECTED callback publishes it, so it must exist before
     * joinRoom, which only runs on a 2000 event after init.
     */
    private QNTrackInfo localAudioTrack;
    /**
     * RTC room token for this user, copied from the matching entry of the 2000 user list.
     */
    private String mRtcToken;

    private FFmpeg ffmpeg;
    /**
     * Recognizer token from the presenter. While it is empty, the converted PCM is not uploaded
     * and no answer is submitted.
     */
    private String aip_access_token;
    /**
     * Gate for the audio callback: only while it is true are captured buffers written to the game
     * PCM file. 2019 sets it for the answerer; the reading-finish paths and onDestroy clear it.
     */
    private boolean canWrite = false;
    /**
     * Only logged when the answer timer ends; the submitted text comes from setQNPCMToBaiDu
     * instead.
     */
    private String mBestResult = "";
    /**
     * Set once this player is eliminated (2012). The rob-button visibility in 2001, 2018 and 2019
     * checks it.
     */
    private boolean isDied = false;
    /**
     * Non-null when the launching intent carried "gameNewHand". It turns on the new-hand hints and
     * adapter mode and is forwarded to the game-over screen.
     */
    private String gameNewHand=null;
    /**
     * 初始化ffmpeg
     */
    private void loadFFMpegBinary() {
        // Loads the FFmpeg binary once during init. An unsupported device produces only a log
        // line, both from the callback and from the thrown exception.
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    Log.e("5151STUDY","设备不支持");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            Log.e("5151STUDY","设备不支持");
        }
    }

    /**
     * 执行ffmpeg命令，转换完成后把PCM上传识别
     */
    final void execFFmpegBinary(final String[] command) {
        try {
            // Conversion runs asynchronously: the handler callbacks arrive after this method has
            // returned. If a command is already running, this call is dropped, and that recording
            // is not converted or submitted.
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {
                    Log.e("5151STUDY","FAILED with output : " + s);
                    dismissDialog();
                }

                @Override
                public void onSuccess(String s) {
                    Log.e("5151STUDY","SUCCESS with output : " + s);
                    // Reads the whole 16 kHz output file and passes it to the presenter with the
                    // recognizer token. A missing token skips the upload, and a read failure is
                    // only printed.
                    byte[] fullGameFileDataOUTPUT = null;
                    try {
                        fullGameFileDataOUTPUT = FileUtil.getByteArrFromFile(Constant.FULL_GAME_FILE_OUTPUT_PCM);
                        if (!TextUtils.isEmpty(aip_access_token)) {
                            mPresenter.postQNPCMToBaiDu(fullGameFileDataOUTPUT, aip_access_token);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(String s) {
                    Log.d("TAG", "Started command : ffmpeg " + command);
                }

                @Override
                public void onStart() {
                    Log.e("5151STUDY","Started command : ffmpeg " + command);
                }

                // onFinish also dismisses the loading dialog. The dialog therefore closes when
                // conversion ends, whether it succeeded or failed, not when recognition returns.
                @Override
                public void onFinish() {
                    Log.e("5151STUDY","Finished command : ffmpeg " + command);
                    dismissDialog();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // 已有命令在执行时忽略本次
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_control;
    }

    /**
     * Sets up the screen once the layout is bound. It schedules the countdown, clears old
     * recordings, creates FFmpeg and the RTC engine with its listeners and microphone track, reads
     * the intent extras and wires every click handler. Nothing here joins the room; that waits for
     * the 2000 event.
     */
    @Override
    protected void init() {
        // Posted first but runs 1500 ms later, after init has returned. The countdown image,
        // countdown sound and recognizer-token request all start together then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //开始倒计时
                GameCountTimerUtil.start(ivGameBegin);
                playLocalMusic(R.raw.woyaoxue_recite_game_countdown);
                //初始换百度语音识别token
                mPresenter.getBaiDuAccessToken();
            }
        }, 1500);




        Log.e("5151STUDY","init begin");
        // Removes any raw and converted recordings from an earlier round, so the first answer
        // starts from an empty capture file.
        boolean isDelete = FileUtil.deleteSingleFile(Constant.FULL_GAME_FILE_PCM);
        boolean isDelete2 = FileUtil.deleteSingleFile(Constant.FULL_GAME_FILE_OUTPUT_PCM);
        Log.e("5151STUDY","isDelete:"+isDelete+" isDelete2:"+isDelete2);
        // A 10 ms fade-out hides the three praise views and the JB panel at start; 2025 and 2014
        // bring them back.
        YoYo.with(Techniques.FadeOut).duration(10).playOn(gpavGameControlAction1);
        YoYo.with(Techniques.FadeOut).duration(10).playOn(gpavGameControlAction2);
        YoYo.with(Techniques.FadeOut).duration(10).playOn(gpavGameControlAction3);
        YoYo.with(Techniques.FadeOut).duration(10).playOn(gjbGameRobAction);


        ffmpeg = FFmpeg.getInstance(getApplicationContext());
        loadFFMpegBinary();

        mEngine = QNRTCEngine.createEngine(getApplicationContext());

        //设置事件回调
        mEngine.setEventListener(new QNRTCEngineEventListener() {
            @Override
            public void onRoomStateChanged(QNRoomState qnRoomState) {
                // Only CONNECTED is handled. The microphone track is published, and its audio is
                // unpublished 1000 ms later; only a 2027 event for this player publishes it again.
                switch (qnRoomState) {
                    case CONNECTED://连接房间成功，发布本地音轨
                        mEngine.publishTracks(Arrays.asList(localAudioTrack));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //答题时关闭七牛的语音通知
                                Log.e("5151STUDY", "七牛Rtc暂时断开音频");
                                mEngine.unPublishAudio();
                            }
                        }, 1000);
                        Log.e("5151STUDY", "七牛Rtc连接成功" + qnRoomState);
                        break;
                }

            }

            @Override
            public void onRemoteUserJoined(String remoteUserId, String s1) {
                Log.e("5151STUDY", "onRemoteUserJoined" + remoteUserId + s1);
            }

            @Override
            public void onRemoteUserLeft(String remoteUserId) {
                Log.e("5151STUDY", "onRemoteUserLeft" + remoteUserId);
            }

            @Override
            public void onRemoteUserMuted(String s, List<QNTrackInfo> list) {

            }

            @Override
            public void onSubscribed(String remoteUserId, List<QNTrackInfo> list) {//订阅之后，设置渲染窗口
                // Only audio tracks are given the remote surface; tracks of other kinds are
                // ignored.
                for (QNTrackInfo qnTrackInfo : list) {
                    if (qnTrackInfo.getTrackKind().equals(QNTrackKind.AUDIO)) {
                        mEngine.setRenderWindow(qnTrackInfo, qnRemoteSurfaceView);
                    }
                }
            }

            @Override
            public void onKickedOut(String s) {
            }

            @Override
            public void onLocalPublished(List<QNTrackInfo> list) {
                Log.e("5151STUDY", "onLocalPublished");
            }

            @Override
            public void onRemotePublished(String remoteUserId, List<QNTrackInfo> list) {
                Log.e("5151STUDY", "onRemotePublished" + remoteUserId);
            }

            @Override
            public void onRemoteUnpublished(String remoteUserId, List<QNTrackInfo> list) {
                Log.e("5151STUDY", "onRemoteUnpublished" + remoteUserId);
            }

            @Override
            public void onStatisticsUpdated(QNStatisticsReport qnStatisticsReport) {
                Log.e("5151STUDY", "qnStatisticsReport" + qnStatisticsReport.toString());
            }

            @Override
            public void onAudioRouteChanged(QNAudioDevice qnAudioDevice) {
                Log.e("5151STUDY", "qnAudioDevice" + qnAudioDevice.name() + " " + qnAudioDevice.value());
            }

            @Override
            public void onCreateMergeJobSuccess(String s) {

            }

            @Override
            public void onError(int errorCode, String description) {
                Log.e("5151STUDY", "errorCode" + errorCode + " description" + description);
            }
        });

        //设置音频数据源为麦克风
        localAudioTrack = mEngine
                .createTrackInfoBuilder()
                .setSourceType(QNSourceType.AUDIO)
                .setBitrate(64 * 1000)
                .setMaster(true)
                .create();

        //分布设置渲染窗口
        mEngine.setRenderWindow(localAudioTrack,qnLocalSurfaceView);

        //设置采集音频数据回调，答题录音时写入PCM文件
        mEngine.setAudioSourceCallback(new QNAudioSourceCallback() {
            @Override
            public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l) {
                // Called for each captured microphone buffer. Buffers are dropped unless canWrite
                // is set, so only the answering window reaches the PCM file.
                if (canWrite) {
                    FileUtil.writeAudioDataToFile(byteBuffer, i);
                }
            }
        });

        // The bar's back arrow and the hardware back key both open the quit confirmation with
        // request code 2050, which onActivityResult matches.
        gameNavigationBar.setOnLeftClickListener(view -> {
            startActivityForResult(new Intent(this, GameRenegingActivity.class), 2050);
        });
        gameNavigationBar.setOnQuestionClickListener(view -> {
            Intent gameRuleIntent = new Intent(this, GameRuleActivity.class);
            // Reads gameCreateRoomResultBean, which is assigned a few lines below; a click can
            // only arrive after init has returned.
            gameRuleIntent.putExtra("gameType",gameCreateRoomResultBean.getGameType());
            startActivity(gameRuleIntent);

        });


        // The room description decides the title. "QB" shows the lives header; "JB" hides it with
        // INVISIBLE, so its space is kept. Any other type, or a missing bean, leaves the default
        // title.
        gameCreateRoomResultBean = (GameCreateRoomResultBean) getIntent().getSerializableExtra("gameCreateRoomResultBean");
        if (gameCreateRoomResultBean != null) {
            if ("QB".equals(gameCreateRoomResultBean.getGameType())) {
                gameNavigationBar.setTitle("抢背课文·" + gameCreateRoomResultBean.getGradeDesc());
                rlGameQbTitle.setVisibility(View.VISIBLE);
            } else if ("JB".equals(gameCreateRoomResultBean.getGameType())) {
                gameNavigationBar.setTitle("接背课文·" + gameCreateRoomResultBean.getGradeDesc());
                rlGameQbTitle.setVisibility(View.INVISIBLE);
            }
        }


        // The presence of this extra alone turns on new-hand mode, and showNewHandLogic
        // immediately asks the presenter to start a new-hand room.
        gameNewHand = getIntent().getStringExtra("gameNewHand");
        if(gameNewHand !=null) {
            showNewHandLogic();
        }
        gscGameSubject.setOnCollectionListener((view) -> {
            // Collecting needs the subject id from 2001, so before that the tap does nothing.
            // Success is shown by setReciteSave.
            if (reciteId != null) {
                mPresenter.postReciteSave(PersonalHelper.getInstance(this).getUserToken(),new UploadReciteBean(reciteId,true));
            }
        });

        // Adapter mode: "NEW_HAND" wins, then the room's game type, and "QB" when the type is
        // unknown.
        if(gameNewHand !=null) {
            gameSubjectRankAdapter = new GameSubjectRankAdapter(this, mRankList, "NEW_HAND");
        } else {
            if (gameCreateRoomResultBean != null && gameCreateRoomResultBean.getGameType() !=null)
                gameSubjectRankAdapter = new GameSubjectRankAdapter(this, mRankList, gameCreateRoomResultBean.getGameType());
            else
                gameSubjectRankAdapter = new GameSubjectRankAdapter(this, mRankList, "QB");
        }

        // Six columns, so a room of 8 users fills one row of 6 and a second row of 2.
        rvGameSubjectRank.setLayoutManager(new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false));
        rvGameSubjectRank.setAdapter(gameSubjectRankAdapter);
        gameSubjectRankAdapter.setOnRecyclerItemClickListener((view, position) -> {

            // The position indexes mRankList directly; that is the same list the adapter was built
            // with and is refreshed with.
            long userId = mRankList.get(position).getUserId();
            // Users whose id equals your own game user id are blocked from opening their own
            // profile.
            if (userId != Long.valueOf(Long.parseLong(GameInfoHelper.getInstance(this).getGameUserId()))) {
                IntentUtil.getInstance().intentToGamePersonalInfo(this, userId,mRankList);
            } else {
                ToastMgr.show("当前无法查看自己的信息");
            }

        });
        // Shows the starting lives, "x2", before any wrong answer.
        tvGameQbLifeCount.setText("x" + qb_life);

        gravGameRobAction.setVisibility(View.GONE);
        rrivGameUserInfo.setVisibility(View.GONE);

        userId = getIntent().getLongExtra("userId", 0L);


        // Rob tap: hide the new-hand pointer, play the click, ask the server to rob, and end the
        // rob window locally. The server's 2003 event then says who actually won.
        gravGameRobAction.setOnQBClickListener(view -> {
            if(gameNewHand !=null) {
                ivGameNewHandAction.setVisibility(View.GONE);
            }
            playLocalMusic(R.raw.woyaoxue_recite_game_click1);
            mPresenter.postRobGame(PersonalHelper.getInstance(this).getUserToken());
            gravGameRobAction.onQBOverLogic();


        });
        // Manual end of reading. It runs the same steps as the timer end in 2019: stop capture,
        // unpublish audio, show the recognizing dialog, then start the conversion 200 ms later.
        gravGameRobAction.setOnReadingOverClickListener(view -> {
            canWrite = false;
            mEngine.unPublishAudio();
            if (gravGameRobAction != null)
                gravGameRobAction.onReadingOverLogic();
            showLoadingDialog(GameControlActivity.this,"AI智能识别中...");

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("5151STUDY","开始转换");
                    // Resamples raw mono 16-bit little-endian PCM from 48000 Hz to 16000 Hz; -y
                    // overwrites the output. The string is split on single spaces, so both file
                    // paths must contain no spaces.
                    String complexCommand = "-y -f s16le -ac 1 -ar 48000 -i " + Constant.FULL_GAME_FILE_PCM + " -acodec pcm_s16le -f s16le -ac 1 -ar 16000 " + Constant.FULL_GAME_FILE_OUTPUT_PCM;
                    String[] complexCommandArr = complexCommand.split(" ");
                    if (complexCommandArr != null && complexCommandArr.length != 0) {
                        execFFmpegBinary(complexCommandArr);
                    }
                }
            }, 200);
        });
        // Yes and No both report the JB answer to the server as true or false, hide the panel and
        // clear the subject card; only Yes plays the click.
        gjbGameRobAction.setOnJBClickYesListener(view -> {
            playLocalMusic(R.raw.woyaoxue_recite_game_click1);
            mPresenter.postGameJBKnow(PersonalHelper.getInstance(this).getUserToken(), new UploadGameKnowBean(true));
            if (gjbGameRobAction != null) {
                gjbGameRobAction.setVisibility(View.GONE);
            }
            if (gscGameSubject != null) {
                gscGameSubject.onClearLogic();
            }

        });
        gjbGameRobAction.setOnJBClickNoListener(view -> {
            mPresenter.postGameJBKnow(PersonalHelper.getInstance(this).getUserToken(), new UploadGameKnowBean(false));
            if (gjbGameRobAction != null) {
                gjbGameRobAction.setVisibility(View.GONE);
            }
            if (gscGameSubject != null) {
                gscGameSubject.onClearLogic();
            }
        });
        // When the JB panel's progress runs out, it counts as No: false is reported and the panel
        // closes.
        gjbGameRobAction.setLoadingListener(new DownloadProgress.OnLoadingFinishListener() {
            @Override
            public void finish() {
                mPresenter.postGameJBKnow(PersonalHelper.getInstance(GameControlActivity.this).getUserToken(), new UploadGameKnowBean(false));
                if (gjbGameRobAction != null) {
                    gjbGameRobAction.setVisibility(View.GONE);
                }
                if (gscGameSubject != null) {
                    gscGameSubject.onClearLogic();
                }
            }
        });


        // Both fragments are looked up by container id, so the layout must declare them. The info
        // fragment receives chat lines; the bottom one carries the chat, praise and gift listeners
        // set below.
        this.gameInfoFragment = (GameInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fg_game_control_info);
        this.gameCommunicationBottomFragment = (GameCommunicationBottomFragment) getSupportFragmentManager().findFragmentById(R.id.fg_game_control_communication);
        gameCommunicationBottomFragment.showGift(View.VISIBLE);
        gameCommunicationBottomFragment.setType(20);
        // Sends a gift request targeting the last robber. Before any rob the target is 0, and a
        // toast refuses instead.
        gameCommunicationBottomFragment.setOnPraiseClickListener(view -> {
            if (gameRobUsers2003 != null)
                destination_userId = gameRobUsers2003.getUserId();
            if (destination_userId != 0) {
                UploadGoodsGiveBean uploadGoodsGiveBean = new UploadGoodsGiveBean(null, 1L, destination_userId, null, null);
                mPresenter.postGameGoodsGive(PersonalHelper.getInstance(this).getUserToken(), uploadGoodsGiveBean);
            } else {
                ToastMgr.show("无法给此用户送礼物");
            }

        });
        gameCommunicationBottomFragment.setOnGiftClickListener(view -> IntentUtil.getInstance().intentToGameGiftList(this, mRankList));


        gameCommunicationBottomFragment.setOnGameMsgSelectedListener(new OnGameMsgSelectedListener() {
            @Override
            public void onTransferMsg(String msg) {
                // Chat needs the group id from 2000 or 2001; without it, only a toast appears.
                if (!TextUtils.isEmpty(imGroupId)) {
                    //获取会话实例
                    TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, imGroupId);
                    TIMMessage message = new TIMMessage();

                    //添加文本Element
                    TIMTextElem elem = new TIMTextElem();
                    elem.setText(msg);

                    //将elem添加到消息
                    if (message.addElement(elem) != 0) {
                        ToastMgr.show("addElement failed 失败");
                        return;
                    }
                    //发送消息
                    conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.e("5151STUDY", "send message failed. code: " + code + " errmsg: " + desc);
                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            // This player's own line is added to the info panel only after the SDK
                            // confirms the send. It is keyed by the PersonalHelper user id.
                            Log.e("5151STUDY", "SendMsg ok");
                            Long userId = Long.parseLong(PersonalHelper.getInstance(GameControlActivity.this).getUserId());
                            gameInfoFragment.addInfoData(userId, msg);
                        }
                    });
                } else {
                    ToastMgr.show("未获取到"+imGroupId);
                }

            }
        });

        Log.e("5151STUDY","init over");
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Requests the recording, phone-state, network and storage permissions on every start. The
        // granted callback is empty, so nothing waits for the result.
        PermissionUtil.getInstance().requestPermission(this, () -> {
        }, null, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Logs into the IM SDK with PersonalHelper's user id and the signature from the presenter; an
     * empty signature skips login. On success the message listener is added, so group events reach
     * onNewMessages.
     */
    @Override
    public void setLoginInfo(String userSig) {
        Log.e("5151STUDY", "userSig:" + !TextUtils.isEmpty(userSig));
        if (!TextUtils.isEmpty(userSig)) {
            TIMManager.getInstance().login(
                    PersonalHelper.getInstance(this).getUserId(),
                    userSig,
                    new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            //错误码code和错误描述desc，可用于定位请求失败原因
                            //错误码code含义请参见错误码表
                            Log.d("5151STUDY", "login failed. code: " + code + " errmsg: " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            Log.d("5151STUDY", "login succ");
                            TIMManager.getInstance().addMessageListener(GameControlActivity.this);
                        }
                    });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers for IM messages each time the screen resumes; onDestroy removes the listener.
        TIMManager.getInstance().addMessageListener(this);
    }


    /**
     * 新手模式初始化
     */
    private void showNewHandLogic(){
        // New-hand mode shows its info text, hides the lives counter and the pointer, and starts a
        // new-hand room through the presenter.
        tvGameNewHandInfo.setVisibility(View.VISIBLE);
        ivGameNewHandAction.setVisibility(View.GONE);
        llGameQbLifeCount.setVisibility(View.GONE);
        mPresenter.postRoomNewStart(PersonalHelper.getInstance(this).getUserToken());
    }

    /**
     * 2003有人抢背.
     * 1.抢到的是自己：显示自己抢到的提示
     * 2.抢到的是别人：显示抢到用户的信息
     */
    private void showUserAction2003(GameRoomUsersBean gameRobUsers2003) {
        // Pauses the subject audio, hides the rob button and remembers the winner. The winner's
        // number, compared with this player's id, picks the own-win or the other-win hint; only
        // the other-win case shows the user card.
        Long myUserId = Long.parseLong(PersonalHelper.getInstance(this).getUserId());
        if (gameRoomResult2001 != null) {
            if (gameRoomResult2001 != null && gameRoomResult2001.getUrl() != null && gameRoomResult2001.getUrl().startsWith("http"))
                pauseVoice(gameRoomResult2001.getUrl());
        }
        gravGameRobAction.setVisibility(View.GONE);
        this.gameRobUsers2003 = gameRobUsers2003;
        //如果是自己的stuNo
        if (myUserId == gameRobUsers2003.getNumber()) {
            rrivGameUserInfo.setVisibility(View.GONE);
            ivGameProcessHint.setVisibility(View.VISIBLE);
            ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_rob_bymyself1);
        } else {
            rrivGameUserInfo.setVisibility(View.VISIBLE);
            rrivGameUserInfo.loadData(gameRobUsers2003);
            ivGameProcessHint.setVisibility(View.VISIBLE);
            ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_rob_others_bg1);

        }
        //转出指定图片
        gameSubjectRankAdapter.showRotateAnimation(gameRobUsers2003.getNumber());

        gscGameSubject.setVisibility(View.GONE);
    }

    /**
     * 2006：答题正确
     */
    private void showUserAction2006() {

        // Plays the right-answer sound, clears the card and shows the QB or JB success hint. In
        // new-hand mode the QB hint is used whatever the type. The robber's grid cell stops
        // rotating if a rob was recorded.
        playLocalMusic(R.raw.woyaoxue_recite_game_right2);
        gscGameSubject.onClearLogic();
        if (gameCreateRoomResultBean != null) {
            if ("QB".equals(gameCreateRoomResultBean.getGameType())) {
                ivGameProcessHint.setVisibility(View.VISIBLE);
                ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_qb_success);
                gscGameSubject.setVisibility(View.GONE);
            } else if ("JB".equals(gameCreateRoomResultBean.getGameType())) {
                ivGameProcessHint.setVisibility(View.VISIBLE);
                ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_jb_success);
                gscGameSubject.setVisibility(View.GONE);
            }
        }
        if(gameNewHand !=null) {
            ivGameProcessHint.setVisibility(View.VISIBLE);
            ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_qb_success);
            gscGameSubject.setVisibility(View.GONE);
        }
        if(gameRobUsers2003!=null)
        gameSubjectRankAdapter.closeRotateAnimation(gameRobUsers2003.getNumber());


    }

    /**
     * 2007：答题错误
     * 抢背模式下自己答错时，客户端自减一条生命
     */
    private void showUserAction2007() {

        // In QB the hint depends on whether this player was the robber; with no recorded robber,
        // no hint is shown. JB always shows the others-wrong hint, and new-hand mode uses it as
        // well.
        playLocalMusic(R.raw.woyaoxue_recite_game_wrong);

        gscGameSubject.onClearLogic();
        if (gameCreateRoomResultBean != null) {
            if ("QB".equals(gameCreateRoomResultBean.getGameType())) {
                Long myUserId = Long.parseLong(PersonalHelper.getInstance(this).getUserId());
                if (gameRobUsers2003 != null) {
                    if (myUserId == gameRobUsers2003.getNumber()) {
                        ivGameProcessHint.setVisibility(View.VISIBLE);
                        ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_qb_bymyself_wrong);
                        gscGameSubject.setVisibility(View.GONE);
                        // Lives fall only on this player's own QB error. From 2, the first error
                        // shows "x1" and the second "x0"; a third leaves the text at "x0" while
                        // qb_life becomes -1.
                        qb_life--;
                        if (qb_life >= 0)
                        tvGameQbLifeCount.setText("x" + (qb_life));
                    } else {
                        ivGameProcessHint.setVisibility(View.VISIBLE);
                        ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_qb_others_wrong);
                        gscGameSubject.setVisibility(View.GONE);
                    }
                }
            } else if ("JB".equals(gameCreateRoomResultBean.getGameType())) {
                ivGameProcessHint.setVisibility(View.VISIBLE);
                ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_jb_others_wrong);
                gscGameSubject.setVisibility(View.GONE);
            }

        }
        if(gameNewHand !=null) {
            ivGameProcessHint.setVisibility(View.VISIBLE);
            ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_qb_others_wrong);
            gscGameSubject.setVisibility(View.GONE);
        }
        Long myUserId = Long.parseLong(PersonalHelper.getInstance(this).getUserId());

        //转出指定图片
        gameSubjectRankAdapter.closeRotateAnimation(myUserId);


    }

    /**
     * 2013：发布下一题
     */
    private void showUserAction2013() {
        // Next subject: show the next-subject hint, reset and hide the rob button and the user
        // card, and stop every rotating grid cell.
        if(gameNewHand !=null) {
            ivGameNewHandAction.setVisibility(View.GONE);
        }
        ivGameProcessHint.setVisibility(View.VISIBLE);
        ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_next_subject);
        gscGameSubject.setVisibility(View.GONE);

        // Deletes this subject's recordings, so the next answer's capture and conversion start
        // without them.
        boolean isDelete = FileUtil.deleteSingleFile(Constant.FULL_GAME_FILE_PCM);
        boolean isDelete2 = FileUtil.deleteSingleFile(Constant.FULL_GAME_FILE_OUTPUT_PCM);
        Log.e("5151STUDY","2013 isDelete:"+isDelete+" isDelete2:"+isDelete2);

        gravGameRobAction.onReadingOverLogic();
        gravGameRobAction.setVisibility(View.GONE);
        rrivGameUserInfo.setVisibility(View.GONE);

        //全部取消
        gameSubjectRankAdapter.closeRotateAllAnimation();
    }

    /**
     * 2014：开始接背
     * 接背的人显示接背操作，其他人隐藏
     */
    private void showUserAction2014(GameRoomUsersBean gameRoomUsers2014) {
        gscGameSubject.setVisibility(View.VISIBLE);

        boolean isDelete = FileUtil.deleteSingleFile(Constant.FULL_GAME_FILE_PCM);
        boolean isDelete2 = FileUtil.deleteSingleFile(Constant.FULL_GAME_FILE_OUTPUT_PCM);
        Log.e("5151STUDY","isDelete:"+isDelete+" isDelete2:"+isDelete2);

        // Finds the reciter by number in the 2001 user list and passes that entry's gruNo to the
        // card. Without a 2001 list, the card is not updated.
        if (gameRoomResult2001 != null && gameRoomResult2001.getGameRoomUsers() != null) {
            List<GameRoomUsersBean> gameRoomUsers = gameRoomResult2001.getGameRoomUsers();
            for (int i = 0; i < gameRoomUsers.size(); i++) {
                if (gameRoomUsers2014.getNumber() == gameRoomUsers.get(i).getNumber()) {
                    gscGameSubject.onJbStatusLogic(gameRoomUsers.get(i).getGruNo());
                    break;
                }
            }
        }

        // Kept so the following 2018 can hide the rob button from the reciter.
        this.gameRoomUsers2014 = gameRoomUsers2014;

        Long myUserId = Long.parseLong(PersonalHelper.getInstance(this).getUserId());

        //如果是自己的stuNo
        if (gameRoomUsers2014.getNumber() == myUserId) {

            //如果是接背的人
            gjbGameRobAction.setVisibility(View.VISIBLE);

            // The panel slides in over 100 ms and starts its countdown as the animation starts.
            // When that countdown ends, the loading listener in init reports No.
            YoYo.with(Techniques.SlideInRight)
                    .onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            gjbGameRobAction.start();
                        }
                    })
                    .duration(100).playOn(gjbGameRobAction);
        } else {

            gjbGameRobAction.setVisibility(View.GONE);
        }
    }

    /**
     * 2015
     */
    private void showUserAction2015(GameRoomUsersBean gameRoomUsers2015) {
        gscGameSubject.onClearLogic();
    }

    /**
     * 2016
     */
    private void showUserAction2016(GameRoomUsersBean gameRoomUsers2016) {
        gscGameSubject.onClearLogic();
    }


    /**
     * 2018：可以抢答时.
     * 显示抢答按钮，进度条5秒读完。
     */
    private void showUserAction2018() {
        // By default visibility follows isDied. In JB, once a reciter is known, that choice is
        // replaced: the button is hidden for the reciter and shown for everyone else.
        if(isDied)
            gravGameRobAction.setVisibility(View.GONE);
        else
            gravGameRobAction.setVisibility(View.VISIBLE);
        if (gameCreateRoomResultBean != null && "JB".equals(gameCreateRoomResultBean.getGameType())) {
            if (gameRoomUsers2014 != null) {
                Long myUserId = Long.parseLong(PersonalHelper.getInstance(this).getUserId());
                //接背的人不显示抢答
                if (gameRoomUsers2014.getNumber() == myUserId) {
                    gravGameRobAction.setVisibility(View.GONE);
                } else {

                    gravGameRobAction.setVisibility(View.VISIBLE);
                }
            }
        }

        if(gameNewHand !=null) {
            ivGameNewHandAction.setVisibility(View.VISIBLE);
            ivGameNewHandAction.setBackgroundResource(R.mipmap.game_click_qb);
            GameAnimationUtil.showGameHintAnimation(ivGameNewHandAction);
        }

        // Five-second rob window. When it expires, the rob button ends its rob state and the
        // new-hand pointer is hidden.
        gravGameRobAction.onQBStartLogic(5, new CountDownView.OnLoadingFinishListener() {
            @Override
            public void finish() {
                if (gravGameRobAction != null) {
                    gravGameRobAction.onQBOverLogic();
                }
                if(gameNewHand !=null) {
                    ivGameNewHandAction.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 2019：开始答题，答题的人录音并读条，结束后转换上传识别。
     */
    private void showUserAction2019(GameRoomUsersBean gameRoomUsers2019) {
        // Every player sees the answering card, and in new-hand mode the answer audio plays. Only
        // the player whose number matches records and gets the reading bar.
        Long myUserId = Long.parseLong(PersonalHelper.getInstance(this).getUserId());

        rrivGameUserInfo.setVisibility(View.GONE);
        ivGameProcessHint.setVisibility(View.GONE);
        gscGameSubject.setVisibility(View.VISIBLE);
        if(gameNewHand !=null) {
            ivGameNewHandAction.setVisibility(View.GONE);
            if (gameRoomUsers2019 != null && gameRoomUsers2019.getUrl() != null && gameRoomUsers2019.getUrl().startsWith("http"))
                playVoice(gameRoomUsers2019.getUrl());
        }

        //如果是答题的人
        if (myUserId == gameRoomUsers2019.getNumber()) {
            // Capture starts here: from now on each microphone buffer goes to the game PCM file
            // until a finish path sets canWrite back to false.
            canWrite = true;

            gscGameSubject.onAnswerStatusLogic(gameRoomUsers2019, true);

            // Answer time defaults to 20 seconds. A non-zero "second" from the 2001 subject
            // replaces it; for example, 30 gives a 30-second bar.
            int loadtime = 20;
            if (gameRoomResult2001 != null && gameRoomResult2001.getSecond() != 0) {
                loadtime = gameRoomResult2001.getSecond();
            }

            Log.e("5151STUDY","2019 loadtime:"+loadtime);
            if(isDied)
                gravGameRobAction.setVisibility(View.GONE);
            else
                gravGameRobAction.setVisibility(View.VISIBLE);
            // When the bar empties, the manual-finish steps run. After the 200 ms delay,
            // conversion, recognition and submission follow through execFFmpegBinary and
            // setQNPCMToBaiDu.
            gravGameRobAction.onReadingStartLogic(loadtime, new CountDownView.OnLoadingFinishListener() {
                @Override
                public void finish() {
                    Log.e("5151STUDY", "setFinish mBestResult" + mBestResult);

                    canWrite = false;
                    mEngine.unPublishAudio();
                    if (gravGameRobAction != null) {
                        gravGameRobAction.onReadingOverLogic();
                    }
                    showLoadingDialog(GameControlActivity.this,"AI智能识别中...");


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("5151STUDY","开始转换");
                            String complexCommand = "-y -f s16le -ac 1 -ar 48000 -i " + Constant.FULL_GAME_FILE_PCM + " -acodec pcm_s16le -f s16le -ac 1 -ar 16000 " + Constant.FULL_GAME_FILE_OUTPUT_PCM;
                            String[] complexCommandArr = complexCommand.split(" ");
                            if (complexCommandArr != null && complexCommandArr.length != 0) {
                                execFFmpegBinary(complexCommandArr);
                            }
                        }
                    }, 200);
                }
            });

        } else {
            gscGameSubject.onAnswerStatusLogic(gameRoomUsers2019, false);
        }
    }


    /**
     * 2001：发送课文题目.
     * 课文可以下载播报.
     */
    private void showUserAction2001(GameRoomBean gameRoomResult2001) {
        // Plays the subject audio when the URL starts with "http". It then stores the subject for
        // later handlers and switches from the start screen to the subject view.
        if (gameRoomResult2001 != null && gameRoomResult2001.getUrl() != null && gameRoomResult2001.getUrl().startsWith("http"))
            playVoice(gameRoomResult2001.getUrl());
        this.gameRoomResult2001 = gameRoomResult2001;
        imGroupId = gameRoomResult2001.getImGroupId();


        llGameSubject.setVisibility(View.VISIBLE);
        gscGameSubject.setVisibility(View.VISIBLE);



        llGameBegin.setVisibility(View.GONE);
        ivGameProcessHint.setVisibility(View.GONE);


        // Replaces the grid contents with the subject's user list and hands the whole subject to
        // the card.
        mRankList.clear();
        mRankList.addAll(gameRoomResult2001.getGameRoomUsers());
        gameSubjectRankAdapter.refresh(mRankList);

        gscGameSubject.setGameUsersData(gameRoomResult2001);


        reciteId = gameRoomResult2001.getReciteId();

        // In QB a player who is not eliminated gets the rob button with its countdown. New-hand
        // mode always shows it and adds the ready pointer.
        if (gameCreateRoomResultBean != null && "QB".equals(gameCreateRoomResultBean.getGameType())) {
            if(isDied)
                gravGameRobAction.setVisibility(View.GONE);
            else
                gravGameRobAction.setVisibility(View.VISIBLE);
            gravGameRobAction.onCountDown3Logic();
        }

        if(gameNewHand !=null) {
            gravGameRobAction.setVisibility(View.VISIBLE);
            gravGameRobAction.onCountDown3Logic();
            ivGameNewHandAction.setVisibility(View.VISIBLE);
            ivGameNewHandAction.setBackgroundResource(R.mipmap.game_ready_qb);
            GameAnimationUtil.showGameHintAnimation(ivGameNewHandAction);
        }
    }

    /**
     * 2000：发送房间信息.
     * 1.推送房间的所有信息.
     * 2.装进mRankList展示房间所有用户.
     * 3.用自己的rtcToken进入RTC房间.
     */
    private void showUserAction2000(GameRoomBean gameRoomResult2000) {
        // Takes the chat group id and fills the grid. It finds this player's RTC token by matching
        // GameInfoHelper's game user id against each user's userId, not number; the room is joined
        // only when a token is set.
        imGroupId = gameRoomResult2000.getImGroupId();
        Log.e("5151STUDY", "imGroupId:" + imGroupId);
        if (gameRoomResult2000.getGameRoomUsers() != null) {
            mRankList.clear();
            mRankList.addAll(gameRoomResult2000.getGameRoomUsers());
            gameSubjectRankAdapter.refresh(mRankList);

            Long myUserId = Long.parseLong(GameInfoHelper.getInstance(this).getGameUserId());
            List<GameRoomUsersBean> gameRoomUsers = gameRoomResult2000.getGameRoomUsers();
            if (gameRoomUsers != null) {
                for (int i = 0; i < gameRoomUsers.size(); i++) {
                    if (myUserId == gameRoomUsers.get(i).getUserId()) {
                        mRtcToken = gameRoomUsers.get(i).getRtcToken();
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(mRtcToken)) {
                mEngine.joinRoom(mRtcToken);
            }
            gjbGameRobAction.setVisibility(View.GONE);
        }
    }

    /**
     * 2027：轮到自己时发布本地音频.
     */
    private void showUserAction2027(GameRoomUsersBean gameRoom2027Bean) {

        // Every player deletes old recordings. Only the player whose number matches unmutes remote
        // audio and publishes the microphone, reversing the unpublish done after connecting.
        boolean isDelete = FileUtil.deleteSingleFile(Constant.FULL_GAME_FILE_PCM);
        boolean isDelete2 = FileUtil.deleteSingleFile(Constant.FULL_GAME_FILE_OUTPUT_PCM);
        Log.e("5151STUDY","2027 isDelete:"+isDelete+" isDelete2:"+isDelete2);
        if (Long.valueOf(Long.parseLong(PersonalHelper.getInstance(this).getUserId())) == gameRoom2027Bean.getNumber()) {
            Log.e("5151STUDY", gameRoom2027Bean.getNumber() + " push Audio");
            mEngine.muteRemoteAudio(false);
            mEngine.publishAudio();
        }


    }

    /**
     * TIMV3接受消息
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // Walks every element of every message; only custom and text elements are acted on.
        for (int i = 0; i < msgs.size(); i++) {
            TIMMessage msg = msgs.get(i);
            for (int j = 0; j < msg.getElementCount(); ++j) {
                TIMElem elem = msg.getElement(j);
                TIMElemType elemType = elem.getType();
                Log.e("5151STUDY", "elem type: " + elemType.name());
                if (elemType == TIMElemType.Custom) {
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    Log.e("5151STUDY", "customElem getData: " + new String(customElem.getData()));
                    GameResultBean gameResultBean;
                    try {
                        // The first parse reads only the code. Each branch below parses the same
                        // bytes again with a TypeToken, so the data gets its concrete type:
                        // GameRoomBean, GameRoomUsersBean or TimGameGive2025Bean.
                        gameResultBean = new Gson().fromJson(new String(customElem.getData()), GameResultBean.class);
                    } catch (JsonParseException e) {
                        continue;
                    }
                    // Custom elements with empty or non-JSON data are skipped.
                    if (gameResultBean == null) continue;

                    // Codes matched by no branch below are dropped without any action.
                    if (gameResultBean.getCode() == 2000) {
                        GameResultBean<GameRoomBean> gameResultBean2000 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomBean>>() {
                        }.getType());
                        Log.e("5151STUDY", gameResultBean.getCode() + " | " + gameResultBean.getData().toString());
                        //房间数据
                        GameRoomBean gameRoom2000Bean = gameResultBean2000.getData();
                        if (gameRoom2000Bean != null) {
                            showUserAction2000(gameRoom2000Bean);
                        }

                    } else if (gameResultBean.getCode() == 2001) {
                        GameResultBean<GameRoomBean> gameResultBean2001 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomBean>>() {
                        }.getType());
                        Log.e("5151STUDY", gameResultBean.getCode() + " | " + gameResultBean.getData().toString());
                        //房间数据
                        GameRoomBean gameRoom2001Bean = gameResultBean2001.getData();
                        if (gameRoom2001Bean != null) {
                            showUserAction2001(gameRoom2001Bean);
                        }
                    } else if (gameResultBean.getCode() == 2002) {//房间信息通知 ，只有客户端自己展示如何显示. 2002.
                        GameResultBean<GameRoomBean> gameResultBean2002 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomBean>>() {
                        }.getType());
                        // 2002 is parsed only for the log line; nothing on screen changes.
                        Log.e("5151STUDY", gameResultBean2002.getCode() + " | " + gameResultBean2002.getData().toString());
                    } else if (gameResultBean.getCode() == 2003) {
                        GameResultBean<GameRoomUsersBean> gameResultBean2003 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomUsersBean>>() {
                        }.getType());
                        GameRoomUsersBean gameRoom2003Bean = gameResultBean2003.getData();
                        showUserAction2003(gameRoom2003Bean);
                        Log.e("5151STUDY", gameResultBean.getCode() + " | " + gameResultBean.getData().toString());
                    } else if (gameResultBean.getCode() == 2004) {
                        GameResultBean<GameRoomBean> gameResultBean2004 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomBean>>() {
                        }.getType());
                        showUserAction2004();
                    } else if (gameResultBean.getCode() == 2006) {

                        showUserAction2006();
                    } else if (gameResultBean.getCode() == 2007) {
                        showUserAction2007();
                    } else if (gameResultBean.getCode() == 2008) {
                        // Game over: leave the RTC room, open the result screen with the result
                        // data, game type and new-hand flag, then close this screen and the game
                        // side screens.
                        mEngine.leaveRoom();
                        GameResultBean<GameRoomBean> gameResultBean2008 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomBean>>() {
                        }.getType());
                        GameRoomBean gameResultMap = gameResultBean2008.getData();
                        Intent intent = new Intent(this, GameOverActivity.class);
                        intent.putExtra("gameResultMap", gameResultMap);
                        if(gameCreateRoomResultBean !=null)
                        intent.putExtra("gameType",gameCreateRoomResultBean.getGameType());
                        if(gameNewHand !=null)
                        intent.putExtra("gameNewHand",gameNewHand);
                        startActivity(intent);
                        finishAll();
                    } else if (gameResultBean.getCode() == 2012) {
                        GameResultBean<GameRoomUsersBean> gameResultBean2012 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomUsersBean>>() {
                        }.getType());
                        GameRoomUsersBean gameRoom2012Bean = gameResultBean2012.getData();
                        showUserAction2012(gameRoom2012Bean);
                    } else if (gameResultBean.getCode() == 2013) {
                        showUserAction2013();
                    } else if (gameResultBean.getCode() == 2014) {
                        GameResultBean<GameRoomUsersBean> gameResultBean2014 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomUsersBean>>() {
                        }.getType());
                        GameRoomUsersBean gameRoom2014Bean = gameResultBean2014.getData();
                        showUserAction2014(gameRoom2014Bean);
                    } else if (gameResultBean.getCode() == 2015) {
                        GameResultBean<GameRoomUsersBean> gameResultBean2015 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomUsersBean>>() {
                        }.getType());
                        GameRoomUsersBean gameRoom2015Bean = gameResultBean2015.getData();
                        showUserAction2015(gameRoom2015Bean);
                    } else if (gameResultBean.getCode() == 2016) {
                        GameResultBean<GameRoomUsersBean> gameResultBean2016 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomUsersBean>>() {
                        }.getType());
                        GameRoomUsersBean gameRoom2016Bean = gameResultBean2016.getData();
                        showUserAction2016(gameRoom2016Bean);
                    } else if (gameResultBean.getCode() == 2018) {
                        showUserAction2018();
                    } else if (gameResultBean.getCode() == 2019) {
                        GameResultBean<GameRoomUsersBean> gameResultBean2019 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomUsersBean>>() {
                        }.getType());
                        GameRoomUsersBean gameRoom2019Bean = gameResultBean2019.getData();
                        showUserAction2019(gameRoom2019Bean);
                    } else if (gameResultBean.getCode() == 2025) {
                        GameResultBean<TimGameGive2025Bean> gameResultBean2025 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<TimGameGive2025Bean>>() {
                        }.getType());
                        TimGameGive2025Bean timGameGive2025Bean = gameResultBean2025.getData();
                        // Rotates over the three praise views: counts 1, 4, 7 use the first, 2, 5,
                        // 8 the second, and 3, 6, 9 the third.
                        praiseCount++;
                        if (praiseCount % 3 == 1) {
                            gpavGameControlAction1.setVisibility(View.VISIBLE);
                            GameConverterUtil.showGamePraiseAction(gpavGameControlAction1, timGameGive2025Bean);
                        } else if (praiseCount % 3 == 2) {
                            gpavGameControlAction2.setVisibility(View.VISIBLE);
                            GameConverterUtil.showGamePraiseAction(gpavGameControlAction2, timGameGive2025Bean);
                        } else if (praiseCount % 3 == 0) {
                            gpavGameControlAction3.setVisibility(View.VISIBLE);
                            GameConverterUtil.showGamePraiseAction(gpavGameControlAction3, timGameGive2025Bean);
                        }
                    } else if (gameResultBean.getCode() == 2027) {
                        GameResultBean<GameRoomUsersBean> gameResultBean2027 = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomUsersBean>>() {
                        }.getType());
                        showUserAction2027(gameResultBean2027.getData());

                    }

                } else if (elemType == TIMElemType.Text) {
                    Log.e("5151STUDY", "进入" + msg.getSender());
                    TIMTextElem e = (TIMTextElem) elem;
                    Log.e("5151STUDY", "" + e.getText());

                    // Text chat: the sender id is parsed as a number and mapped to that user's
                    // number through mRankList. A sender not in the list is shown as 0.
                    long senderId = 0;
                    Long userId = Long.parseLong(msg.getSender());
                    if (mRankList != null) {
                        for (GameRoomUsersBean gameRoomUsersBean : mRankList) {
                            if (userId == gameRoomUsersBean.getUserId()) {
                                senderId = gameRoomUsersBean.getNumber();
                                break;
                            }
                        }
                    }
                    gameInfoFragment.addInfoData(senderId, e.getText());
                }
            }
        }

        return false;
    }

    /**
     * 2012：有人被淘汰
     */
    private void showUserAction2012(GameRoomUsersBean gameRoom2012Bean) {

        // Elimination. For this player, the own-eliminated hint shows and isDied is set, which
        // later rob-button checks read. For anyone else, their card and the others-eliminated hint
        // show.
        Long myUserId = Long.parseLong(PersonalHelper.getInstance(this).getUserId());

        rrivGameUserInfo.setVisibility(View.GONE);

        if (myUserId == gameRoom2012Bean.getNumber()) {
            ivGameProcessHint.setVisibility(View.VISIBLE);
            ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_bymyself_eliminate);
            isDied = true;
        }else{
            rrivGameUserInfo.setVisibility(View.VISIBLE);
            rrivGameUserInfo.loadData(gameRoom2012Bean);
            ivGameProcessHint.setVisibility(View.VISIBLE);
            ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_others_eliminate);
        }


        gscGameSubject.setVisibility(View.GONE);
    }


    /**
     * 2004代表@全员,0个人抢到题
     */
    private void showUserAction2004() {
        // Nobody robbed: stop the subject audio, play the all-wrong sound and show the nobody
        // hint. Then clear and hide the card, end the JB panel and the rob window, and stop every
        // rotating cell.
        if(gameNewHand !=null) {
            ivGameProcessHint.setVisibility(View.GONE);
        }

        if (gameRoomResult2001 != null && gameRoomResult2001.getUrl() != null && gameRoomResult2001.getUrl().startsWith("http"))
            pauseVoice(gameRoomResult2001.getUrl());
        playLocalMusic(R.raw.woyaoxue_recite_game_allwrong);
        ivGameProcessHint.setVisibility(View.VISIBLE);
        ivGameProcessHint.setBackgroundResource(R.mipmap.game_hint_rob_nobody);

        gscGameSubject.onClearLogic();
        gscGameSubject.setVisibility(View.GONE);

        if (gjbGameRobAction != null) {
            gjbGameRobAction.over();
            gjbGameRobAction.setVisibility(View.GONE);
        }
        if (gravGameRobAction != null) {
            gravGameRobAction.onQBOverLogic();
        }

        gameSubjectRankAdapter.closeRotateAllAnimation();
    }

    @Override
    public void setRobGame(String result) {
        Log.e("5151STUDY", "setRobGame" + result);
    }

    @Override
    public void setSubmitGame(String result) {
        // Submission has returned, so the recognizing dialog is closed if it is still shown.
        dismissDialog();
    }

    @Override
    public void setUploadMp3File(Object result) {
    }

    /**
     * 收藏时更新的数据.
     */
    @Override
    public void setReciteSave(String result) {
        // Marks the card as collected once the server accepts the save.
        ToastMgr.show("收藏成功");
        gscGameSubject.setIsCollection(true);
    }

    @Override
    public void setGameGoodsList(List<GameGoodBean> gameGoodsBeanList) {
    }

    @Override
    public void setPostGameGoodsGive(GameGoodBean gameGoodsListBean) {

    }

    @Override
    public void setRoomNewStart(Object result) {

    }

    @Override
    public void setGameJBKnow(String result) {
    }

    /**
     * 百度语音识别获取token.
     *
     * @param result
     */
    @Override
    public void setBaiduAccessToken(String result) {
        // Stored for execFFmpegBinary. Until it arrives, finished recordings are converted but not
        // uploaded.
        aip_access_token = result;
        Log.e("5151STUDY", "aip_access_token:" + !TextUtils.isEmpty(aip_access_token));
    }

    /**
     * 获取百度识别结果.
     * @param result
     */
    @Override
    public void setQNPCMToBaiDu(String result) {
            Log.e("5151STUDY", "setQNPCMToBaiDu:" + result + " 上传成功");

            // err_no 0 means the first entry of the result list is submitted; any other value
            // submits an empty string. reciteId is 0 when no 2001 has arrived.
            BaiduPCMResultBean baiduPCMResultBean = new Gson().fromJson(result, BaiduPCMResultBean.class);

            String bestResultStr = "";

            if (baiduPCMResultBean.getErr_no() == 0)
                bestResultStr = baiduPCMResultBean.getResult().get(0);
            Long currentReciteId = 0l;
            if(gameRoomResult2001 !=null)
               currentReciteId = gameRoomResult2001.getReciteId();
            mPresenter.postSubmitGame(PersonalHelper.getInstance(this).getUserToken(), currentReciteId, bestResultStr);

    }

    @Override
    public void setGameRoomQuit(Object result) {
    }

    @Override
    public void setErrorData(int errorCode, Object data) {
        dismissDialog();
        // data is cast to String, so callers must pass a String or null.
        String msg = (String) data;

        // Connect failures and -100 are only logged; 999 and 998 also show the message as a toast.
        // Any other code only closes the dialog.
        switch (errorCode) {
            case Config.CODE_CONNECT_FAILED:
            case -100:
                Log.e("5151STUDY","error:" + msg +" 失败");

                break;
            case 999:
            case 998:
                Log.e("5151STUDY","error:" + errorCode + " msg:" + msg + " 失败");
                ToastMgr.show("" + msg);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Order: stop IM delivery, unpublish audio, stop file writes, destroy the engine, then
        // release the effect player. Only the latest player is released here; earlier ones release
        // themselves on completion.
        super.onDestroy();

        TIMManager.getInstance().removeMessageListener(this);
        if (mEngine != null) {
            mEngine.unPublishAudio();
        }
        //停止写入到文件
        canWrite = false;
        if (mEngine != null) {
            mEngine.destroy();
        }
        if (mediaLocalPlayer != null) {
            mediaLocalPlayer.release();
            mediaLocalPlayer = null;
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2050 with RESULT_OK means the user confirmed leaving. The room is quit on the server if
        // its id is known, the subject audio stops, and this screen and the room-creation screens
        // close.
        if (requestCode == 2050) {
            if (resultCode == Activity.RESULT_OK) {
                //确认逃跑后退出房间
                if (gameCreateRoomResultBean != null && gameCreateRoomResultBean.getRoomId() != null) {
                    mPresenter.postGameRoomQuit(gameCreateRoomResultBean.getRoomId(), PersonalHelper.getInstance(this).getUserToken());
                }
                if (gameRoomResult2001 != null && gameRoomResult2001.getUrl() != null && gameRoomResult2001.getUrl().startsWith("http"))
                    pauseVoice(gameRoomResult2001.getUrl());
                finishCreateRoom();
            }
        }

    }

    /**
     * 关闭游戏相关页面
     */
    private void finishAll() {
        // Closes this screen and the side screens it may have opened. The room-creation screen
        // stays open, unlike in finishCreateRoom.
        finish();
        AppManager.getAppManager().finishActivity(GamePersonalInfoActivity.class);
        AppManager.getAppManager().finishActivity(GameGiftActivity.class);
        AppManager.getAppManager().finishActivity(GameReportActivity.class);
        AppManager.getAppManager().finishActivity(GameRuleActivity.class);
    }

    private void finishCreateRoom() {
        // Used when leaving a running game; unlike finishAll, it also closes
        // GameCreateRoomActivity.
        finish();
        AppManager.getAppManager().finishActivity(GameRuleActivity.class);
        AppManager.getAppManager().finishActivity(GameCreateRoomActivity.class);
        AppManager.getAppManager().finishActivity(GamePersonalInfoActivity.class);
        AppManager.getAppManager().finishActivity(GameGiftActivity.class);
        AppManager.getAppManager().finishActivity(GameReportActivity.class);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly: it opens the same confirmation as the bar's back arrow and
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivityForResult(new Intent(this, GameRenegingActivity.class), 2050);
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setJoinGame(String result) {
    }


    /**
     * 播放本地音乐的公共方法
     *
     * @param musicId 音频资源id
     */
    private void playLocalMusic(int musicId) {
        // Each call creates a new player, which releases itself when playback completes.
        // MediaPlayer.create returns null if the resource can't be opened.
        mediaLocalPlayer = MediaPlayer.create(this, musicId);
        // The listener clears the field only if it still points to this player, so a newer sound
        // started in the meantime stays referenced.
        mediaLocalPlayer.setOnCompletionListener(mp -> {
            if (mediaLocalPlayer == mp) {
                mediaLocalPlayer = null;
            }
            mp.release();
        });
        mediaLocalPlayer.start();
    }

    /**
     * 关闭本地音乐的公共方法
     */
    private void stopLocalMusic() {
        // Stops only a sound that is playing, and does not release its player.
        boolean state = mediaLocalPlayer != null && mediaLocalPlayer.isPlaying();
        if (state) {
            mediaLocalPlayer.stop();
        }
    }
}
