/*
 * Connects a DiscussAreaRecyclerAdapter.DiscussViewHolder to the views inside one inflated row.
 * ButterKnife.bind(this, itemView) in the holder's constructor leads to bind here. bind looks up
 * each layout id under the given source, casts the view to the declared field type and stores it
 * on the holder; unbind sets those same fields back to null. The holder's fields are
 * package-private, which is why this class sits in the adapter's package and can assign them
 * directly. bind has to run before onBindViewHolder reads any holder field, because the fields are
 * null until then.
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
 * The type bound lets bind and unbind serve the holder and any subclass of it, since they only
 * touch fields declared on DiscussViewHolder.
 */
public class DiscussAreaRecyclerAdapter$DiscussViewHolder$$ViewBinder<T extends DiscussAreaRecyclerAdapter.DiscussViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one. If the row layout lacks one of these ids, or the view found
   * there cannot be cast to the field's type, finder throws an exception whose message includes
   * the quoted field description. Binding then stops at the first missing or mismatched view
   * instead of leaving that field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView result is consumed by the
    // following line before it is overwritten.
    View view;
    // The quoted third argument is only a description used in error messages; it does not affect
    // which view is found.
    view = finder.findRequiredView(source, R.id.v_chatleft_divider, "field 'vChatleftDivider'");
    // Fields typed as plain View take the found view as is, with no castView step, because any
    // view satisfies that type.
    target.vChatleftDivider = view;
    view = finder.findRequiredView(source, R.id.civ_chatleft_usericon, "field 'civChatleftUsericon'");
    // castView casts to whatever type the target field declares, here RecyclerImageView, so
    // changing a field's type in the holder changes the check made here. The id and description
    // are passed again only for the error message.
    target.civChatleftUsericon = finder.castView(view, R.id.civ_chatleft_usericon, "field 'civChatleftUsericon'");
    view = finder.findRequiredView(source, R.id.tv_chatleft_name, "field 'tvChatleftName'");
    target.tvChatleftName = finder.castView(view, R.id.tv_chatleft_name, "field 'tvChatleftName'");
    view = finder.findRequiredView(source, R.id.iv_chatleft_isteacher, "field 'ivChatleftIsteacher'");
    target.ivChatleftIsteacher = finder.castView(view, R.id.iv_chatleft_isteacher, "field 'ivChatleftIsteacher'");
    view = finder.findRequiredView(source, R.id.ll_chatleft_line1, "field 'llChatleftLine1'");
    target.llChatleftLine1 = finder.castView(view, R.id.ll_chatleft_line1, "field 'llChatleftLine1'");
    view = finder.findRequiredView(source, R.id.tv_chatleft_time, "field 'tvChatleftTime'");
    target.tvChatleftTime = finder.castView(view, R.id.tv_chatleft_time, "field 'tvChatleftTime'");
    view = finder.findRequiredView(source, R.id.ll_chatleft_line2, "field 'llChatleftLine2'");
    target.llChatleftLine2 = finder.castView(view, R.id.ll_chatleft_line2, "field 'llChatleftLine2'");
    view = finder.findRequiredView(source, R.id.tv_chatleft_isgood, "field 'tvChatleftIsgood'");
    target.tvChatleftIsgood = finder.castView(view, R.id.tv_chatleft_isgood, "field 'tvChatleftIsgood'");
    view = finder.findRequiredView(source, R.id.rl_chatleft_header, "field 'rlChatleftHeader'");
    target.rlChatleftHeader = finder.castView(view, R.id.rl_chatleft_header, "field 'rlChatleftHeader'");
    view = finder.findRequiredView(source, R.id.tv_disscuss_content, "field 'tvDisscussContent'");
    target.tvDisscussContent = finder.castView(view, R.id.tv_disscuss_content, "field 'tvDisscussContent'");
    view = finder.findRequiredView(source, R.id.iv_discuss_pic, "field 'ivDiscussPic'");
    target.ivDiscussPic = finder.castView(view, R.id.iv_discuss_pic, "field 'ivDiscussPic'");
    view = finder.findRequiredView(source, R.id.ll_disscuss_voice, "field 'llDiscussVoice'");
    target.llDiscussVoice = finder.castView(view, R.id.ll_disscuss_voice, "field 'llDiscussVoice'");
    view = finder.findRequiredView(source, R.id.fl_voiceleft_recorder, "field 'flVoiceleftRecorder'");
    target.flVoiceleftRecorder = finder.castView(view, R.id.fl_voiceleft_recorder, "field 'flVoiceleftRecorder'");
    view = finder.findRequiredView(source, R.id.tv_voiceleft_time, "field 'tvVoiceleftTime'");
    target.tvVoiceleftTime = finder.castView(view, R.id.tv_voiceleft_time, "field 'tvVoiceleftTime'");
    view = finder.findRequiredView(source, R.id.v_voiceleft_recorder, "field 'vVoiceleftRecorder'");
    target.vVoiceleftRecorder = view;
    view = finder.findRequiredView(source, R.id.tv_chatleft_reflag, "field 'tvChatleftReflag'");
    target.tvChatleftReflag = finder.castView(view, R.id.tv_chatleft_reflag, "field 'tvChatleftReflag'");
    // From here the lookups fill the quoted-comment block, and further down the age and sex
    // badges. All of them are required even though onBindViewHolder may hide them, so the row
    // layout must always contain these views.
    view = finder.findRequiredView(source, R.id.iv_quote_headicon, "field 'ivQuoteHeadicon'");
    target.ivQuoteHeadicon = finder.castView(view, R.id.iv_quote_headicon, "field 'ivQuoteHeadicon'");
    view = finder.findRequiredView(source, R.id.tv_quote_name, "field 'tvQuoteName'");
    target.tvQuoteName = finder.castView(view, R.id.tv_quote_name, "field 'tvQuoteName'");
    view = finder.findRequiredView(source, R.id.iv_quote_isteacher, "field 'ivQuoteIsteacher'");
    target.ivQuoteIsteacher = finder.castView(view, R.id.iv_quote_isteacher, "field 'ivQuoteIsteacher'");
    view = finder.findRequiredView(source, R.id.iv_quote_isjury, "field 'ivQuoteIsJury'");
    target.ivQuoteIsJury = finder.castView(view, R.id.iv_quote_isjury, "field 'ivQuoteIsJury'");
    view = finder.findRequiredView(source, R.id.tv_quote_content, "field 'tvQuoteContent'");
    target.tvQuoteContent = finder.castView(view, R.id.tv_quote_content, "field 'tvQuoteContent'");
    view = finder.findRequiredView(source, R.id.iv_quote_pic, "field 'ivQuotePic'");
    target.ivQuotePic = finder.castView(view, R.id.iv_quote_pic, "field 'ivQuotePic'");
    view = finder.findRequiredView(source, R.id.v_quote_recorder, "field 'vQuoteRecorder'");
    target.vQuoteRecorder = view;
    view = finder.findRequiredView(source, R.id.fl_quote_recorder, "field 'flQuoteRecorder'");
    target.flQuoteRecorder = finder.castView(view, R.id.fl_quote_recorder, "field 'flQuoteRecorder'");
    view = finder.findRequiredView(source, R.id.tv_quote_time, "field 'tvQuoteTime'");
    target.tvQuoteTime = finder.castView(view, R.id.tv_quote_time, "field 'tvQuoteTime'");
    view = finder.findRequiredView(source, R.id.v_quote_empty, "field 'vQuoteEmpty'");
    target.vQuoteEmpty = view;
    view = finder.findRequiredView(source, R.id.ll_quote_voice, "field 'llQuoteVoice'");
    target.llQuoteVoice = finder.castView(view, R.id.ll_quote_voice, "field 'llQuoteVoice'");
    view = finder.findRequiredView(source, R.id.ll_quote_all, "field 'llQuoteAll'");
    target.llQuoteAll = finder.castView(view, R.id.ll_quote_all, "field 'llQuoteAll'");
    view = finder.findRequiredView(source, R.id.tv_quote_newrecommend, "field 'tvQuoteNewRecommend'");
    target.tvQuoteNewRecommend = finder.castView(view, R.id.tv_quote_newrecommend, "field 'tvQuoteNewRecommend'");
    view = finder.findRequiredView(source, R.id.iv_homepage_sex, "field 'mIvHomepageSex'");
    target.mIvHomepageSex = finder.castView(view, R.id.iv_homepage_sex, "field 'mIvHomepageSex'");
    view = finder.findRequiredView(source, R.id.tv_homepage_age, "field 'mTvHomepageAge'");
    target.mTvHomepageAge = finder.castView(view, R.id.tv_homepage_age, "field 'mTvHomepageAge'");
    view = finder.findRequiredView(source, R.id.iv_quote_sex, "field 'mIvQuoteSex'");
    target.mIvQuoteSex = finder.castView(view, R.id.iv_quote_sex, "field 'mIvQuoteSex'");
    view = finder.findRequiredView(source, R.id.tv_quote_age, "field 'mTvQuoteAge'");
    target.mTvQuoteAge = finder.castView(view, R.id.tv_quote_age, "field 'mTvQuoteAge'");
  }

  /**
   * Releases the holder's references to the row's views by nulling each field that bind assigned,
   * in the same order. After this runs, holder code that reads these fields gets null until bind
   * runs again.
   */
  @Override
  public void unbind(T target) {
    target.vChatleftDivider = null;
    target.civChatleftUsericon = null;
    target.tvChatleftName = null;
    target.ivChatleftIsteacher = null;
    target.llChatleftLine1 = null;
    target.tvChatleftTime = null;
    target.llChatleftLine2 = null;
    target.tvChatleftIsgood = null;
    target.rlChatleftHeader = null;
    target.tvDisscussContent = null;
    target.ivDiscussPic = null;
    target.llDiscussVoice = null;
    target.flVoiceleftRecorder = null;
    target.tvVoiceleftTime = null;
    target.vVoiceleftRecorder = null;
    target.tvChatleftReflag = null;
    target.ivQuoteHeadicon = null;
    target.tvQuoteName = null;
    target.ivQuoteIsteacher = null;
    target.ivQuoteIsJury = null;
    target.tvQuoteContent = null;
    target.ivQuotePic = null;
    target.vQuoteRecorder = null;
    target.flQuoteRecorder = null;
    target.tvQuoteTime = null;
    target.vQuoteEmpty = null;
    target.llQuoteVoice = null;
    target.llQuoteAll = null;
    target.tvQuoteNewRecommend = null;
    target.mIvHomepageSex = null;
    target.mTvHomepageAge = null;
    target.mIvQuoteSex = null;
    target.mTvQuoteAge = null;
  }
}
