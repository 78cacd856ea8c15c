/*
 * Lets the user create or edit one experience entry and returns it to the calling activity. An
 * entry is a start year-month, an end year-month or '至今', and a text of at most 3000 characters.
 * init picks the mode from the 'experience' extra, and onClick opens year-month pickers that use
 * dateIsCorrect to keep the end no earlier than the start. Both save paths validate the same way
 * before putting the ExperienceBean back under 'experience' with RESULT_OK. Delete returns
 * Config.RESULT_DELETE, while back finishes with no result set.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.bean.ExperienceBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PopupPicker;
import com.sh.iwantstudy.view.PopupYearMonthPicker;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class AddExperienceActivity extends BaseActivity {
    NavigationBar mNavbar;
    TextView mTvExperienceStart;
    TextView mTvExperienceEnd;
    EditText mEtExperienceExperience;
    LinearLayout mLlExperienceOption;

    /**
     * Null in add mode; in edit mode it is the bean from the intent, which save overwrites field
     * by field and sends back.
     */
    private ExperienceBean mExperience;

    @Override
    protected void init() {
        mExperience = (ExperienceBean) getIntent().getSerializableExtra("experience");
        // No 'experience' extra means add mode: only here is a nav bar save button installed, and
        // the option row stays as the layout declares it.
        if (mExperience == null) {
            mNavbar.setTitle("添加经历");
            mNavbar.setRightListener("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text views hold '开始时间' and '结束时间' until a date is picked, so equality
                    // with them means 'not chosen'. Both dates are required, then a non-empty
                    // text, then at most 3000 characters: 3000 passes and 3001 is refused.
                    if ("开始时间".equals(mTvExperienceStart.getText().toString()) || "结束时间".equals(mTvExperienceEnd.getText().toString())) {
                        ToastMgr.show("时间不能为空");
                    } else if (TextUtils.isEmpty(mEtExperienceExperience.getText().toString())) {
                        ToastMgr.show("经历不能为空");
                    } else if (mEtExperienceExperience.getText().toString().length() > 3000) {
                        ToastMgr.show("经历不能超过3000字");
                    } else {
                        if (mExperience == null) {
                            mExperience = new ExperienceBean();
                        }
                        mExperience.setBegin(mTvExperienceStart.getText().toString());
                        mExperience.setEnd(mTvExperienceEnd.getText().toString());
                        mExperience.setDesc(mEtExperienceExperience.getText().toString());
                        Intent intent = new Intent();
                        intent.putExtra("experience", mExperience);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        } else {
            mNavbar.setTitle("编辑");
            // No nav bar save is installed in this mode, so saving goes through the
            // tv_experience_save click.
            mLlExperienceOption.setVisibility(View.VISIBLE);
            mTvExperienceStart.setText(mExperience.getBegin());
            mTvExperienceEnd.setText(mExperience.getEnd());
            mEtExperienceExperience.setText(mExperience.getDesc());
        }
        // Finishing without setResult leaves the result at RESULT_CANCELED with no data.
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Single handler for the four views the binder hooks up. Each picker case builds a picker,
     * preselects a month from the current texts and shows the picker anchored to the option row.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_experience_start:
                PopupYearMonthPicker popupYearMonthPicker = new PopupYearMonthPicker(this, new PopupPicker.DoublePickerDataListener() {
                    @Override
                    public void setDoublePickerData(String firstPicker, String secondPicker) {
                        // A new start only needs checking against a concrete end: '至今' and the
                        // unset end text accept any start.
                        if (!"至今".equals(mTvExperienceEnd.getText().toString())) {
                            if (!"结束时间".equals(mTvExperienceEnd.getText().toString())) {
                                // The end text is 'year-month' as written by the pickers, so
                                // '2019-3' splits into 2019 and 3.
                                String[] split = mTvExperienceEnd.getText().toString().split("[-]");
                                if (!dateIsCorrect(Integer.parseInt(firstPicker), Integer.parseInt(secondPicker),
                                        Integer.parseInt(split[0]), Integer.parseInt(split[1]))) {
                                    ToastMgr.show("结束时间必须在开始时间之后");
                                    // An invalid start is clamped to the end month. With end
                                    // 2019-3 and a pick of 2019-5, dateIsCorrect(2019, 5, 2019, 3)
                                    // is false, so the start becomes 2019-3.
                                    mTvExperienceStart.setText(split[0] + "-" + split[1]);
                                } else {
                                    mTvExperienceStart.setText(firstPicker + "-" + secondPicker);
                                }
                            } else {
                                mTvExperienceStart.setText(firstPicker + "-" + secondPicker);
                            }
                        } else {
                            mTvExperienceStart.setText(firstPicker + "-" + secondPicker);
                        }
                    }
                }, false);
                // Preselect the current start, else the current end so a new start sits near it,
                // else 2000-1. '至今' gives no month to copy, so it also falls back to 2000-1.
                if (!"开始时间".equals(mTvExperienceStart.getText().toString())) {
                    String[] split = mTvExperienceStart.getText().toString().split("[-]");
                    popupYearMonthPicker.setDoublePickerSelected(split[0], split[1]);
                } else if (!"结束时间".equals(mTvExperienceEnd.getText().toString())) {
                    if ("至今".equals(mTvExperienceEnd.getText().toString())) {
                        popupYearMonthPicker.setDoublePickerSelected("2000", "1");
                    } else {
                        String[] split = mTvExperienceEnd.getText().toString().split("[-]");
                        popupYearMonthPicker.setDoublePickerSelected(split[0], split[1]);
                    }
                } else {
                    popupYearMonthPicker.setDoublePickerSelected("2000", "1");
                }
                popupYearMonthPicker.showPopPicker(mLlExperienceOption);
                break;
            case R.id.rl_experience_end:
                PopupYearMonthPicker popupEndYearMonthPicker = new PopupYearMonthPicker(this, new PopupPicker.DoublePickerDataListener() {
                    @Override
                    public void setDoublePickerData(String firstPicker, String secondPicker) {
                        // '至今' is an open end and is stored without comparing it to the start.
                        if ("至今".equals(firstPicker)) {
                            mTvExperienceEnd.setText(firstPicker);
                        } else {
                            if (!"开始时间".equals(mTvExperienceStart.getText().toString())) {
                                String[] split = mTvExperienceStart.getText().toString().split("[-]");
                                if (!dateIsCorrect(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
                                        Integer.parseInt(firstPicker), Integer.parseInt(secondPicker))) {
                                    ToastMgr.show("结束时间必须在开始时间之后");
                                    // Clamped to the start month: with start 2018-7 and a pick of
                                    // 2017-12, sYear > eYear makes dateIsCorrect false, so the end
                                    // becomes 2018-7.
                                    mTvExperienceEnd.setText(split[0] + "-" + split[1]);
                                } else {
                                    mTvExperienceEnd.setText(firstPicker + "-" + secondPicker);
                                }
                            } else {
                                mTvExperienceEnd.setText(firstPicker + "-" + secondPicker);
                            }
                        }

                    }
                }, true);
                // Preselect the current end, passing '至今' with an empty month, else the current
                // start, else 2000-1.
                if (!"结束时间".equals(mTvExperienceEnd.getText().toString())) {
                    if ("至今".equals(mTvExperienceEnd.getText().toString())) {
                        popupEndYearMonthPicker.setDoublePickerSelected("至今", "");
                    } else {
                        String[] split = mTvExperienceEnd.getText().toString().split("[-]");
                        popupEndYearMonthPicker.setDoublePickerSelected(split[0], split[1]);
                    }
                } else if (!"开始时间".equals(mTvExperienceStart.getText().toString())) {
                    String[] split = mTvExperienceStart.getText().toString().split("[-]");
                    popupEndYearMonthPicker.setDoublePickerSelected(split[0], split[1]);
                } else {
                    popupEndYearMonthPicker.setDoublePickerSelected("2000", "1");
                }
                popupEndYearMonthPicker.showPopPicker(mLlExperienceOption);
                break;
            case R.id.tv_experience_delete:
                // Config.RESULT_DELETE signals deletion to the caller; no experience is returned.
                setResult(Config.RESULT_DELETE, new Intent());
                finish();
                break;
            case R.id.tv_experience_save:
                // Same checks and result as the nav bar save in init; in edit mode mExperience is
                // reused, so the caller receives the edited bean under the same key.
                if ("开始时间".equals(mTvExperienceStart.getText().toString()) || "结束时间".equals(mTvExperienceEnd.getText().toString())) {
                    ToastMgr.show("时间不能为空");
                } else if (TextUtils.isEmpty(mEtExperienceExperience.getText().toString())) {
                    ToastMgr.show("经历不能为空");
                } else if (mEtExperienceExperience.getText().toString().length() > 3000) {
                    ToastMgr.show("经历不能超过3000字");
                } else {
                    if (mExperience == null) {
                        mExperience = new ExperienceBean();
                    }
                    mExperience.setBegin(mTvExperienceStart.getText().toString());
                    mExperience.setEnd(mTvExperienceEnd.getText().toString());
                    mExperience.setDesc(mEtExperienceExperience.getText().toString());
                    Intent intent = new Intent();
                    intent.putExtra("experience", mExperience);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addexperience;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both analytics SDKs track the page per resume, and each onResume call here is paired
        // with the onPause call below.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumed hide the soft keyboard of the focused view, for example a
        // tap on blank space after typing the text.
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus == null) {
            return super.onTouchEvent(event);
        }
        // The touch counts as handled exactly when hideSoftInputFromWindow returns true; the
        // default handling is skipped whenever a view has focus.
        return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * 日期是否正确：结束年月不能早于开始年月
     */
    private boolean dateIsCorrect(int sYear, int sMonth, int eYear, int eMonth) {
        // Equal year and month count as correct, so (2020, 5, 2020, 5) returns true and a
        // one-month entry is allowed.
        if (sYear > eYear) {
            return false;
        } else {
            if (sYear != eYear) {
                //一定正确
                return true;
            } else {
                //如果是同年，就需要来判断月份
                return sMonth <= eMonth;
            }
        }
    }
}
