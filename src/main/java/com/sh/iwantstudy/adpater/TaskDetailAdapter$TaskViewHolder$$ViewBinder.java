/*
 * Connects each view field of a task row holder to its view in the inflated row layout, and
 * releases those references again. bind looks up every id through the ButterKnife Finder as a
 * required view and then casts it to the field's declared type. A row layout lacking any of these
 * ids therefore fails at bind time instead of leaving a null field. unbind sets each of the same
 * fields back to null.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TaskDetailAdapter$TaskViewHolder$$ViewBinder<T extends TaskDetailAdapter.TaskViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each findRequiredView result is used only by the
    // castView call right after it, which assigns it to the matching holder field.
    View view;
    // The quoted field name is only the description the Finder puts into its error when the id is
    // absent or the view has another type.
    view = finder.findRequiredView(source, R.id.iv_task_step, "field 'mIvTaskStep'");
    target.mIvTaskStep = finder.castView(view, R.id.iv_task_step, "field 'mIvTaskStep'");
    view = finder.findRequiredView(source, R.id.tv_task_title, "field 'mTvTaskTitle'");
    target.mTvTaskTitle = finder.castView(view, R.id.tv_task_title, "field 'mTvTaskTitle'");
    view = finder.findRequiredView(source, R.id.iv_red_bag, "field 'mIvRedBag'");
    target.mIvRedBag = finder.castView(view, R.id.iv_red_bag, "field 'mIvRedBag'");
    view = finder.findRequiredView(source, R.id.tv_award_content, "field 'mTvAwardContent'");
    target.mTvAwardContent = finder.castView(view, R.id.tv_award_content, "field 'mTvAwardContent'");
    view = finder.findRequiredView(source, R.id.ppb_left, "field 'mPpbLeft'");
    target.mPpbLeft = finder.castView(view, R.id.ppb_left, "field 'mPpbLeft'");
    view = finder.findRequiredView(source, R.id.ppb_right, "field 'mPpbRight'");
    target.mPpbRight = finder.castView(view, R.id.ppb_right, "field 'mPpbRight'");
    view = finder.findRequiredView(source, R.id.iv_terminal_left, "field 'mIvTerminalLeft'");
    target.mIvTerminalLeft = finder.castView(view, R.id.iv_terminal_left, "field 'mIvTerminalLeft'");
    view = finder.findRequiredView(source, R.id.iv_terminal_right, "field 'mIvTerminalRight'");
    target.mIvTerminalRight = finder.castView(view, R.id.iv_terminal_right, "field 'mIvTerminalRight'");
    view = finder.findRequiredView(source, R.id.tv_progress_left, "field 'mTvProgressLeft'");
    target.mTvProgressLeft = finder.castView(view, R.id.tv_progress_left, "field 'mTvProgressLeft'");
    view = finder.findRequiredView(source, R.id.tv_progress_right, "field 'mTvProgressRight'");
    target.mTvProgressRight = finder.castView(view, R.id.tv_progress_right, "field 'mTvProgressRight'");
    view = finder.findRequiredView(source, R.id.ll_item_container, "field 'mLlItemContainer'");
    target.mLlItemContainer = finder.castView(view, R.id.ll_item_container, "field 'mLlItemContainer'");
    // mLlItemContainer, mLlContainer and mLlWvContainer are the three alternative contents of a
    // row; the adapter shows one of them and hides the other two on each bind.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.ll_wv_container, "field 'mLlWvContainer'");
    target.mLlWvContainer = finder.castView(view, R.id.ll_wv_container, "field 'mLlWvContainer'");
    view = finder.findRequiredView(source, R.id.wv_rule, "field 'mWvRule'");
    target.mWvRule = finder.castView(view, R.id.wv_rule, "field 'mWvRule'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the holder drop its references to the row's views; any use of them
    // after unbind sees null.
    target.mIvTaskStep = null;
    target.mTvTaskTitle = null;
    target.mIvRedBag = null;
    target.mTvAwardContent = null;
    target.mPpbLeft = null;
    target.mPpbRight = null;
    target.mIvTerminalLeft = null;
    target.mIvTerminalRight = null;
    target.mTvProgressLeft = null;
    target.mTvProgressRight = null;
    target.mLlItemContainer = null;
    target.mLlContainer = null;
    target.mLlWvContainer = null;
    target.mWvRule = null;
  }
}
