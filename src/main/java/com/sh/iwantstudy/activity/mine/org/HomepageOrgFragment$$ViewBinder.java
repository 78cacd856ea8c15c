/*
 * Butter Knife binder for HomepageOrgFragment: bind looks up the required tl_org_homepage view in
 * the source and casts it into the fragment's TabLayout field, and unbind sets that field back to
 * null.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

// Generated code from Butter Knife. Do not modify!
public class HomepageOrgFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.org.HomepageOrgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_org_homepage, "field 'mTlOrgHomepage'");
    target.mTlOrgHomepage = (TabLayout) finder.castView(view, R.id.tl_org_homepage, "field 'mTlOrgHomepage'");
  }

  @Override public void unbind(T target) {
    target.mTlOrgHomepage = null;
  }
}
