/*
 * Binds the vote top-up activity's view fields to views found by resource id in the given source,
 * and routes clicks on the close area and the confirm button to the activity's single
 * `onViewClicked` handler. `bind` must run before the activity reads any of these fields. `unbind`
 * sets back to null exactly the sixteen fields that `bind` assigned, so the activity stops
 * referencing its views after teardown.
 */
package com.sh.iwantstudy.activity.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

/**
 * The bound `T` lets one binder serve `VoteChargeActivity` or any subclass. It writes the fields
 * directly, which works because they are package-private in the activity.
 */
public class VoteChargeActivity$$ViewBinder<T extends VoteChargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks up a view that must exist. If it is missing, the lookup fails with the given
   * description string. `castView` then converts the view to the field's type. The single `view`
   * local is reused, so each listener attaches to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_vote_close, "field 'ivVoteClose'");
    target.ivVoteClose = finder.castView(view, R.id.iv_vote_close, "field 'ivVoteClose'");
    view = finder.findRequiredView(source, R.id.ll_vote_close, "field 'llVoteClose' and method 'onViewClicked'");
    target.llVoteClose = finder.castView(view, R.id.ll_vote_close, "field 'llVoteClose'");
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. `onViewClicked` then tells the two sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vote_pophead, "field 'ivVotePophead'");
    target.ivVotePophead = finder.castView(view, R.id.iv_vote_pophead, "field 'ivVotePophead'");
    view = finder.findRequiredView(source, R.id.tv_vote_hint, "field 'tvVoteHint'");
    target.tvVoteHint = finder.castView(view, R.id.tv_vote_hint, "field 'tvVoteHint'");
    view = finder.findRequiredView(source, R.id.tv_vote_counts, "field 'tvVoteCounts'");
    target.tvVoteCounts = finder.castView(view, R.id.tv_vote_counts, "field 'tvVoteCounts'");
    view = finder.findRequiredView(source, R.id.ll_vote_hint, "field 'llVoteHint'");
    target.llVoteHint = finder.castView(view, R.id.ll_vote_hint, "field 'llVoteHint'");
    view = finder.findRequiredView(source, R.id.et_vote_input, "field 'etVoteInput'");
    target.etVoteInput = finder.castView(view, R.id.et_vote_input, "field 'etVoteInput'");
    view = finder.findRequiredView(source, R.id.tv_vote_total, "field 'tvVoteTotal'");
    target.tvVoteTotal = finder.castView(view, R.id.tv_vote_total, "field 'tvVoteTotal'");
    view = finder.findRequiredView(source, R.id.ll_vote_main, "field 'llVoteMain'");
    target.llVoteMain = finder.castView(view, R.id.ll_vote_main, "field 'llVoteMain'");
    view = finder.findRequiredView(source, R.id.rv_vote_quick, "field 'rvVoteQuick'");
    target.rvVoteQuick = finder.castView(view, R.id.rv_vote_quick, "field 'rvVoteQuick'");
    // The confirm button shares the close area's handler. Its description names both the field and
    // the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.btn_vote_confirm, "field 'btnVoteConfirm' and method 'onViewClicked'");
    target.btnVoteConfirm = finder.castView(view, R.id.btn_vote_confirm, "field 'btnVoteConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_root_container, "field 'rlRootContainer'");
    target.rlRootContainer = finder.castView(view, R.id.rl_root_container, "field 'rlRootContainer'");
    view = finder.findRequiredView(source, R.id.ll_vote_input, "field 'llVoteInput'");
    target.llVoteInput = finder.castView(view, R.id.ll_vote_input, "field 'llVoteInput'");
    view = finder.findRequiredView(source, R.id.tv_vote_resultinfo, "field 'tvVoteResultinfo'");
    target.tvVoteResultinfo = finder.castView(view, R.id.tv_vote_resultinfo, "field 'tvVoteResultinfo'");
    view = finder.findRequiredView(source, R.id.ll_vote_resultinfo, "field 'llVoteResultinfo'");
    target.llVoteResultinfo = finder.castView(view, R.id.ll_vote_resultinfo, "field 'llVoteResultinfo'");
    view = finder.findRequiredView(source, R.id.rl_root_out, "field 'rlRootOut'");
    target.rlRootOut = finder.castView(view, R.id.rl_root_out, "field 'rlRootOut'");
  }

  /**
   * Only the fields are cleared here. The click listeners set in `bind` stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivVoteClose = null;
    target.llVoteClose = null;
    target.ivVotePophead = null;
    target.tvVoteHint = null;
    target.tvVoteCounts = null;
    target.llVoteHint = null;
    target.etVoteInput = null;
    target.tvVoteTotal = null;
    target.llVoteMain = null;
    target.rvVoteQuick = null;
    target.btnVoteConfirm = null;
    target.rlRootContainer = null;
    target.llVoteInput = null;
    target.tvVoteResultinfo = null;
    target.llVoteResultinfo = null;
    target.rlRootOut = null;
  }
}
