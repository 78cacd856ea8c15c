/*
 * Fills the eight view fields of MineScoreFragment.ViewHolder from the score header layout. bind
 * looks up each id under source with findRequiredView, then casts it with castView to the field's
 * type, passing the field name as the label ButterKnife puts in its failure message; unbind nulls
 * the same eight fields. Both methods must cover the same fields, so a view added to ViewHolder
 * has to be added to both.
 */
package com.sh.iwantstudy.activity.mine.score;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

public class MineScoreFragment$ViewHolder$$ViewBinder<T extends MineScoreFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife throws here if any id is missing under source or its view is not of the field's
   * type, so the header layout must hold all eight ids; ViewHolder's constructor passes the
   * inflated header as source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_score_rule, "field 'mTvScoreRule'");
    target.mTvScoreRule = finder.<TextView>castView(view, R.id.tv_score_rule, "field 'mTvScoreRule'");
    view = finder.findRequiredView(source, R.id.tv_current_score, "field 'mTvCurrentScore'");
    target.mTvCurrentScore = finder.<TextView>castView(view, R.id.tv_current_score, "field 'mTvCurrentScore'");
    view = finder.findRequiredView(source, R.id.fl_score_container, "field 'mFlScoreContainer'");
    target.mFlScoreContainer = finder.<FrameLayout>castView(view, R.id.fl_score_container, "field 'mFlScoreContainer'");
    view = finder.findRequiredView(source, R.id.tv_score_mall, "field 'mTvScoreMall'");
    target.mTvScoreMall = finder.<TextView>castView(view, R.id.tv_score_mall, "field 'mTvScoreMall'");
    view = finder.findRequiredView(source, R.id.tv_signin, "field 'mTvSignin'");
    target.mTvSignin = finder.<TextView>castView(view, R.id.tv_signin, "field 'mTvSignin'");
    view = finder.findRequiredView(source, R.id.ll_btn_container, "field 'mLlBtnContainer'");
    target.mLlBtnContainer = finder.<LinearLayout>castView(view, R.id.ll_btn_container, "field 'mLlBtnContainer'");
    view = finder.findRequiredView(source, R.id.iv_score_mall, "field 'mIvScoreMall'");
    target.mIvScoreMall = finder.<RecyclerImageView>castView(view, R.id.iv_score_mall, "field 'mIvScoreMall'");
    view = finder.findRequiredView(source, R.id.bga_score, "field 'mBgaScore'");
    target.mBgaScore = finder.<BGABanner>castView(view, R.id.bga_score, "field 'mBgaScore'");
  }

  /**
   * Clearing each reference stops the holder from keeping the header views alive.
   */
  @Override public void unbind(T target) {
    target.mTvScoreRule = null;
    target.mTvCurrentScore = null;
    target.mFlScoreContainer = null;
    target.mTvScoreMall = null;
    target.mTvSignin = null;
    target.mLlBtnContainer = null;
    target.mIvScoreMall = null;
    target.mBgaScore = null;
  }
}
