/*
 * A single-field editor screen opened by AddCourseFragment. init reads the label and prefilled
 * text from the intent, sets the title, and picks a hint and length limit by label. It wires the
 * bar's done action to return the text under "content" with RESULT_OK. A touch outside the focused
 * text field hides the soft keyboard, and both analytics agents are told of each resume and pause.
 */
package com.sh.iwantstudy.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.AnalysisEditText;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class CourseItemEditActivity extends BaseActivity {

    NavigationBar mNavbar;
    AnalysisEditText mAetContent;
    private String mTitle;
    private String mContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_courseitemedit;
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("TAG");
            mContent = getIntent().getStringExtra("content");
            if (TextUtils.isEmpty(mTitle)) {
                // With no label the screen is left unconfigured: neither the back nor the done
                // listener is set, so no RESULT_OK can be returned.
                return;
            }
            mNavbar.setTitle(mTitle);
            mNavbar.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mNavbar.setRightListener("完成", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Done is refused while the counted length exceeds the limit, and a length
                    // equal to the limit is accepted. For a title of 21 characters against a limit
                    // of 20, a toast shows and the screen stays open.
                    if (mAetContent.getCurrentCount()>mAetContent.getTotalCount()){
                        ToastMgr.show("输入内容长度过长...");
                    }else {
                    Intent intent = new Intent();
                    intent.putExtra("content", mAetContent.getContent());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    }
                }
            });
            // These labels must match the TAG strings AddCourseFragment sends. The title gets a
            // 20-character limit and the introduction 200, and the current count starts at the
            // prefilled text's length.
            if (mTitle.equals("课程标题")) {
                mAetContent.setEditHint("为您的课程取一个标题吧。")
                        .setContent(mContent)
                        .setHintColor(R.color.color_c8c8c8)
                        .setAnalysisTotalCount(20).setAnalysisCurrentCount(mContent.length());
            } else if (mTitle.equals("课程介绍")) {
                mAetContent.setEditHint("为您的课程添加课程介绍吧。")
                        .setContent(mContent)
                        .setHintColor(R.color.color_c8c8c8)
                        .setAnalysisTotalCount(200).setAnalysisCurrentCount(mContent.length());

            } else if (mTitle .equals("课程机构")) {

            }


        }

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks focus, so later events of the same gesture never hide the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For other actions the window gets the event first. The activity's onTouchEvent runs only
        // if nothing in the window consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle in window
     * coordinates. For example, a field at left 40 and top 200, 300 wide and 100 high, spans x 40
     * to 340 and y 200 to 300. A touch at (100, 350) is below the bottom edge, so the method
     * returns true and the keyboard hides. The bounds are strict, so a touch exactly on an edge
     * also counts as outside.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom =top + v.getHeight();
            int right =left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // A null or non-text focus never hides the keyboard.
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics call follows the superclass call and is paired with the matching call in
        // onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
