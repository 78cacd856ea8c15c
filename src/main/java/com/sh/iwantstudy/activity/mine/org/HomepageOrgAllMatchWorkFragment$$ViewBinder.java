/*
 * Binds the list view from the layout of HomepageOrgAllMatchWorkFragment into its
 * mNxrvCommonNestMatch field during bind, and clears the field on unbind so the fragment holds no
 * view after its view is destroyed.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

public class HomepageOrgAllMatchWorkFragment$$ViewBinder<T extends HomepageOrgAllMatchWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nxrv_common_nest_match, "field 'mNxrvCommonNestMatch'");
    target.mNxrvCommonNestMatch = finder.castView(view, R.id.nxrv_common_nest_match, "field 'mNxrvCommonNestMatch'");
  }

  @Override public void unbind(T target) {
    target.mNxrvCommonNestMatch = null;
  }
}
