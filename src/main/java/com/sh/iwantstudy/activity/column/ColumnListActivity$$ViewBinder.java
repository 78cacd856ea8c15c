/*
 * Binds the navigation bar, RecyclerView and TwinklingRefreshLayout of ColumnListActivity by
 * looking each one up by id in the source and casting it to the field's type. bind must run before
 * the activity uses these fields, and unbind sets all three back to null so the activity stops
 * holding its views.
 */
package com.sh.iwantstudy.activity.column;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class ColumnListActivity$$ViewBinder<T extends ColumnListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id is absent from the layout,
    // instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.navbar, "field 'navigationBar'");
    target.navigationBar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'navigationBar'");
    view = (View) finder.findRequiredView(source, R.id.rv_column_content, "field 'rvColumnContent'");
    target.rvColumnContent = (RecyclerView) finder.castView(view, R.id.rv_column_content, "field 'rvColumnContent'");
    view = (View) finder.findRequiredView(source, R.id.trl_column_content, "field 'trlColumnContent'");
    target.trlColumnContent = (TwinklingRefreshLayout) finder.castView(view, R.id.trl_column_content, "field 'trlColumnContent'");
  }

  @Override
  public void unbind(T target) {
    target.navigationBar = null;
    target.rvColumnContent = null;
    target.trlColumnContent = null;
  }
}
