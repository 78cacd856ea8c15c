/*
 * Connects CommonGiveActivity's five view fields to the views of its inflated layout and releases
 * them again. bind looks up each view by its resource id in the given source, casts it to the
 * field's type and stores it on the target. unbind sets the same fields back to null. The quoted
 * field names only label the lookup in the error raised when a required view is absent.
 */
package com.sh.iwantstudy.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ConfirmBar;
import com.sh.iwantstudy.view.ShopPurchaseView;

public class CommonGiveActivity$$ViewBinder<T extends CommonGiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null, so a layout without this id stops
        // binding here.
        view = finder.findRequiredView(source, R.id.tv_give_title, "field 'tvGiveTitle'");
        target.tvGiveTitle = finder.castView(view, R.id.tv_give_title, "field 'tvGiveTitle'");
        view = finder.findRequiredView(source, R.id.spv_give_count, "field 'spvGiveCount'");
        target.spvGiveCount = finder.castView(view, R.id.spv_give_count, "field 'spvGiveCount'");
        view = finder.findRequiredView(source, R.id.tv_give_total_price, "field 'tvGiveTotalPrice'");
        target.tvGiveTotalPrice = finder.castView(view, R.id.tv_give_total_price, "field 'tvGiveTotalPrice'");
        view = finder.findRequiredView(source, R.id.cb_give_confirm, "field 'cbGiveConfirm'");
        target.cbGiveConfirm = finder.castView(view, R.id.cb_give_confirm, "field 'cbGiveConfirm'");
        view = finder.findRequiredView(source, R.id.v_give_blank, "field 'vGiveBlank'");
        // The field is declared as a plain View, so the found view is stored without a cast.
        target.vGiveBlank = view;
    }

    /**
     * After this the activity holds no view references, and any later use of these fields meets
     * null.
     */
    @Override
    public void unbind(T target) {
        target.tvGiveTitle = null;
        target.spvGiveCount = null;
        target.tvGiveTotalPrice = null;
        target.cbGiveConfirm = null;
        target.vGiveBlank = null;
    }
}
