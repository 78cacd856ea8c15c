/*
 * Copies the fragment's required recycler view into its package-visible field on bind and sets it
 * to null on unbind, which is why the fragment checks that field for null once its view is gone.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class PublishDetailFragment$$ViewBinder<T extends PublishDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.plv_focus_detail, "field 'mPlvPublishDetail'");
        target.mPlvPublishDetail = (XRecyclerView) finder.castView(view, R.id.plv_focus_detail, "field 'mPlvPublishDetail'");
    }

    @Override
    public void unbind(T target) {
        target.mPlvPublishDetail = null;
    }
}
