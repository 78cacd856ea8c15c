/*
 * Leaves scrolling to the enclosing scroll view by turning off nested scrolling and focus in the
 * constructor.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView placed inside a scroll view. It does
 * not scroll or take the focus itself and is as tall as all its items.
 */
public class NFRecyclerView extends RecyclerView {

    public NFRecyclerView(Context context) {
        this(context, null);
    }

    public NFRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NFRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
        setFocusable(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The given height is replaced by a huge AT_MOST limit, so the list measures to the total
        // height of its items. MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec can
        // hold.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
