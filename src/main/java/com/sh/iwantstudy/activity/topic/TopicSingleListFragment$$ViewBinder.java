/*
 * Looks up the xrv_common_list view when TopicSingleListFragment's layout is bound and stores it
 * in mXrvCommonList; unbind, reached through ButterKnife.unbind in onDestroyView, sets the field
 * back to null.
 */
package com.sh.iwantstudy.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class TopicSingleListFragment$$ViewBinder<T extends TopicSingleListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'");
        target.mXrvCommonList = finder.castView(view, R.id.xrv_common_list, "field 'mXrvCommonList'");
    }

    @Override
    public void unbind(T target) {
        target.mXrvCommonList = null;
    }
}
