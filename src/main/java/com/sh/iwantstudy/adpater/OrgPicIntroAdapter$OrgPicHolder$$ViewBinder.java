/*
 * Connects the single picture view of a row to the holder's mIvOrgPic field on bind, failing if
 * the id is missing, and nulls that field on unbind.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class OrgPicIntroAdapter$OrgPicHolder$$ViewBinder<T extends OrgPicIntroAdapter.OrgPicHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_org_pic, "field 'mIvOrgPic'");
    target.mIvOrgPic = finder.castView(view, R.id.iv_org_pic, "field 'mIvOrgPic'");
  }

  @Override public void unbind(T target) {
    target.mIvOrgPic = null;
  }
}
