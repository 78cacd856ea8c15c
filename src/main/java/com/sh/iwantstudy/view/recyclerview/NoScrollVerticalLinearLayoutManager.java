/*
 * Lays a RecyclerView's items out like LinearLayoutManager but reports that it cannot scroll
 * vertically, so the list does not scroll vertically itself and an enclosing scrolling view moves
 * it instead.
 */
package com.sh.iwantstudy.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager that never
 * scrolls, for lists nested inside a scrolling parent; the parent scrolls instead.
 */
public class NoScrollVerticalLinearLayoutManager extends LinearLayoutManager {

    public NoScrollVerticalLinearLayoutManager(Context context) {
        super(context);
    }

    public NoScrollVerticalLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
