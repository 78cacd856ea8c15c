/*
 * Finds ColorBar's three text views and three containers by id and stores each in its field. No
 * click handlers are bound here, since ColorBar attaches its own through setRightText. A missing
 * id makes findRequiredView throw during bind rather than leave a null field. unbind nulls all six
 * fields.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ColorBar$$ViewBinder<T extends com.sh.iwantstudy.view.ColorBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_color_left, "field 'tvColorLeft'");
    target.tvColorLeft = finder.castView(view, R.id.tv_color_left, "field 'tvColorLeft'");
    view = finder.findRequiredView(source, R.id.ll_color_left, "field 'llColorLeft'");
    target.llColorLeft = finder.castView(view, R.id.ll_color_left, "field 'llColorLeft'");
    view = finder.findRequiredView(source, R.id.tv_color_right, "field 'tvColorRight'");
    target.tvColorRight = finder.castView(view, R.id.tv_color_right, "field 'tvColorRight'");
    view = finder.findRequiredView(source, R.id.ll_color_right, "field 'llColorRight'");
    target.llColorRight = finder.castView(view, R.id.ll_color_right, "field 'llColorRight'");
    view = finder.findRequiredView(source, R.id.ll_color_center, "field 'llColorCenter'");
    target.llColorCenter = finder.castView(view, R.id.ll_color_center, "field 'llColorCenter'");
    view = finder.findRequiredView(source, R.id.tv_color_center, "field 'tvColorCenter'");
    target.tvColorCenter = finder.castView(view, R.id.tv_color_center, "field 'tvColorCenter'");
  }

  /**
   * After this, ColorBar's setters throw NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvColorLeft = null;
    target.llColorLeft = null;
    target.tvColorRight = null;
    target.llColorRight = null;
    target.llColorCenter = null;
    target.tvColorCenter = null;
  }
}
