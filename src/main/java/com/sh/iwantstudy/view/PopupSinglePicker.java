/*
 * Single-column popup picker: it chains to PopupPicker's single-listener constructor, then fills
 * the only column with the given list.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;

import java.util.List;

/**
 * 功能介绍：单选选择器
 */

public class PopupSinglePicker extends PopupPicker {

    public PopupSinglePicker(Activity activity, List<String> list, SinglePickerDataListener singlePickerDataListener) {
        super(activity,singlePickerDataListener);
        mSpvSingle.setData(list);
    }
}
