/*
 * Binds the fragment's XRecyclerView from its layout into mXrvRank and sets that field back to
 * null on unbind.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class WorkRankFragment$$ViewBinder<T extends WorkRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_rank, "field 'mXrvRank'");
    target.mXrvRank = finder.castView(view, R.id.xrv_rank, "field 'mXrvRank'");
  }

  @Override
  public void unbind(T target) {
    target.mXrvRank = null;
  }
}
