/*
 * Binds TopicNewDetailActivity's navigation bar, post list and post button to their views by ID,
 * and sends clicks on the button to the activity's onClick; unbind clears the same three fields.
 */
package com.sh.iwantstudy.activity.topic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class TopicNewDetailActivity$$ViewBinder<T extends TopicNewDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the ID is not in the layout, so
        // every ID bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
        target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
        view = finder.findRequiredView(source, R.id.xrv_topic_detail_list, "field 'mXrvTopicDetailList'");
        target.mXrvTopicDetailList = finder.castView(view, R.id.xrv_topic_detail_list, "field 'mXrvTopicDetailList'");
        view = finder.findRequiredView(source, R.id.iv_topic_post, "field 'mIvTopicPost' and method 'onClick'");
        target.mIvTopicPost = finder.castView(view, R.id.iv_topic_post, "field 'mIvTopicPost'");
        // DebouncingOnClickListener drops any click that arrives before the current one has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mNavbar = null;
        target.mXrvTopicDetailList = null;
        target.mIvTopicPost = null;
    }
}
