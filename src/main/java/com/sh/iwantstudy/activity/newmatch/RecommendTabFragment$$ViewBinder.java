/*
 * Binds the two views RecommendTabFragment reads, the tab indicator and the pager, from its
 * inflated layout by resource id. It casts each view to its field type, and unbind sets both
 * fields back to null so the fragment stops holding them.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class RecommendTabFragment$$ViewBinder<T extends RecommendTabFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // rather than leaving the field null.
        target.mSivMoretabIndicator = (ScrollIndicatorView) finder.castView(
            (View) finder.findRequiredView(source, R.id.siv_moretab_indicator, "field 'mSivMoretabIndicator'"),
            R.id.siv_moretab_indicator, "field 'mSivMoretabIndicator'");
        target.mVpHomepagePager = (ViewPager) finder.castView((View) finder.findRequiredView(source,
            R.id.vp_homepage_pager, "field 'mVpHomepagePager'"), R.id.vp_homepage_pager, "field 'mVpHomepagePager'");
    }

    @Override
    public void unbind(T target) {
        target.mSivMoretabIndicator = null;
        target.mVpHomepagePager = null;
    }
}
