/*
 * Wires a NewMatchInfoActivity to its layout by looking up 21 views by resource id in the given
 * source, casting each one to its field's type and storing it on the target. bind must run after
 * the layout exists, so that every lookup can succeed. Five of the views also get click listeners,
 * and each of them forwards to the one target.onClick(View). unbind later clears each field that
 * bind set, so the target no longer holds the views.
 */
package com.sh.iwantstudy.activity.matchnew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

/**
 * The type bound ties this binder to NewMatchInfoActivity, so bind and unbind can reach its view
 * fields and its onClick method directly.
 */
public class NewMatchInfoActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.matchnew.NewMatchInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup, so each click listener must be attached right
    // after its own lookup, before the next findRequiredView overwrites it.
    View view;
    // ButterKnife's findRequiredView throws if no view with this id exists under source, and
    // castView fails if the view doesn't match the field's type. The quoted description goes into
    // that error message so the failing field can be found.
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.tv_matchinfo_next, "field 'tvMatchinfoNext'");
    target.tvMatchinfoNext = finder.castView(view, R.id.tv_matchinfo_next, "field 'tvMatchinfoNext'");
    // The description names both the field and onClick, so a missing view reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.rl_matchinfo_next, "field 'rlMatchinfoNext' and method 'onClick'");
    target.rlMatchinfoNext = finder.castView(view, R.id.rl_matchinfo_next, "field 'rlMatchinfoNext'");
    // DebouncingOnClickListener drops extra clicks that arrive before the previous click has
    // finished being handled, so a fast double tap on this view reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listened view goes to this same onClick, so the target has to use the passed
          // view, for example its id, to tell rl_matchinfo_next apart from the other four.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_matchinfo_player, "field 'tvMatchinfoPlayer'");
    target.tvMatchinfoPlayer = finder.castView(view, R.id.tv_matchinfo_player, "field 'tvMatchinfoPlayer'");
    view = finder.findRequiredView(source, R.id.rv_matchinfo_player, "field 'rvMatchinfoPlayer'");
    target.rvMatchinfoPlayer = finder.castView(view, R.id.rv_matchinfo_player, "field 'rvMatchinfoPlayer'");
    view = finder.findRequiredView(source, R.id.tv_matchinfo_parentsinfo, "field 'tvMatchinfoParentsinfo'");
    target.tvMatchinfoParentsinfo = finder.castView(view, R.id.tv_matchinfo_parentsinfo, "field 'tvMatchinfoParentsinfo'");
    view = finder.findRequiredView(source, R.id.ll_matchinfo_parentsinfo, "field 'llMatchinfoParentsinfo'");
    target.llMatchinfoParentsinfo = finder.castView(view, R.id.ll_matchinfo_parentsinfo, "field 'llMatchinfoParentsinfo'");
    view = finder.findRequiredView(source, R.id.rv_matchinfo_parents, "field 'rvMatchinfoParents'");
    target.rvMatchinfoParents = finder.castView(view, R.id.rv_matchinfo_parents, "field 'rvMatchinfoParents'");
    view = finder.findRequiredView(source, R.id.rv_matchinfo_fee, "field 'rvMatchinfoFee'");
    target.rvMatchinfoFee = finder.castView(view, R.id.rv_matchinfo_fee, "field 'rvMatchinfoFee'");
    view = finder.findRequiredView(source, R.id.ll_matchinfo_fee, "field 'llMatchinfoFee'");
    target.llMatchinfoFee = finder.castView(view, R.id.ll_matchinfo_fee, "field 'llMatchinfoFee'");
    // Registered the same way as the next button, and it also lands in the shared onClick.
    view = finder.findRequiredView(source, R.id.rl_matchinfo_confirm, "field 'rlMatchinfoConfirm' and method 'onClick'");
    target.rlMatchinfoConfirm = finder.castView(view, R.id.rl_matchinfo_confirm, "field 'rlMatchinfoConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_matchinfo_bottom, "field 'llMatchinfoBottom'");
    target.llMatchinfoBottom = finder.castView(view, R.id.ll_matchinfo_bottom, "field 'llMatchinfoBottom'");
    // The last-step container is clickable, but its label tv_matchinfo_laststep, bound below, has
    // no listener of its own.
    view = finder.findRequiredView(source, R.id.rl_matchinfo_laststep, "field 'rlMatchinfoLaststep' and method 'onClick'");
    target.rlMatchinfoLaststep = finder.castView(view, R.id.rl_matchinfo_laststep, "field 'rlMatchinfoLaststep'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_matchinfo_additionlast, "field 'llMatchinfoAdditionlast'");
    target.llMatchinfoAdditionlast = finder.castView(view, R.id.ll_matchinfo_additionlast, "field 'llMatchinfoAdditionlast'");
    view = finder.findRequiredView(source, R.id.tv_signup_key, "field 'tvSignupKey'");
    target.tvSignupKey = finder.castView(view, R.id.tv_signup_key, "field 'tvSignupKey'");
    view = finder.findRequiredView(source, R.id.et_signup_name, "field 'etSignupName'");
    target.etSignupName = finder.castView(view, R.id.et_signup_name, "field 'etSignupName'");
    // A text view that also takes clicks: unlike the name field above it, tvSignupChoice is wired
    // to onClick.
    view = finder.findRequiredView(source, R.id.tv_signup_choice, "field 'tvSignupChoice' and method 'onClick'");
    target.tvSignupChoice = finder.castView(view, R.id.tv_signup_choice, "field 'tvSignupChoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This is the fifth and last view given a listener; the lookups after it only assign fields.
    view = finder.findRequiredView(source, R.id.rl_matchinfo_waiting, "field 'rlMatchinfoWaiting' and method 'onClick'");
    target.rlMatchinfoWaiting = finder.castView(view, R.id.rl_matchinfo_waiting, "field 'rlMatchinfoWaiting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_matchinfo_waiting, "field 'tvMatchinfoWaiting'");
    target.tvMatchinfoWaiting = finder.castView(view, R.id.tv_matchinfo_waiting, "field 'tvMatchinfoWaiting'");
    // The field name tvMatchinfoLastStep differs in case from the id tv_matchinfo_laststep; only
    // the id decides which view is found.
    view = finder.findRequiredView(source, R.id.tv_matchinfo_laststep, "field 'tvMatchinfoLastStep'");
    target.tvMatchinfoLastStep = finder.castView(view, R.id.tv_matchinfo_laststep, "field 'tvMatchinfoLastStep'");
    view = finder.findRequiredView(source, R.id.tv_matchinfo_confirm, "field 'tvMatchinfoConfirm'");
    target.tvMatchinfoConfirm = finder.castView(view, R.id.tv_matchinfo_confirm, "field 'tvMatchinfoConfirm'");
  }

  /**
   * unbind nulls the fields but removes no listeners, so the views keep their
   * DebouncingOnClickListener instances, and those still refer to target.
   */
  @Override
  public void unbind(T target) {
    // Clearing each of the 21 fields set in bind means no view is reachable through the target
    // after unbinding; code that reads these fields later must expect null.
    target.navbar = null;
    target.tvMatchinfoNext = null;
    target.rlMatchinfoNext = null;
    target.tvMatchinfoPlayer = null;
    target.rvMatchinfoPlayer = null;
    target.tvMatchinfoParentsinfo = null;
    target.llMatchinfoParentsinfo = null;
    target.rvMatchinfoParents = null;
    target.rvMatchinfoFee = null;
    target.llMatchinfoFee = null;
    target.rlMatchinfoConfirm = null;
    target.llMatchinfoBottom = null;
    target.rlMatchinfoLaststep = null;
    target.llMatchinfoAdditionlast = null;
    target.tvSignupKey = null;
    target.etSignupName = null;
    target.tvSignupChoice = null;
    target.rlMatchinfoWaiting = null;
    target.tvMatchinfoWaiting = null;
    target.tvMatchinfoLastStep = null;
    target.tvMatchinfoConfirm = null;
  }
}
