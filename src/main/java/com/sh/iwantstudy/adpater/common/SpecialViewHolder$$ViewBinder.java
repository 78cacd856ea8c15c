/*
 * Connects the eleven view fields of a SpecialViewHolder to the views in its item layout, and
 * releases them. bind runs one required lookup per id through the finder and casts each result to
 * the field's declared type, such as TextView, RecyclerImageView or a layout container. unbind
 * nulls the same eleven fields.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SpecialViewHolder$$ViewBinder<T extends SpecialViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * If a required view is absent from the source, the finder fails with the field name given in
     * the message. So the layout must contain every id listed here, and any field after the
     * failing one stays unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_special_dots, "field 'tvSpecialDots'");
        target.tvSpecialDots = finder.castView(view, R.id.tv_special_dots, "field 'tvSpecialDots'");
        view = finder.findRequiredView(source, R.id.iv_special_zhuantiicon, "field 'ivSpecialZhuantiicon'");
        target.ivSpecialZhuantiicon = finder.castView(view, R.id.iv_special_zhuantiicon, "field 'ivSpecialZhuantiicon'");
        view = finder.findRequiredView(source, R.id.tv_special_title, "field 'tvSpecialTitle'");
        target.tvSpecialTitle = finder.castView(view, R.id.tv_special_title, "field 'tvSpecialTitle'");
        view = finder.findRequiredView(source, R.id.iv_special_titleimg, "field 'ivSpecialTitleimg'");
        target.ivSpecialTitleimg = finder.castView(view, R.id.iv_special_titleimg, "field 'ivSpecialTitleimg'");
        view = finder.findRequiredView(source, R.id.tv_special_location, "field 'tvSpecialLocation'");
        target.tvSpecialLocation = finder.castView(view, R.id.tv_special_location, "field 'tvSpecialLocation'");
        view = finder.findRequiredView(source, R.id.rl_special_flag, "field 'rlSpecialFlag'");
        target.rlSpecialFlag = finder.castView(view, R.id.rl_special_flag, "field 'rlSpecialFlag'");
        view = finder.findRequiredView(source, R.id.fl_special_titleimg, "field 'flSpecialTitleimg'");
        target.flSpecialTitleimg = finder.castView(view, R.id.fl_special_titleimg, "field 'flSpecialTitleimg'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.iv_special_ma, "field 'ivSpecialMa'");
        target.ivSpecialMa = finder.castView(view, R.id.iv_special_ma, "field 'ivSpecialMa'");
        view = finder.findRequiredView(source, R.id.iv_special_type, "field 'ivSpecialType'");
        target.ivSpecialType = finder.castView(view, R.id.iv_special_type, "field 'ivSpecialType'");
        // Unlike the others, this field has an m prefix, and the message string uses that same
        // name so errors point to mTvSpecialTime.
        view = finder.findRequiredView(source, R.id.tv_special_time, "field 'mTvSpecialTime'");
        target.mTvSpecialTime = finder.castView(view, R.id.tv_special_time, "field 'mTvSpecialTime'");
    }

    /**
     * Must clear every field that bind sets; a field set in bind but not cleared here would keep
     * its view after unbinding.
     */
    @Override public void unbind(T target) {
        target.tvSpecialDots = null;
        target.ivSpecialZhuantiicon = null;
        target.tvSpecialTitle = null;
        target.ivSpecialTitleimg = null;
        target.tvSpecialLocation = null;
        target.rlSpecialFlag = null;
        target.flSpecialTitleimg = null;
        target.llContainer = null;
        target.ivSpecialMa = null;
        target.ivSpecialType = null;
        target.mTvSpecialTime = null;
    }
}
