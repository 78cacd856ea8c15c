/*
 * Binds every view field of a NavigationBar to the child with the matching resource id inside a
 * source view, and clears those fields again. bind handles one field at a time: findRequiredView
 * looks up the id in the source, and castView converts the result to the field's declared type.
 * unbind sets the same 26 fields back to null. NavigationBar's setters read these fields directly,
 * so bind has to run before any of them is called.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * Generic over any NavigationBar subclass, so a subclass reuses this binder for the inherited
 * fields.
 */
public class NavigationBar$$ViewBinder<T extends NavigationBar> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id names the target field, so a failed lookup or cast
   * reports which field could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: ButterKnife fails the bind when the id is absent instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_com_title_left, "field 'tvComTitleLeft'");
    target.tvComTitleLeft = finder.castView(view, R.id.tv_com_title_left, "field 'tvComTitleLeft'");
    view = finder.findRequiredView(source, R.id.ll_com_title_left, "field 'llComTitleLeft'");
    target.llComTitleLeft = finder.castView(view, R.id.ll_com_title_left, "field 'llComTitleLeft'");
    // The id and the field name are spelled as the layout and the class declare them, so renaming
    // either one means editing both strings here.
    view = finder.findRequiredView(source, R.id.iv_com_titltleft, "field 'ivComTitltleft'");
    target.ivComTitltleft = finder.castView(view, R.id.iv_com_titltleft, "field 'ivComTitltleft'");
    view = finder.findRequiredView(source, R.id.ll_com_title_left1, "field 'llComTitleLeft1'");
    target.llComTitleLeft1 = finder.castView(view, R.id.ll_com_title_left1, "field 'llComTitleLeft1'");
    view = finder.findRequiredView(source, R.id.tv_com_title, "field 'tvComTitle'");
    target.tvComTitle = finder.castView(view, R.id.tv_com_title, "field 'tvComTitle'");
    view = finder.findRequiredView(source, R.id.ll_com_detail_more, "field 'llComDetailMore'");
    target.llComDetailMore = finder.castView(view, R.id.ll_com_detail_more, "field 'llComDetailMore'");
    view = finder.findRequiredView(source, R.id.btn_com_title_right, "field 'btnComTitleRight'");
    target.btnComTitleRight = finder.castView(view, R.id.btn_com_title_right, "field 'btnComTitleRight'");
    view = finder.findRequiredView(source, R.id.ll_com_title_right, "field 'llComTitleRight'");
    target.llComTitleRight = finder.castView(view, R.id.ll_com_title_right, "field 'llComTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_com_bg, "field 'rlComBg'");
    target.rlComBg = finder.castView(view, R.id.rl_com_bg, "field 'rlComBg'");
    view = finder.findRequiredView(source, R.id.iv_com_title_star, "field 'ivComTitleStar'");
    target.ivComTitleStar = finder.castView(view, R.id.iv_com_title_star, "field 'ivComTitleStar'");
    view = finder.findRequiredView(source, R.id.iv_com_title_share, "field 'ivComTitleShare'");
    target.ivComTitleShare = finder.castView(view, R.id.iv_com_title_share, "field 'ivComTitleShare'");
    view = finder.findRequiredView(source, R.id.ll_com_detail_match, "field 'llComDetailMatch'");
    target.llComDetailMatch = finder.castView(view, R.id.ll_com_detail_match, "field 'llComDetailMatch'");
    view = finder.findRequiredView(source, R.id.iv_com_detail_share, "field 'ivComDetailShare'");
    target.ivComDetailShare = finder.castView(view, R.id.iv_com_detail_share, "field 'ivComDetailShare'");
    view = finder.findRequiredView(source, R.id.iv_com_detail_more, "field 'ivComDetailMore'");
    target.ivComDetailMore = finder.castView(view, R.id.iv_com_detail_more, "field 'ivComDetailMore'");
    view = finder.findRequiredView(source, R.id.ll_com_title_star, "field 'llComTitleStar'");
    target.llComTitleStar = finder.castView(view, R.id.ll_com_title_star, "field 'llComTitleStar'");
    view = finder.findRequiredView(source, R.id.ll_com_title_share, "field 'llComTitleShare'");
    target.llComTitleShare = finder.castView(view, R.id.ll_com_title_share, "field 'llComTitleShare'");
    view = finder.findRequiredView(source, R.id.rl_com_detail_more, "field 'rlComDetailMore'");
    target.rlComDetailMore = finder.castView(view, R.id.rl_com_detail_more, "field 'rlComDetailMore'");
    view = finder.findRequiredView(source, R.id.ll_com_step1, "field 'llComStep1'");
    target.llComStep1 = finder.castView(view, R.id.ll_com_step1, "field 'llComStep1'");
    view = finder.findRequiredView(source, R.id.tv_com_step1, "field 'tvComStep1'");
    target.tvComStep1 = finder.castView(view, R.id.tv_com_step1, "field 'tvComStep1'");
    // These two fields keep their m prefix, and the description string follows the field name
    // rather than the id.
    view = finder.findRequiredView(source, R.id.ll_com_search, "field 'mLlComSearch'");
    target.mLlComSearch = finder.castView(view, R.id.ll_com_search, "field 'mLlComSearch'");
    view = finder.findRequiredView(source, R.id.ll_com_scan, "field 'mLlComScan'");
    target.mLlComScan = finder.castView(view, R.id.ll_com_scan, "field 'mLlComScan'");
    view = finder.findRequiredView(source, R.id.ll_com_team_share, "field 'llComTeamShare'");
    target.llComTeamShare = finder.castView(view, R.id.ll_com_team_share, "field 'llComTeamShare'");
    view = finder.findRequiredView(source, R.id.ll_com_screen, "field 'llComScreen'");
    target.llComScreen = finder.castView(view, R.id.ll_com_screen, "field 'llComScreen'");
    view = finder.findRequiredView(source, R.id.ll_com_youzan_share, "field 'llComYouzanShare'");
    target.llComYouzanShare = finder.castView(view, R.id.ll_com_youzan_share, "field 'llComYouzanShare'");
    view = finder.findRequiredView(source, R.id.ll_com_youzan_close, "field 'llComYouzanClose'");
    target.llComYouzanClose = finder.castView(view, R.id.ll_com_youzan_close, "field 'llComYouzanClose'");
    view = finder.findRequiredView(source, R.id.ll_com_youzan_right, "field 'llComYouzanRight'");
    target.llComYouzanRight = finder.castView(view, R.id.ll_com_youzan_right, "field 'llComYouzanRight'");
  }

  /**
   * Nulls the same fields bind assigned, in the same order, so the target no longer holds
   * references to the inflated views.
   */
  @Override public void unbind(T target) {
    target.tvComTitleLeft = null;
    target.llComTitleLeft = null;
    target.ivComTitltleft = null;
    target.llComTitleLeft1 = null;
    target.tvComTitle = null;
    target.llComDetailMore = null;
    target.btnComTitleRight = null;
    target.llComTitleRight = null;
    target.rlComBg = null;
    target.ivComTitleStar = null;
    target.ivComTitleShare = null;
    target.llComDetailMatch = null;
    target.ivComDetailShare = null;
    target.ivComDetailMore = null;
    target.llComTitleStar = null;
    target.llComTitleShare = null;
    target.rlComDetailMore = null;
    target.llComStep1 = null;
    target.tvComStep1 = null;
    target.mLlComSearch = null;
    target.mLlComScan = null;
    target.llComTeamShare = null;
    target.llComScreen = null;
    target.llComYouzanShare = null;
    target.llComYouzanClose = null;
    target.llComYouzanRight = null;
  }
}
