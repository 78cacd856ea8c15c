/*
 * Connects each annotated view field of the post-composing activity to its view in the inflated
 * layout, and clears those fields again when the binding ends. bind looks up every id as a
 * required view and casts it to the field's declared type, so a layout missing one of the thirteen
 * ids fails during bind rather than leaving a null field behind. unbind nulls the same thirteen
 * fields, so bind must run first and the activity must not use its views after unbind.
 */
package com.sh.iwantstudy.activity.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ReleasePostProActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.publish.ReleasePostProActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.et_postpro_content, "field 'etPostproContent'");
    target.etPostproContent = finder.castView(view, R.id.et_postpro_content, "field 'etPostproContent'");
    view = finder.findRequiredView(source, R.id.gv_postpro_ninesquare, "field 'gvPostproNinesquare'");
    target.gvPostproNinesquare = finder.castView(view, R.id.gv_postpro_ninesquare, "field 'gvPostproNinesquare'");
    view = finder.findRequiredView(source, R.id.vpv_postpro_play, "field 'vpvPostproPlay'");
    target.vpvPostproPlay = finder.castView(view, R.id.vpv_postpro_play, "field 'vpvPostproPlay'");
    view = finder.findRequiredView(source, R.id.ll_postpro_hint, "field 'llPostproHint'");
    target.llPostproHint = finder.castView(view, R.id.ll_postpro_hint, "field 'llPostproHint'");
    view = finder.findRequiredView(source, R.id.rb_postpro_wechat, "field 'rbPostproWechat'");
    target.rbPostproWechat = finder.castView(view, R.id.rb_postpro_wechat, "field 'rbPostproWechat'");
    view = finder.findRequiredView(source, R.id.rb_postpro_weibo, "field 'rbPostproWeibo'");
    target.rbPostproWeibo = finder.castView(view, R.id.rb_postpro_weibo, "field 'rbPostproWeibo'");
    view = finder.findRequiredView(source, R.id.rb_postpro_qq, "field 'rbPostproQq'");
    target.rbPostproQq = finder.castView(view, R.id.rb_postpro_qq, "field 'rbPostproQq'");
    view = finder.findRequiredView(source, R.id.rb_postpro_qzone, "field 'rbPostproQzone'");
    target.rbPostproQzone = finder.castView(view, R.id.rb_postpro_qzone, "field 'rbPostproQzone'");
    view = finder.findRequiredView(source, R.id.rb_postpro_wechatcircle, "field 'rbPostproWechatcircle'");
    target.rbPostproWechatcircle = finder.castView(view, R.id.rb_postpro_wechatcircle, "field 'rbPostproWechatcircle'");
    view = finder.findRequiredView(source, R.id.rg_postproshare, "field 'rgPostproshare'");
    target.rgPostproshare = finder.castView(view, R.id.rg_postproshare, "field 'rgPostproshare'");
    view = finder.findRequiredView(source, R.id.rl_postpro_share, "field 'rlPostproShare'");
    target.rlPostproShare = finder.castView(view, R.id.rl_postpro_share, "field 'rlPostproShare'");
    view = finder.findRequiredView(source, R.id.iv_releasepost_indicator, "field 'ivReleasepostIndicator'");
    target.ivReleasepostIndicator = finder.castView(view, R.id.iv_releasepost_indicator, "field 'ivReleasepostIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity keeps no references to its views after
    // unbinding; any binding added to bind needs a matching line here.
    target.navbar = null;
    target.etPostproContent = null;
    target.gvPostproNinesquare = null;
    target.vpvPostproPlay = null;
    target.llPostproHint = null;
    target.rbPostproWechat = null;
    target.rbPostproWeibo = null;
    target.rbPostproQq = null;
    target.rbPostproQzone = null;
    target.rbPostproWechatcircle = null;
    target.rgPostproshare = null;
    target.rlPostproShare = null;
    target.ivReleasepostIndicator = null;
  }
}
