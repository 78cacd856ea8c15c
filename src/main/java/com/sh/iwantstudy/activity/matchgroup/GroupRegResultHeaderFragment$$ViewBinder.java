/*
 * Binds eight views of the result header layout to the fragment's fields. Taps on the info text
 * and on the group-number value are routed to onViewClicked. Every lookup is required, so a layout
 * that lacks any of these ids makes binding fail rather than leaving a null field. unbind sets all
 * eight fields back to null.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GroupRegResultHeaderFragment$$ViewBinder<T extends GroupRegResultHeaderFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view is cast into the field and then given a debounced click listener, which
        // drops repeated taps in quick succession. The description string names both uses so a
        // binding error points at both.
        view = (View) finder.findRequiredView(source, R.id.tv_group_result_info, "field 'tvGroupResultInfo' and method 'onViewClicked'");
        target.tvGroupResultInfo = finder.castView(view, R.id.tv_group_result_info, "field 'tvGroupResultInfo'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The key label gets no click handler, unlike the value view next to it.
        target.tvGroupResultEakey = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_result_eakey, "field 'tvGroupResultEakey'"), R.id.tv_group_result_eakey, "field 'tvGroupResultEakey'");
        view = (View) finder.findRequiredView(source, R.id.tv_group_result_eavalue, "field 'tvGroupResultEavalue' and method 'onViewClicked'");
        target.tvGroupResultEavalue = finder.castView(view, R.id.tv_group_result_eavalue, "field 'tvGroupResultEavalue'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Kept as a plain View, so no cast is needed.
        target.vGroupResultCut = (View) finder.findRequiredView(source, R.id.v_group_result_cut, "field 'vGroupResultCut'");
        target.rlGroupResultShare = finder.castView((View) finder.findRequiredView(source, R.id.rl_group_result_share, "field 'rlGroupResultShare'"), R.id.rl_group_result_share, "field 'rlGroupResultShare'");
        target.tvGroupResultIdValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_result_idvalue, "field 'tvGroupResultIdValue'"), R.id.tv_group_result_idvalue, "field 'tvGroupResultIdValue'");
        target.tvGroupResultOrderNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_result_orderNo, "field 'tvGroupResultOrderNo'"), R.id.tv_group_result_orderNo, "field 'tvGroupResultOrderNo'");
        target.llGroupRegHeader = finder.castView((View) finder.findRequiredView(source, R.id.ll_group_reg_header, "field 'llGroupRegHeader'"), R.id.ll_group_reg_header, "field 'llGroupRegHeader'");
    }

    @Override
    public void unbind(T target) {
        // Runs when the fragment calls ButterKnife.unbind in onDestroyView. The fields stay null
        // from then until the view is bound again.
        target.tvGroupResultInfo = null;
        target.tvGroupResultEakey = null;
        target.tvGroupResultEavalue = null;
        target.vGroupResultCut = null;
        target.rlGroupResultShare = null;
        target.tvGroupResultIdValue = null;
        target.tvGroupResultOrderNo = null;
        target.llGroupRegHeader = null;
    }
}
