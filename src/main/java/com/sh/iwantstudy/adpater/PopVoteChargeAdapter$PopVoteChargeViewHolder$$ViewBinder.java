/*
 * Fills PopVoteChargeAdapter.PopVoteChargeViewHolder's text view from R.id.tv_pop_votecharge when
 * ButterKnife binds that holder, failing if the layout lacks it, and nulls the field again on
 * unbind.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class PopVoteChargeAdapter$PopVoteChargeViewHolder$$ViewBinder<T extends PopVoteChargeAdapter.PopVoteChargeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pop_votecharge, "field 'tvPopVotecharge'");
    target.tvPopVotecharge = (TextView) finder.castView(view, R.id.tv_pop_votecharge, "field 'tvPopVotecharge'");
  }

  @Override public void unbind(T target) {
    target.tvPopVotecharge = null;
  }
}
