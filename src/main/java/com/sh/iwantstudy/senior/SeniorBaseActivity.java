/*
 * Adds to the compatible base activity a photo picker, a voice play bar and a private voice
 * player. showGallery offers gallery or camera in an action sheet, asks for the matching
 * permission and then opens GalleryFinal with the shared callback. The play bar, found in the
 * layout on demand, is released on every pause. The private player is created on the first
 * playVoice, reset for each later one and released on destroy.
 */
package com.sh.iwantstudy.senior;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.baoyz.actionsheet.ActionSheet;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.VoicePlayBar;

/**
 * SeniorBaseCompatActivity (presenter/model from the type arguments, token-invalid dialog) plus
 * the gallery sheet, the voice play bar and a plain voice player used by the screens.
 */
public abstract class SeniorBaseActivity<P extends SeniorBasePresenter, M extends SeniorOkHttpBaseModel> extends SeniorBaseCompatActivity<P, M> {

    /**
     * Request codes GalleryFinal gets for the camera and the single-picture gallery.
     */
    protected final int REQUEST_CODE_CAMERA = 1000;
    protected final int REQUEST_CODE_GALLERY = 1001;

    protected VoicePlayBar voicePlayBar;

    /**
     * Null until the first playVoice and again after onDestroy.
     */
    private MediaPlayer voicePlayer;

    @Override
    protected void onPause() {
        super.onPause();
        // voicePlayBar is only set by initAndShowVoicePlayBar, so screens without a bar skip this.
        if (voicePlayBar != null) {
            voicePlayBar.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    /**
     * Puts the drawable resId on the left of textView, at its own size.
     */
    protected void setDrawableLeft(TextView textView, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's bounds, so they are set here first; the
        // top, right and bottom drawables are cleared.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 显示图片选择
     */
    protected void showGallery(final GalleryFinal.OnHanlderResultCallback callback) {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0://图库
                                // The picker is opened from the callback given to PermissionUtil,
                                // not directly.
                                PermissionUtil.getInstance().requestPermission(SeniorBaseActivity.this, () -> {
                                    // Opens the single-picture gallery with a selection limit of
                                    // one; the result goes to callback.
                                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                                            .setMutiSelectMaxSize(1).build(), callback);
                                }, null, Config.PERMISSION_GALLERY);//请求权限
                                break;
                            case 1://相机
                                PermissionUtil.getInstance().requestPermission(SeniorBaseActivity.this, () -> {
                                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, new FunctionConfig.Builder().build(), callback);
                                }, null, Config.PERMISSION_TAKE_PHOTO);//请求权限
                                break;
                        }

                    }
                }).show();
    }

    /**
     * Needs vpb_playbar in the layout; the bar stays visible until the activity is rebuilt.
     */
    protected void initAndShowVoicePlayBar(String name, String audioLink) {
        // Looks the bar up on each call, so the layout must already be set.
        voicePlayBar = (VoicePlayBar) findViewById(R.id.vpb_playbar);
        voicePlayBar.setVisibility(View.VISIBLE);
        voicePlayBar.playVoice(name, audioLink);
    }

    /**
     * Plays the audio at url once, from the start; a voice already playing is replaced.
     */
    protected void playVoice(String url) {
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
        } else {
            // reset returns the player to idle, which setDataSource needs before a new source.
            voicePlayer.reset();
        }
        try {
            voicePlayer.setDataSource(url);
            // Playback starts once asynchronous preparation finishes; failures before that are
            // only printed.
            voicePlayer.setOnPreparedListener(MediaPlayer::start);
            voicePlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the voice started by playVoice, if it is playing.
     */
    protected void pauseVoice(String url) {
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.pause();
        }
    }

}
