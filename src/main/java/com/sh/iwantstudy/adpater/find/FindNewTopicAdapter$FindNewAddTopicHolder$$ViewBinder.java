/*
 * Binds the add-topic row holder's single container view by resource id and nulls it on unbind. A
 * missing or wrongly typed view makes bind fail, naming the field.
 */
package com.sh.iwantstudy.adpater.find;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class FindNewTopicAdapter$FindNewAddTopicHolder$$ViewBinder<T extends FindNewTopicAdapter.FindNewAddTopicHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_topic_add_container, "field 'mLlTopicAddContainer'");
    target.mLlTopicAddContainer = finder.castView(view, R.id.ll_topic_add_container, "field 'mLlTopicAddContainer'");
  }

  @Override public void unbind(T target) {
    target.mLlTopicAddContainer = null;
  }
}
