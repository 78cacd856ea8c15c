/*
 * Fills PostTypeNewActivity's seven view fields by resource id and nulls them again in unbind.
 * Every lookup is required, so a layout missing any of these ids fails at bind. No listeners are
 * attached here; all click handling is set up by the activity itself.
 */
package com.sh.iwantstudy.activity.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class PostTypeNewActivity$$ViewBinder<T extends PostTypeNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView returns the type of the field being assigned, so navbar receives a NavigationBar
    // and the rv fields receive RoundView or RecyclerView without explicit casts.
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.rv_posttype_icon0, "field 'rvPosttypeIcon0'");
    target.rvPosttypeIcon0 = finder.castView(view, R.id.rv_posttype_icon0, "field 'rvPosttypeIcon0'");
    view = finder.findRequiredView(source, R.id.rv_posttype_offen, "field 'rvPosttypeOffen'");
    target.rvPosttypeOffen = finder.castView(view, R.id.rv_posttype_offen, "field 'rvPosttypeOffen'");
    view = finder.findRequiredView(source, R.id.rv_posttype_icon2, "field 'rvPosttypeIcon2'");
    target.rvPosttypeIcon2 = finder.castView(view, R.id.rv_posttype_icon2, "field 'rvPosttypeIcon2'");
    view = finder.findRequiredView(source, R.id.rv_posttype_level1_part1, "field 'rvPosttypeLevel1Part1'");
    target.rvPosttypeLevel1Part1 = finder.castView(view, R.id.rv_posttype_level1_part1, "field 'rvPosttypeLevel1Part1'");
    // The XRecyclerView is the grid to which the activity later adds the footer holding the
    // second-level tags.
    view = finder.findRequiredView(source, R.id.nv_posttype_level2, "field 'nvPosttypeLevel2'");
    target.nvPosttypeLevel2 = finder.castView(view, R.id.nv_posttype_level2, "field 'nvPosttypeLevel2'");
    view = finder.findRequiredView(source, R.id.ll_posttype_level2, "field 'llPosttypeLevel2'");
    target.llPosttypeLevel2 = finder.castView(view, R.id.ll_posttype_level2, "field 'llPosttypeLevel2'");
  }

  /**
   * Only fields are cleared, because bind set no listeners and there is nothing else to undo.
   */
  @Override
  public void unbind(T target) {
    target.navbar = null;
    target.rvPosttypeIcon0 = null;
    target.rvPosttypeOffen = null;
    target.rvPosttypeIcon2 = null;
    target.rvPosttypeLevel1Part1 = null;
    target.nvPosttypeLevel2 = null;
    target.llPosttypeLevel2 = null;
  }
}
