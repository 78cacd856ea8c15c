/*
 * Fills the seven view fields of a RecommendOrgHolder from an inflated organisation row, then
 * clears them. For each field, bind first finds the required view by resource id and then casts it
 * to the type the field declares. The adapter then reads these fields in onBindViewHolder. unbind
 * returns each one to null, so the two methods must stay in step.
 */
package com.sh.iwantstudy.adpater.search;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SearchRecommendAdapter$RecommendOrgHolder$$ViewBinder<T extends SearchRecommendAdapter.RecommendOrgHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the row layout has no view with this id, the call fails and
    // names the field in its message instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_find_org_icon, "field 'mIvFindOrgIcon'");
    target.mIvFindOrgIcon = finder.castView(view, R.id.iv_find_org_icon, "field 'mIvFindOrgIcon'");
    view = finder.findRequiredView(source, R.id.iv_find_org_follow, "field 'mIvFindOrgFollow'");
    target.mIvFindOrgFollow = finder.castView(view, R.id.iv_find_org_follow, "field 'mIvFindOrgFollow'");
    view = finder.findRequiredView(source, R.id.ll_find_org_follow, "field 'mLlFindOrgFollow'");
    target.mLlFindOrgFollow = finder.castView(view, R.id.ll_find_org_follow, "field 'mLlFindOrgFollow'");
    view = finder.findRequiredView(source, R.id.tv_find_org_name, "field 'mTvFindOrgName'");
    target.mTvFindOrgName = finder.castView(view, R.id.tv_find_org_name, "field 'mTvFindOrgName'");
    view = finder.findRequiredView(source, R.id.tv_find_org_description, "field 'mTvFindOrgDescription'");
    target.mTvFindOrgDescription = finder.castView(view, R.id.tv_find_org_description, "field 'mTvFindOrgDescription'");
    view = finder.findRequiredView(source, R.id.tv_find_org_address, "field 'mTvFindOrgAddress'");
    target.mTvFindOrgAddress = finder.castView(view, R.id.tv_find_org_address, "field 'mTvFindOrgAddress'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mIvFindOrgIcon = null;
    target.mIvFindOrgFollow = null;
    target.mLlFindOrgFollow = null;
    target.mTvFindOrgName = null;
    target.mTvFindOrgDescription = null;
    target.mTvFindOrgAddress = null;
    target.mLlContainer = null;
  }
}
