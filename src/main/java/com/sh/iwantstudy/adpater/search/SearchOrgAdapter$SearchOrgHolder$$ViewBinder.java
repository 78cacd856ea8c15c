/*
 * Looks up each view that a SearchOrgAdapter.SearchOrgHolder needs in an item layout and assigns
 * it to the holder's matching field; unbind sets those fields back to null. ButterKnife runs bind
 * when the holder calls ButterKnife.bind(this, view). Each lookup is required, so a missing id or
 * a view of the wrong type stops the bind with an error that names the field.
 */
package com.sh.iwantstudy.adpater.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SearchOrgAdapter$SearchOrgHolder$$ViewBinder<T extends SearchOrgAdapter.SearchOrgHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in order and each one throws on failure, so a failure partway leaves only the
   * earlier fields assigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.iv_find_org_icon, "field 'mIvFindOrgIcon'");
    target.mIvFindOrgIcon = finder.castView(view, R.id.iv_find_org_icon, "field 'mIvFindOrgIcon'");
    view = finder.findRequiredView(source, R.id.tv_find_org_name, "field 'mTvFindOrgName'");
    target.mTvFindOrgName = finder.castView(view, R.id.tv_find_org_name, "field 'mTvFindOrgName'");
    view = finder.findRequiredView(source, R.id.tv_find_org_description, "field 'mTvFindOrgDescription'");
    target.mTvFindOrgDescription = finder.castView(view, R.id.tv_find_org_description, "field 'mTvFindOrgDescription'");
    view = finder.findRequiredView(source, R.id.tv_find_org_address, "field 'mTvFindOrgAddress'");
    target.mTvFindOrgAddress = finder.castView(view, R.id.tv_find_org_address, "field 'mTvFindOrgAddress'");
    view = finder.findRequiredView(source, R.id.ll_find_org_follow, "field 'mLlFindOrgFollow'");
    target.mLlFindOrgFollow = finder.castView(view, R.id.ll_find_org_follow, "field 'mLlFindOrgFollow'");
    view = finder.findRequiredView(source, R.id.iv_find_org_follow, "field 'mIvFindOrgFollow'");
    target.mIvFindOrgFollow = finder.castView(view, R.id.iv_find_org_follow, "field 'mIvFindOrgFollow'");
  }

  /**
   * Drops the holder's references to all seven views bound above.
   */
  @Override
  public void unbind(T target) {
    target.mLlContainer = null;
    target.mIvFindOrgIcon = null;
    target.mTvFindOrgName = null;
    target.mTvFindOrgDescription = null;
    target.mTvFindOrgAddress = null;
    target.mLlFindOrgFollow = null;
    target.mIvFindOrgFollow = null;
  }
}
