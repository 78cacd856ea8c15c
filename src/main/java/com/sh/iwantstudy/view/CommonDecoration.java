/*
 * Reserves a strip after each item of a linear RecyclerView and paints it. getItemOffsets makes
 * the gap and onDraw fills it, and both must agree on the orientation and thickness fixed in the
 * constructor.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a linear list. Each item is
 * followed by a gap of dividerHeight px painted in dividerColor (below it in a vertical list, to
 * its right in a horizontal one). Without an orientation the list is vertical.
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private int mOrientation;
    private int mDividerHeight;
    private Paint mPaint;

    public CommonDecoration(Context context, int dividerHeight, int dividerColor) {
        this(context, LinearLayoutManager.VERTICAL, dividerHeight, dividerColor);
    }

    public CommonDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap below it, the last one included.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // There is nothing to paint for a zero thickness. The offsets are still applied in
        // getItemOffsets.
        if (mDividerHeight <= 0) {
            return;
        }
        int childCount = parent.getChildCount();
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            // The divider spans the list's width inside its padding.
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding the translation keeps the divider under its item while the item animates.
                // For example, bottom 300, bottomMargin 8, translation 0 and thickness 2 give a
                // rect from 308 to 310.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // This mirrors the vertical case on the x axis: the strip starts at the item's
                // right edge plus its margin and translation.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
