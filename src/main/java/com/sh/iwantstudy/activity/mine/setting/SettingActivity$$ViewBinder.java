/*
 * Wires a SettingActivity to the views of its layout. bind looks up each view by id in source,
 * failing with the quoted description if an id is missing. It casts and stores three of them into
 * the target's fields, and gives the six setting rows a click listener that forwards to
 * target.onClick, where the row is told apart by view id. unbind only nulls the three field
 * references and leaves the listeners on the views.
 */
package com.sh.iwantstudy.activity.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class SettingActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message if the id is absent from the layout, so
    // it must name the real field for that message to be useful.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    // The id-binding row is fetched once and used twice: it fills mTvIdBinding and receives the
    // click listener below.
    view = finder.findRequiredView(source, R.id.tv_id_binding, "field 'mTvIdBinding' and method 'onClick'");
    target.mTvIdBinding = finder.castView(view, R.id.tv_id_binding, "field 'mTvIdBinding'");
    // Butter Knife's debouncing listener drops a second click that arrives before the first one
    // has been handled, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mVDeliver is declared as a plain View, so it is stored without the cast step the other
    // fields use.
    target.mVDeliver = finder.findRequiredView(source, R.id.v_deliver, "field 'mVDeliver'");
    // This row and the ones after it are bound for clicks only, with no field kept, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_change_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommend_friend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mTvIdBinding = null;
    target.mVDeliver = null;
  }
}
