/*
 * Shows a bottom-anchored menu to take a photo, pick one image from the gallery, or cancel, and
 * hands the image result to the caller's GalleryFinal callback. The constructor inflates the
 * layout, applies the window settings and dims the host activity at once. onDismiss restores full
 * opacity, so the dimming lasts from construction until the menu closes. Each launch is passed as
 * a lambda to PermissionUtil together with a permission constant from Config, and every click then
 * dismisses the menu.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.utils.permission.PermissionUtil;

public class PopupIconSelectMenu extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private static final String TAG = "PopupIconSelectMenu";
    /**
     * The camera and gallery codes are passed to GalleryFinal with each launch, so the two results
     * can be told apart.
     */
    public static final int REQUEST_CODE_CAMERA = 1000;
    public static final int REQUEST_CODE_GALLERY = 1001;
    public static final int REQUEST_CODE_CROP = 1003;


    private View mView;
    private Activity mActivity;
    private TextView mTvIconTake;
    private TextView mTvIconGallery;
    private TextView mTvIconCancel;
    /**
     * Supplied by the caller and passed unchanged to both GalleryFinal launches, so photo and
     * gallery results arrive in the same handler.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback;

    public PopupIconSelectMenu(Activity activity, GalleryFinal.OnHanlderResultCallback onHanlderResultCallback) {
        this.mActivity = activity;
        this.mOnHanlderResultCallback = onHanlderResultCallback;

        mView = LayoutInflater.from(mActivity).inflate(R.layout.layout_popup_iconmenu, null);

        mTvIconTake = (TextView) mView.findViewById(R.id.tv_icon_take);
        mTvIconGallery = (TextView) mView.findViewById(R.id.tv_icon_gallery);
        mTvIconCancel = (TextView) mView.findViewById(R.id.tv_icon_cancel);

        // Must run after inflation because it installs mView as the content view. The click
        // listeners are attached afterwards.
        initCommonProperty();

        mTvIconTake.setOnClickListener(this);
        mTvIconGallery.setOnClickListener(this);
        mTvIconCancel.setOnClickListener(this);
    }

    /**
     * 初始化弹出框属性
     */
    private void initCommonProperty() {
        setContentView(mView);

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        // With a background drawable set, a touch outside dismisses the popup, and that dismissal
        // also runs onDismiss to undo the dimming.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.AnimationPreview);

        //设置背景变暗
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity while the menu is up. onDismiss sets it
        // back to 1.
        lp.alpha = 0.4f;
        mActivity.getWindow().setAttributes(lp);

        setOnDismissListener(this);
    }

    /**
     * 显示弹出框
     *
     * @param rootView
     */
    public void showPopupIconSelectMenu(View rootView) {
        // Gravity.BOTTOM with zero offsets pins the full-width menu to the bottom edge of the
        // window that holds rootView.
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_icon_take:
                // The camera is not opened directly. Its launch is wrapped in the lambda handed to
                // PermissionUtil along with Config.PERMISSION_TAKE_PHOTO.
                PermissionUtil.getInstance().requestPermission(mActivity, () -> {
                    GalleryFinal.openCamera(
                            REQUEST_CODE_CAMERA,
                            new FunctionConfig.Builder().build(),
                            mOnHanlderResultCallback
                    );
                }, null, Config.PERMISSION_TAKE_PHOTO);
                break;
            case R.id.tv_icon_gallery:
                PermissionUtil.getInstance().requestPermission(mActivity, () -> {
                    // setMutiSelectMaxSize(1) limits the gallery selection to a single image.
                    GalleryFinal.openGallerySingle(
                            REQUEST_CODE_GALLERY,
                            new FunctionConfig.Builder().setMutiSelectMaxSize(1).build(),
                            mOnHanlderResultCallback
                    );
                }, null, Config.PERMISSION_GALLERY);
                break;
        }
        // Runs for every click, including cancel, which has no case of its own. The menu closes
        // right after the permission request is started.
        dismiss();
    }
}
