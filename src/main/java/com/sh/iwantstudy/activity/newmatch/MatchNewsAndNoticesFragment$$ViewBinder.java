/*
 * Connects the fragment's list field to its layout view when binding, looking up the required
 * XRecyclerView by id and casting it. It clears that field again on unbind, so the fragment keeps
 * no reference to a view that has been torn down.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class MatchNewsAndNoticesFragment$$ViewBinder<T extends MatchNewsAndNoticesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_match_newsandnotices, "field 'mXrvMatchNewsandnotices'");
    target.mXrvMatchNewsandnotices = (XRecyclerView) finder.castView(view, R.id.xrv_match_newsandnotices, "field 'mXrvMatchNewsandnotices'");
  }

  @Override
  public void unbind(T target) {
    target.mXrvMatchNewsandnotices = null;
  }
}
