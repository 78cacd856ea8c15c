/*
 * Fills the thirteen view fields of a match row holder from its inflated layout and clears them
 * again. ButterKnife.bind, called in the holder's constructor, runs bind, so the adapter can read
 * these fields as soon as a holder exists. bind looks each widget up by resource id in the source
 * view and casts it to the field's declared type, and unbind sets the same fields back to null.
 */
package com.sh.iwantstudy.adpater.find;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class FindNewMatchAdapter$NewMatchHolder$$ViewBinder<T extends FindNewMatchAdapter.NewMatchHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is a required one, so the row layout must contain every id listed here; castView
     * then converts the found view to the field's type (ImageView, TextView or LinearLayout), with
     * the quoted field name used in any error it reports. mLlContainer is the view the adapter
     * resizes in banner mode and uses as the tap target.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvMatchPost = finder.castView(finder.findRequiredView(source, R.id.iv_match_post, "field 'mIvMatchPost'"), R.id.iv_match_post, "field 'mIvMatchPost'");
        target.mIvMatchState = finder.castView(finder.findRequiredView(source, R.id.iv_match_state, "field 'mIvMatchState'"), R.id.iv_match_state, "field 'mIvMatchState'");
        target.mTvMatchTitle = finder.castView(finder.findRequiredView(source, R.id.tv_match_title, "field 'mTvMatchTitle'"), R.id.tv_match_title, "field 'mTvMatchTitle'");
        target.mTvPosition = finder.castView(finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'"), R.id.tv_position, "field 'mTvPosition'");
        target.mTvMatchPosition = finder.castView(finder.findRequiredView(source, R.id.tv_match_position, "field 'mTvMatchPosition'"), R.id.tv_match_position, "field 'mTvMatchPosition'");
        target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvMatchTime = finder.castView(finder.findRequiredView(source, R.id.tv_match_time, "field 'mTvMatchTime'"), R.id.tv_match_time, "field 'mTvMatchTime'");
        target.mTvHostTag = finder.castView(finder.findRequiredView(source, R.id.tv_host_tag, "field 'mTvHostTag'"), R.id.tv_host_tag, "field 'mTvHostTag'");
        target.mTvMatchHost = finder.castView(finder.findRequiredView(source, R.id.tv_match_host, "field 'mTvMatchHost'"), R.id.tv_match_host, "field 'mTvMatchHost'");
        target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        target.mTvMatchFee = finder.castView(finder.findRequiredView(source, R.id.tv_match_fee, "field 'mTvMatchFee'"), R.id.tv_match_fee, "field 'mTvMatchFee'");
        target.mTvMatchOrigin = finder.castView(finder.findRequiredView(source, R.id.tv_match_origin, "field 'mTvMatchOrigin'"), R.id.tv_match_origin, "field 'mTvMatchOrigin'");
        target.mLlContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    }

    /**
     * Nulls exactly the fields that bind set, in the same order, so the holder stops referencing
     * the row's widgets; reading any of them after this call gives null.
     */
    @Override
    public void unbind(T target) {
        target.mIvMatchPost = null;
        target.mIvMatchState = null;
        target.mTvMatchTitle = null;
        target.mTvPosition = null;
        target.mTvMatchPosition = null;
        target.mTvTime = null;
        target.mTvMatchTime = null;
        target.mTvHostTag = null;
        target.mTvMatchHost = null;
        target.mTvPrice = null;
        target.mTvMatchFee = null;
        target.mTvMatchOrigin = null;
        target.mLlContainer = null;
    }
}
