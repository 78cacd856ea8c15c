/*
 * Row holder whose three `@Bind` fields are filled by ButterKnife from the row's view.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sh.iwantstudy.R;

public class ChangeBarViewHolder extends FatherViewHolder {

    /**
     * Field names must match those assigned in the ViewBinder, which writes to them directly.
     */
    @Bind(R.id.ll_change_title_item_v2)   LinearLayout llChangeTitleItemV2;
    @Bind(R.id.tv_change_title_item_v2)   TextView tvChangeTitleItemV2;
    @Bind(R.id.iv_change_title_item_v2)   ImageView ivChangeTitleItemV2;

    public ChangeBarViewHolder(View view) {
        super(view);
    }
}
