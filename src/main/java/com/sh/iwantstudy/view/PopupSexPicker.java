/*
 * A PopupPicker whose single wheel lists just the two sex options, with the listener handed to the
 * base picker.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * 只选性别时的选择器
 */
public class PopupSexPicker extends PopupPicker {
    private List<String> sex = Arrays.asList("男", "女");

    public PopupSexPicker(Activity mActivity, SinglePickerDataListener mSinglePickerDataListener) {
        super(mActivity, mSinglePickerDataListener);
        mSpvSingle.setData(sex);
    }
}
