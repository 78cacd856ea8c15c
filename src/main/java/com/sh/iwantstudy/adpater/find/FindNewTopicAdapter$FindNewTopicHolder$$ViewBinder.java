/*
 * Binds the four views of a topic row holder by resource id: the container, icon, title and
 * view-count text. Each view is cast to its field's type, and unbind nulls all four. A layout
 * lacking any of these ids makes bind fail, naming the field.
 */
package com.sh.iwantstudy.adpater.find;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class FindNewTopicAdapter$FindNewTopicHolder$$ViewBinder<T extends FindNewTopicAdapter.FindNewTopicHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_topic_container, "field 'mRlTopicContainer'");
    target.mRlTopicContainer = finder.castView(view, R.id.rl_topic_container, "field 'mRlTopicContainer'");
    view = finder.findRequiredView(source, R.id.iv_topic_icon, "field 'mIvTopicIcon'");
    target.mIvTopicIcon = finder.castView(view, R.id.iv_topic_icon, "field 'mIvTopicIcon'");
    view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'mTvTopicTitle'");
    target.mTvTopicTitle = finder.castView(view, R.id.tv_topic_title, "field 'mTvTopicTitle'");
    view = finder.findRequiredView(source, R.id.tv_topic_look, "field 'mTvTopicLook'");
    target.mTvTopicLook = finder.castView(view, R.id.tv_topic_look, "field 'mTvTopicLook'");
  }

  /**
   * Must clear the same four fields that bind assigns, so the holder releases every view it was
   * given.
   */
  @Override public void unbind(T target) {
    target.mRlTopicContainer = null;
    target.mIvTopicIcon = null;
    target.mTvTopicTitle = null;
    target.mTvTopicLook = null;
  }
}
