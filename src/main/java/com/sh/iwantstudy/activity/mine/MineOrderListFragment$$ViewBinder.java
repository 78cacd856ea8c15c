/*
 * Finds the list view by id in `source` and stores it in the target fragment's `mXrvCommonList`
 * field. `unbind` sets that field back to null. A missing id makes `bind` fail with a message
 * naming the field.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineOrderListFragment$$ViewBinder<T extends MineOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'");
    target.mXrvCommonList = finder.castView(view, R.id.xrv_common_list, "field 'mXrvCommonList'");
  }

  @Override public void unbind(T target) {
    target.mXrvCommonList = null;
  }
}
