/*
 * Copies the views of one comment row into the fields of a CommentViewHolder and clears them
 * again. bind looks up each view by its layout id, casts it to the field's type and stores it.
 * unbind sets the same fields back to null, so the holder's fields are only usable between the two
 * calls.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

/**
 * The type parameter lets the same binder fill any subclass of CommentViewHolder, since it only
 * writes the fields that class declares.
 */
public class NewsBroadCommentAdapter$CommentViewHolder$$ViewBinder<T extends com.sh.iwantstudy.adpater.NewsBroadCommentAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if source has no view with that id, and castView throws if the view is
   * not of the field's type; the quoted field name goes into that error so the failing field can
   * be named. Views are looked up one at a time in this order, so a missing view stops binding
   * before any later field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_boradcomment_icon, "field 'civBoradcommentIcon'");
    target.civBoradcommentIcon = finder.<RecyclerImageView>castView(view, R.id.civ_boradcomment_icon, "field 'civBoradcommentIcon'");
    view = finder.findRequiredView(source, R.id.tv_broadcomment_name, "field 'tvBroadcommentName'");
    target.tvBroadcommentName = finder.<TextView>castView(view, R.id.tv_broadcomment_name, "field 'tvBroadcommentName'");
    view = finder.findRequiredView(source, R.id.tv_broadcomment_viewall, "field 'tvBroadCommentViewAll'");
    target.tvBroadCommentViewAll = finder.<TextView>castView(view, R.id.tv_broadcomment_viewall, "field 'tvBroadCommentViewAll'");
    view = finder.findRequiredView(source, R.id.tv_broadcomment_time, "field 'tvBroadcommentTime'");
    target.tvBroadcommentTime = finder.<TextView>castView(view, R.id.tv_broadcomment_time, "field 'tvBroadcommentTime'");
    view = finder.findRequiredView(source, R.id.tv_broadcomment_content, "field 'tvBroadcommentContent'");
    target.tvBroadcommentContent = finder.<TextView>castView(view, R.id.tv_broadcomment_content, "field 'tvBroadcommentContent'");
    view = finder.findRequiredView(source, R.id.iv_broadcomment_img, "field 'ivBroadcommentImg'");
    target.ivBroadcommentImg = finder.<RecyclerImageView>castView(view, R.id.iv_broadcomment_img, "field 'ivBroadcommentImg'");
    view = finder.findRequiredView(source, R.id.ll_boradcoment_root, "field 'llBoradcomentRoot'");
    target.llBoradcomentRoot = finder.<LinearLayout>castView(view, R.id.ll_boradcoment_root, "field 'llBoradcomentRoot'");
    // The recorder and empty views are kept as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.v_voiceleft_recorder, "field 'vVoiceleftRecorder'");
    target.vVoiceleftRecorder = view;
    view = finder.findRequiredView(source, R.id.fl_voiceleft_recorder, "field 'flVoiceleftRecorder'");
    target.flVoiceleftRecorder = finder.<FrameLayout>castView(view, R.id.fl_voiceleft_recorder, "field 'flVoiceleftRecorder'");
    view = finder.findRequiredView(source, R.id.tv_voiceleft_time, "field 'tvVoiceleftTime'");
    target.tvVoiceleftTime = finder.<TextView>castView(view, R.id.tv_voiceleft_time, "field 'tvVoiceleftTime'");
    view = finder.findRequiredView(source, R.id.v_voiceleft_empty, "field 'vVoiceleftEmpty'");
    target.vVoiceleftEmpty = view;
    view = finder.findRequiredView(source, R.id.ll_broadcomment_voice, "field 'llBroadcommentVoice'");
    target.llBroadcommentVoice = finder.<LinearLayout>castView(view, R.id.ll_broadcomment_voice, "field 'llBroadcommentVoice'");
    view = finder.findRequiredView(source, R.id.ll_comment_category, "field 'llCommentCategory'");
    target.llCommentCategory = finder.<LinearLayout>castView(view, R.id.ll_comment_category, "field 'llCommentCategory'");
  }

  /**
   * Clears all thirteen fields that bind set, dropping the holder's references to its views.
   */
  @Override public void unbind(T target) {
    target.civBoradcommentIcon = null;
    target.tvBroadcommentName = null;
    target.tvBroadCommentViewAll = null;
    target.tvBroadcommentTime = null;
    target.tvBroadcommentContent = null;
    target.ivBroadcommentImg = null;
    target.llBoradcomentRoot = null;
    target.vVoiceleftRecorder = null;
    target.flVoiceleftRecorder = null;
    target.tvVoiceleftTime = null;
    target.vVoiceleftEmpty = null;
    target.llBroadcommentVoice = null;
    target.llCommentCategory = null;
  }
}
