/*
 * Base popup with one, two or three scrolling pick columns, shown at the bottom of an activity and
 * extended by the date, year-month and single pickers. Each constructor pair inflates the layout
 * for its column count, binds only those columns and stores only the matching listener. It then
 * calls initCommonProperty with a type that the commit button later uses to choose which listener
 * receives the selected strings. The data-taking constructors chain to the listener-only ones and
 * fill the columns afterwards. The host window is dimmed at construction and restored in
 * onDismiss.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sh.iwantstudy.R;

import java.util.List;

public class PopupPicker extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * Column-count tags captured by the commit listener. The tag must match the constructor that
     * ran, because only that constructor's views and listener are non-null.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_DOUBLE = 2;
    public static final int TYPE_THREELVL = 3;

    protected TextView mTvCancel;
    protected TextView mTvCommit;

    /**
     * Only the columns of the inflated layout are assigned and the rest stay null. Calling a
     * setter for another column count, such as setSinglePickerSelected on a three-level popup,
     * therefore throws NullPointerException.
     */
    protected ScrollPickerView mSpvSingle;
    protected ScrollPickerView mSpvDoubleFirst;
    protected ScrollPickerView mSpvDoubleSecond;
    protected ScrollPickerView mSpvThreelvlFirst;
    protected ScrollPickerView mSpvThreelvlSecond;
    protected ScrollPickerView mSpvThreelvlThird;

    private View view;

    private Activity mActivity;

    /**
     * Only the one listener matching the constructor is set. The commit handler calls it without a
     * null check, so it must be non-null.
     */
    private SinglePickerDataListener mSinglePickerDataListener;
    private DoublePickerDataListener mDoublePickerDataListener;
    private ThreeLvlPickerDataListener mThreeLvlPickerDataListener;

    public static interface SinglePickerDataListener {
        public void setSinglePickerData(String resultStr);
    }

    public static interface DoublePickerDataListener {
        public void setDoublePickerData(String resultStr1, String resultStr2);
    }

    public static interface ThreeLvlPickerDataListener {
        public void setThreeLvlPickerData(String resultStr1, String resultStr2, String resultStr3);
    }

    /**
     * Single-column form. The caller fills the column afterwards, as PopupSinglePicker does, or
     * uses the list-taking overload below.
     */
    public PopupPicker(Activity activity,SinglePickerDataListener singlePickerDataListener) {
        this.mActivity = activity;
        this.mSinglePickerDataListener = singlePickerDataListener;

        view = LayoutInflater.from(mActivity).inflate(R.layout.layout_popuppicker_single, null);
        mTvCancel = (TextView) view.findViewById(R.id.tv_poppicker_cancel);
        mTvCommit = (TextView) view.findViewById(R.id.tv_poppicker_commit);
        mSpvSingle = (ScrollPickerView) view.findViewById(R.id.spv_single);

        initCommonProperty(TYPE_SINGLE);
    }

    /**
     * Chains to the listener-only constructor first so the column view exists before setData is
     * called.
     */
    public PopupPicker(Activity activity, List<String> singlePickerDatas, SinglePickerDataListener singlePickerDataListener) {
        this(activity, singlePickerDataListener);
        mSpvSingle.setData(singlePickerDatas);
    }

    public PopupPicker(Activity activity, DoublePickerDataListener doublePickerDataListener) {
        this.mActivity = activity;
        this.mDoublePickerDataListener = doublePickerDataListener;

        view = LayoutInflater.from(mActivity).inflate(R.layout.layout_popuppicker_double, null);
        mTvCancel = (TextView) view.findViewById(R.id.tv_poppicker_cancel);
        mTvCommit = (TextView) view.findViewById(R.id.tv_poppicker_commit);
        mSpvDoubleFirst = (ScrollPickerView) view.findViewById(R.id.spv_double_first);
        mSpvDoubleSecond = (ScrollPickerView) view.findViewById(R.id.spv_double_second);

        initCommonProperty(TYPE_DOUBLE);
    }

    public PopupPicker(Activity activity, List<String> doublePickerDatas, List<String> doublePickerDatas1, DoublePickerDataListener doublePickerDataListener) {
        this(activity, doublePickerDataListener);
        mSpvDoubleFirst.setData(doublePickerDatas);
        mSpvDoubleSecond.setData(doublePickerDatas1);
    }

    public PopupPicker(Activity activity, ThreeLvlPickerDataListener threeLvlPickerDataListener) {
        this.mActivity = activity;
        this.mThreeLvlPickerDataListener = threeLvlPickerDataListener;

        view = LayoutInflater.from(mActivity).inflate(R.layout.layout_popuppicker_threelvl, null);
        mTvCancel = (TextView) view.findViewById(R.id.tv_poppicker_cancel);
        mTvCommit = (TextView) view.findViewById(R.id.tv_poppicker_commit);
        mSpvThreelvlFirst = (ScrollPickerView) view.findViewById(R.id.spv_threelvl_first);
        mSpvThreelvlSecond = (ScrollPickerView) view.findViewById(R.id.spv_threelvl_second);
        mSpvThreelvlThird = (ScrollPickerView) view.findViewById(R.id.spv_threelvl_third);

        initCommonProperty(TYPE_THREELVL);
    }

    public PopupPicker(Activity activity, List<String> threeLvlPickerDatas, List<String> threeLvlPickerDatas1, List<String> threeLvlPickerDatas2, ThreeLvlPickerDataListener threeLvlPickerDataListener) {
        this(activity, threeLvlPickerDataListener);
        mSpvThreelvlFirst.setData(threeLvlPickerDatas);
        mSpvThreelvlSecond.setData(threeLvlPickerDatas1);
        mSpvThreelvlThird.setData(threeLvlPickerDatas2);
    }

    /**
     * type is final so the anonymous commit listener can capture it. It decides which stored
     * listener receives the column values.
     */
    private void initCommonProperty(final int type) {
        setContentView(view);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.AnimationPreview);

        //设置背景变暗
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Drops the activity window to 40% opacity as soon as the popup is built, not when it is
        // shown. onDismiss sets it back to 1.
        lp.alpha = 0.4f;
        mActivity.getWindow().setAttributes(lp);

        //设置点击事件
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses and calls no listener. onDismiss still restores the
                // window.
                dismiss();
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each column's current item is read at the moment of the click and passed in
                // column order. For example, a date picker passes "1990", "2", "28".
                if (TYPE_SINGLE == type) {
                    mSinglePickerDataListener.setSinglePickerData(mSpvSingle.getCurrentSelectedItem());
                } else if (TYPE_DOUBLE == type) {
                    mDoublePickerDataListener.setDoublePickerData(mSpvDoubleFirst.getCurrentSelectedItem(), mSpvDoubleSecond.getCurrentSelectedItem());
                } else if (TYPE_THREELVL == type) {
                    mThreeLvlPickerDataListener.setThreeLvlPickerData(mSpvThreelvlFirst.getCurrentSelectedItem(), mSpvThreelvlSecond.getCurrentSelectedItem(), mSpvThreelvlThird.getCurrentSelectedItem());
                }
                // Dismisses after delivering, so the listener runs while the popup is still
                // showing.
                dismiss();
            }
        });

        //设置消失监听
        setOnDismissListener(this);
    }

    //显示弹出框
    public void showPopPicker(View rootView) {
        // Anchors the full-width popup to the bottom of rootView's window with no offset.
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    //设置单个选择器的初始选定值
    public void setSinglePickerSelected(String selected) {
        mSpvSingle.setSelected(selected);
    }

    //设置两个选择器的初始选定值
    public void setDoublePickerSelected(String selected1, String selected2) {
        mSpvDoubleFirst.setSelected(selected1);
        mSpvDoubleSecond.setSelected(selected2);
    }

    //设置三个选择器的初始选定值
    public void setThreeLvlPickerSelected(String selected1, String selected2, String selected3) {
        mSpvThreelvlFirst.setSelected(selected1);
        mSpvThreelvlSecond.setSelected(selected2);
        mSpvThreelvlThird.setSelected(selected3);
    }

    //设置是否可以关闭
    public void setCancelClickable(boolean flag) {
        // Passing false blocks both the cancel text and outside-touch dismissal, leaving commit as
        // the on-screen way to close.
        mTvCancel.setClickable(flag);
        setOutsideTouchable(flag);
    }

    @Override
    public void onDismiss() {
        //设置背景恢复正常
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Every dismissal path, including commit, cancel and an outside touch, passes through here
        // because initCommonProperty registered this as the dismiss listener.
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }
}
