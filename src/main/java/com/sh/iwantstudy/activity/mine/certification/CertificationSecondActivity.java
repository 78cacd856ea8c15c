/*
 * Second step of a four-step certification form, where the user enters a personal introduction and
 * an achievement text. init reads a user detail passed in the intent, prefills both inputs, and
 * sets up a presenter with the stored user token. The toolbar's right button validates the inputs
 * and has the presenter send them. On success setData forwards the returned detail to
 * CertificationThirdActivity under the same "userDetail" key, and setErrorData reports failures;
 * touch handling hides the soft keyboard when the user taps outside the focused input.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;

import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.iview.ICertificationView;
import com.sh.iwantstudy.presenter.CertificationPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;

import java.util.HashMap;
import java.util.Map;

public class CertificationSecondActivity extends BaseActivity implements ICertificationView {

    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.et_certificationsecond_info)
    EditText mEtCertificationsecondInfo;
    @Bind(R.id.et_certificationsecond_achievement)
    EditText mEtCertificationsecondAchievement;


    /**
     * Created in init and released in onDestroy.
     */
    private CertificationPresenter mPresenter;
    /**
     * Detail handed over by the previous step; it may be null, in which case both inputs start
     * empty.
     */
    private UserDetailBean mUserDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificationsecond;
    }

    @Override
    protected void init() {
        mUserDetail = (UserDetailBean)getIntent().getSerializableExtra("userDetail");
        mPresenter = new CertificationPresenter(this);
        // The token is set here, before the next-step button can send any request.
        mPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());



        // Pan mode shifts the window so the focused input stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mNavbar.setTitle("个人介绍（2/4）");
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下一步
        mNavbar.setRightListener("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so an empty field is reported
                // before any length limit. Example: a 301-character intro with a non-empty
                // achievement shows the 300-limit message and sends nothing, while a 300-character
                // intro passes.
                if (TextUtils.isEmpty(mEtCertificationsecondInfo.getText().toString()) || TextUtils.isEmpty(mEtCertificationsecondAchievement.getText().toString())) {
                    ToastMgr.show("请完善内容");
                } else if (mEtCertificationsecondInfo.getText().length() > 300) {
                    ToastMgr.show("个人介绍不能超过300字");
                }else if (mEtCertificationsecondAchievement.getText().length() > 3000) {
                    ToastMgr.show("个人经历不能超过3000字");
                } else {
                    // The keys "description" and "achievement" match the getters that prefill the
                    // inputs below.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("description", mEtCertificationsecondInfo.getText().toString());
                    map.put("achievement", mEtCertificationsecondAchievement.getText().toString());
                    mPresenter.setBody(map);
                    mPresenter.performAction();
                }
            }
        });

        if (mUserDetail != null) {
            // Null or empty values become empty strings, so neither input shows leftover text.
            mEtCertificationsecondInfo.setText(TextUtils.isEmpty(mUserDetail.getDescription()) ? "" : mUserDetail.getDescription());
            mEtCertificationsecondAchievement.setText(TextUtils.isEmpty(mUserDetail.getAchievement()) ? "" : mUserDetail.getAchievement());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter only exists once init has run.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //程序来控制软键盘的显示与隐藏
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so the event
        // is reported as not handled.
        View focus = getCurrentFocus();
        if (focus == null) {
            return false;
        }
        return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);//隐藏软键盘
    }

    @Override
    public void setData(Object data) {
        // Expects the presenter to deliver a ResultBean whose data is a UserDetailBean; any other
        // type throws ClassCastException here.
        ResultBean bean = (ResultBean) data;
        UserDetailBean detailBean = (UserDetailBean)bean.getData();
        Intent intent = new Intent(this,CertificationThirdActivity.class);
        intent.putExtra("userDetail",detailBean);
        // This activity is not finished, so pressing back on the next step returns here with the
        // inputs intact.
        startActivity(intent);
    }

    @Override
    public void setErrorData(Object data) {
        String msg = (String) data;
        // A null or empty message is ignored, and the token-invalid message is handled by
        // showTokenInvalid instead of a toast.
        if (!TextUtils.isEmpty(msg)) {
            if ("Token失效".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press (ACTION_DOWN) decides whether to hide the keyboard. The press is still
        // dispatched normally, so the tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds in window
     * coordinates. Example: an input at left 20, top 100, 300 wide and 80 tall spans x 20..320 and
     * y 100..180, so a tap at (150, 150) returns false and one at (150, 200) returns true. The
     * comparisons are strict, so a tap exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
