/*
 * Binds GameTestActivity's sixteen views from its layout by resource id and wires one click
 * handler, for ButterKnife to call with the activity as target. bind runs in a fixed order: each
 * id is looked up as a required view, cast to the field's type and stored in the target's
 * package-visible field. A missing view or a wrong type therefore throws at that step and leaves
 * the later fields unset. unbind nulls the same sixteen fields so the activity no longer refers to
 * the view tree.
 */
package com.sh.iwantstudy.activity.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pili.pldroid.player.widget.PLVideoView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.game.CountDownView;
import com.sh.iwantstudy.view.game.GameJBRobActionView;
import com.sh.iwantstudy.view.game.GamePraiseActionView;
import com.sh.iwantstudy.view.game.GameVoiceRippleView;
import com.sh.iwantstudy.view.game.RoundRobInfoView;

public class GameTestActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.game.GameTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the field in the exception message when the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.et_game_ffmpeg_input, "field 'etGameFfmpegInput'");
    target.etGameFfmpegInput = (EditText) finder.castView(view, R.id.et_game_ffmpeg_input, "field 'etGameFfmpegInput'");
    // This button is both stored and given a click handler, so its description names the method as
    // well as the field.
    view = finder.findRequiredView(source, R.id.btn_game_ffmpeg_input, "field 'btnGameFfmpegInput' and method 'onViewClicked'");
    target.btnGameFfmpegInput = (Button) finder.castView(view, R.id.btn_game_ffmpeg_input, "field 'btnGameFfmpegInput'");
    // Each click goes to onViewClicked on the target, and the debouncing listener ignores a second
    // click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_game_praise, "field 'rvGamePraise'");
    target.rvGamePraise = (RecyclerView) finder.castView(view, R.id.rv_game_praise, "field 'rvGamePraise'");
    view = finder.findRequiredView(source, R.id.ll_game_praise_root, "field 'llGamePraiseRoot'");
    target.llGamePraiseRoot = (LinearLayout) finder.castView(view, R.id.ll_game_praise_root, "field 'llGamePraiseRoot'");
    // The three praise action slots are bound one by one, and GameTestActivity.init animates all
    // three right after binding, so each of them must be present in the layout.
    view = finder.findRequiredView(source, R.id.gpav_game1, "field 'gpavGame1'");
    target.gpavGame1 = (GamePraiseActionView) finder.castView(view, R.id.gpav_game1, "field 'gpavGame1'");
    view = finder.findRequiredView(source, R.id.gpav_game2, "field 'gpavGame2'");
    target.gpavGame2 = (GamePraiseActionView) finder.castView(view, R.id.gpav_game2, "field 'gpavGame2'");
    view = finder.findRequiredView(source, R.id.gpav_game3, "field 'gpavGame3'");
    target.gpavGame3 = (GamePraiseActionView) finder.castView(view, R.id.gpav_game3, "field 'gpavGame3'");
    view = finder.findRequiredView(source, R.id.cdv_game_test, "field 'cdvGameTest'");
    target.cdvGameTest = (CountDownView) finder.castView(view, R.id.cdv_game_test, "field 'cdvGameTest'");
    view = finder.findRequiredView(source, R.id.gjbav_game_progress, "field 'gjbavGameProgress'");
    target.gjbavGameProgress = (GameJBRobActionView) finder.castView(view, R.id.gjbav_game_progress, "field 'gjbavGameProgress'");
    view = finder.findRequiredView(source, R.id.iv_game_test_begin, "field 'iv_game_test_begin'");
    target.iv_game_test_begin = (ImageView) finder.castView(view, R.id.iv_game_test_begin, "field 'iv_game_test_begin'");
    view = finder.findRequiredView(source, R.id.gvpv_game_test, "field 'gvpvGameTest'");
    target.gvpvGameTest = (GameVoiceRippleView) finder.castView(view, R.id.gvpv_game_test, "field 'gvpvGameTest'");
    // The stop button gets no handler here; its listener is set in GameTestActivity.init, which
    // needs this field assigned first.
    view = finder.findRequiredView(source, R.id.btn_game_stop, "field 'btn_game_stop'");
    target.btn_game_stop = (Button) finder.castView(view, R.id.btn_game_stop, "field 'btn_game_stop'");
    view = finder.findRequiredView(source, R.id.rriv_game_test, "field 'rrivGameTest'");
    target.rrivGameTest = (RoundRobInfoView) finder.castView(view, R.id.rriv_game_test, "field 'rrivGameTest'");
    view = finder.findRequiredView(source, R.id.iv_game_begin, "field 'ivGameBegin'");
    target.ivGameBegin = (ImageView) finder.castView(view, R.id.iv_game_begin, "field 'ivGameBegin'");
    view = finder.findRequiredView(source, R.id.pl_game_videoView, "field 'plGameVideoView'");
    // The stop button's handler calls stopPlayback on this player view.
    target.plGameVideoView = (PLVideoView) finder.castView(view, R.id.pl_game_videoView, "field 'plGameVideoView'");
    view = finder.findRequiredView(source, R.id.iv_game_test_qb, "field 'ivGameTestQb'");
    target.ivGameTestQb = (ImageView) finder.castView(view, R.id.iv_game_test_qb, "field 'ivGameTestQb'");
  }

  @Override
  public void unbind(T target) {
    // Click listeners set during bind stay on the views; only the activity's fields are cleared.
    target.etGameFfmpegInput = null;
    target.btnGameFfmpegInput = null;
    target.rvGamePraise = null;
    target.llGamePraiseRoot = null;
    target.gpavGame1 = null;
    target.gpavGame2 = null;
    target.gpavGame3 = null;
    target.cdvGameTest = null;
    target.gjbavGameProgress = null;
    target.iv_game_test_begin = null;
    target.gvpvGameTest = null;
    target.btn_game_stop = null;
    target.rrivGameTest = null;
    target.ivGameBegin = null;
    target.plGameVideoView = null;
    target.ivGameTestQb = null;
  }
}
