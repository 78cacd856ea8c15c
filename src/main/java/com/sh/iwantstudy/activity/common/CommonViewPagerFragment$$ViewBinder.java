/*
 * Binds CommonViewPagerFragment's indicator and pager: each is looked up by id in the source, cast
 * to its type and assigned to the target's field. findRequiredView fails when the id is missing.
 * unbind clears both fields.
 */
package com.sh.iwantstudy.activity.common;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class CommonViewPagerFragment$$ViewBinder<T extends CommonViewPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.siv_common_indicator, "field 'sivCommonIndicator'");
    target.sivCommonIndicator = (ScrollIndicatorView) finder.castView(view, R.id.siv_common_indicator, "field 'sivCommonIndicator'");
    view = finder.findRequiredView(source, R.id.vp_common_pager, "field 'vpCommonPager'");
    target.vpCommonPager = (ViewPager) finder.castView(view, R.id.vp_common_pager, "field 'vpCommonPager'");
  }

  /**
   * Nulls the fields so the fragment holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.sivCommonIndicator = null;
    target.vpCommonPager = null;
  }
}
