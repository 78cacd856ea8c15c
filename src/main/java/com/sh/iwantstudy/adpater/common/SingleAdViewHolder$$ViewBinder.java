/*
 * Fills and clears the four view fields of a SingleAdViewHolder: an image, a LinearLayout root, a
 * title text and a RecyclerImageView. bind finds each required id in the source through the finder
 * and casts it to the field's declared type. unbind sets all four back to null.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SingleAdViewHolder$$ViewBinder<T extends SingleAdViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is resolved on its own, so a missing id stops binding at that field and leaves
     * the later ones unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_singlead, "field 'ivSingleAd'");
        target.ivSingleAd = finder.castView(view, R.id.iv_singlead, "field 'ivSingleAd'");
        view = finder.findRequiredView(source, R.id.ll_homelist_live_root, "field 'llHomeListLiveRoot'");
        target.llHomeListLiveRoot = finder.castView(view, R.id.ll_homelist_live_root, "field 'llHomeListLiveRoot'");
        view = finder.findRequiredView(source, R.id.tv_homelist_live_title, "field 'tvHomeListLiveTitle'");
        target.tvHomeListLiveTitle = finder.castView(view, R.id.tv_homelist_live_title, "field 'tvHomeListLiveTitle'");
        view = finder.findRequiredView(source, R.id.iv_homelist_live_img, "field 'ivHomeListLiveImg'");
        target.ivHomeListLiveImg = finder.castView(view, R.id.iv_homelist_live_img, "field 'ivHomeListLiveImg'");
    }

    /**
     * After this, the holder keeps no view references until bind runs again.
     */
    @Override public void unbind(T target) {
        target.ivSingleAd = null;
        target.llHomeListLiveRoot = null;
        target.tvHomeListLiveTitle = null;
        target.ivHomeListLiveImg = null;
    }
}
