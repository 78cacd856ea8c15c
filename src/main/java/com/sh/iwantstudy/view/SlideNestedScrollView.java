/*
 * Lets a vertical drag of more than one eighteenth of the screen height take the touch stream away
 * from child views, so the scroll view handles the gesture instead of a child. Each constructor
 * computes the threshold once from the default display's height in pixels.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * 纵向滑动超过屏幕高度1/18时拦截触摸事件的NestedScrollView
 */
public class SlideNestedScrollView extends NestedScrollView {
    private static final String TAG = "SlideNested";

    private int mTouchSlop;
    private int downY;

    private int downX;
    public SlideNestedScrollView(Context context) {
        super(context);
        mTouchSlop = getWindowHeight(context)/18;
    }

    public SlideNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = getWindowHeight(context)/18;
    }

    public SlideNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = getWindowHeight(context)/18;
    }

    private int getWindowHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();
        Log.d(TAG, "getWindowHeight: "+screenHeight);
        return screenHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downY is reset only here, so each move is measured from the most recent down.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // For example, a 1920-pixel-high screen gives a threshold of 106 pixels (integer
                // division), so a 107-pixel vertical move returns true and the children receive a
                // cancel. Horizontal distance is not checked.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);

    }
}
