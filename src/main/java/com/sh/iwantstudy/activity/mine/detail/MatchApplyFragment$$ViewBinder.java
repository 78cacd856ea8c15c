/*
 * ButterKnife binder for MatchApplyFragment. It binds the tab indicator and the ViewPager from
 * their required ids, casting each to its field type, and unbind sets both to null.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MatchApplyFragment$$ViewBinder<T extends MatchApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.siv_moretab_indicator, "field 'mSivMoretabIndicator'");
    target.mSivMoretabIndicator = finder.castView(view, R.id.siv_moretab_indicator, "field 'mSivMoretabIndicator'");
    view = finder.findRequiredView(source, R.id.vp_homepage_pager, "field 'mVpHomepagePager'");
    target.mVpHomepagePager = finder.castView(view, R.id.vp_homepage_pager, "field 'mVpHomepagePager'");
  }

  @Override
  public void unbind(T target) {
    target.mSivMoretabIndicator = null;
    target.mVpHomepagePager = null;
  }
}
