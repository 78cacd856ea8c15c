/*
 * Butter Knife binder for OrgAssistsMatchActivity: bind finds the required navbar and
 * xrv_assists_match views in the source and casts them into the activity's NavigationBar and
 * XRecyclerView fields, and unbind nulls both fields again.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

// Generated code from Butter Knife. Do not modify!
public class OrgAssistsMatchActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.org.OrgAssistsMatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the id is missing, so
    // the activity's layout must contain both views.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.xrv_assists_match, "field 'mXrvAssistsMatch'");
    target.mXrvAssistsMatch = (XRecyclerView) finder.castView(view, R.id.xrv_assists_match, "field 'mXrvAssistsMatch'");
  }

  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mXrvAssistsMatch = null;
  }
}
