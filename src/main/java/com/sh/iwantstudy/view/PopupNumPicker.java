/*
 * Fills the single column inherited from PopupPicker with the strings "1" to "50" in ascending
 * order, so the entry at index i reads i + 1.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-column picker of a number of years
 * ("教龄", teaching years), 1 to 50.
 */
public class PopupNumPicker extends PopupPicker {

    public PopupNumPicker(Activity activity, SinglePickerDataListener singlePickerDataListener) {
        super(activity, singlePickerDataListener);
        List<String> nums = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            nums.add(String.valueOf(i));
        }
        mSpvSingle.setData(nums);
    }
}
