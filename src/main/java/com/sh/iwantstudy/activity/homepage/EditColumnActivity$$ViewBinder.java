/*
 * Fills the five view fields of EditColumnActivity from its layout and clears them again. bind
 * uses the finder to look up each id as a required view and casts it to the field's type. unbind
 * sets the same five fields back to null.
 */
package com.sh.iwantstudy.activity.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class EditColumnActivity$$ViewBinder<T extends EditColumnActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries the field name, so ButterKnife reports which field failed when a view is
   * missing or has the wrong type. The scv_editcolumn_drags id feeds the scvEditcolumnDrag field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.ll_editcolmn_root, "field 'llEditcolmnRoot'");
    target.llEditcolmnRoot = finder.castView(view, R.id.ll_editcolmn_root, "field 'llEditcolmnRoot'");
    view = finder.findRequiredView(source, R.id.ll_editcolmn_addition, "field 'llEditcolmnAddition'");
    target.llEditcolmnAddition = finder.castView(view, R.id.ll_editcolmn_addition, "field 'llEditcolmnAddition'");
    view = finder.findRequiredView(source, R.id.scv_editcolumn_drags, "field 'scvEditcolumnDrag'");
    target.scvEditcolumnDrag = finder.castView(view, R.id.scv_editcolumn_drags, "field 'scvEditcolumnDrag'");
    view = finder.findRequiredView(source, R.id.sv_editcolumn, "field 'svEditColumn'");
    target.svEditColumn = finder.castView(view, R.id.sv_editcolumn, "field 'svEditColumn'");
  }

  /**
   * The activity's onDestroy calls ButterKnife.unbind, which leads here. After that, any code that
   * touches these views reads null.
   */
  @Override
  public void unbind(T target) {
    target.navbar = null;
    target.llEditcolmnRoot = null;
    target.llEditcolmnAddition = null;
    target.scvEditcolumnDrag = null;
    target.svEditColumn = null;
  }
}
