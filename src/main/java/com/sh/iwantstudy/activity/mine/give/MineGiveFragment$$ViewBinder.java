/*
 * Binds MineGiveFragment's list and refresh layout by id with ButterKnife and nulls both in
 * unbind. A missing id throws during bind.
 */
package com.sh.iwantstudy.activity.mine.give;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineGiveFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.give.MineGiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prv_give_action, "field 'prvGiveAction'");
    target.prvGiveAction = finder.castView(view, R.id.prv_give_action, "field 'prvGiveAction'");
    view = finder.findRequiredView(source, R.id.trl_give_action, "field 'trlGiveAction'");
    target.trlGiveAction = finder.castView(view, R.id.trl_give_action, "field 'trlGiveAction'");
  }

  @Override
  public void unbind(T target) {
    target.prvGiveAction = null;
    target.trlGiveAction = null;
  }
}
