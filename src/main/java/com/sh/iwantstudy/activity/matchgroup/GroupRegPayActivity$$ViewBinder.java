/*
 * Binds the registration and payment screen's views from its layout into the activity's fields,
 * and wires two row layouts to the activity's single onClick. unbind clears the same six fields
 * that bind sets. bind must run after the layout is inflated, because each lookup is required and
 * fails if its id is missing.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class GroupRegPayActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.matchgroup.GroupRegPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup; after each lookup it holds the view that the
    // next cast and any listener attach to.
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.tv_group_regpay_submit, "field 'tvGroupRegpaySubmit'");
    target.tvGroupRegpaySubmit = (TextView) finder.castView(view, R.id.tv_group_regpay_submit, "field 'tvGroupRegpaySubmit'");
    // The lookup description names both the field and the click method, so a missing view reports
    // both in its failure message.
    view = finder.findRequiredView(source, R.id.rl_group_regpay_submit, "field 'rlGroupRegpaySubmit' and method 'onClick'");
    target.rlGroupRegpaySubmit = (RelativeLayout) finder.castView(view, R.id.rl_group_regpay_submit, "field 'rlGroupRegpaySubmit'");
    // The debouncing wrapper drops a second tap that arrives before the first has been handled.
    // Both rows call the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_grouppay_info, "field 'tvGrouppayInfo'");
    target.tvGrouppayInfo = (TextView) finder.castView(view, R.id.tv_grouppay_info, "field 'tvGrouppayInfo'");
    view = finder.findRequiredView(source, R.id.rl_grouppay_info, "field 'rlGrouppayInfo' and method 'onClick'");
    target.rlGrouppayInfo = (RelativeLayout) finder.castView(view, R.id.rl_grouppay_info, "field 'rlGrouppayInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_price_desc, "field 'tvGroupPriceDesc'");
    target.tvGroupPriceDesc = (TextView) finder.castView(view, R.id.tv_group_price_desc, "field 'tvGroupPriceDesc'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the six fields set in bind, so the activity keeps no view references; the
    // click listeners stay on the views themselves.
    target.navbar = null;
    target.tvGroupRegpaySubmit = null;
    target.rlGroupRegpaySubmit = null;
    target.tvGrouppayInfo = null;
    target.rlGrouppayInfo = null;
    target.tvGroupPriceDesc = null;
  }
}
