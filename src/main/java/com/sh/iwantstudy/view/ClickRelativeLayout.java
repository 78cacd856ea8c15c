/*
 * A RelativeLayout that never passes touches on to its children, so the whole row behaves as one
 * click target.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A form row or list item that takes every touch
 * for itself, so a click on a child (a tag list, an arrow) is the row's own click.
 */
public class ClickRelativeLayout extends RelativeLayout {

    public ClickRelativeLayout(Context context) {
        super(context);
    }

    public ClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This is always true, so children never get a touch event. A listener set on a child
        // never fires; only this layout's own listener does.
        return true;
    }
}
