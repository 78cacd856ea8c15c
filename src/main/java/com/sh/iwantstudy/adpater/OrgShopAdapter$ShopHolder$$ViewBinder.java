/*
 * Connects the shop row's single image view to the holder's mTvOrgShopName field on bind, failing
 * if the id is missing, and sets it back to null on unbind.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class OrgShopAdapter$ShopHolder$$ViewBinder<T extends OrgShopAdapter.ShopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_org_shop_name, "field 'mTvOrgShopName'");
    target.mTvOrgShopName = finder.castView(view, R.id.tv_org_shop_name, "field 'mTvOrgShopName'");
  }

  @Override public void unbind(T target) {
    target.mTvOrgShopName = null;
  }
}
