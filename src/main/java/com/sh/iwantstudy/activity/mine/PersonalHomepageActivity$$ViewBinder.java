/*
 * Looks up the views of PersonalHomepageActivity's layout and stores them in its fields, then
 * clears them again. bind finds each id in source, casts the found view to the field's declared
 * type and assigns it. unbind sets the same 22 fields back to null. bind has to run after the
 * activity's content view is set, and any code that runs after unbind sees null in all of these
 * fields.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * T is bounded by PersonalHomepageActivity, so subclasses can share this binder. Each field it
 * writes must be visible from this package, which is why the activity declares them without
 * private.
 */
public class PersonalHomepageActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.PersonalHomepageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, when an id is absent from source. castView
   * throws when the found view is not the field's type. A layout missing any one of these ids
   * therefore fails the whole bind rather than leaving a single field null. The local view is
   * reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_php_icon, "field 'mIvPhpIcon'");
    target.mIvPhpIcon = finder.castView(view, R.id.iv_php_icon, "field 'mIvPhpIcon'");
    view = finder.findRequiredView(source, R.id.tv_php_name, "field 'mTvPhpName'");
    target.mTvPhpName = finder.castView(view, R.id.tv_php_name, "field 'mTvPhpName'");
    view = finder.findRequiredView(source, R.id.tv_php_info, "field 'mTvPhpInfo'");
    target.mTvPhpInfo = finder.castView(view, R.id.tv_php_info, "field 'mTvPhpInfo'");
    view = finder.findRequiredView(source, R.id.tv_php_scancount, "field 'mTvPhpScancount'");
    target.mTvPhpScancount = finder.castView(view, R.id.tv_php_scancount, "field 'mTvPhpScancount'");
    view = finder.findRequiredView(source, R.id.tv_php_fancount, "field 'mTvPhpFancount'");
    target.mTvPhpFancount = finder.castView(view, R.id.tv_php_fancount, "field 'mTvPhpFancount'");
    view = finder.findRequiredView(source, R.id.ll_php_container, "field 'mLlPhpContainer'");
    target.mLlPhpContainer = finder.castView(view, R.id.ll_php_container, "field 'mLlPhpContainer'");
    // This frame is the container the activity later replaces with a homepage fragment chosen by
    // its type extra.
    view = finder.findRequiredView(source, R.id.fr_php_container, "field 'mFrPhpContainer'");
    target.mFrPhpContainer = finder.castView(view, R.id.fr_php_container, "field 'mFrPhpContainer'");
    view = finder.findRequiredView(source, R.id.iv_php_focus, "field 'mIvPhpFocus'");
    target.mIvPhpFocus = finder.castView(view, R.id.iv_php_focus, "field 'mIvPhpFocus'");
    view = finder.findRequiredView(source, R.id.tv_php_focus, "field 'mTvPhpFocus'");
    target.mTvPhpFocus = finder.castView(view, R.id.tv_php_focus, "field 'mTvPhpFocus'");
    view = finder.findRequiredView(source, R.id.rl_php_container, "field 'mRlPhpContainer'");
    target.mRlPhpContainer = finder.castView(view, R.id.rl_php_container, "field 'mRlPhpContainer'");
    view = finder.findRequiredView(source, R.id.ll_php_focus, "field 'mLlPhpFocus'");
    target.mLlPhpFocus = finder.castView(view, R.id.ll_php_focus, "field 'mLlPhpFocus'");
    view = finder.findRequiredView(source, R.id.iv_php_background, "field 'mIvPhpBackground'");
    target.mIvPhpBackground = finder.castView(view, R.id.iv_php_background, "field 'mIvPhpBackground'");
    view = finder.findRequiredView(source, R.id.iv_php_tag, "field 'mIvPhpTag'");
    target.mIvPhpTag = finder.castView(view, R.id.iv_php_tag, "field 'mIvPhpTag'");
    view = finder.findRequiredView(source, R.id.fl_php_background, "field 'flPhpBackground'");
    target.flPhpBackground = finder.castView(view, R.id.fl_php_background, "field 'flPhpBackground'");
    view = finder.findRequiredView(source, R.id.ftl_php_tags, "field 'mFtlPhpTags'");
    target.mFtlPhpTags = finder.castView(view, R.id.ftl_php_tags, "field 'mFtlPhpTags'");
    // The toolbar, collapsing layout and app bar found here are the ones the activity's init sets
    // up and its offset listener recolours.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layouts, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layouts, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.layout_appbar, "field 'mLayoutAppbar'");
    target.mLayoutAppbar = finder.castView(view, R.id.layout_appbar, "field 'mLayoutAppbar'");
    view = finder.findRequiredView(source, R.id.fl_homepage_sexandage, "field 'mFlHomepageSexandage'");
    target.mFlHomepageSexandage = finder.castView(view, R.id.fl_homepage_sexandage, "field 'mFlHomepageSexandage'");
    view = finder.findRequiredView(source, R.id.iv_homepage_sex, "field 'mIvHomepageSex'");
    target.mIvHomepageSex = finder.castView(view, R.id.iv_homepage_sex, "field 'mIvHomepageSex'");
    view = finder.findRequiredView(source, R.id.tv_homepage_age, "field 'mTvHomepageAge'");
    target.mTvHomepageAge = finder.castView(view, R.id.tv_homepage_age, "field 'mTvHomepageAge'");
    view = finder.findRequiredView(source, R.id.ll_ftl_container, "field 'mLlFtlContainer'");
    target.mLlFtlContainer = finder.castView(view, R.id.ll_ftl_container, "field 'mLlFtlContainer'");
  }

  /**
   * Clears each field that bind assigned. Asynchronous callbacks that arrive after this must check
   * for null before touching a view, as the activity's callbacks do.
   */
  @Override public void unbind(T target) {
    target.mIvPhpIcon = null;
    target.mTvPhpName = null;
    target.mTvPhpInfo = null;
    target.mTvPhpScancount = null;
    target.mTvPhpFancount = null;
    target.mLlPhpContainer = null;
    target.mFrPhpContainer = null;
    target.mIvPhpFocus = null;
    target.mTvPhpFocus = null;
    target.mRlPhpContainer = null;
    target.mLlPhpFocus = null;
    target.mIvPhpBackground = null;
    target.mIvPhpTag = null;
    target.flPhpBackground = null;
    target.mFtlPhpTags = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mLayoutAppbar = null;
    target.mFlHomepageSexandage = null;
    target.mIvHomepageSex = null;
    target.mTvHomepageAge = null;
    target.mLlFtlContainer = null;
  }
}
