/*
 * Connects the six views of one recommended-item row to a
 * RecommendItemAdapter.RecommendItemHolder, and releases them again. bind finds each view by id in
 * source through the finder, casts it to the type of its field and assigns it. unbind sets the
 * same six fields back to null, so the holder no longer refers to the row's views.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class RecommendItemAdapter$RecommendItemHolder$$ViewBinder<T extends RecommendItemAdapter.RecommendItemHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails instead of returning null when an id is missing from source, and
     * castView fails when the view has another type. The quoted field name is the text reported in
     * either case, so each lookup and its cast must share one id and one name.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
        view = finder.findRequiredView(source, R.id.iv_ri_cover, "field 'mIvRiCover'");
        target.mIvRiCover = finder.castView(view, R.id.iv_ri_cover, "field 'mIvRiCover'");
        view = finder.findRequiredView(source, R.id.tv_ri_title, "field 'mTvRiTitle'");
        target.mTvRiTitle = finder.castView(view, R.id.tv_ri_title, "field 'mTvRiTitle'");
        view = finder.findRequiredView(source, R.id.tv_ri_ext_title, "field 'mTvRiExtTitle'");
        target.mTvRiExtTitle = finder.castView(view, R.id.tv_ri_ext_title, "field 'mTvRiExtTitle'");
        view = finder.findRequiredView(source, R.id.tv_ri_unit, "field 'mTvRiUnit'");
        target.mTvRiUnit = finder.castView(view, R.id.tv_ri_unit, "field 'mTvRiUnit'");
        view = finder.findRequiredView(source, R.id.tv_ri_price, "field 'mTvRiPrice'");
        target.mTvRiPrice = finder.castView(view, R.id.tv_ri_price, "field 'mTvRiPrice'");
    }

    /**
     * Clears exactly the fields that bind assigned; a field added to bind needs a matching line
     * here.
     */
    @Override public void unbind(T target) {
        target.mLlContainer = null;
        target.mIvRiCover = null;
        target.mTvRiTitle = null;
        target.mTvRiExtTitle = null;
        target.mTvRiUnit = null;
        target.mTvRiPrice = null;
    }
}
