/*
 * Lays its children out in a column taller than itself and scrolls that whole column by up to
 * mMaxY pixels, so the first child (the header) slides off the top while the pages below take the
 * freed space. onMeasure derives mMaxY from the header's height and the top offset.
 * onInterceptTouchEvent decides, per gesture, whether a vertical drag belongs to the header;
 * onTouchEvent then scrolls this view and flings it with mScroller, and computeScroll applies each
 * fling frame. Every scroll passes through scrollTo, which clamps it to 0..mMaxY.
 * HeaderScrollHelper reports whether the page's list is at its top, and that gates pulling the
 * header back down.
 */
package com.sh.iwantstudy.view.nestedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical container whose first child is a header
 * that scrolls away (up to topOffset pixels from the top) before the page below it scrolls; the
 * page's own list scrolls once the header is gone, and the header comes back when that list is at
 * its top.
 */
public class HeaderScrollView extends LinearLayout {

    private final HeaderScrollHelper mScrollHelper = new HeaderScrollHelper();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    /**
     * Pixels of the header that stay on screen when it is fully scrolled; the float given to
     * setTopOffset is truncated to an int.
     */
    private int mTopOffset;
    /**
     * Farthest scrollY, recomputed on each measure; it is 0 when there is no header or the height
     * is unconstrained, which turns header scrolling off.
     */
    private int mMaxY;
    /**
     * mDownY anchors the slop test for the whole gesture; mLastY is where the previous scroll step
     * ended.
     */
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public HeaderScrollView(Context context) {
        this(context, null);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setTopOffset(float topOffset) {
        mTopOffset = (int) topOffset;
        // mMaxY depends on the offset, so a new layout pass must recompute it.
        requestLayout();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        mScrollHelper.setCurrentScrollableContainer(scrollableContainer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        if (header == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            mMaxY = 0;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The header gets unlimited height, so its full natural height is known even when it is
        // taller than this view.
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        // With a 1000 px parent, a 300 px header and an offset of 100, mMaxY is 200 and the column
        // is measured at exactly 1200 px, which leaves 900 px under the header; an offset of 400
        // would clamp mMaxY to 0.
        mMaxY = Math.max(0, header.getMeasuredHeight() - mTopOffset);
        // The pages below the header get the whole height less the offset kept on screen.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                // A finger landing on a running fling stops it, so the content stays under the
                // finger.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger has moved up, which scrolls the header away.
                float dy = mDownY - ev.getY();
                if (Math.abs(dy) > mTouchSlop) {
                    // The header takes the gesture only while it can still move that way: up until
                    // scrollY reaches mMaxY, and down only while it is partly hidden and the
                    // page's list is at its top. Otherwise the child keeps the drag.
                    boolean headerUp = dy > 0 && getScrollY() < mMaxY;
                    boolean headerDown = dy < 0 && getScrollY() > 0 && mScrollHelper.isTop();
                    if (headerUp || headerDown) {
                        mDragging = true;
                        // Restarting from here makes the first scroll step begin at the current
                        // finger position, instead of jumping by the slop already travelled.
                        mLastY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Obtained lazily for each gesture and released on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                // Claiming the down keeps the rest of the gesture here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // scrollBy ends in the clamping scrollTo, so dragging past either end simply stops
                // there.
                scrollBy(0, (int) (mLastY - event.getY()));
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                // Negated because a finger moving up (negative Y velocity) must raise scrollY.
                int velocityY = (int) -mVelocityTracker.getYVelocity();
                if (Math.abs(velocityY) > mMinFlingVelocity) {
                    // The bounds 0..mMaxY keep the fling within the header's range.
                    mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mMaxY);
                    // The redraw starts the computeScroll loop that plays the fling.
                    invalidate();
                }
                recycleVelocityTracker();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll path ends here: with mMaxY 200, scrollTo(0, 250) lands at 200 and
        // scrollTo(0, -30) lands at 0; x passes through unchanged.
        super.scrollTo(x, Math.max(0, Math.min(y, mMaxY)));
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset moves the fling to the current time and returns false once it has
        // finished, which ends the redraw loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }
}
