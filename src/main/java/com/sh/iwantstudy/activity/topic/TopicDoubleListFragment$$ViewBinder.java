/*
 * Connects TopicDoubleListFragment's two list fields to the views with ids rv_topic_double_left
 * and xrv_topic_double_right when its layout is bound, and sets both fields back to null on
 * unbind.
 */
package com.sh.iwantstudy.activity.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class TopicDoubleListFragment$$ViewBinder<T extends TopicDoubleListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description instead of returning null when
        // the id is absent, and castView hands back the field's declared type.
        view = finder.findRequiredView(source, R.id.rv_topic_double_left, "field 'mRvTopicDoubleLeft'");
        target.mRvTopicDoubleLeft = finder.castView(view, R.id.rv_topic_double_left, "field 'mRvTopicDoubleLeft'");
        view = finder.findRequiredView(source, R.id.xrv_topic_double_right, "field 'mXrvTopicDoubleRight'");
        target.mXrvTopicDoubleRight = finder.castView(view, R.id.xrv_topic_double_right, "field 'mXrvTopicDoubleRight'");
    }

    @Override
    public void unbind(T target) {
        target.mRvTopicDoubleLeft = null;
        target.mXrvTopicDoubleRight = null;
    }
}
