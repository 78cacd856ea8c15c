/*
 * Wires the header views of MineFragment.ViewHolder to its fields through ButterKnife. bind looks
 * up each id in source with findRequiredView, which fails when the id is missing. castView then
 * assigns the view to the matching field type, and the quoted description appears only in those
 * failure messages. Four of the views get a debouncing listener that forwards the click to the
 * holder's onClick, which switches on the view id: the two buttons, the more-task text and the
 * task container. unbind clears every field assigned in bind, so the holder keeps no view
 * references after unbinding.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class MineFragment$ViewHolder$$ViewBinder<T extends MineFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvMyIcon = finder.castView(finder.findRequiredView(source, R.id.iv_my_icon, "field 'mIvMyIcon'"), R.id.iv_my_icon, "field 'mIvMyIcon'");
    target.mTvMyName = finder.castView(finder.findRequiredView(source, R.id.tv_my_name, "field 'mTvMyName'"), R.id.tv_my_name, "field 'mTvMyName'");
    target.ivMyVipTag = finder.castView(finder.findRequiredView(source, R.id.iv_my_vip_tag, "field 'ivMyVipTag'"), R.id.iv_my_vip_tag, "field 'ivMyVipTag'");
    target.mTvMyAutograph = finder.castView(finder.findRequiredView(source, R.id.tv_my_autograph, "field 'mTvMyAutograph'"), R.id.tv_my_autograph, "field 'mTvMyAutograph'");
    target.mTvMyId = finder.castView(finder.findRequiredView(source, R.id.tv_my_id, "field 'mTvMyId'"), R.id.tv_my_id, "field 'mTvMyId'");
    // One local view is reused for each clickable id, because the same found view must be cast
    // into its field and also receive the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_my_trans, "field 'mBtnMyTrans' and method 'onClick'");
    target.mBtnMyTrans = finder.castView(view, R.id.btn_my_trans, "field 'mBtnMyTrans'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. target is
    // final so the anonymous class can capture it and pass the clicked view to the holder's
    // onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Same pattern as btn_my_trans: the info button also reaches onClick, which tells the buttons
    // apart by getId.
    view = finder.findRequiredView(source, R.id.btn_my_info, "field 'mBtnMyInfo' and method 'onClick'");
    target.mBtnMyInfo = finder.castView(view, R.id.btn_my_info, "field 'mBtnMyInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tv_my_more_task and ll_task_container share one branch in onClick, so both open the same
    // task page.
    view = finder.findRequiredView(source, R.id.tv_my_more_task, "field 'mTvMyMoreTask' and method 'onClick'");
    target.mTvMyMoreTask = finder.castView(view, R.id.tv_my_more_task, "field 'mTvMyMoreTask'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The task, red-packet and progress views bound from here on only display data and get no
    // listener, apart from the container at the end.
    target.mRlMyTask = finder.castView(finder.findRequiredView(source, R.id.rl_my_task, "field 'mRlMyTask'"), R.id.rl_my_task, "field 'mRlMyTask'");
    target.mTvMyOrgTishi = finder.castView(finder.findRequiredView(source, R.id.tv_my_org_tishi, "field 'mTvMyOrgTishi'"), R.id.tv_my_org_tishi, "field 'mTvMyOrgTishi'");
    target.mIvTaskStep = finder.castView(finder.findRequiredView(source, R.id.iv_task_step, "field 'mIvTaskStep'"), R.id.iv_task_step, "field 'mIvTaskStep'");
    target.mIvRedBag = finder.castView(finder.findRequiredView(source, R.id.iv_red_bag, "field 'mIvRedBag'"), R.id.iv_red_bag, "field 'mIvRedBag'");
    target.mTvAwardContent = finder.castView(finder.findRequiredView(source, R.id.tv_award_content, "field 'mTvAwardContent'"), R.id.tv_award_content, "field 'mTvAwardContent'");
    target.mLlRedbagContainer = finder.castView(finder.findRequiredView(source, R.id.ll_redbag_container, "field 'mLlRedbagContainer'"), R.id.ll_redbag_container, "field 'mLlRedbagContainer'");
    target.mTvTaskTitle = finder.castView(finder.findRequiredView(source, R.id.tv_task_title, "field 'mTvTaskTitle'"), R.id.tv_task_title, "field 'mTvTaskTitle'");
    target.mIvTerminalLeft = finder.castView(finder.findRequiredView(source, R.id.iv_terminal_left, "field 'mIvTerminalLeft'"), R.id.iv_terminal_left, "field 'mIvTerminalLeft'");
    target.mPpbLeft = finder.castView(finder.findRequiredView(source, R.id.ppb_left, "field 'mPpbLeft'"), R.id.ppb_left, "field 'mPpbLeft'");
    target.mTvProgressLeft = finder.castView(finder.findRequiredView(source, R.id.tv_progress_left, "field 'mTvProgressLeft'"), R.id.tv_progress_left, "field 'mTvProgressLeft'");
    target.mIvTerminalRight = finder.castView(finder.findRequiredView(source, R.id.iv_terminal_right, "field 'mIvTerminalRight'"), R.id.iv_terminal_right, "field 'mIvTerminalRight'");
    target.mPpbRight = finder.castView(finder.findRequiredView(source, R.id.ppb_right, "field 'mPpbRight'"), R.id.ppb_right, "field 'mPpbRight'");
    target.mTvProgressRight = finder.castView(finder.findRequiredView(source, R.id.tv_progress_right, "field 'mTvProgressRight'"), R.id.tv_progress_right, "field 'mTvProgressRight'");
    // The whole task container is clickable as well, so a tap anywhere on the task card reaches
    // onClick.
    view = finder.findRequiredView(source, R.id.ll_task_container, "field 'mLlTaskContainer' and method 'onClick'");
    target.mLlTaskContainer = finder.castView(view, R.id.ll_task_container, "field 'mLlTaskContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference taken in bind; any code that reads these fields afterwards gets
    // null.
    target.mIvMyIcon = null;
    target.mTvMyName = null;
    target.ivMyVipTag = null;
    target.mTvMyAutograph = null;
    target.mTvMyId = null;
    target.mBtnMyTrans = null;
    target.mBtnMyInfo = null;
    target.mTvMyMoreTask = null;
    target.mRlMyTask = null;
    target.mTvMyOrgTishi = null;
    target.mIvTaskStep = null;
    target.mIvRedBag = null;
    target.mTvAwardContent = null;
    target.mLlRedbagContainer = null;
    target.mTvTaskTitle = null;
    target.mIvTerminalLeft = null;
    target.mPpbLeft = null;
    target.mTvProgressLeft = null;
    target.mIvTerminalRight = null;
    target.mPpbRight = null;
    target.mTvProgressRight = null;
    target.mLlTaskContainer = null;
  }
}
