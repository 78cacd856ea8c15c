/*
 * Binds the list view from the layout of HomepageOrgAllMatchFragment into its mNxrvOrgAllMatch
 * field when the view is created, and sets it back to null on unbind so the fragment keeps no
 * stale view.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

public class HomepageOrgAllMatchFragment$$ViewBinder<T extends HomepageOrgAllMatchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nxrv_org_all_match, "field 'mNxrvOrgAllMatch'");
    target.mNxrvOrgAllMatch = finder.castView(view, R.id.nxrv_org_all_match, "field 'mNxrvOrgAllMatch'");
  }

  @Override public void unbind(T target) {
    target.mNxrvOrgAllMatch = null;
  }
}
