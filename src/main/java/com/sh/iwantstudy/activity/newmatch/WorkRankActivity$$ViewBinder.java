/*
 * Binds the activity's navigation bar and tab layout from the inflated layout. Each view is looked
 * up as required and cast into its field. Unbind nulls the same two fields, so the activity holds
 * no view reference afterwards.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class WorkRankActivity$$ViewBinder<T extends WorkRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.tl_work_rank, "field 'mTlWorkRank'");
    target.mTlWorkRank = finder.castView(view, R.id.tl_work_rank, "field 'mTlWorkRank'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mTlWorkRank = null;
  }
}
