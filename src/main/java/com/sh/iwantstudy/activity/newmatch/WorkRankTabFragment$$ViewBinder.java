/*
 * Attaches WorkRankTabFragment's two views: bind finds each id in source, failing with the field's
 * name if the view is absent, casts it to the field's type and stores it; unbind sets both fields
 * back to null so the fragment keeps no view after teardown.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class WorkRankTabFragment$$ViewBinder<T extends WorkRankTabFragment> implements ButterKnife.ViewBinder<T> {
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
