/*
 * ButterKnife view binder for MineFragment: bind finds the required xrv_mine view and casts it
 * into mXrvMine, and unbind sets that field back to null.
 */
package com.sh.iwantstudy.activity.mine;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mXrvMine = finder.castView(finder.findRequiredView(source, R.id.xrv_mine, "field 'mXrvMine'"), R.id.xrv_mine, "field 'mXrvMine'");
  }

  @Override
  public void unbind(T target) {
    target.mXrvMine = null;
  }
}
