/*
 * Holder for a block with a list, a "more" label and a wrapper. Its constructor attaches a
 * PagerSnapHelper to the list.
 */
package com.sh.iwantstudy.adpater.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.view.PagerSnapHelper;

public class MineMatchViewHolder extends FatherViewHolder {
    RecyclerView rvHomepageMine;
    TextView tvHomepageMineMore;
    LinearLayout llHomepageMine;

    public MineMatchViewHolder(View view) {
        super(view);
        // The helper attaches to whatever rvHomepageMine holds when super returns, so the field
        // must already be bound by then.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvHomepageMine);
    }
}
