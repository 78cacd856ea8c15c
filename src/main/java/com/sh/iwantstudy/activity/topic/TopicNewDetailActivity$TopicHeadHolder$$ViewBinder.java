/*
 * Fills the nine view fields of TopicHeadHolder from the inflated list header, finding each view
 * by its ID and casting it to the field's declared type; unbind sets the same nine fields back to
 * null.
 */
package com.sh.iwantstudy.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TopicNewDetailActivity$TopicHeadHolder$$ViewBinder<T extends TopicNewDetailActivity.TopicHeadHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required: a header layout that lacks any of these IDs makes binding
        // throw, and the exception message names the quoted field.
        view = finder.findRequiredView(source, R.id.iv_topic_icon, "field 'mIvTopicIcon'");
        target.mIvTopicIcon = finder.castView(view, R.id.iv_topic_icon, "field 'mIvTopicIcon'");
        view = finder.findRequiredView(source, R.id.iv_topic_follow, "field 'mIvTopicFollow'");
        target.mIvTopicFollow = finder.castView(view, R.id.iv_topic_follow, "field 'mIvTopicFollow'");
        view = finder.findRequiredView(source, R.id.tv_topic_look, "field 'mTvTopicLook'");
        target.mTvTopicLook = finder.castView(view, R.id.tv_topic_look, "field 'mTvTopicLook'");
        view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'mTvTopicTitle'");
        target.mTvTopicTitle = finder.castView(view, R.id.tv_topic_title, "field 'mTvTopicTitle'");
        view = finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'");
        target.mTvTopicCount = finder.castView(view, R.id.tv_topic_count, "field 'mTvTopicCount'");
        view = finder.findRequiredView(source, R.id.rv_topic_notice, "field 'mRvTopicNotice'");
        target.mRvTopicNotice = finder.castView(view, R.id.rv_topic_notice, "field 'mRvTopicNotice'");
        view = finder.findRequiredView(source, R.id.bga_topic_ad, "field 'mBgaTopicAd'");
        target.mBgaTopicAd = finder.castView(view, R.id.bga_topic_ad, "field 'mBgaTopicAd'");
        view = finder.findRequiredView(source, R.id.ll_topic_follow_container, "field 'mLlTopicFollowContainer'");
        target.mLlTopicFollowContainer = finder.castView(view, R.id.ll_topic_follow_container, "field 'mLlTopicFollowContainer'");
        view = finder.findRequiredView(source, R.id.space_topic, "field 'mSpaceTopic'");
        target.mSpaceTopic = finder.castView(view, R.id.space_topic, "field 'mSpaceTopic'");
    }

    /**
     * Leaves the holder with no view references, so anything that reads mHead's fields after this
     * gets null.
     */
    @Override
    public void unbind(T target) {
        target.mIvTopicIcon = null;
        target.mIvTopicFollow = null;
        target.mTvTopicLook = null;
        target.mTvTopicTitle = null;
        target.mTvTopicCount = null;
        target.mRvTopicNotice = null;
        target.mBgaTopicAd = null;
        target.mLlTopicFollowContainer = null;
        target.mSpaceTopic = null;
    }
}
