/*
 * Connects AwardRemindingActivity to its layout by looking up five views by id and casting each
 * one to its field's type. The close container also gets a DebouncingOnClickListener, which
 * ignores rapid repeat clicks and calls the activity's onViewClicked. unbind clears the five
 * fields but does not remove that click listener from the view.
 */
package com.sh.iwantstudy.activity.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AwardRemindingActivity$$ViewBinder<T extends AwardRemindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing id is reported
    // against both of them.
    view = (View) finder.findRequiredView(source, R.id.ll_award_close, "field 'llAwardClose' and method 'onViewClicked'");
    target.llAwardClose = (LinearLayout) finder.castView(view, R.id.ll_award_close, "field 'llAwardClose'");
    // target is final so the anonymous listener can call onViewClicked on it later, when the click
    // happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.vp_award_detail, "field 'vpAwardDetail'");
    target.vpAwardDetail = (ViewPager) finder.castView(view, R.id.vp_award_detail, "field 'vpAwardDetail'");
    view = (View) finder.findRequiredView(source, R.id.fiv_award_rectangle, "field 'fivAwardRectangle'");
    target.fivAwardRectangle = (FixedIndicatorView) finder.castView(view, R.id.fiv_award_rectangle, "field 'fivAwardRectangle'");
    view = (View) finder.findRequiredView(source, R.id.rl_award_container, "field 'rlAwardContainer'");
    target.rlAwardContainer = (RelativeLayout) finder.castView(view, R.id.rl_award_container, "field 'rlAwardContainer'");
    // The pairing of the fl_award_content id with the flAwardConent field is spelled out here, so
    // renaming either side means updating this line too.
    view = (View) finder.findRequiredView(source, R.id.fl_award_content, "field 'flAwardConent'");
    target.flAwardConent = (FrameLayout) finder.castView(view, R.id.fl_award_content, "field 'flAwardConent'");
  }

  @Override
  public void unbind(T target) {
    target.llAwardClose = null;
    target.vpAwardDetail = null;
    target.fivAwardRectangle = null;
    target.rlAwardContainer = null;
    target.flAwardConent = null;
  }
}
