/*
 * Callback for a tap on one tag inside a FlowTagLayout, with the tag's position.
 */
package com.sh.iwantstudy.listener;

import android.view.View;

import com.sh.iwantstudy.view.FlowTagLayout;

//标签点击事件
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
