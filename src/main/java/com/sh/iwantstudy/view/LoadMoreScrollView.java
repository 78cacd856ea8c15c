/*
 * On every vertical scroll change, reports whether the bottom edge of the view has reached the end
 * of its single child.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener whether a scroll has reached the bottom of its content.
 */
public class LoadMoreScrollView extends ScrollView {

    private OnScrollToBottomListener onScrollToBottomListener;

    public LoadMoreScrollView(Context context) {
        super(context);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        this.onScrollToBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal-only changes (t equal to oldt) and an empty view report nothing. While
        // scrolling, the listener is called on every step, not just once at the bottom.
        if (onScrollToBottomListener != null && getChildCount() > 0 && t != oldt) {
            onScrollToBottomListener.onScrollBottomListener(
                    t + getHeight() >= getChildAt(0).getMeasuredHeight());
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }
}
