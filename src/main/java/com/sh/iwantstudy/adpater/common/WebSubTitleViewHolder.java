/*
 * Row holder for a subtitle entry; WebSubTitleViewHolder$$ViewBinder fills its text and layout
 * fields, and this constructor does not.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebSubTitleViewHolder extends FatherViewHolder {


    TextView tvMatchSubTitleItemV2;
    LinearLayout llMatchSubtitleItemV2;

    public WebSubTitleViewHolder(View itemView) {
        super(itemView);

    }
}
