/*
 * Connects the eleven view fields of a MineCollectionAdapter.CollectionViewHolder to the views in
 * its row layout, and later releases them. bind runs once per holder, from the holder's
 * constructor through ButterKnife.bind. It looks up each id in the row view, casts the result to
 * the field's declared type and stores it. unbind sets the same eleven fields back to null.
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

/**
 * Bound to CollectionViewHolder, so T can be that class or a subclass. The fields it assigns are
 * package-private, which lets this class in the same package write them directly.
 */
public class MineCollectionAdapter$CollectionViewHolder$$ViewBinder<T extends MineCollectionAdapter.CollectionViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the inflated row view that the holder's constructor passes in. finder resolves
     * each id inside it, so every id must exist in the item_collection_detail layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found, and the quoted field name is used in
        // that error message. One view variable is reused for each lookup, and each value is used
        // only by the castView call right after it.
        view = finder.findRequiredView(source, R.id.tv_mine_time, "field 'mTvMineTime'");
        target.mTvMineTime = (TextView) finder.castView(view, R.id.tv_mine_time, "field 'mTvMineTime'");
        view = finder.findRequiredView(source, R.id.iv_special_type, "field 'mIvSpecialType'");
        target.mIvSpecialType = (ImageView) finder.castView(view, R.id.iv_special_type, "field 'mIvSpecialType'");
        view = finder.findRequiredView(source, R.id.tv_special_title, "field 'mTvSpecialTitle'");
        target.mTvSpecialTitle = (TextView) finder.castView(view, R.id.tv_special_title, "field 'mTvSpecialTitle'");
        view = finder.findRequiredView(source, R.id.iv_special_titleimg, "field 'mIvSpecialTitleimg'");
        target.mIvSpecialTitleimg = (ImageView) finder.castView(view, R.id.iv_special_titleimg, "field 'mIvSpecialTitleimg'");
        view = finder.findRequiredView(source, R.id.tv_special_location, "field 'mTvSpecialLocation'");
        target.mTvSpecialLocation = (TextView) finder.castView(view, R.id.tv_special_location, "field 'mTvSpecialLocation'");
        view = finder.findRequiredView(source, R.id.rl_special_flag, "field 'mRlSpecialFlag'");
        target.mRlSpecialFlag = (RelativeLayout) finder.castView(view, R.id.rl_special_flag, "field 'mRlSpecialFlag'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
        view = finder.findRequiredView(source, R.id.iv_special_ma, "field 'mIvSpecialMa'");
        target.mIvSpecialMa = (ImageView) finder.castView(view, R.id.iv_special_ma, "field 'mIvSpecialMa'");
        view = finder.findRequiredView(source, R.id.fl_special_titleimg, "field 'mFlSpecialTitleimg'");
        target.mFlSpecialTitleimg = (FrameLayout) finder.castView(view, R.id.fl_special_titleimg, "field 'mFlSpecialTitleimg'");
        view = finder.findRequiredView(source, R.id.iv_special_zhuantiicon, "field 'mIvSpecialZhuantiicon'");
        target.mIvSpecialZhuantiicon = (ImageView) finder.castView(view, R.id.iv_special_zhuantiicon, "field 'mIvSpecialZhuantiicon'");
        view = finder.findRequiredView(source, R.id.tv_special_dots, "field 'mTvSpecialDots'");
        target.mTvSpecialDots = (TextView) finder.castView(view, R.id.tv_special_dots, "field 'mTvSpecialDots'");
    }

    /**
     * Undoes bind for the same eleven fields. After this call, any use of those views by the
     * holder will hit null.
     */
    @Override public void unbind(T target) {
        target.mTvMineTime = null;
        target.mIvSpecialType = null;
        target.mTvSpecialTitle = null;
        target.mIvSpecialTitleimg = null;
        target.mTvSpecialLocation = null;
        target.mRlSpecialFlag = null;
        target.mLlContainer = null;
        target.mIvSpecialMa = null;
        target.mFlSpecialTitleimg = null;
        target.mIvSpecialZhuantiicon = null;
        target.mTvSpecialDots = null;
    }
}
