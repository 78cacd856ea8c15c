/*
 * Fills the seven view fields of an organisation row holder from its inflated layout and clears
 * them again. The holder's constructor calls ButterKnife.bind, which runs bind; bind looks each
 * widget up by id and casts it to the field's type, and unbind sets the same fields to null.
 */
package com.sh.iwantstudy.adpater.find;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class FindNewOrgAdapter$FindNewOrgHolder$$ViewBinder<T extends FindNewOrgAdapter.FindNewOrgHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the organisation row layout must contain all seven ids; the
     * container, icon and follow button fields are the ones the adapter attaches listeners and
     * images to.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mLlContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
        target.mIvFindOrgIcon = finder.castView(finder.findRequiredView(source, R.id.iv_find_org_icon, "field 'mIvFindOrgIcon'"), R.id.iv_find_org_icon, "field 'mIvFindOrgIcon'");
        target.mTvFindOrgName = finder.castView(finder.findRequiredView(source, R.id.tv_find_org_name, "field 'mTvFindOrgName'"), R.id.tv_find_org_name, "field 'mTvFindOrgName'");
        target.mTvFindOrgDescription = finder.castView(finder.findRequiredView(source, R.id.tv_find_org_description, "field 'mTvFindOrgDescription'"), R.id.tv_find_org_description, "field 'mTvFindOrgDescription'");
        target.mTvFindOrgAddress = finder.castView(finder.findRequiredView(source, R.id.tv_find_org_address, "field 'mTvFindOrgAddress'"), R.id.tv_find_org_address, "field 'mTvFindOrgAddress'");
        target.mLlFindOrgFollow = finder.castView(finder.findRequiredView(source, R.id.ll_find_org_follow, "field 'mLlFindOrgFollow'"), R.id.ll_find_org_follow, "field 'mLlFindOrgFollow'");
        target.mIvFindOrgFollow = finder.castView(finder.findRequiredView(source, R.id.iv_find_org_follow, "field 'mIvFindOrgFollow'"), R.id.iv_find_org_follow, "field 'mIvFindOrgFollow'");
    }

    /**
     * Clears the same seven fields that bind set, so the holder no longer keeps the row's views.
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
