/*
 * Shows a bottom popup for writing a comment or a reply, with at most one picture. The constructor
 * inflates pop_send, binds the views, and shows the addition row only for COMMENT. Callers then
 * set the title, hint and the cancel, send and voice listeners, and read back the text and image
 * path when sending. A picture comes either from the gallery callback or from setPicInfo; both
 * store its path in Imagpath and swap the add button for a preview, and the delete button reverses
 * that swap.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;

import java.util.List;

public class ReplyPopupWindow extends PopupWindow {

  TextView tvPopCancel;
  TextView tvPopTitle;
  TextView tvPopSend;
  EditText etPopContent;
  ImageView ivPopVoice;//语音输入按钮
  ImageView ivPopPic;//图片选择添加按钮
  ImageView ivPopPreview;//图片预览
  ImageView ivPopPreviewDelete;//图片预览删除按钮
  FrameLayout fLPopPreview;//图片预览整个框架
  RelativeLayout rlPopAddition;
  LinearLayout llPopSendreply;//弹出布局框

  private View mMenuView;
  private Activity context;
  /**
   * Chooses the layout variant in the constructor and is not read anywhere else in the class.
   */
  private Type type;

  private static final int REQUEST_CODE_GALLERY = 1;

  /**
   * Null until a picture is chosen or set, and set back to null by the delete button.
   */
  private String Imagpath;

  public ReplyPopupWindow(final Activity context, Type type) {
    super(context);

    this.context = context;
    this.type = type;
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mMenuView = inflater.inflate(R.layout.pop_send, null);
    ButterKnife.bind(this, mMenuView);

    // Any other value, including null, leaves the row as the layout defines it.
    if (type == Type.COMMENT) {
      rlPopAddition.setVisibility(View.VISIBLE);
    } else if (type == Type.REPLY) {
      rlPopAddition.setVisibility(View.GONE);
    }

    this.setContentView(mMenuView);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    this.setFocusable(true);
    this.setAnimationStyle(R.style.AnimBottom);

    ColorDrawable dw = new ColorDrawable(0x80000000);

    this.setBackgroundDrawable(dw);
    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    mMenuView.setOnTouchListener(new View.OnTouchListener() {

      public boolean onTouch(View v, MotionEvent event) {

        int height = mMenuView.findViewById(R.id.ll_pop_sendreply).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          // Only presses above the top of ll_pop_sendreply dismiss the popup; presses lower down
          // are consumed with no action.
          if (y < height) {
            dismiss();
          }
        }
        return true;
      }
    });
  }

  /**
   * A null listener is ignored and the current one kept. A non-null one replaces the binding to
   * onClick, so the default dismiss on cancel no longer runs.
   */
  public void setCancelListener(View.OnClickListener onClickListener) {
    if (onClickListener != null) {
      tvPopCancel.setOnClickListener(onClickListener);
    }
  }

  public void setSendListener(View.OnClickListener onClickListener) {
    if (onClickListener != null) {
      tvPopSend.setOnClickListener(onClickListener);
    }
  }

  public void setVoiceListener(View.OnClickListener onClickListener) {
    if (onClickListener != null) {
      ivPopVoice.setOnClickListener(onClickListener);
    }
  }

  public void setAdditionNotVisible() {
    rlPopAddition.setVisibility(View.GONE);
  }

  public void setHintMessage(String hint) {
    etPopContent.setHint(hint);
  }

  public String getMessage() {
    return etPopContent.getText().toString();
  }

  public void setTitle(String title) {
    tvPopTitle.setText(title);
  }

  /**
   * Returns null when no picture is attached.
   */
  public String getImgPath() {
    return Imagpath;
  }

  public void setImagpath(String path) {
    this.Imagpath = path;
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_pop_pic:

        // The lambda handed to PermissionUtil opens a single-photo gallery with the camera
        // enabled. Its result arrives in mOnHanlderResultCallback under REQUEST_CODE_GALLERY.
        PermissionUtil.getInstance().requestPermission(context, () -> {
          FunctionConfig functionConfig =
              new FunctionConfig.Builder().setEnableCamera(true).build();
          GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig,
              mOnHanlderResultCallback);
        }, null, Config.PERMISSION_TAKE_PHOTO);

        break;

      case R.id.tv_pop_cancel:
        this.dismiss();
        break;
      case R.id.iv_pop_preview_delete:
        Imagpath = null;
        // Loads the bare "file:/" prefix into the preview before hiding its frame.
        ImageLoader.getInstance().displayImage("file:/", ivPopPreview);
        fLPopPreview.setVisibility(View.GONE);
        ivPopPic.setVisibility(View.VISIBLE);

        break;
    }
  }

  /**
   * COMMENT shows the addition row and REPLY hides it.
   */
  public enum Type {
    COMMENT, REPLY
  }

  /**
   * Performs the same display steps as a gallery pick, for a path the caller already has.
   */
  public void setPicInfo(String imgPath) {
    Imagpath = imgPath;
    fLPopPreview.setVisibility(View.VISIBLE);
    ImageLoader.getInstance().displayImage("file:/" + imgPath, ivPopPreview);
    ivPopPic.setVisibility(View.GONE);
  }

  private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback =
      new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
          // Only the first photo is used; a null or empty list leaves the current picture
          // unchanged.
          if (resultList != null && resultList.size() > 0) {
            Imagpath = resultList.get(0).getPhotoPath();
            fLPopPreview.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("file:/" + resultList.get(0).getPhotoPath(), ivPopPreview);
            ivPopPic.setVisibility(View.GONE);
          }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
          // The library's error text is shown as a toast, and the current picture is kept.
          ToastMgr.show(errorMsg);
        }
      };

}
