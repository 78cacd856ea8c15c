/*
 * Makes a LinearLayout act as one tap target once it has a click listener. Without a listener, its
 * children receive touches as usual.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that, once it has a click listener,
 * takes the touches of its children (e.g. an album grid) so that a tap anywhere clicks it.
 */
public class ClickLinearLayout extends LinearLayout {

    public ClickLinearLayout(Context context) {
        super(context);
    }

    public ClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the whole gesture from the children and sends it to this view's
        // onTouchEvent, which performs the click. The check runs on every event, so adding or
        // clearing the listener takes effect on the next touch.
        return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
    }
}
