/*
 * Wires the seventeen views of the game result share screen into the fields of
 * GameResultShareActivity by resource id, and detaches them again. Three of the views, the WeChat,
 * QQ and download buttons, get debounced click listeners that all call the same
 * onViewClicked(View). That method tells the buttons apart by the clicked view's id. unbind clears
 * every field bind set.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GameResultShareActivity$$ViewBinder<T extends GameResultShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; findRequiredView fails with the given description if
    // an id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.iv_game_result_share_title, "field 'ivGameResultShareTitle'");
    target.ivGameResultShareTitle = finder.castView(view, R.id.iv_game_result_share_title, "field 'ivGameResultShareTitle'");
    view = finder.findRequiredView(source, R.id.civ_game_result_share_icon, "field 'civGameResultShareIcon'");
    target.civGameResultShareIcon = finder.castView(view, R.id.civ_game_result_share_icon, "field 'civGameResultShareIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_result_share_name, "field 'tvGameResultShareName'");
    target.tvGameResultShareName = finder.castView(view, R.id.tv_game_result_share_name, "field 'tvGameResultShareName'");
    view = finder.findRequiredView(source, R.id.tv_game_result_share_rank, "field 'tvGameResultShareRank'");
    target.tvGameResultShareRank = finder.castView(view, R.id.tv_game_result_share_rank, "field 'tvGameResultShareRank'");
    view = finder.findRequiredView(source, R.id.tv_game_result_share_rob_count, "field 'tvGameResultShareRobCount'");
    target.tvGameResultShareRobCount = finder.castView(view, R.id.tv_game_result_share_rob_count, "field 'tvGameResultShareRobCount'");
    view = finder.findRequiredView(source, R.id.tv_game_result_share_percent, "field 'tvGameResultSharePercent'");
    target.tvGameResultSharePercent = finder.castView(view, R.id.tv_game_result_share_percent, "field 'tvGameResultSharePercent'");
    view = finder.findRequiredView(source, R.id.rl_game_result_share_middle, "field 'rlGameResultShareMiddle'");
    target.rlGameResultShareMiddle = finder.castView(view, R.id.rl_game_result_share_middle, "field 'rlGameResultShareMiddle'");
    view = finder.findRequiredView(source, R.id.tv_game_result_share_sentence, "field 'tvGameResultShareSentence'");
    target.tvGameResultShareSentence = finder.castView(view, R.id.tv_game_result_share_sentence, "field 'tvGameResultShareSentence'");
    view = finder.findRequiredView(source, R.id.tv_game_result_share_author_name, "field 'tvGameResultShareAuthorName'");
    target.tvGameResultShareAuthorName = finder.castView(view, R.id.tv_game_result_share_author_name, "field 'tvGameResultShareAuthorName'");
    view = finder.findRequiredView(source, R.id.ll_game_result_share_content, "field 'llGameResultShareContent'");
    target.llGameResultShareContent = finder.castView(view, R.id.ll_game_result_share_content, "field 'llGameResultShareContent'");
    view = finder.findRequiredView(source, R.id.rl_game_result_share_code, "field 'rlGameResultShareCode'");
    target.rlGameResultShareCode = finder.castView(view, R.id.rl_game_result_share_code, "field 'rlGameResultShareCode'");
    view = finder.findRequiredView(source, R.id.iv_game_result_code_info, "field 'ivGameResultCodeInfo'");
    target.ivGameResultCodeInfo = finder.castView(view, R.id.iv_game_result_code_info, "field 'ivGameResultCodeInfo'");
    // The listener forwards the clicked view p0, because all three buttons share onViewClicked and
    // it switches on p0's id.
    view = finder.findRequiredView(source, R.id.tv_game_result_share_wechat, "field 'tvGameResultShareWechat' and method 'onViewClicked'");
    // castView casts to the field's declared type, ImageView here, and fails with the description
    // if the layout's view is of another type.
    target.tvGameResultShareWechat = finder.castView(view, R.id.tv_game_result_share_wechat, "field 'tvGameResultShareWechat'");
    // Debouncing swallows rapid repeated taps, so a double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same shared handler as the WeChat button; only the view id differs.
    view = finder.findRequiredView(source, R.id.tv_game_result_share_qq, "field 'tvGameResultShareQq' and method 'onViewClicked'");
    target.tvGameResultShareQq = finder.castView(view, R.id.tv_game_result_share_qq, "field 'tvGameResultShareQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same shared handler again; for this id the activity asks for storage permission and then
    // saves the image.
    view = finder.findRequiredView(source, R.id.tv_game_result_share_download, "field 'tvGameResultShareDownload' and method 'onViewClicked'");
    target.tvGameResultShareDownload = finder.castView(view, R.id.tv_game_result_share_download, "field 'tvGameResultShareDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity sets this bar to VISIBLE only after the screenshot succeeds.
    view = finder.findRequiredView(source, R.id.ll_game_result_share_bottom, "field 'llGameResultShareBottom'");
    target.llGameResultShareBottom = finder.castView(view, R.id.ll_game_result_share_bottom, "field 'llGameResultShareBottom'");
    view = finder.findRequiredView(source, R.id.tv_game_result_share_msg, "field 'tvGameResultShareMsg'");
    target.tvGameResultShareMsg = finder.castView(view, R.id.tv_game_result_share_msg, "field 'tvGameResultShareMsg'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the fields but leaves the click listeners attached to the views.
    target.ivGameResultShareTitle = null;
    target.civGameResultShareIcon = null;
    target.tvGameResultShareName = null;
    target.tvGameResultShareRank = null;
    target.tvGameResultShareRobCount = null;
    target.tvGameResultSharePercent = null;
    target.rlGameResultShareMiddle = null;
    target.tvGameResultShareSentence = null;
    target.tvGameResultShareAuthorName = null;
    target.llGameResultShareContent = null;
    target.rlGameResultShareCode = null;
    target.ivGameResultCodeInfo = null;
    target.tvGameResultShareWechat = null;
    target.tvGameResultShareQq = null;
    target.tvGameResultShareDownload = null;
    target.llGameResultShareBottom = null;
    target.tvGameResultShareMsg = null;
  }
}
