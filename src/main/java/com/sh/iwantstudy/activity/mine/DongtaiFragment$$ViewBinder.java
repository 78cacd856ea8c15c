/*
 * Connects DongtaiFragment to its layout: bind finds the required view with id plv_dongtai in
 * source and assigns it to target.mPlvDongtai, and unbind clears that field back to null.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

public class DongtaiFragment$$ViewBinder<T extends DongtaiFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.plv_dongtai, "field 'mPlvDongtai'");
        target.mPlvDongtai = finder.castView(view, R.id.plv_dongtai, "field 'mPlvDongtai'");
    }

    @Override
    public void unbind(T target) {
        target.mPlvDongtai = null;
    }
}
