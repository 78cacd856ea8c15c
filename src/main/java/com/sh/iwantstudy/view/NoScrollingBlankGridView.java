/*
 * Extends NoScrollingGridView so that lifting a finger over empty space, where no item sits, can
 * be reported. When a listener is set and the view is enabled, an ACTION_UP that maps to no
 * position goes to the superclass first and then to the listener, and the listener's return value
 * becomes the touch result. Every other event goes straight to the superclass.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @describe 不能响应滑动的gridview
 * ，MotionEvent, action =1 时手指离开屏，如果是在空白处，则触发此空白处的点击
 * ，回调 onTouchInvalidPositionListener
 */
public class NoScrollingBlankGridView extends NoScrollingGridView {

    public NoScrollingBlankGridView(final Context context) {
        super(context);
    }

    public NoScrollingBlankGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // region 分辨是否单击空白处 监听
    private OnTouchInvalidPositionListener onTouchInvalidPositionListener;
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // 分辨是否单击空白处处理
        if (onTouchInvalidPositionListener != null) {
            // When disabled with a listener set, the event never reaches the superclass; it counts
            // as consumed only if the view is clickable or long-clickable.
            if (!isEnabled()) {
                return isClickable() || isLongClickable();
            }
            // pointToPosition yields INVALID_POSITION for points outside every cell, such as the
            // gaps between cells or the area after the last one.
            final int motionPosition = pointToPosition((int) event.getX(), (int) event.getY());

            if ((event.getAction() == MotionEvent.ACTION_UP)
                    && (motionPosition == INVALID_POSITION)) {
                // The superclass still handles the lift before the listener runs, and its own
                // return value is discarded.
                super.onTouchEvent(event);
                // 单击空白处处理，如果是在空白处，则触发此空白处的点击
                return onTouchInvalidPositionListener.onTouchInvalidPosition(motionPosition);
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchInvalidPositionListener {
        /**
         * The position passed in is always INVALID_POSITION, because that is the only case that
         * calls this.
         */
        boolean onTouchInvalidPosition(int position);
    }

    public void setOnTouchInvalidPositionListener(
            final OnTouchInvalidPositionListener onTouchInvalidPositionListener) {
        // Passing null turns the blank-area check off, so every event goes to the superclass.
        this.onTouchInvalidPositionListener = onTouchInvalidPositionListener;
    }
    // endregion
}
