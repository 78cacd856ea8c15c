/*
 * Binds the previous-work fragment's XRecyclerView by its plv_previous id into mPlvPrevious,
 * failing with the field description if the layout lacks that id; unbind sets the field back to
 * null.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class MatchPreviousWorkFragment$$ViewBinder<T extends MatchPreviousWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_previous, "field 'mPlvPrevious'");
    target.mPlvPrevious = (XRecyclerView) finder.castView(view, R.id.plv_previous, "field 'mPlvPrevious'");
  }

  @Override
  public void unbind(T target) {
    target.mPlvPrevious = null;
  }
}
