/*
 * Connects the fragment's pull-to-refresh list view to its field when the layout is bound. Unbind
 * drops that reference, which is how the fragment's delayed refresh can tell the view is gone.
 */
package com.sh.iwantstudy.activity.find;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FindCateGoryFragment$$ViewBinder<T extends FindCateGoryFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks this id, so
        // the fragment never starts with a null list view.
        view = finder.findRequiredView(source, R.id.plv_findcategory, "field 'plvFindcategory'");
        target.plvFindcategory = finder.castView(view, R.id.plv_findcategory, "field 'plvFindcategory'");
    }

    @Override
    public void unbind(T target) {
        target.plvFindcategory = null;
    }
}
