/*
 * Binds the ten view fields of a ChatRightHolder: a container, user and teacher images, text, a
 * picture, a voice container and four voice recorder views. ButterKnife calls bind to look up each
 * view by id in the given source, and calls unbind to null the same fields afterwards.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DelegateRecyclerAdapter$ChatRightHolder$$ViewBinder<T extends DelegateRecyclerAdapter.ChatRightHolder> implements ButterKnife.ViewBinder<T> {
   public DelegateRecyclerAdapter$ChatRightHolder$$ViewBinder() {
   }

   /**
    * findRequiredView throws when an id is not found, naming the field in its message, and
    * castView rejects a view of the wrong class; unlike in the left holders, the image fields here
    * are plain ImageView.
    */
   @Override
   public void bind(ButterKnife.Finder finder, T holder, Object source) {
      holder.mRlCrContainer = (RelativeLayout)finder.<RelativeLayout>castView((View)finder.findRequiredView(source, R.id.rl_cr_container, "field 'mRlCrContainer'"), R.id.rl_cr_container, "field 'mRlCrContainer'");
      holder.mIvCrUsericon = (ImageView)finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.iv_cr_usericon, "field 'mIvCrUsericon'"), R.id.iv_cr_usericon, "field 'mIvCrUsericon'");
      holder.mIvCrTeacher = (ImageView)finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.iv_cr_teacher, "field 'mIvCrTeacher'"), R.id.iv_cr_teacher, "field 'mIvCrTeacher'");
      holder.mTvCrText = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_cr_text, "field 'mTvCrText'"), R.id.tv_cr_text, "field 'mTvCrText'");
      holder.mIvCrPic = (ImageView)finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.iv_cr_pic, "field 'mIvCrPic'"), R.id.iv_cr_pic, "field 'mIvCrPic'");
      holder.mLlCrVoice = (LinearLayout)finder.<LinearLayout>castView((View)finder.findRequiredView(source, R.id.ll_cr_voice, "field 'mLlCrVoice'"), R.id.ll_cr_voice, "field 'mLlCrVoice'");
      // The four voice views use the v_voiceleft_, fl_voiceleft_ and tv_voiceleft_ ids shared with
      // the left-item binders, so the right layout must define these ids too.
      holder.mVVoiceleftRecorder = (View)finder.findRequiredView(source, R.id.v_voiceleft_recorder, "field 'mVVoiceleftRecorder'");
      holder.mFlVoiceleftRecorder = (FrameLayout)finder.<FrameLayout>castView((View)finder.findRequiredView(source, R.id.fl_voiceleft_recorder, "field 'mFlVoiceleftRecorder'"), R.id.fl_voiceleft_recorder, "field 'mFlVoiceleftRecorder'");
      holder.mTvVoiceleftTime = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_voiceleft_time, "field 'mTvVoiceleftTime'"), R.id.tv_voiceleft_time, "field 'mTvVoiceleftTime'");
      holder.mVVoiceleftEmpty = (View)finder.findRequiredView(source, R.id.v_voiceleft_empty, "field 'mVVoiceleftEmpty'");
   }

   /**
    * Nulls all ten fields so that the holder no longer holds the item's views after unbinding.
    */
   @Override
   public void unbind(T holder) {
      holder.mRlCrContainer = null;
      holder.mIvCrUsericon = null;
      holder.mIvCrTeacher = null;
      holder.mTvCrText = null;
      holder.mIvCrPic = null;
      holder.mLlCrVoice = null;
      holder.mVVoiceleftRecorder = null;
      holder.mFlVoiceleftRecorder = null;
      holder.mTvVoiceleftTime = null;
      holder.mVVoiceleftEmpty = null;
   }
}
