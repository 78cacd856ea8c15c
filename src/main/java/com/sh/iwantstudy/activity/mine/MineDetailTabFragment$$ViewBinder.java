/*
 * Looks up the views with ids siv_moretab_indicator and vp_homepage_pager in a
 * MineDetailTabFragment's layout and stores them in its indicator and pager fields; unbind sets
 * both fields back to null.
 */
package com.sh.iwantstudy.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MineDetailTabFragment$$ViewBinder<T extends MineDetailTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the quoted field if the id is missing, and
        // castView checks that the view has the field's type before it is assigned.
        view = finder.findRequiredView(source, R.id.siv_moretab_indicator, "field 'mSivMoretabIndicator'");
        target.mSivMoretabIndicator = finder.<ScrollIndicatorView>castView(view, R.id.siv_moretab_indicator, "field 'mSivMoretabIndicator'");
        view = finder.findRequiredView(source, R.id.vp_homepage_pager, "field 'mVpHomepagePager'");
        target.mVpHomepagePager = finder.<ViewPager>castView(view, R.id.vp_homepage_pager, "field 'mVpHomepagePager'");
    }

    @Override
    public void unbind(T target) {
        // ButterKnife.unbind in the fragment's onDestroyView reaches this method, so the fragment
        // stops holding its old views.
        target.mSivMoretabIndicator = null;
        target.mVpHomepagePager = null;
    }
}
