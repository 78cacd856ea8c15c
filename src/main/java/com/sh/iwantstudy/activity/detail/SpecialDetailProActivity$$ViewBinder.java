/*
 * Binds SpecialDetailProActivity's view fields to its layout and later releases them. bind looks
 * up each view by its layout id inside the given source through the Finder, casts it to the
 * field's type and stores it on the target. unbind sets the same fields back to null. Every lookup
 * is required, so a view missing from the layout or of the wrong type makes the Finder raise an
 * error that names the field. bind must run before the activity reads any of these fields, and
 * nothing clears them until unbind is called.
 */
package com.sh.iwantstudy.activity.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.CommentBar;
import com.sh.iwantstudy.view.CommonPayBar;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.SlideNestedScrollView;
import com.sh.iwantstudy.view.VoicePlayBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.smtt.sdk.WebView;

/**
 * T is bounded to the activity so this binder can assign the activity's package-visible view
 * fields directly; it has no state of its own.
 */
public class SpecialDetailProActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.detail.SpecialDetailProActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view only until it is cast and stored, so the same variable
    // is reused for every id below.
    View view;
    // The string passed with the id is used only for the error message. castView checks the type
    // again with the same message, so each find and cast pair must use the same id and field name.
    view = finder.findRequiredView(source, R.id.xrv_specialdetail, "field 'xrvSpecialdetail'");
    target.xrvSpecialdetail = (NFRecyclerView) finder.castView(view, R.id.xrv_specialdetail, "field 'xrvSpecialdetail'");
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.iv_special_title_header, "field 'ivSpecialTitleHeader'");
    target.ivSpecialTitleHeader = (ImageView) finder.castView(view, R.id.iv_special_title_header, "field 'ivSpecialTitleHeader'");
    view = finder.findRequiredView(source, R.id.tv_specialdetail_title, "field 'tvSpecialdetailTitle'");
    target.tvSpecialdetailTitle = (TextView) finder.castView(view, R.id.tv_specialdetail_title, "field 'tvSpecialdetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_specialdetail_time, "field 'tvSpecialdetailTime'");
    target.tvSpecialdetailTime = (TextView) finder.castView(view, R.id.tv_specialdetail_time, "field 'tvSpecialdetailTime'");
    view = finder.findRequiredView(source, R.id.tv_specialdetail_admin, "field 'tvSpecialdetailAdmin'");
    target.tvSpecialdetailAdmin = (TextView) finder.castView(view, R.id.tv_specialdetail_admin, "field 'tvSpecialdetailAdmin'");
    view = finder.findRequiredView(source, R.id.ll_specialdetail, "field 'llSpecialdetail'");
    target.llSpecialdetail = (LinearLayout) finder.castView(view, R.id.ll_specialdetail, "field 'llSpecialdetail'");
    // The cast targets the Tencent SDK WebView, so the layout must declare that class at this id;
    // a platform WebView there would fail the cast.
    view = finder.findRequiredView(source, R.id.wv_specialdetail_content, "field 'wvSpecialdetailContent'");
    target.wvSpecialdetailContent = (WebView) finder.castView(view, R.id.wv_specialdetail_content, "field 'wvSpecialdetailContent'");
    view = finder.findRequiredView(source, R.id.tv_specialdetail_discussnum, "field 'tvSpecialdetailDiscussnum'");
    target.tvSpecialdetailDiscussnum = (TextView) finder.castView(view, R.id.tv_specialdetail_discussnum, "field 'tvSpecialdetailDiscussnum'");
    view = finder.findRequiredView(source, R.id.ll_specialdetail_discussarea, "field 'llSpecialdetailDiscussarea'");
    target.llSpecialdetailDiscussarea = (LinearLayout) finder.castView(view, R.id.ll_specialdetail_discussarea, "field 'llSpecialdetailDiscussarea'");
    view = finder.findRequiredView(source, R.id.trl_specialdetail, "field 'trlSpecialdetail'");
    target.trlSpecialdetail = (TwinklingRefreshLayout) finder.castView(view, R.id.trl_specialdetail, "field 'trlSpecialdetail'");
    view = finder.findRequiredView(source, R.id.iv_specialdetail_empty, "field 'ivSpecialdetailEmpty'");
    target.ivSpecialdetailEmpty = (ImageView) finder.castView(view, R.id.iv_specialdetail_empty, "field 'ivSpecialdetailEmpty'");
    view = finder.findRequiredView(source, R.id.sv_specialdetail_root, "field 'svSpecialdetailRoot'");
    target.svSpecialdetailRoot = (SlideNestedScrollView) finder.castView(view, R.id.sv_specialdetail_root, "field 'svSpecialdetailRoot'");
    view = finder.findRequiredView(source, R.id.iv_specialdetail_hint, "field 'ivSpecialdetailHint'");
    target.ivSpecialdetailHint = (ImageView) finder.castView(view, R.id.iv_specialdetail_hint, "field 'ivSpecialdetailHint'");
    // This divider is stored as a plain View, so no cast is needed and any view type in the layout
    // is accepted.
    view = finder.findRequiredView(source, R.id.v_specialdetail_cut, "field 'vSpecialdetailCut'");
    target.vSpecialdetailCut = view;
    view = finder.findRequiredView(source, R.id.cb_comment_bottom, "field 'cbCommentBottom'");
    target.cbCommentBottom = (CommentBar) finder.castView(view, R.id.cb_comment_bottom, "field 'cbCommentBottom'");
    // The field name cpbCommonPayBar does not follow the id cpb_paybar_bottom. The message uses
    // the field name, because that is what the error reports.
    view = finder.findRequiredView(source, R.id.cpb_paybar_bottom, "field 'cpbCommonPayBar'");
    target.cpbCommonPayBar = (CommonPayBar) finder.castView(view, R.id.cpb_paybar_bottom, "field 'cpbCommonPayBar'");
    view = finder.findRequiredView(source, R.id.v_pay_video, "field 'vPayVideo'");
    target.vPayVideo = (ImageView) finder.castView(view, R.id.v_pay_video, "field 'vPayVideo'");
    view = finder.findRequiredView(source, R.id.ib_pay_play, "field 'ibPayPlay'");
    target.ibPayPlay = (ImageButton) finder.castView(view, R.id.ib_pay_play, "field 'ibPayPlay'");
    view = finder.findRequiredView(source, R.id.rl_pay_video, "field 'rlPayVideo'");
    target.rlPayVideo = (RelativeLayout) finder.castView(view, R.id.rl_pay_video, "field 'rlPayVideo'");
    // The player is bound like any other view here; its setup, playback and release are all
    // handled by the activity.
    view = finder.findRequiredView(source, R.id.video_special_view, "field 'videoSpecialView'");
    target.videoSpecialView = (StandardGSYVideoPlayer) finder.castView(view, R.id.video_special_view, "field 'videoSpecialView'");
    view = finder.findRequiredView(source, R.id.vpb_playbar, "field 'vpbPlaybar'");
    target.vpbPlaybar = (VoicePlayBar) finder.castView(view, R.id.vpb_playbar, "field 'vpbPlaybar'");
    // Like the divider above, the column section is kept as a plain View, because the activity
    // only changes its visibility.
    view = finder.findRequiredView(source, R.id.v_special_column, "field 'vSpecialColumn'");
    target.vSpecialColumn = view;
    view = finder.findRequiredView(source, R.id.nrv_special_column, "field 'nrvSpecialColumn'");
    target.nrvSpecialColumn = (NFRecyclerView) finder.castView(view, R.id.nrv_special_column, "field 'nrvSpecialColumn'");
    view = finder.findRequiredView(source, R.id.iv_specialdetail_gift, "field 'ivSpecialdetailGift'");
    target.ivSpecialdetailGift = (ImageView) finder.castView(view, R.id.iv_specialdetail_gift, "field 'ivSpecialdetailGift'");
    view = finder.findRequiredView(source, R.id.rl_specialdetail_bottom, "field 'rlSpecialdetailBottom'");
    target.rlSpecialdetailBottom = (RelativeLayout) finder.castView(view, R.id.rl_specialdetail_bottom, "field 'rlSpecialdetailBottom'");
  }

  @Override
  public void unbind(T target) {
    target.xrvSpecialdetail = null;
    target.navbar = null;
    target.ivSpecialTitleHeader = null;
    target.tvSpecialdetailTitle = null;
    target.tvSpecialdetailTime = null;
    target.tvSpecialdetailAdmin = null;
    target.llSpecialdetail = null;
    target.wvSpecialdetailContent = null;
    target.tvSpecialdetailDiscussnum = null;
    target.llSpecialdetailDiscussarea = null;
    target.trlSpecialdetail = null;
    target.ivSpecialdetailEmpty = null;
    target.svSpecialdetailRoot = null;
    target.ivSpecialdetailHint = null;
    target.vSpecialdetailCut = null;
    target.cbCommentBottom = null;
    target.cpbCommonPayBar = null;
    target.vPayVideo = null;
    target.ibPayPlay = null;
    target.rlPayVideo = null;
    target.videoSpecialView = null;
    target.vpbPlaybar = null;
    target.vSpecialColumn = null;
    target.nrvSpecialColumn = null;
    target.ivSpecialdetailGift = null;
    target.rlSpecialdetailBottom = null;
  }
}
