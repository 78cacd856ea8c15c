/*
 * Test screen for game views, whose init relies on the views already being bound by
 * GameTestActivity$$ViewBinder. init quickly hides the three praise action views and makes the
 * stop button halt the video player. The activity also holds a RecyclerView adapter for praise
 * items and helpers around an FFmpeg instance. Loading the FFmpeg binary shows a blocking dialog
 * that closes the activity when the device can't run it. Running a command drives a progress
 * dialog and result toasts through the library's callbacks.
 */
package com.sh.iwantstudy.activity.game;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.projection.MediaProjectionManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.pili.pldroid.player.widget.PLVideoView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.game.GamePraiseViewHolder;
import com.sh.iwantstudy.bean.game.TimGameGive2025Bean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.game.CountDownView;
import com.sh.iwantstudy.view.game.GameJBRobActionView;
import com.sh.iwantstudy.view.game.GamePraiseActionView;
import com.sh.iwantstudy.view.game.GameVoiceRippleView;
import com.sh.iwantstudy.view.game.RoundRobInfoView;

import java.util.ArrayList;
import java.util.List;

public class GameTestActivity extends SeniorBaseActivity {
    /**
     * These fields are package-visible so GameTestActivity$$ViewBinder can assign and clear them;
     * each is null before binding and after unbind.
     */
    EditText etGameFfmpegInput;
    Button btnGameFfmpegInput;

    RecyclerView rvGamePraise;
    private List<TimGameGive2025Bean> timGameGive2025BeanList = new ArrayList<>();


    LinearLayout llGamePraiseRoot;
    GamePraiseActionView gpavGame1;
    GamePraiseActionView gpavGame2;
    GamePraiseActionView gpavGame3;
    CountDownView cdvGameTest;
    GameJBRobActionView gjbavGameProgress;
    ImageView iv_game_test_begin;
    GameVoiceRippleView gvpvGameTest;
    Button btn_game_stop;
    RoundRobInfoView rrivGameTest;
    ImageView ivGameBegin;
    PLVideoView plGameVideoView;
    ImageView ivGameTestQb;


    private MediaPlayer mediaPlayer;
    private boolean isSend;
    private int count;

    @Override
    protected void init() {

        // A 10 ms duration makes these exit animations finish almost at once. gpavGame1 and
        // gpavGame2 end faded out, and gpavGame3 ends slid off to the left.
        YoYo.with(Techniques.FadeOut)
                .duration(10)
                .playOn(gpavGame1);
        YoYo.with(Techniques.FadeOut)
                .duration(10)
                .playOn(gpavGame2);
        YoYo.with(Techniques.SlideOutLeft)
                .duration(10)
                .playOn(gpavGame3);


        btn_game_stop.setOnClickListener(v -> {
            // The null check covers a click that arrives after unbind has cleared the field.
            if (plGameVideoView != null) {
                plGameVideoView.stopPlayback();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_test;
    }


    /**
     * Creates one GamePraiseViewHolder per row from item_game_praise_action, and the row count is
     * the size of the list given to the constructor, which the adapter stores as passed.
     */
    class GamePraiseActionAdapter<T> extends RecyclerView.Adapter {
        private Context context;
        private List<T> list;

        public GamePraiseActionAdapter(Context context, List<T> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // while leaving the attaching to RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_game_praise_action, parent, false);
            GamePraiseViewHolder gamePraiseViewHolder = new GamePraiseViewHolder(view);
            return gamePraiseViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object o = list.get(position);

            // Both type checks must pass before the casts, so a different holder or item type is
            // skipped instead of throwing ClassCastException.
            if (holder instanceof GamePraiseViewHolder) {

                if (o instanceof TimGameGive2025Bean) {
                    final GamePraiseViewHolder gamePraiseViewHolder = ((GamePraiseViewHolder) holder);
                    TimGameGive2025Bean timGameGive2025Bean = (TimGameGive2025Bean) o;
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private String TAG = "Service";


    private FFmpeg ffmpeg;
    private int result = 0;
    private ProgressDialog progressDialog = null;
    private MediaProjectionManager mMediaProjectionManager;
    private Intent intent = null;
    private int REQUEST_MEDIA_PROJECTION = 1;

    private void loadFFMpegBinary() {
        try {
            // Both failure paths lead to the same dialog: the handler's onFailure and
            // FFmpegNotSupportedException thrown at load time.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    showUnsupportedExceptionDialog();
                }
            });
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedExceptionDialog();
        }
    }

    private void showUnsupportedExceptionDialog() {
        // The dialog can't be dismissed with back or an outside tap, and its only button finishes
        // the activity.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("设备不支持")
                .setMessage("设备不支持")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GameTestActivity.this.finish();
                    }
                })
                .create()
                .show();
    }

    private void execFFmpegBinary(final String[] command) {
        // If a command is still running, execute throws FFmpegCommandAlreadyRunningException. That
        // exception is caught with no action, so the new command is dropped without any dialog or
        // toast.
        try {
            // The library calls onStart first, onProgress for output lines, then onSuccess or
            // onFailure, and onFinish last. The progress dialog shown in onStart is therefore
            // closed in onFinish on either outcome.
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {
                    Log.e("5151STUDY", "FAILED with output : " + s);
                    ToastMgr.show("转码失败");

                }

                @Override
                public void onSuccess(String s) {
                    Log.e("5151STUDY", "SUCCESS with output : " + s);
                    ToastMgr.show("转码成功");
                }

                @Override
                public void onProgress(String s) {
                    Log.e("5151STUDY", "Started command : ffmpeg " + command);
                    // Each progress line replaces the dialog message, so only the latest output is
                    // visible.
                    progressDialog.setMessage("Processing\n" + s);
                }

                @Override
                public void onStart() {
                    Log.d("5151STUDY", "Started command : ffmpeg " + command);
                    progressDialog.setMessage("Processing...");
                    progressDialog.show();
                }

                @Override
                public void onFinish() {
                    Log.e("5151STUDY", "Finished command : ffmpeg " + command);
                    progressDialog.dismiss();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
        }
    }

    public void onViewClicked() {
    }

}
