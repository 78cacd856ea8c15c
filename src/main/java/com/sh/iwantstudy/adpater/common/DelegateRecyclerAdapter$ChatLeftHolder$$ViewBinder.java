/*
 * Connects a ChatLeftHolder's twenty view fields to the views inside a left-side chat item, and
 * disconnects them again. ButterKnife calls bind with a Finder and a source object, and bind
 * resolves every field by its R.id; unbind later clears the same twenty fields. The fields cover
 * the user header, the name and time rows, the text and picture content, and the voice recorder
 * block, so the adapter can fill one item from this holder alone. bind must run before any of the
 * holder's fields are read.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

public class DelegateRecyclerAdapter$ChatLeftHolder$$ViewBinder<T extends DelegateRecyclerAdapter.ChatLeftHolder> implements ButterKnife.ViewBinder<T> {
   public DelegateRecyclerAdapter$ChatLeftHolder$$ViewBinder() {
   }

   /**
    * Looks up each view with findRequiredView, which throws an exception naming the field from its
    * description string when the id is absent from the source, so a layout missing any of these
    * ids cannot be bound at all; castView then checks the view's class against the field type and
    * reports the same description on a mismatch.
    */
   @Override
   public void bind(ButterKnife.Finder finder, T holder, Object source) {
      // Fields typed as plain View take the found view directly, so they skip the castView step
      // used for the typed widgets below.
      holder.mVChatleftDivider = (View)finder.findRequiredView(source, R.id.v_chatleft_divider, "field 'mVChatleftDivider'");
      // Each typed field follows the same pattern: find by id, then cast to its declared widget
      // class, here the project's RecyclerImageView.
      holder.mCivChatleftUsericon = (RecyclerImageView)finder.<RecyclerImageView>castView((View)finder.findRequiredView(source, R.id.civ_chatleft_usericon, "field 'mCivChatleftUsericon'"), R.id.civ_chatleft_usericon, "field 'mCivChatleftUsericon'");
      holder.mIvChatleftIsteacher = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.iv_chatleft_isteacher, "field 'mIvChatleftIsteacher'"), R.id.iv_chatleft_isteacher, "field 'mIvChatleftIsteacher'");
      holder.mFlChatleftUsericon = (FrameLayout)finder.<FrameLayout>castView((View)finder.findRequiredView(source, R.id.fl_chatleft_usericon, "field 'mFlChatleftUsericon'"), R.id.fl_chatleft_usericon, "field 'mFlChatleftUsericon'");
      holder.mRlChatleftUsericon = (RelativeLayout)finder.<RelativeLayout>castView((View)finder.findRequiredView(source, R.id.rl_chatleft_usericon, "field 'mRlChatleftUsericon'"), R.id.rl_chatleft_usericon, "field 'mRlChatleftUsericon'");
      holder.mTvChatleftName = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_chatleft_name, "field 'mTvChatleftName'"), R.id.tv_chatleft_name, "field 'mTvChatleftName'");
      holder.mIvChatleftMatchteacher = (RecyclerImageView)finder.<RecyclerImageView>castView((View)finder.findRequiredView(source, R.id.iv_chatleft_matchteacher, "field 'mIvChatleftMatchteacher'"), R.id.iv_chatleft_matchteacher, "field 'mIvChatleftMatchteacher'");
      holder.mLlChatleftLine1 = (LinearLayout)finder.<LinearLayout>castView((View)finder.findRequiredView(source, R.id.ll_chatleft_line1, "field 'mLlChatleftLine1'"), R.id.ll_chatleft_line1, "field 'mLlChatleftLine1'");
      holder.mTvChatleftTime = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_chatleft_time, "field 'mTvChatleftTime'"), R.id.tv_chatleft_time, "field 'mTvChatleftTime'");
      holder.mLlChatleftLine2 = (LinearLayout)finder.<LinearLayout>castView((View)finder.findRequiredView(source, R.id.ll_chatleft_line2, "field 'mLlChatleftLine2'"), R.id.ll_chatleft_line2, "field 'mLlChatleftLine2'");
      holder.mTvChatleftIsgood = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_chatleft_isgood, "field 'mTvChatleftIsgood'"), R.id.tv_chatleft_isgood, "field 'mTvChatleftIsgood'");
      holder.mRlChatleftHeader = (RelativeLayout)finder.<RelativeLayout>castView((View)finder.findRequiredView(source, R.id.rl_chatleft_header, "field 'mRlChatleftHeader'"), R.id.rl_chatleft_header, "field 'mRlChatleftHeader'");
      holder.mTvChatleftText = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_chatleft_text, "field 'mTvChatleftText'"), R.id.tv_chatleft_text, "field 'mTvChatleftText'");
      holder.mIvChatleftPic = (RecyclerImageView)finder.<RecyclerImageView>castView((View)finder.findRequiredView(source, R.id.iv_chatleft_pic, "field 'mIvChatleftPic'"), R.id.iv_chatleft_pic, "field 'mIvChatleftPic'");
      // The voice-message views start here; the recorder view, its frame, the duration text and an
      // empty spacer view are all bound on every call, whatever the item holds.
      holder.mVVoiceleftRecorder = (View)finder.findRequiredView(source, R.id.v_voiceleft_recorder, "field 'mVVoiceleftRecorder'");
      holder.mFlVoiceleftRecorder = (FrameLayout)finder.<FrameLayout>castView((View)finder.findRequiredView(source, R.id.fl_voiceleft_recorder, "field 'mFlVoiceleftRecorder'"), R.id.fl_voiceleft_recorder, "field 'mFlVoiceleftRecorder'");
      holder.mTvVoiceleftTime = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_voiceleft_time, "field 'mTvVoiceleftTime'"), R.id.tv_voiceleft_time, "field 'mTvVoiceleftTime'");
      holder.mVVoiceleftEmpty = (View)finder.findRequiredView(source, R.id.v_voiceleft_empty, "field 'mVVoiceleftEmpty'");
      holder.mLlChatleftVoice = (LinearLayout)finder.<LinearLayout>castView((View)finder.findRequiredView(source, R.id.ll_chatleft_voice, "field 'mLlChatleftVoice'"), R.id.ll_chatleft_voice, "field 'mLlChatleftVoice'");
      // The root LinearLayout is bound last; because each lookup is required, a missing root id
      // still aborts binding, and the fields assigned before it stay set.
      holder.mLlChatleftRoot = (LinearLayout)finder.<LinearLayout>castView((View)finder.findRequiredView(source, R.id.ll_chatleft_root, "field 'mLlChatleftRoot'"), R.id.ll_chatleft_root, "field 'mLlChatleftRoot'");
   }

   /**
    * Sets every field that bind assigned back to null, in the same order, so the holder stops
    * referencing the item's views; reading a field after unbind yields null.
    */
   @Override
   public void unbind(T holder) {
      holder.mVChatleftDivider = null;
      holder.mCivChatleftUsericon = null;
      holder.mIvChatleftIsteacher = null;
      holder.mFlChatleftUsericon = null;
      holder.mRlChatleftUsericon = null;
      holder.mTvChatleftName = null;
      holder.mIvChatleftMatchteacher = null;
      holder.mLlChatleftLine1 = null;
      holder.mTvChatleftTime = null;
      holder.mLlChatleftLine2 = null;
      holder.mTvChatleftIsgood = null;
      holder.mRlChatleftHeader = null;
      holder.mTvChatleftText = null;
      holder.mIvChatleftPic = null;
      holder.mVVoiceleftRecorder = null;
      holder.mFlVoiceleftRecorder = null;
      holder.mTvVoiceleftTime = null;
      holder.mVVoiceleftEmpty = null;
      holder.mLlChatleftVoice = null;
      holder.mLlChatleftRoot = null;
   }
}
