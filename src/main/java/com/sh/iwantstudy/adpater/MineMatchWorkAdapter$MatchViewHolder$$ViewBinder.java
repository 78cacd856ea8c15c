/*
 * Fills and clears the view fields of a MineMatchWorkAdapter.MatchViewHolder from its inflated
 * item layout, following ButterKnife's binder contract. bind looks up each view id in the source
 * through the finder, casts it to the field's declared widget type and stores it on the target;
 * unbind sets the same fields back to null. The holder's constructor reaches bind through
 * ButterKnife.bind, so each field here must match an @Bind-annotated field in the holder by name
 * and type.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ClickRelativeLayout;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.VideoPlayBar;

/**
 * The generic bound lets this binder serve MatchViewHolder or any subclass of it; fields are
 * assigned directly, so they cannot be private in the holder.
 */
public class MineMatchWorkAdapter$MatchViewHolder$$ViewBinder<T extends MineMatchWorkAdapter.MatchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each result is cast and stored before the
    // next findRequiredView overwrites it.
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the layout, so item_mine_match must contain every id below; the description string only
    // feeds that error message.
    view = finder.findRequiredView(source, R.id.civ_postdetail_usericon, "field 'mCivPostdetailUsericon'");
    // castView checks the found view against the target type and reports the same field
    // description on a mismatch, so changing a widget's class in the layout means changing the
    // field type too.
    target.mCivPostdetailUsericon = (RecyclerImageView) finder.castView(view, R.id.civ_postdetail_usericon, "field 'mCivPostdetailUsericon'");
    view = finder.findRequiredView(source, R.id.tv_postdetail_name, "field 'mTvPostdetailName'");
    target.mTvPostdetailName = (TextView) finder.castView(view, R.id.tv_postdetail_name, "field 'mTvPostdetailName'");
    view = finder.findRequiredView(source, R.id.iv_postdetail_sex, "field 'mIvPostdetailSex'");
    target.mIvPostdetailSex = (RecyclerImageView) finder.castView(view, R.id.iv_postdetail_sex, "field 'mIvPostdetailSex'");
    view = finder.findRequiredView(source, R.id.tv_postdetail_age, "field 'mTvPostdetailAge'");
    target.mTvPostdetailAge = (TextView) finder.castView(view, R.id.tv_postdetail_age, "field 'mTvPostdetailAge'");
    view = finder.findRequiredView(source, R.id.fl_postdetail_sexandage, "field 'mFlPostdetailSexandage'");
    target.mFlPostdetailSexandage = (FrameLayout) finder.castView(view, R.id.fl_postdetail_sexandage, "field 'mFlPostdetailSexandage'");
    view = finder.findRequiredView(source, R.id.iv_postdetail_isteacher, "field 'mIvPostdetailIsteacher'");
    target.mIvPostdetailIsteacher = (RecyclerImageView) finder.castView(view, R.id.iv_postdetail_isteacher, "field 'mIvPostdetailIsteacher'");
    view = finder.findRequiredView(source, R.id.ll_postdetail_line1, "field 'mLlPostdetailLine1'");
    target.mLlPostdetailLine1 = (LinearLayout) finder.castView(view, R.id.ll_postdetail_line1, "field 'mLlPostdetailLine1'");
    view = finder.findRequiredView(source, R.id.tv_postdetail_time, "field 'mTvPostdetailTime'");
    target.mTvPostdetailTime = (TextView) finder.castView(view, R.id.tv_postdetail_time, "field 'mTvPostdetailTime'");
    view = finder.findRequiredView(source, R.id.ll_postdetail_line2, "field 'mLlPostdetailLine2'");
    target.mLlPostdetailLine2 = (LinearLayout) finder.castView(view, R.id.ll_postdetail_line2, "field 'mLlPostdetailLine2'");
    view = finder.findRequiredView(source, R.id.tv_homepage_addition, "field 'mTvHomepageAddition'");
    target.mTvHomepageAddition = (TextView) finder.castView(view, R.id.tv_homepage_addition, "field 'mTvHomepageAddition'");
    view = finder.findRequiredView(source, R.id.iv_addition_teacherworks, "field 'mIvAdditionTeacherworks'");
    target.mIvAdditionTeacherworks = (RecyclerImageView) finder.castView(view, R.id.iv_addition_teacherworks, "field 'mIvAdditionTeacherworks'");
    // The grid is typed as NoScrollingBlankGridView because the adapter calls its
    // setOnTouchInvalidPositionListener, which a plain grid type would not offer.
    view = finder.findRequiredView(source, R.id.ngv_addition_img, "field 'mNgvAdditionImg'");
    target.mNgvAdditionImg = (NoScrollingBlankGridView) finder.castView(view, R.id.ngv_addition_img, "field 'mNgvAdditionImg'");
    // VideoPlayBar is bound as one view; the adapter reaches its background image through
    // getIvCommonBg instead of through a separate field.
    view = finder.findRequiredView(source, R.id.vpb_addition_video, "field 'mVpbAdditionVideo'");
    target.mVpbAdditionVideo = (VideoPlayBar) finder.castView(view, R.id.vpb_addition_video, "field 'mVpbAdditionVideo'");
    view = finder.findRequiredView(source, R.id.ll_addition_all, "field 'mLlAdditionAll'");
    target.mLlAdditionAll = (LinearLayout) finder.castView(view, R.id.ll_addition_all, "field 'mLlAdditionAll'");
    view = finder.findRequiredView(source, R.id.ll_postdetail_line3, "field 'mLlPostdetailLine3'");
    target.mLlPostdetailLine3 = (LinearLayout) finder.castView(view, R.id.ll_postdetail_line3, "field 'mLlPostdetailLine3'");
    view = finder.findRequiredView(source, R.id.tv_postdetail_location, "field 'mTvPostdetailLocation'");
    target.mTvPostdetailLocation = (TextView) finder.castView(view, R.id.tv_postdetail_location, "field 'mTvPostdetailLocation'");
    view = finder.findRequiredView(source, R.id.tv_postdetail_views, "field 'mTvPostdetailViews'");
    target.mTvPostdetailViews = (TextView) finder.castView(view, R.id.tv_postdetail_views, "field 'mTvPostdetailViews'");
    view = finder.findRequiredView(source, R.id.tv_postdetail_comments, "field 'mTvPostdetailComments'");
    target.mTvPostdetailComments = (TextView) finder.castView(view, R.id.tv_postdetail_comments, "field 'mTvPostdetailComments'");
    view = finder.findRequiredView(source, R.id.tv_postdetail_isgood, "field 'mTvPostdetailIsgood'");
    target.mTvPostdetailIsgood = (TextView) finder.castView(view, R.id.tv_postdetail_isgood, "field 'mTvPostdetailIsgood'");
    view = finder.findRequiredView(source, R.id.rl_postdetail_line4, "field 'mRlPostdetailLine4'");
    target.mRlPostdetailLine4 = (RelativeLayout) finder.castView(view, R.id.rl_postdetail_line4, "field 'mRlPostdetailLine4'");
    // The header layout receives the click listener that opens the post detail; binding order has
    // no effect, since each lookup is independent.
    view = finder.findRequiredView(source, R.id.rl_postdetail_header, "field 'mRlPostdetailHeader'");
    target.mRlPostdetailHeader = (ClickRelativeLayout) finder.castView(view, R.id.rl_postdetail_header, "field 'mRlPostdetailHeader'");
  }

  /**
   * Clears every field that bind assigned, so a released holder keeps no references to its views;
   * adding a field means adding it to both methods.
   */
  @Override
  public void unbind(T target) {
    target.mCivPostdetailUsericon = null;
    target.mTvPostdetailName = null;
    target.mIvPostdetailSex = null;
    target.mTvPostdetailAge = null;
    target.mFlPostdetailSexandage = null;
    target.mIvPostdetailIsteacher = null;
    target.mLlPostdetailLine1 = null;
    target.mTvPostdetailTime = null;
    target.mLlPostdetailLine2 = null;
    target.mTvHomepageAddition = null;
    target.mIvAdditionTeacherworks = null;
    target.mNgvAdditionImg = null;
    target.mVpbAdditionVideo = null;
    target.mLlAdditionAll = null;
    target.mLlPostdetailLine3 = null;
    target.mTvPostdetailLocation = null;
    target.mTvPostdetailViews = null;
    target.mTvPostdetailComments = null;
    target.mTvPostdetailIsgood = null;
    target.mRlPostdetailLine4 = null;
    target.mRlPostdetailHeader = null;
  }
}
