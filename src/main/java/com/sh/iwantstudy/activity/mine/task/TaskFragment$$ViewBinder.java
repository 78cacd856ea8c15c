/*
 * Binds TaskFragment's task list, empty-state text and list container by id from source, casting
 * each into its field; a missing id fails the bind. unbind nulls the same three fields, and
 * TaskFragment reaches it through ButterKnife.unbind in onDestroyView.
 */
package com.sh.iwantstudy.activity.mine.task;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TaskFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.task.TaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_task, "field 'mXrvTask'");
    target.mXrvTask = finder.castView(view, R.id.xrv_task, "field 'mXrvTask'");
    view = finder.findRequiredView(source, R.id.tv_no_task, "field 'mTvNoTask'");
    target.mTvNoTask = finder.castView(view, R.id.tv_no_task, "field 'mTvNoTask'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mXrvTask = null;
    target.mTvNoTask = null;
    target.mLlContainer = null;
  }
}
