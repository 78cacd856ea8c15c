/*
 * Connects the layout views of a MatchSignUpFragment to its fields once the view exists, and
 * clears them again on teardown. bind looks up each required view by id in the given source, casts
 * it to the field's type and stores it on the target. The add-works container also gets a click
 * listener that forwards to the target's onClick. unbind drops the same six references, so the
 * fragment holds no views after its view is gone.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.VideoPlayBar;

public class MatchSignUpFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.matchactivity.MatchSignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each result is stored on the target before
    // the next lookup overwrites it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_match_content, "field 'etMatchContent'");
    target.etMatchContent = (EditText) finder.castView(view, R.id.et_match_content, "field 'etMatchContent'");
    view = (View) finder.findRequiredView(source, R.id.nv_match_ninesquare, "field 'nvMatchNinesquare'");
    target.nvMatchNinesquare = (NoScrollingGridView) finder.castView(view, R.id.nv_match_ninesquare, "field 'nvMatchNinesquare'");
    view = (View) finder.findRequiredView(source, R.id.vpv_match_play, "field 'vpvMatchPlay'");
    target.vpvMatchPlay = (VideoPlayBar) finder.castView(view, R.id.vpv_match_play, "field 'vpvMatchPlay'");
    view = (View) finder.findRequiredView(source, R.id.fl_match_flag, "field 'flMatchFlag'");
    target.flMatchFlag = (FlowTagLayout) finder.castView(view, R.id.fl_match_flag, "field 'flMatchFlag'");
    // The description names both the field and the onClick method, so a missing view reports both
    // uses in one message.
    view = (View) finder.findRequiredView(source, R.id.rl_match_addworks, "field 'rlMatchAddworks' and method 'onClick'");
    target.rlMatchAddworks = (RelativeLayout) finder.castView(view, R.id.rl_match_addworks, "field 'rlMatchAddworks'");
    // The debouncing listener filters repeated taps in quick succession before forwarding to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_match_first, "field 'llMatchFirst'");
    target.llMatchFirst = (LinearLayout) finder.castView(view, R.id.ll_match_first, "field 'llMatchFirst'");
  }

  /**
   * Nulling the fields lets the views be collected while the fragment instance lives on; the
   * fragment triggers this through ButterKnife.unbind in onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.etMatchContent = null;
    target.nvMatchNinesquare = null;
    target.vpvMatchPlay = null;
    target.flMatchFlag = null;
    target.rlMatchAddworks = null;
    target.llMatchFirst = null;
  }
}
