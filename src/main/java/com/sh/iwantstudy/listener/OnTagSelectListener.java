/*
 * Callback that gives a FlowTagLayout together with its list of selected integers.
 */
package com.sh.iwantstudy.listener;

import com.sh.iwantstudy.view.FlowTagLayout;

import java.util.List;

//标签选中监听
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent,List<Integer> selectedList);
}
