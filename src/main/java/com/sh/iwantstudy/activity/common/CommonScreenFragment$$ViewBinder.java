/*
 * Looks up the five views of the screening panel by id and assigns them to the fragment's matching
 * fields when ButterKnife binds, then clears all five on unbind so the fragment keeps no view
 * references.
 */
package com.sh.iwantstudy.activity.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommonScreenFragment$$ViewBinder<T extends CommonScreenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all five ids; castView checks each view
   * against the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_screen_title, "field 'tvCommonScreenTitle'");
    target.tvCommonScreenTitle = finder.castView(view, R.id.tv_common_screen_title, "field 'tvCommonScreenTitle'");
    view = finder.findRequiredView(source, R.id.rv_common_screen, "field 'rvCommonScreen'");
    target.rvCommonScreen = finder.castView(view, R.id.rv_common_screen, "field 'rvCommonScreen'");
    view = finder.findRequiredView(source, R.id.et_common_screen_input, "field 'etCommonScreenInput'");
    target.etCommonScreenInput = finder.castView(view, R.id.et_common_screen_input, "field 'etCommonScreenInput'");
    view = finder.findRequiredView(source, R.id.tv_common_screen_page, "field 'tvCommonScreenPage'");
    target.tvCommonScreenPage = finder.castView(view, R.id.tv_common_screen_page, "field 'tvCommonScreenPage'");
    view = finder.findRequiredView(source, R.id.ll_common_screen_jump, "field 'llCommonScreenJump'");
    target.llCommonScreenJump = finder.castView(view, R.id.ll_common_screen_jump, "field 'llCommonScreenJump'");
  }

  /**
   * After this, reading any of these fields gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvCommonScreenTitle = null;
    target.rvCommonScreen = null;
    target.etCommonScreenInput = null;
    target.tvCommonScreenPage = null;
    target.llCommonScreenJump = null;
  }
}
