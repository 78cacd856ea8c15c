/*
 * Connects a MatchCommonViewHolder to its inflated row. bind looks up eight required views by id
 * in the source, casts each to the type of its target field and stores it. unbind sets the same
 * eight fields back to null. The text passed with each lookup names the target field and appears
 * in the error raised when a view is missing or has the wrong type.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * 描 述 : Generated code from Butter Knife. Do not modify!
 */
public class MatchCommonViewHolder$$ViewBinder<T extends com.sh.iwantstudy.adpater.common.MatchCommonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step is a lookup followed by a cast. castView checks the view against the field's
    // declared type, so an id that points to a different widget class fails here.
    view = finder.findRequiredView(source, R.id.tv_newmatch_feename, "field 'tvNewmatchFeename'");
    target.tvNewmatchFeename = finder.castView(view, R.id.tv_newmatch_feename, "field 'tvNewmatchFeename'");
    view = finder.findRequiredView(source, R.id.et_newmatch_feeprice, "field 'etNewmatchFeeprice'");
    target.etNewmatchFeeprice = finder.castView(view, R.id.et_newmatch_feeprice, "field 'etNewmatchFeeprice'");
    view = finder.findRequiredView(source, R.id.iv_newmatch_feechoose, "field 'ivNewmatchFeechoose'");
    target.ivNewmatchFeechoose = finder.castView(view, R.id.iv_newmatch_feechoose, "field 'ivNewmatchFeechoose'");
    view = finder.findRequiredView(source, R.id.et_newmatch_feeprice2, "field 'etNewmatchFeeprice2'");
    target.etNewmatchFeeprice2 = finder.castView(view, R.id.et_newmatch_feeprice2, "field 'etNewmatchFeeprice2'");
    view = finder.findRequiredView(source, R.id.tv_newmatch_description, "field 'tvNewMatchDescription'");
    target.tvNewMatchDescription = finder.castView(view, R.id.tv_newmatch_description, "field 'tvNewMatchDescription'");
    view = finder.findRequiredView(source, R.id.rv_group_multidesc, "field 'rvGroupMultiDesc'");
    target.rvGroupMultiDesc = finder.castView(view, R.id.rv_group_multidesc, "field 'rvGroupMultiDesc'");
    view = finder.findRequiredView(source, R.id.iv_newmatch_down, "field 'ivNewMatchDown'");
    target.ivNewMatchDown = finder.castView(view, R.id.iv_newmatch_down, "field 'ivNewMatchDown'");
    view = finder.findRequiredView(source, R.id.ll_newmatch_expand, "field 'llNewMatchExpand'");
    target.llNewMatchExpand = finder.castView(view, R.id.ll_newmatch_expand, "field 'llNewMatchExpand'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.tvNewmatchFeename = null;
    target.etNewmatchFeeprice = null;
    target.ivNewmatchFeechoose = null;
    target.etNewmatchFeeprice2 = null;
    target.tvNewMatchDescription = null;
    target.rvGroupMultiDesc = null;
    target.ivNewMatchDown = null;
    target.llNewMatchExpand = null;
  }
}
