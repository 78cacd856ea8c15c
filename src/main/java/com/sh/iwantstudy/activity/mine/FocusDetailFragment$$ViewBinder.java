/*
 * Binds the fragment's list field to the view with id plv_focus_detail, where findRequiredView
 * fails if the layout lacks that id, and sets the field back to null on unbind so the fragment
 * holds no view after teardown.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class FocusDetailFragment$$ViewBinder<T extends FocusDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.plv_focus_detail, "field 'mPlvFocusDetail'");
        target.mPlvFocusDetail = (XRecyclerView) finder.castView(view, R.id.plv_focus_detail, "field 'mPlvFocusDetail'");
    }

    @Override
    public void unbind(T target) {
        target.mPlvFocusDetail = null;
    }
}
