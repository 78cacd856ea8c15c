/*
 * Row holder for a title entry that binds its layout, text and image fields right away: the
 * constructor passes itself and the row view to ButterKnife.bind, which runs
 * WebTitleViewHolder$$ViewBinder.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WebTitleViewHolder extends FatherViewHolder {

    LinearLayout llMatchTitleItemV2;
    TextView tvMatchTitleItemV2;
    ImageView ivMatchTitleItemV2;

    public WebTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
