/*
 * Provides an abstract base fragment that wires a presenter and model to each screen and supplies
 * shared helpers for loading dialogs, image picking, the soft keyboard, an expired-login prompt
 * and voice playback. onCreateView inflates the subclass layout and binds its views, then
 * onViewCreated fills mPresenter and mModel and calls initData. The loadingDialog and voicePlayBar
 * fields are created on demand by the helpers and released by the lifecycle callbacks.
 */
package com.sh.iwantstudy.senior;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.baoyz.actionsheet.ActionSheet;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ReflectUtil;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.VoicePlayBar;

/**
 * P and M are the subclass's presenter and model types; ReflectUtil.getT reads them at indexes 0
 * and 1.
 */
public abstract class SeniorBaseFragment<P extends SeniorBasePresenter, M extends SeniorOkHttpBaseModel> extends Fragment {

    protected View view;

    protected P mPresenter;
    protected M mModel;
    protected CustomProgressDialog loadingDialog;

    protected final int REQUEST_CODE_CAMERA = 1000;
    protected final int REQUEST_CODE_GALLERY = 1001;
    protected final int REQUEST_SCREEN = 1002;
    protected final int REQUEST_GAME_QUICK_REPLY = 3000;
    protected final int REQUEST_GAME_INPUT_REPLY = 3001;

    protected VoicePlayBar voicePlayBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout's root params are not resolved against the container, and
        // the view is not attached here.
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // Kept in a field so initAndShowVoicePlayBar can find child views after creation.
        this.view = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = ReflectUtil.getT(this, 0);
        mModel = ReflectUtil.getT(this, 1);

        // setVM is called only when the subclass also implements SeniorBaseView; otherwise the
        // presenter gets no view or model.
        if (this instanceof SeniorBaseView) {
            Log.e("SeniorBaseView", "yes");
            mPresenter.setVM(this, mModel);
        } else {
            Log.e("SeniorBaseView", "no");
        }//接口双向绑定，这里可以处理数据
        // Runs after the presenter is set up, so subclasses can use mPresenter inside initData.
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog and tears down the presenter before the views are unbound.
        recycleDialog();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        ButterKnife.unbind(this);
        // The bar is also released in onPause, so it can be released here a second time.
        if(voicePlayBar != null){
            voicePlayBar.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(voicePlayBar != null){
            voicePlayBar.release();
        }
    }

    protected void recycleDialog() {
        dismissDialog();
        // Nulling the field makes the next showLoadingDialog build a new dialog with the context
        // passed in then.
        loadingDialog = null;
    }

    /**
     * On confirm, clears PersonalHelper's stored data, finishes the activities held by AppManager,
     * then opens UserInterfaceActivity.
     */
    protected void showTokenInvalid(){
        CommonDialog commonDialog = new CommonDialog(getActivity(), "提示", getString(R.string.loginvalid_hint));
        commonDialog.show();
        commonDialog.setOnConfirmClickListener(getString(R.string.loginvalid_go), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                PersonalHelper.getInstance(getActivity()).clear();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(getContext(), UserInterfaceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The context is used only when the dialog is first built. Calling this with "A" and then "B"
     * shows the dialog once and leaves "B" as the message.
     */
    protected void showLoadingDialog(Context context, String message) {
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMessage(message);
    }

    protected void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Toggles the soft keyboard, hiding it if it is shown and showing it if it is hidden.
     */
    protected void switchInput() {
        InputMethodManager m = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        m
                .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示图片选择
     */
    protected void showGallery(final GalleryFinal.OnHanlderResultCallback callback) {
        ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // The index counts only the other buttons: 0 is the album entry and 1 is
                        // the camera entry, while the cancel button is excluded.
                        switch (index) {
                            case 0://图库
                                // The picker opens only in the callback that runs after permission
                                // is requested, and no handler is given for the second callback;
                                // selection is capped at one image.
                                PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                                            .setMutiSelectMaxSize(1).build(), callback);
                                }, null, Config.PERMISSION_GALLERY);//请求权限
                                break;
                            case 1://相机
                                PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, new FunctionConfig.Builder().build(), callback);
                                }, null, Config.PERMISSION_TAKE_PHOTO);//请求权限
                                break;
                        }

                    }
                }).show();
    }

    /**
     * The layout must contain R.id.vpb_playbar, and this must be called after onCreateView has set
     * view. The bar is stored so onPause and onDestroyView can release it.
     */
    protected void initAndShowVoicePlayBar(String name, String audioLink){
        voicePlayBar = (VoicePlayBar) view.findViewById(R.id.vpb_playbar);
        voicePlayBar.setVisibility(View.VISIBLE);
        voicePlayBar.playVoice(name, audioLink);
    }


}
