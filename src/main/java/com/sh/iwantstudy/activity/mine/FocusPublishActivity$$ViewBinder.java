/*
 * Finds the navigation bar, the tab indicator and the ViewPager of the focus/publish screen by id
 * and assigns them to FocusPublishActivity's fields; unbind sets all three to null. Each lookup
 * fails, naming its field, when the layout lacks the id. So once bind returns, the indicator and
 * pager that init pairs together are both present.
 */
package com.sh.iwantstudy.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class FocusPublishActivity$$ViewBinder<T extends FocusPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.siv_focus_indicator, "field 'mSivFocusIndicator'");
    target.mSivFocusIndicator = finder.castView(view, R.id.siv_focus_indicator, "field 'mSivFocusIndicator'");
    view = finder.findRequiredView(source, R.id.vp_focus_detail, "field 'mVpFocusDetail'");
    target.mVpFocusDetail = finder.castView(view, R.id.vp_focus_detail, "field 'mVpFocusDetail'");
  }

  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mSivFocusIndicator = null;
    target.mVpFocusDetail = null;
  }
}
