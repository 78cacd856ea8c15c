/*
 * Finds the view with id nxrv_hpa_dynamic in the source, casts it to NestedXRecyclerView and
 * stores it in the fragment's mNxrvHpaDynamic, and unbind sets that field back to null.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

public class HomepageOrgContentFragment$$ViewBinder<T extends HomepageOrgContentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.nxrv_hpa_dynamic, "field 'mNxrvHpaDynamic'");
        target.mNxrvHpaDynamic = (NestedXRecyclerView) finder.castView(view, R.id.nxrv_hpa_dynamic, "field 'mNxrvHpaDynamic'");
    }

    @Override
    public void unbind(T target) {
        target.mNxrvHpaDynamic = null;
    }
}
