/*
 * Binds the fragment's list field: bind finds the required view xrv_common_list in the source and
 * casts it into mXrvCommonList, and unbind sets that field to null again.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class MineSignUpMatchFragment$$ViewBinder<T extends MineSignUpMatchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'");
    target.mXrvCommonList = finder.castView(view, R.id.xrv_common_list, "field 'mXrvCommonList'");
  }

  @Override
  public void unbind(T target) {
    target.mXrvCommonList = null;
  }
}
