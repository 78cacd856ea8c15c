/*
 * Two-column year and month picker built on PopupPicker's double layout. It can optionally end the
 * year column with a "至今" entry. Choosing that entry replaces the months with one blank string,
 * and choosing a year brings the twelve months back. setDoublePickerSelected applies the same swap
 * before selecting.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能介绍：日期选择器
 */

public class PopupYearMonthPicker extends PopupPicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 12;

    private List<String> year, month;
    /**
     * Holds a single blank entry and is shown as the month column whenever "至今" is chosen.
     */
    private List<String> blankData = new ArrayList<>();
    /**
     * Read by getList, so it must be assigned before the year list is built. That is why the lists
     * are created in the constructor body and not in field initializers, where it would still read
     * false.
     */
    private final boolean mShowNow;//是否显示至今

    public PopupYearMonthPicker(Activity activity, DoublePickerDataListener doublePickerDataListener, boolean showNow) {
        super(activity, doublePickerDataListener);
        this.mShowNow = showNow;
        year = getList(TYPE_YEAR);
        month = getList(TYPE_MONTH);
        mSpvDoubleFirst.setData(year);
        mSpvDoubleSecond.setData(month);
        blankData.add("");
        mSpvDoubleFirst.setOnSelectedListener((s, id) -> {
            if ("至今".equals(s)) {
                mSpvDoubleSecond.setData(blankData);
            } else {
                mSpvDoubleSecond.setData(month);
            }
        });
    }

    /**
     * 创建一个只包含数字的list，以String类型保存
     *
     * @param type 决定包含数字的什么
     */
    public List<String> getList(int type) {
        List<String> list = new ArrayList<String>();

        //创建月份列表
        if (type == TYPE_MONTH) {
            for (int i = 0; i < type; i++) {
                list.add("" + (i + 1));
            }
        }
        //创建年份列表
        else if (type == TYPE_YEAR) {
            // Here the loop runs one step past the current year and writes "至今" for that step. If
            // the current year is Y, the list is "1900" to "Y" and then "至今", which is Y − 1898
            // items.
            if (mShowNow) {
                for (int i = 1900; i <= Calendar.getInstance().get(Calendar.YEAR) + 1; i++) {
                    if (i <= Calendar.getInstance().get(Calendar.YEAR)) {
                        list.add("" + i);
                    } else {
                        list.add("至今");
                    }
                }
            } else {
                for (int i = 1900; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
                    list.add("" + i);
                }
            }
        }
        return list;
    }

    @Override
    public void setDoublePickerSelected(String selected1, String selected2) {
        // The month data is swapped before setSelected so that selected2 is present in the column:
        // "" when selected1 is 至今, or a month such as "6" for a year.
        if ("至今".equals(selected1)) {
            mSpvDoubleSecond.setData(blankData);
            mSpvDoubleFirst.setSelected(selected1);
            mSpvDoubleSecond.setSelected(selected2);
        } else {
            mSpvDoubleSecond.setData(month);
            mSpvDoubleFirst.setSelected(selected1);
            mSpvDoubleSecond.setSelected(selected2);
        }
    }
}
