/*
 * Keeps one child per adapter item; reset() builds them all and onLayout places them in a single
 * strip starting at x = 0. Scrolling moves the view's scroll X between 0 and mMaxScrollX, which
 * onLayout computes. Touches reach a GestureDetector through dispatchTouchEvent: drags call
 * scrollTo directly, flings run the Scroller that computeScroll advances each frame, and a single
 * tap is mapped back to a child. Any adapter notification rebuilds every child.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向列表 (the interest-tag strip of CompleteInformationActivity). Lays
 * the adapter's items out left to right, scrolls and flings horizontally, and reports a tap on an
 * item through the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    /**
     * Content width minus visible width, never below 0. Every scroll position is clamped against
     * it.
     */
    private int mMaxScrollX;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping the Scroller on touch down halts a running fling under the finger.
                // Returning true is needed for the detector to report the later scroll and tap
                // events.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous position minus the new one, so dragging the finger
                // left gives a positive value and moves the content left.
                scrollTo(clamp(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because the scroll offset moves opposite to the finger.
                // The fling is bounded to 0..mMaxScrollX, and the invalidate starts computeScroll.
                mScroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, mMaxScrollX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Converts the tap from view coordinates into strip coordinates, where the
                // children sit. For example, at scroll X 150 a tap at x 30 lands on 180 and hits a
                // child spanning 160 to 240.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index equals the adapter position, because reset adds the
                        // children in adapter order.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        // There is no selected item.
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Scrolls the child at that index to the left edge, or as near as mMaxScrollX allows. An
        // index with no child does nothing.
        View child = getChildAt(position);
        if (child != null) {
            scrollTo(clamp(child.getLeft()), 0);
        }
    }

    private void reset() {
        // The layout variants add and remove children without each call requesting a layout; a
        // single requestLayout follows at the end.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // The convertView is null, so every reset builds fresh views.
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Items without params default to their natural width and the strip's full
                    // height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        // A rebuilt list always starts scrolled back to the beginning.
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children may be at most as tall as the strip, unless its height is unbounded.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The width is unspecified, so each item takes its natural width however many there
            // are.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Without an exact height, the strip is as tall as its tallest item. The width is always
        // the spec size.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : maxHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Items shorter than the strip are centred vertically.
            int childTop = (height - h) / 2;
            child.layout(x, childTop, x + w, childTop + h);
            x += w;
        }
        // For example, five 100 px items in a 320 px strip give 500 - 320 = 180.
        mMaxScrollX = Math.max(0, x - (right - left));
        // Re-clamping stops the view staying scrolled past the end after the content shrinks.
        scrollTo(clamp(getScrollX()), 0);
    }

    private int clamp(int scrollX) {
        return Math.max(0, Math.min(scrollX, mMaxScrollX));
    }

    @Override
    public void computeScroll() {
        // Runs during drawing. Each frame applies the Scroller's current offset and asks for the
        // next frame until the fling ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(clamp(mScroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event even when a child consumed it, so a drag that starts on an
        // item still scrolls the strip.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }
}
