/*
 * Binds a FindNewFragment to its layout for ButterKnife. bind looks up eighteen required views in
 * source, casts each to its declared widget type and stores it on the fragment. It then hooks five
 * "more" views to the fragment's onViewClicked through debounced listeners. unbind clears only the
 * eighteen view fields, so the fragment may use them only between bind and unbind, while the click
 * listeners stay on the views.
 */
package com.sh.iwantstudy.activity.find;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

/**
 * The binder shares only the package with the fragment, so the fragment's view fields must be at
 * least package-private for these direct writes to compile.
 */
public class FindNewFragment$$ViewBinder<T extends FindNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    //第一步：控件初始化绑定，source即对应着findView所在的layout,是view类型
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. castView likewise reports a widget of the wrong type, so a layout edit
    // that drops or retypes one of these ids fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.bga_nf_banner, "field 'mBgaNfBanner'");
    target.mBgaNfBanner = (BGABanner) finder.castView(view, R.id.bga_nf_banner, "field 'mBgaNfBanner'");
    view = finder.findRequiredView(source, R.id.tv_nf_topic, "field 'mTvNfTopic'");
    target.mTvNfTopic = (TextView) finder.castView(view, R.id.tv_nf_topic, "field 'mTvNfTopic'");
    view = finder.findRequiredView(source, R.id.rv_nf_topic, "field 'mRvNfTopic'");
    target.mRvNfTopic = (RecyclerView) finder.castView(view, R.id.rv_nf_topic, "field 'mRvNfTopic'");
    view = finder.findRequiredView(source, R.id.tv_nf_match, "field 'mTvNfMatch'");
    target.mTvNfMatch = (TextView) finder.castView(view, R.id.tv_nf_match, "field 'mTvNfMatch'");
    view = finder.findRequiredView(source, R.id.vp_nf_match, "field 'mVpNfMatch'");
    target.mVpNfMatch = (RecyclerView) finder.castView(view, R.id.vp_nf_match, "field 'mVpNfMatch'");
    view = finder.findRequiredView(source, R.id.ll_nf_match_container, "field 'mLlNfMatchContainer'");
    target.mLlNfMatchContainer = (LinearLayout) finder.castView(view, R.id.ll_nf_match_container, "field 'mLlNfMatchContainer'");
    view = finder.findRequiredView(source, R.id.tv_nf_article, "field 'mTvNfArticle'");
    target.mTvNfArticle = (TextView) finder.castView(view, R.id.tv_nf_article, "field 'mTvNfArticle'");
    view = finder.findRequiredView(source, R.id.vp_nf_article, "field 'mVpNfArticle'");
    target.mVpNfArticle = (RecyclerView) finder.castView(view, R.id.vp_nf_article, "field 'mVpNfArticle'");
    view = finder.findRequiredView(source, R.id.ll_nf_article_container, "field 'mLlNfArticleContainer'");
    target.mLlNfArticleContainer = (LinearLayout) finder.castView(view, R.id.ll_nf_article_container, "field 'mLlNfArticleContainer'");
    view = finder.findRequiredView(source, R.id.tv_nf_teacher, "field 'mTvNfTeacher'");
    target.mTvNfTeacher = (TextView) finder.castView(view, R.id.tv_nf_teacher, "field 'mTvNfTeacher'");
    view = finder.findRequiredView(source, R.id.rv_nf_teacher, "field 'mRvNfTeacher'");
    target.mRvNfTeacher = (RecyclerView) finder.castView(view, R.id.rv_nf_teacher, "field 'mRvNfTeacher'");
    view = finder.findRequiredView(source, R.id.ll_nf_teacher_container, "field 'mLlNfTeacherContainer'");
    target.mLlNfTeacherContainer = (LinearLayout) finder.castView(view, R.id.ll_nf_teacher_container, "field 'mLlNfTeacherContainer'");
    view = finder.findRequiredView(source, R.id.tv_nf_org, "field 'mTvNfOrg'");
    target.mTvNfOrg = (TextView) finder.castView(view, R.id.tv_nf_org, "field 'mTvNfOrg'");
    view = finder.findRequiredView(source, R.id.rv_nf_org, "field 'mRvNfOrg'");
    target.mRvNfOrg = (RecyclerView) finder.castView(view, R.id.rv_nf_org, "field 'mRvNfOrg'");
    view = finder.findRequiredView(source, R.id.ll_nf_org_container, "field 'mLlNfOrgContainer'");
    target.mLlNfOrgContainer = (LinearLayout) finder.castView(view, R.id.ll_nf_org_container, "field 'mLlNfOrgContainer'");
    view = finder.findRequiredView(source, R.id.nf_scroll, "field 'mNfScroll'");
    target.mNfScroll = (NestedScrollView) finder.castView(view, R.id.nf_scroll, "field 'mNfScroll'");
    view = finder.findRequiredView(source, R.id.rl_find_ad_container, "field 'rlFindAdContainer'");
    target.rlFindAdContainer = (RelativeLayout) finder.castView(view, R.id.rl_find_ad_container, "field 'rlFindAdContainer'");
    //第二步：控件事件绑定
    view = finder.findRequiredView(source, R.id.tv_nf_topic_more, "method 'onViewClicked'");
    // Each of the five "more" views gets its own debounced listener, and all of them forward to
    // one onViewClicked, which tells them apart by view id. These views are not stored in any
    // field, so unbind has nothing to clear for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is the final parameter captured by this anonymous class, so each listener holds
        // the fragment for as long as its view holds the listener.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nf_match_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nf_article_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nf_teacher_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nf_org_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulls exactly the eighteen fields that bind assigned. The click listeners set in bind are not
   * removed, so they still point at target while the views live.
   */
  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mBgaNfBanner = null;
    target.mTvNfTopic = null;
    target.mRvNfTopic = null;
    target.mTvNfMatch = null;
    target.mVpNfMatch = null;
    target.mLlNfMatchContainer = null;
    target.mTvNfArticle = null;
    target.mVpNfArticle = null;
    target.mLlNfArticleContainer = null;
    target.mTvNfTeacher = null;
    target.mRvNfTeacher = null;
    target.mLlNfTeacherContainer = null;
    target.mTvNfOrg = null;
    target.mRvNfOrg = null;
    target.mLlNfOrgContainer = null;
    target.mNfScroll = null;
    target.rlFindAdContainer = null;
  }
}
