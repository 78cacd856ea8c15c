/*
 * Binds the single notice text view of a notice row to a TopicNoticeHolder and clears it again in
 * unbind.
 */
package com.sh.iwantstudy.adpater.topic;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TopicNoticeAdapter$TopicNoticeHolder$$ViewBinder<T extends TopicNoticeAdapter.TopicNoticeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks tv_topic_notice, binding fails with a message that names mTvTopicNotice.
    view = finder.findRequiredView(source, R.id.tv_topic_notice, "field 'mTvTopicNotice'");
    target.mTvTopicNotice = finder.castView(view, R.id.tv_topic_notice, "field 'mTvTopicNotice'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTopicNotice = null;
  }
}
