package com.sh.iwantstudy.senior;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.jpush.android.api.JPushInterface;

import com.baoyz.actionsheet.ActionSheet;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ReflectUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.VoicePlayBar;
import com.umeng.socialize.UMShareAPI;

/**
 * Base activity for a presenter/model pair, like SeniorBaseCompatActivity: P and M are built from
 * this class's type arguments, and the presenter is bound when the activity is a SeniorBaseView.
 * Adds the gallery sheet, the voice play bar and a plain voice player used by the screens.
 */
public abstract class SeniorBaseActivity<P extends SeniorBasePresenter, M extends SeniorOkHttpBaseModel> extends AppCompatActivity {

    protected M mModel;
    protected P mPresenter;

    protected CustomProgressDialog loadingDialog;

    protected final int REQUEST_CODE_CAMERA = 1000;
    protected final int REQUEST_CODE_GALLERY = 1001;

    protected VoicePlayBar voicePlayBar;

    private MediaPlayer voicePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new CustomProgressDialog(this);
        setContentView(getLayoutId());
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        mPresenter = ReflectUtil.getT(this, 0);
        mModel = ReflectUtil.getT(this, 1);
        if (this instanceof SeniorBaseView) {
            mPresenter.setVM(this, mModel);
        }
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        if (voicePlayBar != null) {
            voicePlayBar.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareHelper.getInstance().destroy(this);
        AppManager.getAppManager().finishActivity(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        recycleDialog();
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    public void showToast(String msg) {
        ToastMgr.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    protected void recycleDialog() {
        dismissDialog();
        loadingDialog = null;
    }

    protected void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showLoadingDialog(Context context, String msg) {
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMessage(msg);
    }

    protected void showTokenInvalid() {
        CommonDialog mLoginvalidDialog = new CommonDialog(SeniorBaseActivity.this, "提示", getString(R.string.loginvalid_hint));
        mLoginvalidDialog.show();
        mLoginvalidDialog.setOnConfirmClickListener(getString(R.string.loginvalid_go), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginvalidDialog.dismiss();
                PersonalHelper.getInstance(SeniorBaseActivity.this).clear();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(SeniorBaseActivity.this, UserInterfaceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Puts the drawable resId on the left of textView, at its own size.
     */
    protected void setDrawableLeft(TextView textView, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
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
                                PermissionUtil.getInstance().requestPermission(SeniorBaseActivity.this, () -> {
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
    protected void initAndShowVoicePlayBar(String url, String imgUrl) {
        voicePlayBar = (VoicePlayBar) findViewById(R.id.vpb_playbar);
        voicePlayBar.setVisibility(View.VISIBLE);
        voicePlayBar.playVoice(url, imgUrl);
    }

    /**
     * Plays the audio at url once, from the start; a voice already playing is replaced.
     */
    protected void playVoice(String url) {
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
        } else {
            voicePlayer.reset();
        }
        try {
            voicePlayer.setDataSource(url);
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
