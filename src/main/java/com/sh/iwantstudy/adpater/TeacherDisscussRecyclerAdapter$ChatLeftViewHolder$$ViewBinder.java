/*
 * Copies the views of one left-hand comment row into the matching fields of a ChatLeftViewHolder,
 * and clears them again. ButterKnife.bind, which the holder's constructor calls, uses this binder,
 * so every field is set before the adapter first binds data to the holder. bind looks up each view
 * by resource id and casts it to the field's declared type, and unbind sets the same twenty-two
 * fields back to null. The quoted field names serve only as descriptions in the errors ButterKnife
 * raises when a view is missing or has the wrong type.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

/**
 * The type parameter lets the same binder fill a subclass of ChatLeftViewHolder, since every field
 * is assigned through T.
 */
public class TeacherDisscussRecyclerAdapter$ChatLeftViewHolder$$ViewBinder<T extends TeacherDisscussRecyclerAdapter.ChatLeftViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * source is the row's item view, which finder searches. Every lookup is required, so if the
     * layout lacks any one of these ids, binding stops with an error at the first missing view and
     * the later fields stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each castView call receives the view just
        // found.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_chatleft_header, "field 'rlChatleftHeader'");
        target.rlChatleftHeader = finder.castView(view, R.id.rl_chatleft_header, "field 'rlChatleftHeader'");
        view = (View) finder.findRequiredView(source, R.id.civ_chatleft_usericon, "field 'civChatleftUsericon'");
        target.civChatleftUsericon = finder.castView(view, R.id.civ_chatleft_usericon, "field 'civChatleftUsericon'");
        view = (View) finder.findRequiredView(source, R.id.tv_chatleft_name, "field 'tvChatleftName'");
        target.tvChatleftName = finder.castView(view, R.id.tv_chatleft_name, "field 'tvChatleftName'");
        // ivChatleftIsteacher is declared as a TextView in the holder, so castView checks the
        // found view against TextView.
        view = (View) finder.findRequiredView(source, R.id.iv_chatleft_isteacher, "field 'ivChatleftIsteacher'");
        target.ivChatleftIsteacher = finder.castView(view, R.id.iv_chatleft_isteacher, "field 'ivChatleftIsteacher'");
        view = (View) finder.findRequiredView(source, R.id.tv_chatleft_time, "field 'tvChatleftTime'");
        target.tvChatleftTime = finder.castView(view, R.id.tv_chatleft_time, "field 'tvChatleftTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_chatleft_isgood, "field 'tvChatleftIsgood'");
        target.tvChatleftIsgood = finder.castView(view, R.id.tv_chatleft_isgood, "field 'tvChatleftIsgood'");
        view = (View) finder.findRequiredView(source, R.id.tv_chatleft_text, "field 'tvChatleftText'");
        target.tvChatleftText = finder.castView(view, R.id.tv_chatleft_text, "field 'tvChatleftText'");
        // The divider field is a plain View, so the found view is stored without castView.
        view = (View) finder.findRequiredView(source, R.id.v_chatleft_divider, "field 'vChatleftDivider'");
        target.vChatleftDivider = view;
        view = (View) finder.findRequiredView(source, R.id.tv_chatleft_reflag, "field 'tvChatleftReflag'");
        target.tvChatleftReflag = finder.castView(view, R.id.tv_chatleft_reflag, "field 'tvChatleftReflag'");
        view = (View) finder.findRequiredView(source, R.id.iv_chatleft_pic, "field 'ivChatleftPic'");
        target.ivChatleftPic = finder.castView(view, R.id.iv_chatleft_pic, "field 'ivChatleftPic'");
        // The voice block, its recorder frame and its duration label are separate fields; the
        // adapter adds llChatleftVoice to the root only for voice media.
        view = (View) finder.findRequiredView(source, R.id.ll_chatleft_voice, "field 'llChatleftVoice'");
        target.llChatleftVoice = finder.castView(view, R.id.ll_chatleft_voice, "field 'llChatleftVoice'");
        view = (View) finder.findRequiredView(source, R.id.fl_voiceleft_recorder, "field 'flVoiceleftRecorder'");
        target.flVoiceleftRecorder = finder.castView(view, R.id.fl_voiceleft_recorder, "field 'flVoiceleftRecorder'");
        // Like the divider, the recorder indicator is stored as a plain View.
        view = (View) finder.findRequiredView(source, R.id.v_voiceleft_recorder, "field 'vVoiceleftRecorder'");
        target.vVoiceleftRecorder = view;
        view = (View) finder.findRequiredView(source, R.id.tv_voiceleft_time, "field 'tvVoiceLeftTime'");
        target.tvVoiceLeftTime = finder.castView(view, R.id.tv_voiceleft_time, "field 'tvVoiceLeftTime'");
        view = (View) finder.findRequiredView(source, R.id.rl_chatleft_usericon, "field 'rlChatLeftUserIcon'");
        target.rlChatLeftUserIcon = finder.castView(view, R.id.rl_chatleft_usericon, "field 'rlChatLeftUserIcon'");
        view = (View) finder.findRequiredView(source, R.id.iv_chatleft_matchteacher, "field 'ivChatleftMatchTeacher'");
        target.ivChatleftMatchTeacher = finder.castView(view, R.id.iv_chatleft_matchteacher, "field 'ivChatleftMatchTeacher'");
        view = (View) finder.findRequiredView(source, R.id.tv_chatleft_newrecommend, "field 'tvChatleftNewRecommend'");
        target.tvChatleftNewRecommend = finder.castView(view, R.id.tv_chatleft_newrecommend, "field 'tvChatleftNewRecommend'");
        // llChatleftRoot is the container into which the adapter re-adds the text, picture and
        // voice views on each bind.
        view = (View) finder.findRequiredView(source, R.id.ll_chatleft_root, "field 'llChatleftRoot'");
        target.llChatleftRoot = finder.castView(view, R.id.ll_chatleft_root, "field 'llChatleftRoot'");
        view = (View) finder.findRequiredView(source, R.id.tv_chatleft_matchtitle, "field 'tvChatleftMatchtitle'");
        target.tvChatleftMatchtitle = finder.castView(view, R.id.tv_chatleft_matchtitle, "field 'tvChatleftMatchtitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_chatleft_brandname, "field 'tvChatleftBrandname'");
        target.tvChatleftBrandname = finder.castView(view, R.id.tv_chatleft_brandname, "field 'tvChatleftBrandname'");
        view = (View) finder.findRequiredView(source, R.id.iv_chatleft_brandlogo, "field 'ivChatleftBrandLogo'");
        target.ivChatleftBrandLogo = finder.castView(view, R.id.iv_chatleft_brandlogo, "field 'ivChatleftBrandLogo'");
        view = (View) finder.findRequiredView(source, R.id.tv_chatleft_blank, "field 'tvChatleftBlank'");
        target.tvChatleftBlank = finder.castView(view, R.id.tv_chatleft_blank, "field 'tvChatleftBlank'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the holder keeps no view references
     * after unbinding; the views themselves are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.rlChatleftHeader = null;
        target.civChatleftUsericon = null;
        target.tvChatleftName = null;
        target.ivChatleftIsteacher = null;
        target.tvChatleftTime = null;
        target.tvChatleftIsgood = null;
        target.tvChatleftText = null;
        target.vChatleftDivider = null;
        target.tvChatleftReflag = null;
        target.ivChatleftPic = null;
        target.llChatleftVoice = null;
        target.flVoiceleftRecorder = null;
        target.vVoiceleftRecorder = null;
        target.tvVoiceLeftTime = null;
        target.rlChatLeftUserIcon = null;
        target.ivChatleftMatchTeacher = null;
        target.tvChatleftNewRecommend = null;
        target.llChatleftRoot = null;
        target.tvChatleftMatchtitle = null;
        target.tvChatleftBrandname = null;
        target.ivChatleftBrandLogo = null;
        target.tvChatleftBlank = null;
    }
}
