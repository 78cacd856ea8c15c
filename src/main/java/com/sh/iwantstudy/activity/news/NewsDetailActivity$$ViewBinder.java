/*
 * Assigns the navigation bar field of NewsDetailActivity from its layout by id, failing with the
 * quoted field name if the view is missing, and resets the field to null on unbind.
 */
package com.sh.iwantstudy.activity.news;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'navbar'");
  }

  @Override
  public void unbind(T target) {
    target.navbar = null;
  }
}
