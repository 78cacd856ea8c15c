/*
 * Holder for one fee row, with all views set by its ViewBinder: a name label, two price views, a
 * choice icon, description text, a nested description list, a down icon and an expandable
 * container. MatchCommonFeeAdapter uses it for every row.
 */
package com.sh.iwantstudy.adpater.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MatchCommonViewHolder extends FatherViewHolder {
    TextView tvNewmatchFeename;
    TextView etNewmatchFeeprice;
    ImageView ivNewmatchFeechoose;
    TextView etNewmatchFeeprice2;
    TextView tvNewMatchDescription;
    RecyclerView rvGroupMultiDesc;
    ImageView ivNewMatchDown;
    LinearLayout llNewMatchExpand;


    public MatchCommonViewHolder(View view) {
        super(view);
    }
}
