/*
 * Builds three NumberPickers side by side with equal widths. Any change to the year or month
 * recomputes the day range, so the day wheel never offers a day the month lacks. The picker starts
 * on today's date, with years from 1900 to the current year.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * An inline year / month / day picker (three wheels);
 * months count from 1, the days follow the chosen month.
 */
public class DateYmdPicker extends LinearLayout {

    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;

    public DateYmdPicker(Context context) {
        this(context, null);
    }

    public DateYmdPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mYearPicker = addWheel(context);
        mMonthPicker = addWheel(context);
        mDayPicker = addWheel(context);
        Calendar calendar = Calendar.getInstance();
        setRange(1900, calendar.get(Calendar.YEAR));
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        // The day wheel has no listener, because changing the day never alters the month's length.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateDays();
        mYearPicker.setOnValueChangedListener(listener);
        mMonthPicker.setOnValueChangedListener(listener);
        setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Wrapping is off, so scrolling past December does not jump back to January.
        picker.setWrapSelectorWheel(false);
        // A width of 0 with weight 1 splits the row equally among the three wheels.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's time and day, so set() yields exactly the first of the chosen
        // month. For example, year 2019 and month 2 give February, whose actual maximum is 28.
        calendar.clear();
        // Calendar months count from 0, hence the minus one.
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        mDayPicker.setMinValue(1);
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setRange(int startYear, int endYear) {
        mYearPicker.setMinValue(startYear);
        mYearPicker.setMaxValue(endYear);
    }

    public void setSelectedItem(int year, int month, int day) {
        // NumberPicker.setValue clamps to the wheel's range, so a year outside setRange ends up on
        // the nearest bound.
        mYearPicker.setValue(year);
        mMonthPicker.setValue(month);
        // The day range must be updated before the day is set. Otherwise the day is clamped to the
        // previous month's range: moving from February to March with day 31 would first cut it to
        // 28, and it would stay 28 once the range grew.
        updateDays();
        mDayPicker.setValue(day);
    }

    public int getSelectedYear() {
        return mYearPicker.getValue();
    }

    public int getSelectedMonth() {
        return mMonthPicker.getValue();
    }

    public int getSelectedDay() {
        return mDayPicker.getValue();
    }
}
