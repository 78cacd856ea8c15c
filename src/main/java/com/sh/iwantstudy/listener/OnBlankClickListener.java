/*
 * Callback for a tap on a blank slot, passing the bound view and the touch event.
 */
package com.sh.iwantstudy.listener;

import android.view.MotionEvent;
import android.view.View;

//插槽点击事件
public interface OnBlankClickListener {
    void performClick(View bindView, MotionEvent event);
}
