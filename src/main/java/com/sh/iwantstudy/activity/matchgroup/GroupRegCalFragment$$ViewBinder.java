/*
 * Binds the six text labels of GroupRegCalFragment, three titles and three values, from the layout
 * into its fields. bind runs a required lookup for each id, which throws if the id is missing, and
 * then casts the view to TextView. unbind nulls all six fields.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GroupRegCalFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.matchgroup.GroupRegCalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field name as its description, so a failed lookup names the field
    // whose view was not found.
    view = finder.findRequiredView(source, R.id.tv_group_calnumber, "field 'tvGroupCalnumber'");
    target.tvGroupCalnumber = finder.castView(view, R.id.tv_group_calnumber, "field 'tvGroupCalnumber'");
    view = finder.findRequiredView(source, R.id.tv_group_single_fee, "field 'tvGroupSingleFee'");
    target.tvGroupSingleFee = finder.castView(view, R.id.tv_group_single_fee, "field 'tvGroupSingleFee'");
    view = finder.findRequiredView(source, R.id.tv_group_total_fee, "field 'tvGroupTotalFee'");
    target.tvGroupTotalFee = finder.castView(view, R.id.tv_group_total_fee, "field 'tvGroupTotalFee'");
    view = finder.findRequiredView(source, R.id.tv_group_cal_title, "field 'tvGroupCalTitle'");
    target.tvGroupCalTitle = finder.castView(view, R.id.tv_group_cal_title, "field 'tvGroupCalTitle'");
    view = finder.findRequiredView(source, R.id.tv_group_single_title, "field 'tvGroupSingleTitle'");
    target.tvGroupSingleTitle = finder.castView(view, R.id.tv_group_single_title, "field 'tvGroupSingleTitle'");
    view = finder.findRequiredView(source, R.id.tv_group_total_title, "field 'tvGroupTotalTitle'");
    target.tvGroupTotalTitle = finder.castView(view, R.id.tv_group_total_title, "field 'tvGroupTotalTitle'");
  }

  /**
   * After unbind, calling setData or either pay setter throws, because these setters write to the
   * labels that were just nulled.
   */
  @Override
  public void unbind(T target) {
    target.tvGroupCalnumber = null;
    target.tvGroupSingleFee = null;
    target.tvGroupTotalFee = null;
    target.tvGroupCalTitle = null;
    target.tvGroupSingleTitle = null;
    target.tvGroupTotalTitle = null;
  }
}
