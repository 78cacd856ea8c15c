/*
 * Binds the reply popup's eleven views from pop_send to the window's fields. It routes clicks on
 * the cancel text, the picture button and the preview delete button to target.onClick(View). Each
 * required id is looked up in source and cast to its field's type. unbind nulls the same eleven
 * fields, so the two methods must change together.
 */
package com.sh.iwantstudy.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class ReplyPopupWindow$$ViewBinder<T extends ReplyPopupWindow>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in view so one lookup serves both the field and the click listener. A
    // missing id fails with a message naming the field and the method.
    view = finder.findRequiredView(source, R.id.tv_pop_cancel, "field 'tvPopCancel' and method 'onClick'");
    target.tvPopCancel = finder.castView(view, R.id.tv_pop_cancel, "field 'tvPopCancel'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPopTitle =
        finder.castView(finder.<View>findRequiredView(source, R.id.tv_pop_title, "field 'tvPopTitle'"), R.id.tv_pop_title, "field 'tvPopTitle'");
    target.tvPopSend =
        finder.castView(finder.<View>findRequiredView(source, R.id.tv_pop_send, "field 'tvPopSend'"), R.id.tv_pop_send, "field 'tvPopSend'");
    target.etPopContent =
        finder.castView(finder.<View>findRequiredView(source, R.id.et_pop_content, "field 'etPopContent'"), R.id.et_pop_content, "field 'etPopContent'");
    target.ivPopVoice =
        finder.castView(finder.<View>findRequiredView(source, R.id.iv_pop_voice, "field 'ivPopVoice'"), R.id.iv_pop_voice, "field 'ivPopVoice'");
    // Taps on the picture button start the permission check and gallery pick in onClick.
    view = finder.findRequiredView(source, R.id.iv_pop_pic, "field 'ivPopPic' and method 'onClick'");
    target.ivPopPic = finder.castView(view, R.id.iv_pop_pic, "field 'ivPopPic'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPopPreview =
        finder.castView(finder.<View>findRequiredView(source, R.id.iv_pop_preview, "field 'ivPopPreview'"), R.id.iv_pop_preview, "field 'ivPopPreview'");
    // Taps on the delete button clear the chosen image path and bring back the picture button.
    view = finder.findRequiredView(source, R.id.iv_pop_preview_delete, "field 'ivPopPreviewDelete' and method 'onClick'");
    target.ivPopPreviewDelete = finder.castView(view, R.id.iv_pop_preview_delete, "field 'ivPopPreviewDelete'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fLPopPreview =
        finder.castView(finder.<View>findRequiredView(source, R.id.fL_pop_preview, "field 'fLPopPreview'"), R.id.fL_pop_preview, "field 'fLPopPreview'");
    target.rlPopAddition =
        finder.castView(finder.<View>findRequiredView(source, R.id.rl_pop_addition, "field 'rlPopAddition'"), R.id.rl_pop_addition, "field 'rlPopAddition'");
    target.llPopSendreply =
        finder.castView(finder.<View>findRequiredView(source, R.id.ll_pop_sendreply, "field 'llPopSendreply'"), R.id.ll_pop_sendreply, "field 'llPopSendreply'");
  }

  /**
   * Reverses bind so the window holds no views after unbinding. The click listeners set on those
   * views are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvPopCancel = null;
    target.tvPopTitle = null;
    target.tvPopSend = null;
    target.etPopContent = null;
    target.ivPopVoice = null;
    target.ivPopPic = null;
    target.ivPopPreview = null;
    target.ivPopPreviewDelete = null;
    target.fLPopPreview = null;
    target.rlPopAddition = null;
    target.llPopSendreply = null;
  }
}
