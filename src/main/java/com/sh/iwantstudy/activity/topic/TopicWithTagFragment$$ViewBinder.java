/*
 * Finds the required recycler view by id in the source and assigns it to the fragment's field,
 * then nulls that field on unbind.
 */
package com.sh.iwantstudy.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class TopicWithTagFragment$$ViewBinder<T extends TopicWithTagFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mXrvCommonList = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'"), R.id.xrv_common_list, "field 'mXrvCommonList'");
    }

    @Override
    public void unbind(T target) {
        target.mXrvCommonList = null;
    }
}
