/*
 * Wires FindUserFragment's two views: bind finds the indicator strip and the pager by id in
 * source, casts each to its widget type and stores it on the target.
 */
package com.sh.iwantstudy.activity.find;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class FindUserFragment$$ViewBinder<T extends FindUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.siv_find_indicator, "field 'mSivFindIndicator'");
    target.mSivFindIndicator = (ScrollIndicatorView) finder.castView(view, R.id.siv_find_indicator, "field 'mSivFindIndicator'");
    view = finder.findRequiredView(source, R.id.vp_find_pager, "field 'mVpFindPager'");
    target.mVpFindPager = (ViewPager) finder.castView(view, R.id.vp_find_pager, "field 'mVpFindPager'");
  }

  /**
   * Clears both fields. ButterKnife.unbind in FindUserFragment.onDestroyView reaches this, so the
   * fragment keeps no reference to the old views.
   */
  @Override public void unbind(T target) {
    target.mSivFindIndicator = null;
    target.mVpFindPager = null;
  }
}
