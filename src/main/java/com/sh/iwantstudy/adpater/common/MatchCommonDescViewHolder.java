/*
 * Row holder with one description TextView, which its ViewBinder sets and clears.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.TextView;

public class MatchCommonDescViewHolder extends FatherViewHolder {
    TextView tvGroupDescription;

    public MatchCommonDescViewHolder(View view) {
        super(view);
    }
}
