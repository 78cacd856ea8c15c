/*
 * Binds ColumnActivity's five view fields: the navigation bar, two linear layouts, the draggable
 * recycler view and the scroll view. For each field, bind finds the required view by its id and
 * casts it to the field's type. unbind then sets all five fields back to null.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ColumnActivity$$ViewBinder<T extends ColumnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument names the field. It is used only to describe a failed lookup or cast.
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.ll_editcolmn_root, "field 'llEditcolmnRoot'");
    target.llEditcolmnRoot = (LinearLayout) finder.castView(view, R.id.ll_editcolmn_root, "field 'llEditcolmnRoot'");
    view = finder.findRequiredView(source, R.id.ll_editcolmn_addition, "field 'llEditcolmnAddition'");
    target.llEditcolmnAddition = (LinearLayout) finder.castView(view, R.id.ll_editcolmn_addition, "field 'llEditcolmnAddition'");
    // The field scvEditcolumnDrag is bound to the id scv_editcolumn_drags.
    view = finder.findRequiredView(source, R.id.scv_editcolumn_drags, "field 'scvEditcolumnDrag'");
    target.scvEditcolumnDrag = (SwipeMenuRecyclerView) finder.castView(view, R.id.scv_editcolumn_drags, "field 'scvEditcolumnDrag'");
    view = finder.findRequiredView(source, R.id.sv_editcolumn, "field 'svEditColumn'");
    target.svEditColumn = (ScrollView) finder.castView(view, R.id.sv_editcolumn, "field 'svEditColumn'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the target no longer holds any of these views.
    target.navbar = null;
    target.llEditcolmnRoot = null;
    target.llEditcolmnAddition = null;
    target.scvEditcolumnDrag = null;
    target.svEditColumn = null;
  }
}
