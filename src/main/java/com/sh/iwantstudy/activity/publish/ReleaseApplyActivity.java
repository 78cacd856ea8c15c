/*
 * Runs a form screen where a user applies to publish a competition, an activity or a live
 * broadcast, with the "Title" intent extra choosing the mode. init relabels the form for that
 * mode. onViewClicked checks the fields that mode requires, fills a ReleaseApplyBean, and passes
 * it with the user's token to the presenter. postReleaseApply, reached through the contract view,
 * shows a confirmation dialog whose button returns RESULT_OK and closes the screen. Every one of
 * these branches compares against mTitle, the one piece of state they share.
 */
package com.sh.iwantstudy.activity.publish;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.publish.contract.ReleaseApplyBean;
import com.sh.iwantstudy.activity.publish.contract.ReleaseApplyContract;
import com.sh.iwantstudy.activity.publish.contract.ReleaseApplyModel;
import com.sh.iwantstudy.activity.publish.contract.ReleaseApplyPresenter;
import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.LiveUseStateBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * mPresenter, used on submit, comes from SeniorBaseActivity, whose type parameters tie this screen
 * to ReleaseApplyPresenter and ReleaseApplyModel.
 */
public class ReleaseApplyActivity extends SeniorBaseActivity<ReleaseApplyPresenter,ReleaseApplyModel> implements ReleaseApplyContract.View{

    // Views are bound by ReleaseApplyActivity$$ViewBinder
    NavigationBar mNavbar;
    EditText mEtRaName;
    EditText mEtRaPhone;
    EditText mEtRaDetail;
    TextView mTvRaDetailName;
    TextView mTvRaTitle;
    EditText mEtRaTitle;
    EditText mEtRaScale;
    LinearLayout mLlRaScale;
    TextView mTvRaHost;
    EditText mEtRaHost;
    LinearLayout mLlRaHost;
    TextView mTvRaArea;
    EditText mEtRaArea;
    LinearLayout mLlRaArea;
    TextView mTvRaStartTime;
    EditText mEtRaStartTime;
    LinearLayout mLlRaStartTime;
    TextView mTvRaEndTime;
    EditText mEtRaEndTime;
    LinearLayout mLlRaEndTime;
    FrameLayout mFlRaApply;

    /**
     * mTitle is matched by exact string equality. If the extra is missing or different, init
     * changes nothing, validation follows the activity rule because of the negated check, no type
     * is set, and the success dialog text is empty.
     */
    private String mTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_apply;
    }



    @Override
    protected void init() {
        mTitle = getIntent().getStringExtra("Title");
        // Back closes without calling setResult, so the caller gets the default cancelled result
        // rather than RESULT_OK.
        mNavbar.setOnBackListener(v -> finish());
        if ("发布比赛".equals(mTitle)){
            mNavbar.setTitle(mTitle);
            mTvRaTitle.setText("比赛名称");
            // The scale row is shown for competitions and activities and hidden for live. The
            // host, area and time rows are never toggled here, so their visibility comes from the
            // layout.
            mLlRaScale.setVisibility(View.VISIBLE);
            mTvRaDetailName.setText("比赛描述");
            mEtRaDetail.setHint("请简要描述比赛");
        }else if ("发布活动".equals(mTitle)){
            mNavbar.setTitle(mTitle);
            mTvRaTitle.setText("活动名称");
            mLlRaScale.setVisibility(View.VISIBLE);
            mTvRaDetailName.setText("活动描述");
            mEtRaDetail.setHint("请填写活动描述");
        }else if ("发布直播".equals(mTitle)){
            // Live mode shows a navigation title that differs from its mode key, unlike the other
            // two modes.
            mNavbar.setTitle("申请发布直播");
            mTvRaTitle.setText("直播名称");
            mLlRaScale.setVisibility(View.GONE);
            mTvRaDetailName.setText("直播描述");
            mEtRaDetail.setHint("请简要描述直播内容");
        }
    }

    @Override
    public void beginLive(LiveCommonBean liveCommonBean) {

    }

    @Override
    public void postReleaseApply() {
        // The message stays empty when mTitle matches none of the three modes.
        String message = "";
        if ("发布比赛".equals(mTitle)){
            message = "发布比赛申请提交成功！运营人员将在2个工作日左右联系您。";
        }else if ("发布直播".equals(mTitle)){
            message = "发布直播申请提交成功！运营人员将在2个工作日左右联系您。";
        }else if ("发布活动".equals(mTitle)){
            message = "发布活动申请提交成功！运营人员将在2个工作日左右联系您。";
        }
        CommonDialog commonDialog = new CommonDialog(this, "提示", message);
        commonDialog.show();
        // The listener is attached after show(). Confirming sets RESULT_OK before finishing so the
        // caller can tell a submitted application from a back press.
        commonDialog.setOnConfirmClickListener("好的", v -> {
            commonDialog.dismiss();
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void setErrorData(int type, Object error) {

    }

    @Override
    public void getUploadToken(String result) {

    }

    @Override
    public void checkReleaseState(LiveUseStateBean liveUseStateBean) {

    }

    @Override
    public void getApplyRules(String result) {

    }

    /**
     * Reached from the debounced click listener that the view binder attaches to fl_ra_apply.
     */
    public void onViewClicked() {
        // These four fields are required in every mode. TextUtils.isEmpty checks only for zero
        // length, so text made only of spaces passes.
        if (TextUtils.isEmpty(mEtRaName.getText().toString())
                ||TextUtils.isEmpty(mEtRaPhone.getText().toString())
                ||TextUtils.isEmpty(mEtRaDetail.getText().toString())
                ||TextUtils.isEmpty(mEtRaTitle.getText().toString())){
            ToastMgr.show("请完善申请信息");
            return;
        }
        if ("发布比赛".equals(mTitle)){
            // 比赛
            if (TextUtils.isEmpty(mEtRaHost.getText().toString())
                    ||TextUtils.isEmpty(mEtRaArea.getText().toString())
                    ||TextUtils.isEmpty(mEtRaStartTime.getText().toString())
                    ||TextUtils.isEmpty(mEtRaEndTime.getText().toString())
                    ||TextUtils.isEmpty(mEtRaScale.getText().toString())){
                ToastMgr.show("请完善申请信息");
                return;
            }
        }else if (!"发布直播".equals(mTitle)){
            // 活动
            if (TextUtils.isEmpty(mEtRaScale.getText().toString())){
                ToastMgr.show("请完善申请信息");
                return;
            }
        }
        ReleaseApplyBean releaseApplyBean = new ReleaseApplyBean();
        releaseApplyBean.setFullName(mEtRaName.getText().toString());
        releaseApplyBean.setPhone(mEtRaPhone.getText().toString());
        releaseApplyBean.setDetail(mEtRaDetail.getText().toString());
        releaseApplyBean.setEvaluateName(mEtRaTitle.getText().toString());
        // In live mode only scale is sent, as an empty string; host, area and the two times are
        // not set on the bean at all.
        if ("发布直播".equals(mTitle)){
            releaseApplyBean.setScale("");
        }else{
            releaseApplyBean.setScale(mEtRaScale.getText().toString());
            if ("发布比赛".equals(mTitle)){
                releaseApplyBean.setHostUnit(mEtRaHost.getText().toString());
                releaseApplyBean.setArea(mEtRaArea.getText().toString());
                releaseApplyBean.setBeginAt(mEtRaStartTime.getText().toString());
                releaseApplyBean.setEndAt(mEtRaEndTime.getText().toString());
            }else {
                releaseApplyBean.setHostUnit("");
                releaseApplyBean.setArea("");
                releaseApplyBean.setBeginAt("");
                releaseApplyBean.setEndAt("");
            }
        }
        // 直播是 ZB
        // 活动是 HD
        // 比赛是 BS
        if ("发布比赛".equals(mTitle)){
            releaseApplyBean.setType("BS");
        }else if ("发布活动".equals(mTitle)){
            releaseApplyBean.setType("HD");
        }else if ("发布直播".equals(mTitle)){
            releaseApplyBean.setType("ZB");
        }
        // The token is read when the click happens, so a user who logs in or out meanwhile sends
        // the current value.
        mPresenter.postReleaseApply(releaseApplyBean,PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics SDK needs its onResume matched by the onPause below to time the page
        // session.
        MobclickAgent.onResume(this);//友盟统计
        StatService.onResume(this);// 腾讯统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);// 腾讯统计

    }
}
