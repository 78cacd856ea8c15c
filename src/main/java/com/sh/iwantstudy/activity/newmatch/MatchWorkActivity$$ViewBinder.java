/*
 * Wires MatchWorkActivity's navigation bar and its two tab buttons to the views in its layout, and
 * sends clicks on both buttons to the activity's single onClick. bind must run after the layout is
 * set, because each lookup is required and fails with a message naming the field when the view is
 * absent. unbind clears the same three fields.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class MatchWorkActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.newmatch.MatchWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.btn_work_new, "field 'mBtnWorkNew' and method 'onClick'");
    target.mBtnWorkNew = finder.castView(view, R.id.btn_work_new, "field 'mBtnWorkNew'");
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not switch lists twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_work_hot, "field 'mBtnWorkHot' and method 'onClick'");
    target.mBtnWorkHot = finder.castView(view, R.id.btn_work_hot, "field 'mBtnWorkHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mBtnWorkNew = null;
    target.mBtnWorkHot = null;
  }
}
