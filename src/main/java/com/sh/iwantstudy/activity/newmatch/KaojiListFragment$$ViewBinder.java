/*
 * Looks up R.id.xrv_kaoji in the source view, failing if it is absent, casts it and stores it in
 * mXrvKaoji; unbind sets that field back to null.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class KaojiListFragment$$ViewBinder<T extends KaojiListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_kaoji, "field 'mXrvKaoji'");
    target.mXrvKaoji = finder.castView(view, R.id.xrv_kaoji, "field 'mXrvKaoji'");
  }

  @Override
  public void unbind(T target) {
    target.mXrvKaoji = null;
  }
}
