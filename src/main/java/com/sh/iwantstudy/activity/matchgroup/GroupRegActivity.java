/*
 * Runs the match registration screen in one of two modes, TEAM or USER, chosen by the "type"
 * extra. init loads any existing application through the presenter, and setGroupRegInfo then fills
 * the form fragments, sets the button labels or moves on to the pay or result screen. The submit
 * button runs ClickEvent, which branches on the shared mState, mVerify and isGroupModify values
 * stored from the last load. Its editable path validates and calls returnTeamResult on the form
 * fragment, and that fragment calls back into onGroupFinish, which builds the upload bean and
 * posts it. Replies come back through the presenter callbacks and onActivityResult, and several of
 * these reload the application and so restart the cycle.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.NewMatchFeeAdapter;
import com.sh.iwantstudy.bean.GroupOrderBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.upload.RxGroupBean;
import com.sh.iwantstudy.contract.matchgroup.GroupRegContract;
import com.sh.iwantstudy.contract.matchgroup.GroupRegModel;
import com.sh.iwantstudy.contract.matchgroup.GroupRegPresenter;
import com.sh.iwantstudy.listener.IGroupFinishListener;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.ConfirmBar;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.Map;

import butterknife.Bind;

/**
 * 类描述：团体报名界面
 */

public class GroupRegActivity extends SeniorBaseActivity<GroupRegPresenter, GroupRegModel> implements GroupRegContract.View {


    /**
     * These four fields are filled by the binder above and set back to null when it unbinds.
     */
    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.colorbar)
    ColorBar colorBar;
    @Bind(R.id.tv_group_hintinfo)
    TextView tvGroupHintInfo;
    @Bind(R.id.confirm_submit)
    ConfirmBar confirmSubmit;
    /**
     * Set from each loaded bean's id, or from the pay screen when it returns result code 1. It
     * identifies the existing application for modify, cancel and order calls.
     */
    private long evaluateId;
    private long evaluateApplyId;
    /**
     * Read from the intent and passed unchanged to the fee fragment as its preselected price.
     */
    private long evaluatePriceId;
    /**
     * Request codes given to IntentUtil launches, so onActivityResult can tell the pay,
     * order-payment and reference-picker screens apart.
     */
    private static final int GOTO_PAY = 1;
    private static final int GET_PAY = 2;
    private static final int CHANNEL_CODE = 10;
    /**
     * All three fragments are found by id in init, so they are static in the layout; the parents
     * form reuses the common form class.
     */
    private GroupRegCommonFragment groupRegCommonFragment;
    private GroupRegCommonFragment groupRegParentsInfoFragment;
    private GroupRegFeeFragment groupRegFeeFragment;
    /**
     * Both are copied from the last loaded bean and stay null until the first load arrives.
     */
    private String mState;
    private String mVerify;
    private GroupRegBean mData;
    /**
     * init overwrites this with the "type" extra. If that extra is absent it becomes null and
     * neither the TEAM nor the USER branch runs anywhere.
     */
    private String uploadType = "TEAM";
    /**
     * Sent with a submit only when it is greater than zero.
     */
    private Long mReferenceId;
    private String mReferenceName;
    /**
     * Set true by a CHANNEL_CODE result or by a reference extra; a USER submit is refused until
     * then.
     */
    private boolean isUserReferenceSelected = false;
    /**
     * Set when the pay screen returns code 1. From then on setGroupRegInfo refills the form for
     * editing instead of navigating away, ClickEvent takes the editable path, and the apply id is
     * sent with the submit.
     */
    private boolean isGroupModify = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_reg;
    }

    @Override
    protected void init() {
        setTheme(R.style.ActionSheetStyleIOS7);
        groupRegCommonFragment = (GroupRegCommonFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_reg);
        groupRegParentsInfoFragment = (GroupRegCommonFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_reg_parents);
        groupRegFeeFragment = (GroupRegFeeFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_fee);
        navbar.setTitle("比赛报名");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Defaults to 0 when the extra is missing.
        evaluateId = getIntent().getLongExtra("evaluateId", 0L);
        uploadType = getIntent().getStringExtra("type");
        evaluatePriceId = getIntent().getLongExtra("evaluatePriceId", 0L);
        // First load uses apply id 0; the reply arrives in setGroupRegInfo.
        mPresenter.getGroupRegInfo(evaluateId, 0L, uploadType, PersonalHelper.getInstance(this).getUserToken());
        groupRegCommonFragment.setChannelKey("所属学校/机构/老师");
        groupRegCommonFragment.setChannelValueHint("由你的学校/机构/老师进行报名点管理及后续服务");
        // Invoked by the form fragment after ClickEvent's checks pass and it calls
        // returnTeamResult.
        groupRegCommonFragment.setGroupFinishListener(new IGroupFinishListener() {
            @Override
            public void onGroupFinish(LinkedHashMap<String, String> map) {
                RxGroupBean rxGroupBean = new RxGroupBean();
                rxGroupBean.setEvaluateId(evaluateId);
                rxGroupBean.setType(uploadType);
                // LinkedHashMap keeps the labels in the form's order, so the JSON of the extra
                // fields follows that order.
                LinkedHashMap<String, String> otherMap = new LinkedHashMap<>();
                if (map != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        // Four fixed labels go to their own bean fields and every other label is
                        // collected for the JSON text. For example, {"姓名":"A","年龄":"9"} gives
                        // fullName "A" and text {"年龄":"9"}.
                        if ("比赛节目".equals(entry.getKey())) {
                            rxGroupBean.setItemName(entry.getValue());
                        } else if ("姓名".equals(entry.getKey())) {
                            rxGroupBean.setFullName(entry.getValue());
                        } else if ("手机".equals(entry.getKey())) {
                            rxGroupBean.setPhone(entry.getValue());
                        } else if ("分组".equals(entry.getKey())) {
                            rxGroupBean.setGroupName(entry.getValue());
                        } else {
                            otherMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Text and adv name are set only when a map was supplied; with a null map the
                    // bean carries only ids, type and the fields set below.
                    rxGroupBean.setText(new Gson().toJson(otherMap));
                    if (!TextUtils.isEmpty(groupRegCommonFragment.getGroupAdvValue())) {
                        rxGroupBean.setAdvName(groupRegCommonFragment.getGroupAdvValue());
                    }
                }
                // A USER submit needs a chosen package. A price id of 0 means none is chosen, so a
                // toast is shown and nothing is posted.
                if ("USER".equals(uploadType)) {
                    long selectPrice = groupRegFeeFragment.getSelectPriceId();
                    if (selectPrice == 0) {
                        ToastMgr.show("请至少选择一项套餐");
                        return;
                    } else {
                        rxGroupBean.setEvaluatePriceId(groupRegFeeFragment.getSelectPriceId());
                    }
                }
                // The existing apply id is attached only while editing, which ties the post to
                // that application.
                if ("STATE_CUSTOM_MODIFY".equals(mState) || isGroupModify) {
                    rxGroupBean.setEvaluateApplyId(evaluateApplyId);
                }

                if (mReferenceId != null && mReferenceId > 0) {
                    rxGroupBean.setReferenceId(mReferenceId);
                }
                // Parent data is added only when that form is visible and passes its own check;
                // otherwise the post goes ahead without parentText.
                if (groupRegParentsInfoFragment.isVisible()) {
                    if (groupRegParentsInfoFragment.isCheckInput()) {
                        rxGroupBean.setParentText(new Gson().toJson(groupRegParentsInfoFragment.getTeamMap()));
                    }
                }
                // The reply is handled in setPostGroupGegInfo.
                mPresenter.postGroupRegInfo(rxGroupBean, PersonalHelper.getInstance(GroupRegActivity.this).getUserToken());
            }
        });
        // TEAM mode has no parents form and only the right-hand submit button, and it shows the
        // explanatory bar.
        if ("TEAM".equals(uploadType)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(groupRegParentsInfoFragment);
            transaction.commit();
            colorBar.setVisibility(View.VISIBLE);
            colorBar.setLeftText("机构/老师发布团体比赛以节目为单位，同一账号可发布多个节目，发布节目后您即可直接替学生们报名，并统一上传节目作品。");
            confirmSubmit.setLeftVisible(View.GONE);
            confirmSubmit.setOnRightClickListener("确认提交", new ClickEvent());
        } else if ("USER".equals(uploadType)) {
            // The info bar about repeat registration is shown only to TEACHER or ORG accounts.
            if ("TEACHER".equals(PersonalHelper.getInstance(this).getUserType()) || "ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
                colorBar.setVisibility(View.VISIBLE);
                colorBar.setLeftText("机构/老师身份可以多次报名比赛，此处为新报名，如需查看已报名情况和上传作品请移步首页-我的-我报名的比赛");
            } else {
                colorBar.setVisibility(View.GONE);
            }
            confirmSubmit.setLeftVisible(View.GONE);
            confirmSubmit.setOnLeftDrawable(0);
            confirmSubmit.setOnLeftTextColor(ContextCompat.getColor(this, R.color.color_8e8e8e));
            // The left button cancels the existing application on the server; the reply resets the
            // form in setGroupUserCancel.
            confirmSubmit.setOnLeftClickListener("重新填写", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调取后台接口，取消报名
                    mPresenter.postGroupUserCancel(evaluateApplyId, PersonalHelper.getInstance(GroupRegActivity.this).getUserToken());
                }
            });
            confirmSubmit.setOnRightClickListener("确认提交", new ClickEvent());
            // A non-empty reference extra counts as already selected, so the USER reference check
            // in ClickEvent passes. It must hold decimal digits, because it goes through
            // Long.parseLong.
            String reference = getIntent().getStringExtra("reference");
            if (!TextUtils.isEmpty(reference)) {
                mReferenceId = Long.parseLong(reference);
                isUserReferenceSelected = true;
            }
            mReferenceName = getIntent().getStringExtra("referenceName");
            if (!TextUtils.isEmpty(mReferenceName)) {
                groupRegCommonFragment.setChannelValue(mReferenceName, false);
            }
            tvGroupHintInfo.setText("＊报名成功后恕不接受退款，请详细确认报名信息");
        }
    }

    /**
     * Handles the right-hand button. Editable states validate and submit, and any other state acts
     * on the review status.
     */
    class ClickEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (groupRegCommonFragment != null) {
                // Editable means a draft, an application reopened after NotPass, or one returned
                // from the pay screen for modification.
                if ("DRAFT".equals(mState) || "STATE_CUSTOM_MODIFY".equals(mState) || isGroupModify) {
                    if (groupRegCommonFragment.isCheckInput()) {
                        // When the parents form is visible, it must also pass its check; if it
                        // fails, nothing is submitted.
                        if (groupRegParentsInfoFragment.isVisible()) {
                            if (groupRegParentsInfoFragment.isCheckInput()) {
                                // USER submits additionally need a reference, either chosen in the
                                // picker or passed in the intent.
                                if ("USER".equals(uploadType)) {
                                    if (!isUserReferenceSelected) {
                                        ToastMgr.show("请选择所属学校/机构/老师");
                                    } else {
                                        groupRegCommonFragment.returnTeamResult();
                                    }
                                } else {
                                    groupRegCommonFragment.returnTeamResult();
                                }

                            }
                        } else {
                            if ("USER".equals(uploadType)) {
                                if (!isUserReferenceSelected) {
                                    ToastMgr.show("请选择所属学校/机构/老师");
                                } else {
                                    groupRegCommonFragment.returnTeamResult();
                                }
                            } else {
                                groupRegCommonFragment.returnTeamResult();
                            }
                        }
                    }
                } else {
                    // Waiting only shows a toast, UNPAID with Pass creates an order, and NotPass
                    // reopens the form. Any other combination does nothing, including a click
                    // before the first load, when mState and mVerify are both null.
                    if ("Waiting".equals(mVerify)) {
                        ToastMgr.show("审核中，请等待");
                    } else if ("UNPAID".equals(mState) && "Pass".equals(mVerify)) {
                        //去付款
                        mPresenter.postGroupOrder(evaluateApplyId, PersonalHelper.getInstance(GroupRegActivity.this).getUserToken());
                    } else if ("NotPass".equals(mVerify)) {
                        //去修改
                        mState = "STATE_CUSTOM_MODIFY";
                        // mVerify is only non-null after setGroupRegInfo stored mData, so mData is
                        // set here. The fields are refilled as editable, and because mState
                        // changed, the next click takes the editable path.
                        groupRegCommonFragment.setTeamResultData(mData, mData.getLabels(), mData.getText(), uploadType, true);
                        if ("USER".equals(uploadType)) {
                            groupRegFeeFragment.setUserFeeData(mData, NewMatchFeeAdapter.Type.INPUT, evaluatePriceId);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setErrorData(int code, Object message) {
        // Only code 1400 is shown, and its message is cast to String; other codes are ignored.
        switch (code) {
            case 1400:
                String stringMessage = (String) message;
                if (!TextUtils.isEmpty(stringMessage)) {
                    ToastMgr.show(stringMessage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setGroupRegInfo(GroupRegBean data) {
        if (data != null) {
            mData = data;
            mState = data.getState();
            mVerify = data.getVerify();
            // Later modify, cancel, order and payment-result steps all rely on this id.
            evaluateApplyId = data.getId();

            //TEAM
            if ("TEAM".equals(uploadType)) {
                if (groupRegCommonFragment != null) {
                    groupRegCommonFragment.setTeamData(data);
                }
                if (groupRegFeeFragment != null) {
                    groupRegFeeFragment.setTeamFeeData(data);
                }
                // When not modifying, any TEAM application that is not a draft leaves this screen.
                // LIVE with verify Waiting, or any other non-draft state, goes to the pay screen;
                // LIVE with any other verify goes to the result screen. For example, state UNPAID
                // opens the pay screen with GOTO_PAY.
                if (!isGroupModify) {
                    if (!"DRAFT".equals(data.getState())) {
                        if ("LIVE".equals(data.getState())) {
                            if ("Waiting".equals(data.getVerify())) {
                                IntentUtil.getInstance().intentToGroupPay(this, evaluateId, data.getId(), uploadType, GOTO_PAY);
                            } else {
                                IntentUtil.getInstance().intentToGroupResult(this, evaluateId, data.getId(), "TEAM");
                            }
                        } else {
                            IntentUtil.getInstance().intentToGroupPay(this, evaluateId, data.getId(), uploadType, GOTO_PAY);
                        }
                    }
                } else {
                    if (groupRegCommonFragment != null) {
                        // When modifying, the team labels are refilled with the saved text and
                        // left editable.
                        groupRegCommonFragment.setTeamResultData(data, data.getTeamLabels(), data.getText(), "TEAM", true);
                    }
                }

            } else if ("USER".equals(uploadType)) {
                //USER
                if (groupRegCommonFragment != null) {

                    //判断是否是重新填写或首次填写
                    groupRegCommonFragment.setTitle("用户报名资料");

                    //USER
                    if (!"DRAFT".equals(data.getState())) {
                        // A submitted USER application is shown read-only (false flag), and its
                        // status picks the right button text below.
                        groupRegCommonFragment.setTeamResultData(data, data.getLabels(), mData.getText(), uploadType, false);

                        //等待审核
                        if ("Waiting".equals(mVerify)) {
                            // Only the button text changes here; the click listener stays
                            // ClickEvent, which reads the same mState and mVerify to decide what a
                            // click does.
                            confirmSubmit.setLeftVisible(View.VISIBLE);
                            confirmSubmit.setRightText("等待审核");
                        } else if ("UNPAID".equals(data.getState()) && "Pass".equals(data.getVerify())) {
                            //是否通过，去付款
                            confirmSubmit.setLeftVisible(View.VISIBLE);
                            confirmSubmit.setRightText("已通过,去付款");
                        } else if ("NotPass".equals(data.getVerify())) {
                            //去修改
                            confirmSubmit.setLeftVisible(View.GONE);
                            confirmSubmit.setRightText("审核未通过，修改提交");
                        } else if ("LIVE".equals(data.getState())) {
                            // Reached only for LIVE when the verify value matched none of the
                            // cases above.
                            IntentUtil.getInstance().intentToGroupResult(this, evaluateId, data.getId(), "USER");
                        }
                    } else {
                        Log.e("OkHttp", "重新填寫");
                        // A draft gets a fresh editable PLAYER form built from the labels.
                        groupRegCommonFragment.setUserEpData(data, "PLAYER", data.getLabels(), true);
                    }
                    // The parents form appears only when the event defines parent labels;
                    // otherwise it is hidden, so ClickEvent skips its check.
                    if (!TextUtils.isEmpty(data.getParentInfoLabels())) {
                        groupRegParentsInfoFragment.setTitle("家长报名资料");
                        if (!"DRAFT".equals(data.getState())) {
                            groupRegParentsInfoFragment.setTeamResultData(data, data.getParentInfoLabels(), mData.getParentText(), "PARENT", false);
                        } else {
                            groupRegParentsInfoFragment.setUserEpData(data, "PARENT", mData.getParentInfoLabels(), true);
                        }
                    } else {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.hide(groupRegParentsInfoFragment);
                        transaction.commit();
                    }
                }

                if (groupRegFeeFragment != null) {
                    // With an ep value present, the fee list is shown read-only, and the channel
                    // shows the reference name or the fixed platform name when it is empty.
                    // Without it, the fee list accepts a selection.
                    if (data.getEp() != null) {
                        if (!TextUtils.isEmpty(data.getReferenceName())) {
                            groupRegCommonFragment.setChannelValue(data.getReferenceName(), true);
                        } else {
                            groupRegCommonFragment.setChannelValue("我要学平台", true);
                        }
                        groupRegFeeFragment.setUserFeeData(data, NewMatchFeeAdapter.Type.SHOW, evaluatePriceId);
                    } else {
                        groupRegFeeFragment.setUserFeeData(data, NewMatchFeeAdapter.Type.INPUT, evaluatePriceId);
                    }

                }
            }

        }
    }

    @Override
    public void setPostGroupGegInfo(GroupRegBean data) {
        if (data != null) {
            // TEAM goes straight to the pay screen. USER reloads with the new apply id, so the
            // screen redraws in its submitted state, such as Waiting.
            if ("TEAM".equals(uploadType)) {
                IntentUtil.getInstance().intentToGroupPay(this, evaluateId, data.getId(), uploadType, GOTO_PAY);
            } else if ("USER".equals(uploadType)) {
                mPresenter.getGroupRegInfo(evaluateId, data.getId(), uploadType, PersonalHelper.getInstance(this).getUserToken());
            }
        }
    }

    @Override
    public void setGroupOrder(GroupOrderBean data) {
        if (data != null) {
            // Opens payment for the created order with GET_PAY, whose OK result is handled in
            // onActivityResult.
            IntentUtil.getInstance().intentToOrderPay(this, data.getOrderNo(), data.getName(), data.getTotal(), GET_PAY);
        }
    }

    @Override
    public void setGroupUserCancel(GroupRegBean data) {
        // After a cancel, the single submit button is restored and both forms are cleared. The
        // reference flag is reset, so a USER submit needs a new reference choice, and the
        // application is reloaded with apply id 0.
        confirmSubmit.setLeftVisible(View.GONE);
        confirmSubmit.setOnRightClickListener("确认提交", new ClickEvent());
        if (groupRegCommonFragment != null) {
            groupRegCommonFragment.clearData();
            isUserReferenceSelected = false;
            groupRegCommonFragment.setChannelValue("", false);
            groupRegCommonFragment.setChannelValueHint("由你的学校/机构/老师进行报名点管理及后续服务");
        }
        if (groupRegParentsInfoFragment != null)
            groupRegParentsInfoFragment.clearData();
        mPresenter.getGroupRegInfo(evaluateId, 0L, uploadType, PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the pay-related screens and the reference picker are acted on.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GOTO_PAY:
                    break;
                case GET_PAY:
                    // On successful payment the USER result screen opens with the loaded
                    // application's id, and this screen closes.
                    ToastMgr.show("付款成功");
                    IntentUtil.getInstance().intentToGroupResult(this, evaluateId, mData.getId(), "USER");
                    finish();
                    break;
                case CHANNEL_CODE:
                    // The picker returns the reference name and its number as text; the number is
                    // parsed to a long and the reference counts as selected.
                    mReferenceName = data.getStringExtra("userName");
                    mReferenceId = Long.parseLong(data.getStringExtra("userNumber"));
                    isUserReferenceSelected = true;
                    groupRegCommonFragment.setChannelValue(mReferenceName,false);
                    break;
                case 12:
                    // Passes OK back to the caller and closes.
                    setResult(RESULT_OK);
                    finish();
                default:
                    break;
            }
        } else if (resultCode == 1) {
            switch (requestCode) {
                case GOTO_PAY:
                    // 修改
                    evaluateApplyId = data.getLongExtra("evaluateApplyId", 0L);
                    isGroupModify = true;
                    mPresenter.getGroupRegInfo(evaluateId, evaluateApplyId, uploadType, PersonalHelper.getInstance(this).getUserToken());
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Cancelling any launched screen except the reference picker also closes this screen;
            // cancelling the picker keeps the form open.
            if (requestCode != CHANNEL_CODE) {
                finish();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two analytics session calls here are paired with those in onPause.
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
