/*
 * Connects the views of the special-music detail screen to the matching fields of the activity,
 * and releases them again. bind looks up each layout id through the Finder, casts the result to
 * the field's declared type and assigns it to the target. unbind sets the same eighteen fields
 * back to null. Each field bind assigns must be cleared in unbind as well, so the two methods have
 * to be edited together whenever a bound view is added or removed.
 */
package com.sh.iwantstudy.activity.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * The type parameter accepts the activity or any subclass, so the same binder fills the inherited
 * package-visible fields of a subclass.
 */
public class SpecialMusicDetailActivity$$ViewBinder<T extends SpecialMusicDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Calls run in field-declaration order, each reusing the local view variable. findRequiredView
   * fails with an error naming the quoted field when the id is absent from the inflated layout, so
   * a missing id surfaces here instead of as a later null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    // vLine is declared as a plain View, so the found view is assigned directly with no castView;
    // vSpecialdetailCut below is handled the same way.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_specialdetail_discussnum, "field 'tvSpecialdetailDiscussnum'");
    target.tvSpecialdetailDiscussnum = finder.castView(view, R.id.tv_specialdetail_discussnum, "field 'tvSpecialdetailDiscussnum'");
    view = finder.findRequiredView(source, R.id.ll_specialdetail_discussarea, "field 'llSpecialdetailDiscussarea'");
    target.llSpecialdetailDiscussarea = finder.castView(view, R.id.ll_specialdetail_discussarea, "field 'llSpecialdetailDiscussarea'");
    view = finder.findRequiredView(source, R.id.xrv_specialdetail, "field 'xrvSpecialdetail'");
    target.xrvSpecialdetail = finder.castView(view, R.id.xrv_specialdetail, "field 'xrvSpecialdetail'");
    view = finder.findRequiredView(source, R.id.iv_specialdetail_empty, "field 'ivSpecialdetailEmpty'");
    target.ivSpecialdetailEmpty = finder.castView(view, R.id.iv_specialdetail_empty, "field 'ivSpecialdetailEmpty'");
    view = finder.findRequiredView(source, R.id.sv_specialdetail_root, "field 'svSpecialdetailRoot'");
    target.svSpecialdetailRoot = finder.castView(view, R.id.sv_specialdetail_root, "field 'svSpecialdetailRoot'");
    view = finder.findRequiredView(source, R.id.trl_specialdetail, "field 'trlSpecialdetail'");
    target.trlSpecialdetail = finder.castView(view, R.id.trl_specialdetail, "field 'trlSpecialdetail'");
    view = finder.findRequiredView(source, R.id.iv_specialdetail_hint, "field 'ivSpecialdetailHint'");
    target.ivSpecialdetailHint = finder.castView(view, R.id.iv_specialdetail_hint, "field 'ivSpecialdetailHint'");
    view = finder.findRequiredView(source, R.id.v_specialdetail_cut, "field 'vSpecialdetailCut'");
    target.vSpecialdetailCut = view;
    view = finder.findRequiredView(source, R.id.cb_comment_bottom, "field 'cbCommentBottom'");
    target.cbCommentBottom = finder.castView(view, R.id.cb_comment_bottom, "field 'cbCommentBottom'");
    view = finder.findRequiredView(source, R.id.cpb_paybar_bottom, "field 'cpbPaybarBottom'");
    target.cpbPaybarBottom = finder.castView(view, R.id.cpb_paybar_bottom, "field 'cpbPaybarBottom'");
    view = finder.findRequiredView(source, R.id.rl_specialdetail_bottom, "field 'rlSpecialdetailBottom'");
    target.rlSpecialdetailBottom = finder.castView(view, R.id.rl_specialdetail_bottom, "field 'rlSpecialdetailBottom'");
    view = finder.findRequiredView(source, R.id.vpb_playbar, "field 'vpbPlaybar'");
    target.vpbPlaybar = finder.castView(view, R.id.vpb_playbar, "field 'vpbPlaybar'");
    view = finder.findRequiredView(source, R.id.tv_special_music_time, "field 'tvSpecialMusicTime'");
    target.tvSpecialMusicTime = finder.castView(view, R.id.tv_special_music_time, "field 'tvSpecialMusicTime'");
    view = finder.findRequiredView(source, R.id.tv_special_music_title, "field 'tvSpecialMusicTitle'");
    target.tvSpecialMusicTitle = finder.castView(view, R.id.tv_special_music_title, "field 'tvSpecialMusicTitle'");
    view = finder.findRequiredView(source, R.id.iv_special_music_gift, "field 'ivSpecialMusicGift'");
    target.ivSpecialMusicGift = finder.castView(view, R.id.iv_special_music_gift, "field 'ivSpecialMusicGift'");
    view = finder.findRequiredView(source, R.id.wv_special_music, "field 'wvSpecialMusic'");
    target.wvSpecialMusic = finder.castView(view, R.id.wv_special_music, "field 'wvSpecialMusic'");
  }

  /**
   * Clearing every reference lets the activity stop holding its view tree once unbinding happens;
   * the fields read null afterwards and must not be used.
   */
  @Override
  public void unbind(T target) {
    target.navbar = null;
    target.vLine = null;
    target.tvSpecialdetailDiscussnum = null;
    target.llSpecialdetailDiscussarea = null;
    target.xrvSpecialdetail = null;
    target.ivSpecialdetailEmpty = null;
    target.svSpecialdetailRoot = null;
    target.trlSpecialdetail = null;
    target.ivSpecialdetailHint = null;
    target.vSpecialdetailCut = null;
    target.cbCommentBottom = null;
    target.cpbPaybarBottom = null;
    target.rlSpecialdetailBottom = null;
    target.vpbPlaybar = null;
    target.tvSpecialMusicTime = null;
    target.tvSpecialMusicTitle = null;
    target.ivSpecialMusicGift = null;
    target.wvSpecialMusic = null;
  }
}
