/*
 * Binds the TabLayout with id tl_teacherhomepage into TeacherHomepageFragment's mTlTeacherhomepage
 * field, failing with that field name when the view is missing, and clears the field again on
 * unbind.
 */
package com.sh.iwantstudy.activity.mine;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TeacherHomepageFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.TeacherHomepageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_teacherhomepage, "field 'mTlTeacherhomepage'");
    target.mTlTeacherhomepage = finder.castView(view, R.id.tl_teacherhomepage, "field 'mTlTeacherhomepage'");
  }

  @Override
  public void unbind(T target) {
    target.mTlTeacherhomepage = null;
  }
}
