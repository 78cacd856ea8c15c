/*
 * Connects a CommonPayBar to the four child views of its inflated layout: bind looks each one up
 * by id in source and stores it in the matching field, and unbind clears those fields again.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommonPayBar$$ViewBinder<T extends CommonPayBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with an error naming the field, so the layout and these ids must
    // stay in step.
    view = finder.findRequiredView(source, R.id.tv_pay_title, "field 'tvPayTitle'");
    target.tvPayTitle = finder.castView(view, R.id.tv_pay_title, "field 'tvPayTitle'");
    view = finder.findRequiredView(source, R.id.rl_pay_root, "field 'rlPayRoot'");
    target.rlPayRoot = finder.castView(view, R.id.rl_pay_root, "field 'rlPayRoot'");
    view = finder.findRequiredView(source, R.id.tv_pay_origin, "field 'tvPayOrigin'");
    target.tvPayOrigin = finder.castView(view, R.id.tv_pay_origin, "field 'tvPayOrigin'");
    view = finder.findRequiredView(source, R.id.ll_pay_origin, "field 'llPayOrigin'");
    target.llPayOrigin = finder.castView(view, R.id.ll_pay_origin, "field 'llPayOrigin'");
  }

  @Override public void unbind(T target) {
    target.tvPayTitle = null;
    target.rlPayRoot = null;
    target.tvPayOrigin = null;
    target.llPayOrigin = null;
  }
}
