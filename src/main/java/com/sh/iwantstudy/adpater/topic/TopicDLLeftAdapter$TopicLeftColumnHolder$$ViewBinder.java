/*
 * Binds a topic column row's text view and its selection indicator to a TopicLeftColumnHolder.
 * unbind clears both fields to null.
 */
package com.sh.iwantstudy.adpater.topic;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TopicDLLeftAdapter$TopicLeftColumnHolder$$ViewBinder<T extends TopicDLLeftAdapter.TopicLeftColumnHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topic_column, "field 'mTvTopicColumn'");
    target.mTvTopicColumn = finder.castView(view, R.id.tv_topic_column, "field 'mTvTopicColumn'");
    view = finder.findRequiredView(source, R.id.v_topic_column_select, "field 'mVTopicColumnSelect'");
    // The indicator field is a plain View, so the found view is stored without a cast.
    target.mVTopicColumnSelect = view;
  }

  @Override
  public void unbind(T target) {
    target.mTvTopicColumn = null;
    target.mVTopicColumnSelect = null;
  }
}
