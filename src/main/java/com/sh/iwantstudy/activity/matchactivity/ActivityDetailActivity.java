/*
 * Shows an activity detail screen from activity_activitydetail, with a navigation bar, sign-up
 * button and date picker bound by id. The presenter and model types reach SeniorBaseActivity
 * through its type arguments. Of the contract's view callbacks, only setErrorData acts: an
 * invalid-token code goes to showTokenInvalid and every other error becomes a toast. onResume and
 * onPause report to two analytics agents after the superclass call.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;
import android.widget.Button;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.matchactivity.ActivityDetailContract;
import com.sh.iwantstudy.contract.matchactivity.ActivityDetailModel;
import com.sh.iwantstudy.contract.matchactivity.ActivityDetailPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.DateYmdPicker;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import butterknife.Bind;

public class ActivityDetailActivity extends SeniorBaseActivity<ActivityDetailPresenter, ActivityDetailModel> implements ActivityDetailContract.View {


    @Bind(R.id.btn_activitydetail_signup)
    Button btnActivitydetailSignup;
    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.dyp_picker)
    DateYmdPicker dypPicker;

    @Override
    public void setCollectionsLikeorNot(Object o) {

    }

    @Override
    public void setContent(Object o) {

    }

    @Override
    public void setErrorData(int errorCode, Object msg) {
        // 1444: token expired
        if (errorCode == Config.CODE_TOKEN_INVALID){
            showTokenInvalid();
        }else {
            // msg is cast to String, so callers must pass a String for every code other than
            // CODE_TOKEN_INVALID.
            ToastMgr.show((String) msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    protected int getLayoutId() {
        return R.layout.activity_activitydetail;
    }

    @Override
    protected void init() {
        // The match listener is registered with an empty body, and the second listener is passed
        // as null.
        navbar.setOnMatchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        },null);

    }

    @Override
    public void setActivityStatus(Object data) {

    }
}
