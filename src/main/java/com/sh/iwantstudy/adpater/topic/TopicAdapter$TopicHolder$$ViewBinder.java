/*
 * Binds the five views of a topic row to a TopicHolder: the container, the icon, the follow
 * button, the title and the view count. bind finds each view by resource id in the source and
 * casts it into its holder field. unbind sets every field back to null.
 */
package com.sh.iwantstudy.adpater.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TopicAdapter$TopicHolder$$ViewBinder<T extends TopicAdapter.TopicHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks any of these ids, findRequiredView fails naming the quoted field, and
    // binding stops there.
    view = finder.findRequiredView(source, R.id.rl_topic_container, "field 'mRlTopicContainer'");
    target.mRlTopicContainer = finder.castView(view, R.id.rl_topic_container, "field 'mRlTopicContainer'");
    view = finder.findRequiredView(source, R.id.iv_topic_icon, "field 'mIvTopicIcon'");
    target.mIvTopicIcon = finder.castView(view, R.id.iv_topic_icon, "field 'mIvTopicIcon'");
    view = finder.findRequiredView(source, R.id.iv_topic_follow, "field 'mIvTopicFollow'");
    target.mIvTopicFollow = finder.castView(view, R.id.iv_topic_follow, "field 'mIvTopicFollow'");
    view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'mTvTopicTitle'");
    target.mTvTopicTitle = finder.castView(view, R.id.tv_topic_title, "field 'mTvTopicTitle'");
    view = finder.findRequiredView(source, R.id.tv_topic_look, "field 'mTvTopicLook'");
    target.mTvTopicLook = finder.castView(view, R.id.tv_topic_look, "field 'mTvTopicLook'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding the holder's fields are null, so the holder must be bound again before it is
    // used.
    target.mRlTopicContainer = null;
    target.mIvTopicIcon = null;
    target.mIvTopicFollow = null;
    target.mTvTopicTitle = null;
    target.mTvTopicLook = null;
  }
}
