/*
 * Binds the single fee list view of GroupRegFeeFragment with a required lookup that throws if the
 * id is missing, and nulls it in unbind.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GroupRegFeeFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.matchgroup.GroupRegFeeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_group_fee, "field 'rvGroupFee'");
    target.rvGroupFee = finder.castView(view, R.id.rv_group_fee, "field 'rvGroupFee'");
  }

  @Override
  public void unbind(T target) {
    target.rvGroupFee = null;
  }
}
