/*
 * Finds the required view with id nxrv_hp_dianping in the source and stores it, cast, in the
 * fragment's mNxrvHpDianping field; unbind sets that field back to null.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class HomepageTeacherFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.homepage.HomepageTeacherFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nxrv_hp_dianping, "field 'mNxrvHpDianping'");
    target.mNxrvHpDianping = finder.castView(view, R.id.nxrv_hp_dianping, "field 'mNxrvHpDianping'");
  }

  @Override
  public void unbind(T target) {
    target.mNxrvHpDianping = null;
  }
}
