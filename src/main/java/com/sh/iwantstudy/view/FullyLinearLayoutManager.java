/*
 * Auto-measure sizes a wrap_content list from its items.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for a list inside a
 * scrolling page; it measures all its rows (wrap_content) and leaves scrolling to the page.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes the RecyclerView ignore vertical drags, so the enclosing page
        // handles them. canScrollHorizontally is left to the parent class.
        return false;
    }
}
