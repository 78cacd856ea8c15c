/*
 * Keeps offsets and painting in step. getItemOffsets decides from the adapter position which cells
 * get a right gap and a bottom gap, and onDraw reads those offsets back from the layout manager to
 * decide what to paint. The column is taken as the position modulo the span count, which fits
 * grids whose cells each take one span, filled row by row.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Grid lines of dividerWidth px in dividerColor
 * between the cells of a grid list (right of every cell but the last column, below every cell but
 * the last row).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mDividerWidth;
    private Paint mPaint;

    public GridItemDecoration(Context context, int dividerWidth, int dividerColor) {
        mDividerWidth = dividerWidth;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout manager counts as a single column, so no item gets a right gap.
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // For example, with 3 spans, positions 2, 5 and 8 close a row.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // The last row holds itemCount % spanCount items, or a full row when that is 0. For
        // example, 7 items in 3 spans give lastRowStart 6, while 6 items give 3.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position, so they keep the zero offsets set by
        // super.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int right = isLastColumn(position, spanCount) ? 0 : mDividerWidth;
        int bottom = isLastRow(position, spanCount, itemCount) ? 0 : mDividerWidth;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mDividerWidth <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Whether a cell has a right or bottom line is read from its decorated offsets, so
            // cells in the last column or last row draw nothing on that side.
            boolean hasRight = layoutManager.getRightDecorationWidth(child) > 0;
            // line below the cell (reaching under the vertical line, if the cell has one)
            if (layoutManager.getBottomDecorationHeight(child) > 0) {
                int left = child.getLeft() - params.leftMargin;
                // Extending by the divider width fills the corner where this cell's right line
                // meets its bottom line.
                int right = child.getRight() + params.rightMargin + (hasRight ? mDividerWidth : 0);
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + mDividerWidth, mPaint);
            }
            // line right of the cell
            if (hasRight) {
                // The right line covers only the cell's height, because the bottom line already
                // fills the corner.
                int left = child.getRight() + params.rightMargin;
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, left + mDividerWidth, bottom, mPaint);
            }
        }
    }
}
