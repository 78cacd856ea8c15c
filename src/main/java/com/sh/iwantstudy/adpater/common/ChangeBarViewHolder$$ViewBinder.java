/*
 * Looks up three views by resource ID in a source layout and assigns them to the matching fields
 * of a ChangeBarViewHolder. `unbind` later clears those same fields, so `bind` must run first.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ChangeBarViewHolder$$ViewBinder<T extends ChangeBarViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is required: if an ID is absent or the view has the wrong type, ButterKnife throws
     * an error that names the field in its message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        ((T) target).llChangeTitleItemV2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_change_title_item_v2, "field 'llChangeTitleItemV2'"), R.id.ll_change_title_item_v2, "field 'llChangeTitleItemV2'");
        ((T) target).tvChangeTitleItemV2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_change_title_item_v2, "field 'tvChangeTitleItemV2'"), R.id.tv_change_title_item_v2, "field 'tvChangeTitleItemV2'");
        ((T) target).ivChangeTitleItemV2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_change_title_item_v2, "field 'ivChangeTitleItemV2'"), R.id.iv_change_title_item_v2, "field 'ivChangeTitleItemV2'");
    }

    
    /**
     * Nulling the fields drops the holder's references to the views, so it no longer holds on to
     * the layout.
     */
    @Override
    public void unbind(T target) {
        target.llChangeTitleItemV2 = null;
        target.tvChangeTitleItemV2 = null;
        target.ivChangeTitleItemV2 = null;
    }
}
