/*
 * Connects an UserOrderDetailAdapter.ExtendViewHolder to its row layout through ButterKnife: bind
 * finds the title and content views by resource id and stores them in the holder, and unbind sets
 * both fields back to null.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class UserOrderDetailAdapter$ExtendViewHolder$$ViewBinder<T extends UserOrderDetailAdapter.ExtendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the text ButterKnife puts in its error when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.tv_order_extend_title, "field 'tvOrderExtendTitle'");
    target.tvOrderExtendTitle = finder.castView(view, R.id.tv_order_extend_title, "field 'tvOrderExtendTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_extend_content, "field 'tvOrderExtendContent'");
    target.tvOrderExtendContent = finder.castView(view, R.id.tv_order_extend_content, "field 'tvOrderExtendContent'");
  }

  @Override public void unbind(T target) {
    target.tvOrderExtendTitle = null;
    target.tvOrderExtendContent = null;
  }
}
