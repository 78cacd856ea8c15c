/*
 * Finds the navigation bar and the counted text editor in CourseItemEditActivity's layout and
 * stores them in its fields. It throws if either id is missing or has the wrong type. unbind sets
 * both fields back to null.
 */
package com.sh.iwantstudy.activity.course;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CourseItemEditActivity$$ViewBinder<T extends CourseItemEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mNavbar = finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'"), R.id.navbar, "field 'mNavbar'");
    target.mAetContent = finder.castView((View) finder.findRequiredView(source, R.id.aet_content, "field 'mAetContent'"), R.id.aet_content, "field 'mAetContent'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mAetContent = null;
  }
}
