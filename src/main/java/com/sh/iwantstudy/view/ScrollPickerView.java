/*
 * Keeps a selected index and a pixel offset. Touch moves add to the offset through moveBy, which
 * steps the index each time an entry crosses the middle, and onDraw places up to seven rows around
 * the middle from these two values. On release, a fast gesture becomes a Scroller fling and a slow
 * one a short settle scroll. computeScroll feeds the Scroller's steps back through moveBy, turns a
 * finished or blocked fling into a settle, and ends the settle in finishScroll, which notifies the
 * listener only if the index differs from the one at the start of the gesture.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器, one column of a picker popup. Shows
 * the strings of setData() as a vertical wheel with the selected one in the middle; dragging or
 * flinging moves the wheel, which then settles on the nearest entry and reports it to the
 * OnSelectListener. setData() and setSelected() do not report.
 */
public class ScrollPickerView extends View {

    /**
     * Number of entries visible at once; it sets the wanted height and how many rows are drawn
     * around the middle.
     */
    private static final int VISIBLE_COUNT = 5;
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG = 1;
    private static final int STATE_FLING = 2;
    private static final int STATE_SETTLE = 3;

    private List<String> mData = new ArrayList<>();
    /**
     * Index into mData of the entry in the middle; it stays between 0 and size − 1, and is 0 for
     * an empty list.
     */
    private int mSelected;
    // how far the wheel is moved from the selected entry's place, in px (down is positive)
    private float mOffset;
    private int mItemHeight;
    private float mTextSize;
    private float mSelectedTextSize;
    private Paint mPaint;
    private Paint mLinePaint;

    private Scroller mScroller;
    /**
     * Scroller positions start at 0 for each fling or settle; this holds the last one read, so
     * only the difference is passed to moveBy.
     */
    private int mLastScrollerY;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchY;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;
    /**
     * One of IDLE, DRAG, FLING or SETTLE; computeScroll only does work in FLING and SETTLE.
     */
    private int mState = STATE_IDLE;
    /**
     * Selection when the current gesture began, compared in finishScroll to decide whether to
     * report.
     */
    private int mSelectedAtTouch;

    private OnSelectListener mOnSelectListener;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mSelectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#E1E1E1"));
        // At least one pixel, so the separator lines stay visible on low-density screens.
        mLinePaint.setStrokeWidth(Math.max(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics())));
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public interface OnSelectListener {
        void onSelect(String selectStr, int id);
    }

    public void setOnSelectedListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    /**
     * Shows a new list. The selected index is kept where the new list allows it (day 31 becomes
     * day 30 when the month changes to one of 30 days).
     */
    public void setData(List<String> data) {
        // Any running fling or settle is stopped first, so it cannot keep moving the index over
        // the new list.
        mScroller.forceFinished(true);
        mState = STATE_IDLE;
        // The list is held as given, not copied, and a null becomes an empty list.
        mData = data == null ? new ArrayList<String>() : data;
        // Example: index 30 (day 31) with a new list of 30 entries becomes 29; an empty list gives
        // 0.
        if (mSelected > mData.size() - 1) {
            mSelected = Math.max(0, mData.size() - 1);
        }
        mOffset = 0;
        invalidate();
    }

    public void setSelected(String selected) {
        // Lookup uses equals; a value not in the list changes nothing and stops no animation.
        int index = mData.indexOf(selected);
        if (index >= 0) {
            mScroller.forceFinished(true);
            mState = STATE_IDLE;
            mSelected = index;
            mOffset = 0;
            invalidate();
        }
    }

    public String getCurrentSelectedItem() {
        if (mData.isEmpty()) {
            // An empty list gives null rather than an entry.
            return null;
        }
        return mData.get(mSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Example: with 40dp rows the wanted height is 200dp plus padding; resolveSize lets an
        // exact or smaller limit from the parent win.
        int wantedHeight = mItemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wantedHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // lines above and below the selected entry
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        if (mData.isEmpty()) {
            return;
        }
        // half is 3, so rows from three above to three below the middle are drawn, one more than
        // fits on each side, so a row sliding in is already painted.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            // Row i sits i row heights from the middle, shifted by the current offset.
            float itemCenterY = centerY + i * mItemHeight + mOffset;
            // 0 in the middle, 1 one entry away and more
            float fraction = Math.min(1f, Math.abs(itemCenterY - centerY) / mItemHeight);
            // Size falls linearly from 18sp to 15sp over the first row height of distance; half a
            // row away it is 16.5sp.
            mPaint.setTextSize(mSelectedTextSize - (mSelectedTextSize - mTextSize) * fraction);
            mPaint.setColor(fraction < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // The fade is measured against three row heights: a row two entries away at rest gets
            // 255 × (1 − 2/3) ≈ 85 alpha, and the 0.2 floor keeps far rows at 51 or more. Alpha is
            // set after the color because setColor replaces it.
            float distance = Math.abs(itemCenterY - centerY) / (mItemHeight * (half));
            mPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance)));
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // Shifts the baseline by half of ascent plus descent, so the text is centered
            // vertically on the row's center.
            float baseline = itemCenterY - (metrics.ascent + metrics.descent) / 2f;
            String text = mData.get(index) == null ? "" : mData.get(index);
            canvas.drawText(text, centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            // With nothing to pick, the view takes no touches, so they fall through to views
            // underneath.
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch that catches a running fling or settle keeps the selection from before
                // that motion, so a change not yet reported is still reported when this gesture
                // ends.
                if (mState == STATE_IDLE) {
                    mSelectedAtTouch = mSelected;
                }
                // Stops any fling or settle, so the finger takes over from wherever the wheel is.
                mScroller.forceFinished(true);
                mState = STATE_DRAG;
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastTouchY;
                mLastTouchY = event.getY();
                moveBy(dy);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system's maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocityY = (int) mVelocityTracker.getYVelocity();
                // The tracker is released on every up or cancel and obtained again on the next
                // event.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Only speeds above the system minimum start a fling; slower releases settle
                // straight onto the nearest entry.
                if (Math.abs(velocityY) > mMinFlingVelocity) {
                    mState = STATE_FLING;
                    mLastScrollerY = 0;
                    // The bounds allow one full list height either way; computeScroll stops the
                    // fling earlier once an end entry is reached.
                    mScroller.fling(0, 0, 0, velocityY, 0, 0,
                            -mItemHeight * mData.size(), mItemHeight * mData.size());
                    invalidate();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    // moves the wheel and steps the selection when an entry passes the middle
    private void moveBy(float dy) {
        mOffset += dy;
        // Example with 120px rows: an offset of 50 plus dy 30 reaches 80, which is at least 60, so
        // the index moves back one and the offset becomes −40. The loops repeat for big moves and
        // stop at the first or last entry.
        while (mOffset >= mItemHeight / 2f && mSelected > 0) {
            mSelected--;
            mOffset -= mItemHeight;
        }
        while (mOffset <= -mItemHeight / 2f && mSelected < mData.size() - 1) {
            mSelected++;
            mOffset += mItemHeight;
        }
        // past the first or last entry the wheel stops one entry further
        if (mOffset > mItemHeight) {
            mOffset = mItemHeight;
        } else if (mOffset < -mItemHeight) {
            mOffset = -mItemHeight;
        }
    }

    // lets the wheel come to rest with the selected entry in the middle
    private void settle() {
        // Already centered, so the gesture ends at once without a scroll.
        if (mOffset == 0) {
            finishScroll();
            return;
        }
        mState = STATE_SETTLE;
        mLastScrollerY = 0;
        // Scrolls by the rounded opposite of the offset over 200 ms, bringing the middle entry
        // back to center; computeScroll clears any leftover fraction at the end.
        mScroller.startScroll(0, 0, 0, Math.round(-mOffset), 200);
        invalidate();
    }

    private void finishScroll() {
        mState = STATE_IDLE;
        mOffset = 0;
        invalidate();
        // Reports only when the index differs from the one the gesture began with, so drags that
        // return to the start are silent.
        if (mSelected != mSelectedAtTouch && mOnSelectListener != null) {
            mSelectedAtTouch = mSelected;
            mOnSelectListener.onSelect(mData.get(mSelected), mSelected);
        }
        // Updated even without a listener, so a later gesture compares against the current entry.
        mSelectedAtTouch = mSelected;
    }

    @Override
    public void computeScroll() {
        if (mState != STATE_FLING && mState != STATE_SETTLE) {
            return;
        }
        // True while the Scroller still has positions to give, false once it has finished.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // Passes only the change since the last frame, since moveBy is relative.
            moveBy(y - mLastScrollerY);
            mLastScrollerY = y;
            // The fling is cut short here and turned into a settle back onto that entry, instead
            // of running on against the clamp in moveBy.
            if (mState == STATE_FLING && (mSelected == 0 && mOffset > 0
                    || mSelected == mData.size() - 1 && mOffset < 0)) {
                // reached an end of the list
                mScroller.forceFinished(true);
                settle();
                return;
            }
            invalidate();
        } else if (mState == STATE_FLING) {
            settle();
        } else {
            // End of the settle; the offset is zeroed outright because the rounded scroll may
            // leave a fraction of a pixel.
            mOffset = 0;
            finishScroll();
        }
    }
}
