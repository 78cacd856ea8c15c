/*
 * Fills in FindDetailActivity's navigation bar, title container and two tab labels from the view
 * tree, and sends clicks on both labels to the activity's onClick. Each listener is a
 * DebouncingOnClickListener, which drops a click that follows another too quickly. unbind nulls
 * the four fields but leaves the click listeners on the views.
 */
package com.sh.iwantstudy.activity.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class FindDetailActivity$$ViewBinder<T extends FindDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.ll_title_container, "field 'mLlTitleContainer'");
    target.mLlTitleContainer = finder.castView(view, R.id.ll_title_container, "field 'mLlTitleContainer'");
    view = finder.findRequiredView(source, R.id.tv_fd_teacher, "field 'mTvFdTeacher' and method 'onClick'");
    target.mTvFdTeacher = finder.castView(view, R.id.tv_fd_teacher, "field 'mTvFdTeacher'");
    // Both tab labels share the one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fd_org, "field 'mTvFdOrg' and method 'onClick'");
    target.mTvFdOrg = finder.castView(view, R.id.tv_fd_org, "field 'mTvFdOrg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mLlTitleContainer = null;
    target.mTvFdTeacher = null;
    target.mTvFdOrg = null;
  }
}
