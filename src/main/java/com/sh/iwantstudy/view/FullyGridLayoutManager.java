/*
 * Enabling auto-measure lets a wrap_content RecyclerView take its size from the laid-out items,
 * which gives the grid its full height.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid layout manager that measures all its rows, so
 * a grid inside a scrolling page takes its full height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
