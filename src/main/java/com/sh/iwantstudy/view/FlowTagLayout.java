/*
 * Turns an adapter into wrapping rows of tag views. setAdapter registers an observer, and
 * reloadData creates one child per item and attaches a click listener to it. onMeasure works out
 * how many rows the tags need, and onLayout places them using the same wrapping rule. Any change
 * the adapter notifies removes and recreates all children. The generateLayoutParams overrides give
 * every child MarginLayoutParams, which the casts in measure and layout rely on.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.sh.iwantstudy.listener.OnTagClickListener;

/**
 * 流式标签布局. Shows one child per adapter item
 * (the tag adapters are BaseAdapters) and lays them out left to right, starting a new row when the
 * next tag does not fit. A click on a tag is reported with its position.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter mAdapter;
    private AdapterDataSetObserver mDataSetObserver;
    /**
     * When this is null, tag taps are ignored. It may be set before or after the adapter.
     */
    private OnTagClickListener mOnTagClickListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // room for the tags of one row; with no width limit everything goes on one row
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int totalHeight = 0;
        int count = getChildCount();
        // Both passes walk the children in the same order and apply the same wrap test, so the
        // rows measured here are the rows onLayout draws.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // GONE tags take no room and neither start nor extend a row.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Tags are measured against this view's own specs, so a single tag can be as wide as
            // the whole row.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Margins count toward the tag's footprint in both directions.
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test stops a tag wider than the row from leaving an empty row
            // behind; it goes on the current empty row instead. For example, with 300 px of room
            // and tags of 120, 120 and 100, the first two share a row at 240, the third starts a
            // second row, and maxWidth ends at 240.
            if (lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                // next row
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so it is added here. With no visible
        // children both values stay 0 and only the padding is measured.
        maxWidth = Math.max(maxWidth, lineWidth);
        totalHeight += lineHeight;

        int measuredWidth = maxWidth + getPaddingLeft() + getPaddingRight();
        int measuredHeight = totalHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the given size, AT_MOST caps the content size at it, and UNSPECIFIED keeps
        // the content size.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(measuredWidth, widthSize);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(measuredHeight, heightSize);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge that tags may reach, in this view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The same wrap rule as onMeasure, with left > paddingLeft playing the role of
            // lineWidth > 0.
            if (left + childWidth > maxRight && left > getPaddingLeft()) {
                // next row
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            // The child sits inside its margins. The full margin box is what advances left and
            // raises the row height.
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margins set in XML are read here, so layout_margin on a tag takes effect.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other types makes addView convert them through generateLayoutParams, which
        // keeps the MarginLayoutParams casts valid.
        return p instanceof MarginLayoutParams;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The adapter's data may change later: notifyDataSetChanged() rebuilds the tags.
     */
    public void setAdapter(ListAdapter adapter) {
        // Detaching the old observer stops a replaced adapter from rebuilding this layout.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        // Cleared first, so a null adapter leaves the layout empty.
        removeAllViews();
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new AdapterDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
            reloadData();
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    private void reloadData() {
        removeAllViews();
        // getCount() is read on each pass. Every tag is built with a null convertView, so views
        // are never reused between reloads.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Copied into finals so that each listener reports its own position and view.
            final int position = i;
            final View childView = mAdapter.getView(i, null, this);
            // An item for which the adapter returns null simply has no tag, and later items keep
            // their adapter indices.
            if (childView == null) {
                continue;
            }
            addView(childView);
            // a tag whose adapter handles its own click keeps that listener
            if (childView.hasOnClickListeners()) {
                continue;
            }
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        // The position reported is the adapter index, which can differ from the
                        // child index when some getView calls returned null.
                        mOnTagClickListener.onItemClick(FlowTagLayout.this, childView, position);
                    }
                }
            });
        }
    }

    class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            // Both notifications rebuild every tag from the adapter; there is no partial update.
            reloadData();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            reloadData();
        }
    }
}
