/*
 * Connects MatchDetailVersion2Activity to its layout views. bind looks up the navigation bar and
 * the tab RecyclerView by id, casts each to its field type and assigns it. If a view is missing
 * from the layout, findRequiredView fails and names the field in its message. unbind clears both
 * fields.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class MatchDetailVersion2Activity$$ViewBinder<T extends MatchDetailVersion2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigationBar, "field 'navigationBar'");
    target.navigationBar = finder.<NavigationBar>castView(view, R.id.navigationBar, "field 'navigationBar'");
    view = finder.findRequiredView(source, R.id.rv_detail_changeBar_version2, "field 'rvDetailChangeBarVersion2'");
    target.rvDetailChangeBarVersion2 = finder.<RecyclerView>castView(view, R.id.rv_detail_changeBar_version2, "field 'rvDetailChangeBarVersion2'");
  }

  @Override
  public void unbind(T target) {
    target.navigationBar = null;
    target.rvDetailChangeBarVersion2 = null;
  }
}
