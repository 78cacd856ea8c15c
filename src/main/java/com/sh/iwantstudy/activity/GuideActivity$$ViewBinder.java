/*
 * Links GuideActivity's mVpGuide field to the view with id vp_guide when bound, failing if that
 * view is absent, and sets the field back to null on unbind.
 */
package com.sh.iwantstudy.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GuideActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'mVpGuide'");
    target.mVpGuide = finder.<ViewPager>castView(view, R.id.vp_guide, "field 'mVpGuide'");
  }

  @Override public void unbind(T target) {
    target.mVpGuide = null;
  }
}
