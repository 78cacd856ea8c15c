/*
 * Holds the WebView for one HTML row; the matching ViewBinder fills the field, not this
 * constructor.
 */
package com.sh.iwantstudy.adpater.column;

import android.view.View;

import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.tencent.smtt.sdk.WebView;

public class SpecialColumnViewHolder extends FatherViewHolder{

    WebView wvColumnItem;

    public SpecialColumnViewHolder(View itemView) {
        super(itemView);
    }
}
