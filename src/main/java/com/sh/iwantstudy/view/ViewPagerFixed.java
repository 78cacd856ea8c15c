/*
 * Wraps ViewPager's touch handling and interception in catches for IllegalArgumentException. It
 * logs the stack trace and treats the event as not handled, so a bad pointer event is lost rather
 * than ending the app.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The ViewPager of the picture preview. Zoomable
 * pages can hand it multi-touch events whose pointer index ViewPager no longer knows
 * ("pointerIndex out of range"); those events are dropped instead of crashing.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // Reached only after the exception; false means the event was not consumed.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // False here leaves the event with the child page instead of intercepting it.
        return false;
    }
}
