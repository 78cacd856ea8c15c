/*
 * Fills every view field of the fragment's header ViewHolder from the given source view, and wires
 * click handling. bind resolves each id with findRequiredView, which throws when the id is absent,
 * then casts it with castView to the field's declared type. Seven views get a
 * DebouncingOnClickListener that forwards to the holder's single onClick method, which tells them
 * apart by view id. Two of those seven have no field and get only the listener. unbind nulls the
 * 29 field references again; the listeners stay attached to the views.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class HomepageTeacherFragment$ViewHolder$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.homepage.HomepageTeacherFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // findRequiredView call overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ll_head_container, "field 'mLlHeadContainer'");
    target.mLlHeadContainer = finder.castView(view, R.id.ll_head_container, "field 'mLlHeadContainer'");
    view = finder.findRequiredView(source, R.id.rv_hp_album, "field 'mRvHpAlbum'");
    target.mRvHpAlbum = finder.castView(view, R.id.rv_hp_album, "field 'mRvHpAlbum'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.ftl_hp_interest, "field 'mFtlHpInterest'");
    target.mFtlHpInterest = finder.castView(view, R.id.ftl_hp_interest, "field 'mFtlHpInterest'");
    view = finder.findRequiredView(source, R.id.tv_hp_id, "field 'mTvHpId'");
    target.mTvHpId = finder.castView(view, R.id.tv_hp_id, "field 'mTvHpId'");
    view = finder.findRequiredView(source, R.id.tv_hp_address, "field 'mTvHpAddress'");
    target.mTvHpAddress = finder.castView(view, R.id.tv_hp_address, "field 'mTvHpAddress'");
    view = finder.findRequiredView(source, R.id.ftl_hp_tag, "field 'mFtlHpTag'");
    target.mFtlHpTag = finder.castView(view, R.id.ftl_hp_tag, "field 'mFtlHpTag'");
    view = finder.findRequiredView(source, R.id.ftl_hp_certification, "field 'mFtlHpCertification'");
    target.mFtlHpCertification = finder.castView(view, R.id.ftl_hp_certification, "field 'mFtlHpCertification'");
    view = finder.findRequiredView(source, R.id.tv_hp_intro_title, "field 'mTvHpIntroTitle'");
    target.mTvHpIntroTitle = finder.castView(view, R.id.tv_hp_intro_title, "field 'mTvHpIntroTitle'");
    view = finder.findRequiredView(source, R.id.tv_hp_intro, "field 'mTvHpIntro'");
    target.mTvHpIntro = finder.castView(view, R.id.tv_hp_intro, "field 'mTvHpIntro'");
    view = finder.findRequiredView(source, R.id.tv_hp_experience_title, "field 'mTvHpExperienceTitle'");
    target.mTvHpExperienceTitle = finder.castView(view, R.id.tv_hp_experience_title, "field 'mTvHpExperienceTitle'");
    view = finder.findRequiredView(source, R.id.tv_hp_experience, "field 'mTvHpExperience'");
    target.mTvHpExperience = finder.castView(view, R.id.tv_hp_experience, "field 'mTvHpExperience'");
    view = finder.findRequiredView(source, R.id.tv_hp_achieve_title, "field 'mTvHpAchieveTitle'");
    target.mTvHpAchieveTitle = finder.castView(view, R.id.tv_hp_achieve_title, "field 'mTvHpAchieveTitle'");
    view = finder.findRequiredView(source, R.id.tv_hp_achieve, "field 'mTvHpAchieve'");
    target.mTvHpAchieve = finder.castView(view, R.id.tv_hp_achieve, "field 'mTvHpAchieve'");
    // The description names both the field and the method, so a missing view reports both uses in
    // the failure message.
    view = finder.findRequiredView(source, R.id.tv_hp_more_match, "field 'mTvHpMoreMatch' and method 'onClick'");
    target.mTvHpMoreMatch = finder.castView(view, R.id.tv_hp_more_match, "field 'mTvHpMoreMatch'");
    // DebouncingOnClickListener is ButterKnife's listener that ignores a second click arriving
    // before the first has been handled, so quick double taps start only one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through unchanged, because onClick picks its branch from
          // the view's id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_match_title_container, "field 'mRlMatchTitleContainer'");
    target.mRlMatchTitleContainer = finder.castView(view, R.id.rl_match_title_container, "field 'mRlMatchTitleContainer'");
    view = finder.findRequiredView(source, R.id.nxrv_hp_match, "field 'mNxrvHpMatch'");
    target.mNxrvHpMatch = finder.castView(view, R.id.nxrv_hp_match, "field 'mNxrvHpMatch'");
    view = finder.findRequiredView(source, R.id.ll_match_container, "field 'mLlMatchContainer'");
    target.mLlMatchContainer = finder.castView(view, R.id.ll_match_container, "field 'mLlMatchContainer'");
    view = finder.findRequiredView(source, R.id.tv_hp_more_brand, "field 'mTvHpMoreBrand' and method 'onClick'");
    target.mTvHpMoreBrand = finder.castView(view, R.id.tv_hp_more_brand, "field 'mTvHpMoreBrand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_brand_container, "field 'mRlBrandContainer'");
    target.mRlBrandContainer = finder.castView(view, R.id.rl_brand_container, "field 'mRlBrandContainer'");
    view = finder.findRequiredView(source, R.id.nxrv_hp_brand, "field 'mNxrvHpBrand'");
    target.mNxrvHpBrand = finder.castView(view, R.id.nxrv_hp_brand, "field 'mNxrvHpBrand'");
    view = finder.findRequiredView(source, R.id.ll_brand_container, "field 'mLlBrandContainer'");
    target.mLlBrandContainer = finder.castView(view, R.id.ll_brand_container, "field 'mLlBrandContainer'");
    view = finder.findRequiredView(source, R.id.tv_hp_more_dynamic, "field 'mTvHpMoreDynamic' and method 'onClick'");
    target.mTvHpMoreDynamic = finder.castView(view, R.id.tv_hp_more_dynamic, "field 'mTvHpMoreDynamic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_dynamic_container, "field 'mRlDynamicContainer'");
    target.mRlDynamicContainer = finder.castView(view, R.id.rl_dynamic_container, "field 'mRlDynamicContainer'");
    view = finder.findRequiredView(source, R.id.nxrv_hp_dynamic, "field 'mNxrvHpDynamic'");
    target.mNxrvHpDynamic = finder.castView(view, R.id.nxrv_hp_dynamic, "field 'mNxrvHpDynamic'");
    view = finder.findRequiredView(source, R.id.ll_dynamic_container, "field 'mLlDynamicContainer'");
    target.mLlDynamicContainer = finder.castView(view, R.id.ll_dynamic_container, "field 'mLlDynamicContainer'");
    view = finder.findRequiredView(source, R.id.tv_hp_more_dianping, "field 'mTvHpMoreDianping' and method 'onClick'");
    target.mTvHpMoreDianping = finder.castView(view, R.id.tv_hp_more_dianping, "field 'mTvHpMoreDianping'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hp_dianping, "field 'mLlHpDianping'");
    target.mLlHpDianping = finder.castView(view, R.id.ll_hp_dianping, "field 'mLlHpDianping'");
    view = finder.findRequiredView(source, R.id.ll_hp_intro, "field 'mLlHpIntro' and method 'onClick'");
    target.mLlHpIntro = finder.castView(view, R.id.ll_hp_intro, "field 'mLlHpIntro'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This view is bound only for its click, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_album, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Like ll_album, only a listener; its click reaches the same onClick case as
    // tv_hp_more_dynamic.
    view = finder.findRequiredView(source, R.id.ll_hp_dynamic, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so the holder stops referencing
   * the views; the views themselves keep their click listeners.
   */
  @Override
  public void unbind(T target) {
    target.mLlHeadContainer = null;
    target.mRvHpAlbum = null;
    target.mLlContainer = null;
    target.mFtlHpInterest = null;
    target.mTvHpId = null;
    target.mTvHpAddress = null;
    target.mFtlHpTag = null;
    target.mFtlHpCertification = null;
    target.mTvHpIntroTitle = null;
    target.mTvHpIntro = null;
    target.mTvHpExperienceTitle = null;
    target.mTvHpExperience = null;
    target.mTvHpAchieveTitle = null;
    target.mTvHpAchieve = null;
    target.mTvHpMoreMatch = null;
    target.mRlMatchTitleContainer = null;
    target.mNxrvHpMatch = null;
    target.mLlMatchContainer = null;
    target.mTvHpMoreBrand = null;
    target.mRlBrandContainer = null;
    target.mNxrvHpBrand = null;
    target.mLlBrandContainer = null;
    target.mTvHpMoreDynamic = null;
    target.mRlDynamicContainer = null;
    target.mNxrvHpDynamic = null;
    target.mLlDynamicContainer = null;
    target.mTvHpMoreDianping = null;
    target.mLlHpDianping = null;
    target.mLlHpIntro = null;
  }
}
