/*
 * Binds the sixteen view fields of a ChatLeftViewHolder to a left-side chat item and clears them
 * on unbind. It resolves many of the same ids as the ChatLeftHolder binder, such as the header,
 * name, text, picture and voice views, but not the two line rows, the usericon frame or the empty
 * voice spacer. ButterKnife drives the two methods: bind fills the fields from a Finder and a
 * source, and unbind nulls them.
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

public class DelegateRecyclerAdapter$ChatLeftViewHolder$$ViewBinder<T extends DelegateRecyclerAdapter.ChatLeftViewHolder> implements ButterKnife.ViewBinder<T> {
   public DelegateRecyclerAdapter$ChatLeftViewHolder$$ViewBinder() {
   }

   /**
    * Every lookup goes through findRequiredView, so an id absent from the source throws with that
    * field's description, and castView enforces the declared widget type. The lookups are
    * independent of one another, so their order only matters when one fails: fields assigned
    * before the failing lookup stay set.
    */
   @Override
   public void bind(ButterKnife.Finder finder, T holder, Object source) {
      holder.rlChatleftHeader = (RelativeLayout)finder.<RelativeLayout>castView((View)finder.findRequiredView(source, R.id.rl_chatleft_header, "field 'rlChatleftHeader'"), R.id.rl_chatleft_header, "field 'rlChatleftHeader'");
      holder.civChatleftUsericon = (RecyclerImageView)finder.<RecyclerImageView>castView((View)finder.findRequiredView(source, R.id.civ_chatleft_usericon, "field 'civChatleftUsericon'"), R.id.civ_chatleft_usericon, "field 'civChatleftUsericon'");
      holder.tvChatleftName = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_chatleft_name, "field 'tvChatleftName'"), R.id.tv_chatleft_name, "field 'tvChatleftName'");
      holder.ivChatleftIsteacher = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.iv_chatleft_isteacher, "field 'ivChatleftIsteacher'"), R.id.iv_chatleft_isteacher, "field 'ivChatleftIsteacher'");
      holder.tvChatleftTime = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_chatleft_time, "field 'tvChatleftTime'"), R.id.tv_chatleft_time, "field 'tvChatleftTime'");
      holder.tvChatleftIsgood = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_chatleft_isgood, "field 'tvChatleftIsgood'"), R.id.tv_chatleft_isgood, "field 'tvChatleftIsgood'");
      holder.tvChatleftText = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_chatleft_text, "field 'tvChatleftText'"), R.id.tv_chatleft_text, "field 'tvChatleftText'");
      // vChatleftDivider is an untyped View, so the found view is stored without a castView check.
      holder.vChatleftDivider = (View)finder.findRequiredView(source, R.id.v_chatleft_divider, "field 'vChatleftDivider'");
      holder.ivChatleftPic = (RecyclerImageView)finder.<RecyclerImageView>castView((View)finder.findRequiredView(source, R.id.iv_chatleft_pic, "field 'ivChatleftPic'"), R.id.iv_chatleft_pic, "field 'ivChatleftPic'");
      // The voice views use the same ids as in the ChatLeftHolder binder, so a single left-item
      // layout satisfies both holders.
      holder.llChatleftVoice = (LinearLayout)finder.<LinearLayout>castView((View)finder.findRequiredView(source, R.id.ll_chatleft_voice, "field 'llChatleftVoice'"), R.id.ll_chatleft_voice, "field 'llChatleftVoice'");
      holder.flVoiceleftRecorder = (FrameLayout)finder.<FrameLayout>castView((View)finder.findRequiredView(source, R.id.fl_voiceleft_recorder, "field 'flVoiceleftRecorder'"), R.id.fl_voiceleft_recorder, "field 'flVoiceleftRecorder'");
      holder.vVoiceleftRecorder = (View)finder.findRequiredView(source, R.id.v_voiceleft_recorder, "field 'vVoiceleftRecorder'");
      holder.tvVoiceLeftTime = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_voiceleft_time, "field 'tvVoiceLeftTime'"), R.id.tv_voiceleft_time, "field 'tvVoiceLeftTime'");
      // rlChatLeftUserIcon and ivChatleftMatchTeacher differ in capitalisation from the
      // ChatLeftHolder fields but map to the same rl_chatleft_usericon and
      // iv_chatleft_matchteacher ids.
      holder.rlChatLeftUserIcon = (RelativeLayout)finder.<RelativeLayout>castView((View)finder.findRequiredView(source, R.id.rl_chatleft_usericon, "field 'rlChatLeftUserIcon'"), R.id.rl_chatleft_usericon, "field 'rlChatLeftUserIcon'");
      holder.ivChatleftMatchTeacher = (RecyclerImageView)finder.<RecyclerImageView>castView((View)finder.findRequiredView(source, R.id.iv_chatleft_matchteacher, "field 'ivChatleftMatchTeacher'"), R.id.iv_chatleft_matchteacher, "field 'ivChatleftMatchTeacher'");
      holder.llChatleftRoot = (LinearLayout)finder.<LinearLayout>castView((View)finder.findRequiredView(source, R.id.ll_chatleft_root, "field 'llChatleftRoot'"), R.id.ll_chatleft_root, "field 'llChatleftRoot'");
   }

   /**
    * Clears each of the sixteen fields that bind set, releasing the holder's references to the
    * item views; after this, any field read returns null until bind runs again.
    */
   @Override
   public void unbind(T holder) {
      holder.rlChatleftHeader = null;
      holder.civChatleftUsericon = null;
      holder.tvChatleftName = null;
      holder.ivChatleftIsteacher = null;
      holder.tvChatleftTime = null;
      holder.tvChatleftIsgood = null;
      holder.tvChatleftText = null;
      holder.vChatleftDivider = null;
      holder.ivChatleftPic = null;
      holder.llChatleftVoice = null;
      holder.flVoiceleftRecorder = null;
      holder.vVoiceleftRecorder = null;
      holder.tvVoiceLeftTime = null;
      holder.rlChatLeftUserIcon = null;
      holder.ivChatleftMatchTeacher = null;
      holder.llChatleftRoot = null;
   }
}
