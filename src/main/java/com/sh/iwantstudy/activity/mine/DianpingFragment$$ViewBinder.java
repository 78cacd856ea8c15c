/*
 * Connects DianpingFragment to its layout: bind finds the required view with id xrv_dianping in
 * source and stores it, cast, in target.mXrvDianping, and unbind sets that field back to null.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

public class DianpingFragment$$ViewBinder<T extends DianpingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrv_dianping, "field 'mXrvDianping'");
        target.mXrvDianping = finder.castView(view, R.id.xrv_dianping, "field 'mXrvDianping'");
    }

    @Override
    public void unbind(T target) {
        target.mXrvDianping = null;
    }
}
