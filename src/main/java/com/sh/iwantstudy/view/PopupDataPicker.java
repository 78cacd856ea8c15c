/*
 * Builds a three-column year/month/day picker on the three-level popup and keeps the day column's
 * length in step with the chosen year and month. The year listener records in isLeap whether the
 * year is a leap year, and the month listener reads that flag when February is picked. The year
 * listener only swaps the day list itself when month "2" is already showing. Commit, cancel and
 * dimming come from PopupPicker.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：日期选择器
 */

public class PopupDataPicker extends PopupPicker {
    /**
     * For months and days, each type constant is also the number of items getList produces.
     * TYPE_YEAR is only a tag, since the year list always holds 200 entries.
     */
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 12;
    public static final int TYPE_DAY28 = 28;
    public static final int TYPE_DAY29 = 29;
    public static final int TYPE_DAY30 = 30;
    public static final int TYPE_DAY31 = 31;
    /**
     * Starts false, which matches 1900, the first entry of the year list and not a leap year.
     */
    private boolean isLeap = false;

    /**
     * These initializers run after super() returns and before the rest of the constructor, so all
     * six lists exist when setData is called. Each list is built once and reused on every swap.
     */
    private List<String> year = getList(TYPE_YEAR), month = getList(TYPE_MONTH), day28 = getList(TYPE_DAY28), day29 = getList(TYPE_DAY29), day30 = getList(TYPE_DAY30), day31 = getList(TYPE_DAY31);

    public PopupDataPicker(Activity activity, ThreeLvlPickerDataListener threeLvlPickerDataListener) {
        super(activity, threeLvlPickerDataListener);
        mSpvThreelvlFirst.setData(year);
        mSpvThreelvlSecond.setData(month);
        // The day column starts with the 31-day list, which is also the default case of the month
        // listener below.
        mSpvThreelvlThird.setData(day31);
        /*
        1.联动年份时判断是否闰年，调整2月份第三位天数
        2.联动月份时调整对应月份第三位天数
         */
        mSpvThreelvlFirst.setOnSelectedListener(new ScrollPickerView.OnSelectListener() {
            @Override
            public void onSelect(String selectStr, int id) {
                int year = Integer.parseInt(selectStr);
                //判断是否为闰年
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    isLeap = true;
                    if (mSpvThreelvlSecond.getCurrentSelectedItem().equals("2")) {
                        mSpvThreelvlThird.setData(day29);
                    }
                } else {
                    isLeap = false;
                    if (mSpvThreelvlSecond.getCurrentSelectedItem().equals("2")) {
                        mSpvThreelvlThird.setData(day28);
                    }
                }
            }
        });
        // Cases compare against the unpadded strings getList writes, so "4" matches but any other
        // spelling falls through to the 31-day default.
        mSpvThreelvlSecond.setOnSelectedListener(new ScrollPickerView.OnSelectListener() {
            @Override
            public void onSelect(String selectStr, int id) {
                switch (selectStr) {
                    case "2":
                        if (isLeap) {
                            mSpvThreelvlThird.setData(day29);
                        } else {
                            mSpvThreelvlThird.setData(day28);
                        }
                        break;
                    case "4":
                    case "6":
                    case "9":
                    case "11":
                        mSpvThreelvlThird.setData(day30);
                        break;
                    default:
                        mSpvThreelvlThird.setData(day31);
                        break;
                }
            }
        });
    }

    /**
     * 创建一个只包含数字的list，以String类型保存
     *
     * @param type 决定包含数字的什么
     */
    public List<String> getList(int type) {
        List<String> list = new ArrayList<>();
        //创建月份或日期的列表
        if (type == TYPE_MONTH || type == TYPE_DAY28 || type == TYPE_DAY29 || type == TYPE_DAY30 || type == TYPE_DAY31) {
            for (int i = 0; i < type; i++) {
                list.add("" + (i + 1));
            }
        }
        //创建年份列表
        else if (type == TYPE_YEAR) {
            for (int i = 0; i < 200; i++) {
                list.add("" + (i + 1900));
            }
        }
        return list;
    }
}
