/*
 * Binds the fragment's tab strip field to the tl_teacherhomepage view in bind, which fails when
 * that view is missing, and clears the field again in unbind.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class HomepageTeacherTabFragment$$ViewBinder<T extends HomepageTeacherTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_teacherhomepage, "field 'mTlTeacherhomepage'");
    target.mTlTeacherhomepage = (TabLayout) finder.castView(view, R.id.tl_teacherhomepage, "field 'mTlTeacherhomepage'");
  }

  @Override
  public void unbind(T target) {
    target.mTlTeacherhomepage = null;
  }
}
