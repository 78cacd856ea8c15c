/*
 * Shows a match registration result for one of three types read from the launching intent: TEAM,
 * SYS, or any other value, which is treated as an individual entry. init finds the embedded
 * fragments by id, hides the ones that type does not use, and then asks the presenter for the
 * registration data. The presenter answers through setGroupRegInfo, setGroupOrder or setErrorData.
 * setGroupRegInfo fills the fragments, wires the bottom bar and keeps the latest data in mData for
 * click handlers. When the member-edit or payment screen returns OK, onActivityResult requests the
 * data again so every section is refilled.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.NewMatchFeeAdapter;
import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.bean.GroupOrderBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.TeamPriceListBean;
import com.sh.iwantstudy.contract.matchgroup.GroupPayContract;
import com.sh.iwantstudy.contract.matchgroup.GroupPayModel;
import com.sh.iwantstudy.contract.matchgroup.GroupPayPresenter;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.ConfirmBar;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class GroupRegResultActivity extends SeniorBaseActivity<GroupPayPresenter, GroupPayModel> implements GroupPayContract.View {

    /**
     * Request codes for the member-edit and payment screens. onActivityResult refetches the
     * registration data when either returns RESULT_OK.
     */
    private static final int GET_INFO = 1, GET_PAY = 2;
    NavigationBar navbar;
    LinearLayout llGroupResultContainer;
    ConfirmBar confirmbar;
    /**
     * Both ids come from the intent and default to 0 when absent. Every fetch sends them
     * unchanged.
     */
    private long evaluateId;
    private long evaluateApplyId;
    /**
     * Chooses the branch in both init and setGroupRegInfo. A null or unknown value takes the
     * individual branch.
     */
    private String type;
    private GroupRegResultHeaderFragment groupRegResultHeaderFragment;
    private GroupRegCommonFragment groupRegContentFragment, groupRegParentFragment;
    private GroupRegFeeFragment groupRegFeeFragment;
    private GroupRegCalFragment groupRegCalFragment, groupRegCalAppendFragment;
    private GroupRegAddMemberFragment groupRegAddMemberFragment;
    private GroupRegMemberApplicationFragment groupRegMemberApplicationFragment;
    /**
     * The last data received. It stays null until the first fetch delivers data, which is why the
     * navbar share handler checks it.
     */
    private GroupRegBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_regresult;
    }

    @Override
    protected void init() {
        navbar.setTitle("比赛报名");
        // Back always returns RESULT_OK to the caller, never RESULT_CANCELED.
        navbar.setOnBackListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        evaluateId = getIntent().getLongExtra("evaluateId", 0);
        evaluateApplyId = getIntent().getLongExtra("evaluateApplyId", 0);
        type = getIntent().getStringExtra("type");
        // Every fragment is looked up before the type branches below, because those branches hide
        // some of them by reference.
        groupRegResultHeaderFragment = (GroupRegResultHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_result_header);
        groupRegContentFragment = (GroupRegCommonFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_result_content);
        groupRegParentFragment = (GroupRegCommonFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_result_parent);
        groupRegFeeFragment = (GroupRegFeeFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_result_fee);
        groupRegCalFragment = (GroupRegCalFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_result_cal);
        groupRegCalAppendFragment = (GroupRegCalFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_result_calappend);
        groupRegAddMemberFragment = (GroupRegAddMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_result_addmember);
        groupRegMemberApplicationFragment = (GroupRegMemberApplicationFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_result_apply);
        // TEAM keeps every section except the parent-data one. Its navbar share action does
        // nothing until mData has been loaded.
        if ("TEAM".equals(type)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(groupRegParentFragment);
            fragmentTransaction.commit();
            navbar.setOnTeamShareListener(v -> {
                if (mData != null) {
                    shareTeamResult(mData);
                }
            });
        } else if ("SYS".equals(type)) {
            // SYS shows only the header. All other fragments and the confirm bar are hidden, and
            // the header shows evaluateId in the group-number field.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(groupRegContentFragment);
            fragmentTransaction.hide(groupRegParentFragment);
            fragmentTransaction.hide(groupRegFeeFragment);
            fragmentTransaction.hide(groupRegCalFragment);
            fragmentTransaction.hide(groupRegCalAppendFragment);
            fragmentTransaction.hide(groupRegAddMemberFragment);
            fragmentTransaction.hide(groupRegMemberApplicationFragment);
            fragmentTransaction.commit();
            confirmbar.setVisibility(View.GONE);
            groupRegResultHeaderFragment.setSysData(evaluateId + "");
        } else {
            // Any other type, including null, is an individual entry. Only the channel label of
            // the content section is changed here.
            groupRegContentFragment.setChannelKey("所属学校/机构/老师");
        }
        // Fetches with the stored ids, the type and the current user's token. The same call is
        // repeated after a member edit or a payment returns OK.
        mPresenter.getGroupRegInfo(evaluateId, evaluateApplyId, type, PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    public void setErrorData(int code, Object result) {
        // Only code 1400 is shown, as a toast with the message text when that text is non-empty.
        // Other codes are ignored here.
        if (code == 1400) {
            String msg = (String) result;
            if (!TextUtils.isEmpty(msg)) {
                ToastMgr.show(msg);
            }
        }
    }

    @Override
    public void setGroupOrder(GroupOrderBean groupOrderBean) {
        // A created order opens the payment screen with GET_PAY. Its RESULT_OK triggers a refetch
        // in onActivityResult.
        if (groupOrderBean != null) {
            IntentUtil.getInstance().intentToOrderPay(this, groupOrderBean.getOrderNo(), groupOrderBean.getName(), groupOrderBean.getTotal(), GET_PAY);
        }
    }

    @Override
    public void setGroupRegInfo(GroupRegBean data) {
        // Null data leaves the screen as it was. Otherwise mData is replaced first, so every
        // handler that reads the field sees the new data.
        if (data != null) {
            mData = data;
            groupRegResultHeaderFragment.setGroupHeaderInfo(data.getTitle());
            groupRegResultHeaderFragment.setGroupNoInfo(data.getNumber());
            groupRegResultHeaderFragment.setGroupOrderNo(data.getOrderNo() + "");
            if ("TEAM".equals(type)) {
                // Teams also get a share button in the header, which builds the same share text as
                // the navbar action.
                groupRegResultHeaderFragment.setOnShareClickListener(v -> shareTeamResult(data));
                groupRegContentFragment.setTeamResultData(data, data.getTeamLabels(), data.getText(), "TEAM", false);
                // The channel value falls back to a fixed platform name when the response has no
                // reference name.
                if (!TextUtils.isEmpty(data.getReferenceName())) {
                    groupRegContentFragment.setChannelValue(data.getReferenceName(), true);
                } else {
                    groupRegContentFragment.setChannelValue("我要学平台", true);
                }
                groupRegFeeFragment.setTeamFeeData(data);
                groupRegCalFragment.setPayResultData(data);
                groupRegCalAppendFragment.setPayAppendData(data);
                // The member list and its click handler are set only when the response contains a
                // list. Tapping a member opens the edit screen for that entry with GET_INFO.
                if (data.getTeamApplyList() != null) {
                    groupRegAddMemberFragment.addAllData(data.getTeamApplyList(), 8);
                    groupRegAddMemberFragment.setOnRecyclerItemListener(new IRecyclerItemListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            GroupCommonInfoBean groupCommonInfoBean = groupRegAddMemberFragment.getModifyData(position);
                            // Passes mData, the field, rather than the captured data, so the edit
                            // screen always receives the latest registration.
                            IntentUtil.getInstance().intentToGroupCRUD(GroupRegResultActivity.this, evaluateApplyId, mData, groupCommonInfoBean, false, GET_INFO);
                        }
                    });
                }
                if (data.getTeamUserList() != null) {
                    groupRegMemberApplicationFragment.addAllData(data.getTeamUserList());
                    // Like getTeamApplyList, getTeamUserList is filled only when present.
                    groupRegMemberApplicationFragment.setTeamRate(data.getTeamUserPassCount(), data.getTeamUserList().size());
                }
                // Verification is checked before payment state, so Waiting takes precedence over
                // UNPAID or LIVE. Any other state gives the left button no new handler here.
                if ("Waiting".equals(data.getVerify())) {
                    confirmbar.setOnLeftClickListener("添加成员，等待审核", v -> ToastMgr.show("审核中，请等待"));
                    confirmbar.setOnLeftDrawable(0);
                } else if ("UNPAID".equals(data.getState())) {
                    confirmbar.setOnLeftClickListener("添加成员通过，待付款", v -> {
                        // Creating the order answers through setGroupOrder, which opens the
                        // payment screen.
                        mPresenter.postGroupOrder(evaluateApplyId, PersonalHelper.getInstance(GroupRegResultActivity.this).getUserToken());
                    });
                    confirmbar.setOnLeftDrawable(0);
                } else if ("LIVE".equals(data.getState())) {
                    confirmbar.setOnLeftClickListener("添加成员", v -> {
                        // Unlike the item click above, this opens the edit screen with no member
                        // and true.
                        IntentUtil.getInstance().intentToGroupCRUD(GroupRegResultActivity.this, evaluateApplyId, mData, null, true, GET_INFO);
                    });
                    confirmbar.setOnLeftDrawable(R.mipmap.group_add_member_result);
                }
                // Upload is offered in every team state. The tap only acts when the data allows
                // uploading work; otherwise it does nothing.
                confirmbar.setOnRightClickListener("上传作品", v -> {
                    if (true == data.isIfUploadWork()) {
                        IntentUtil.getInstance().intentToUploadWorks(this, data.getUploadType(), data.getId(), 0, null, data.getBigNotice(), data.getFullName(), data.isFirst(), "");
                    }
                });
            } else {
                // Individual path: the content section shows the user's labels and text, and the
                // parent section is shown only when usable parent data exists.
                groupRegContentFragment.setTitle("用户报名资料");
                groupRegContentFragment.setTeamResultData(data, data.getLabels(), data.getText(), "USER", false);
                if (!TextUtils.isEmpty(data.getReferenceName())) {
                    groupRegContentFragment.setChannelValue(data.getReferenceName(), true);
                } else {
                    groupRegContentFragment.setChannelValue("我要学平台", true);
                }
                if (!TextUtils.isEmpty(data.getParentText())) {
                    // Parent text is shown only when it is non-empty and is not the literal string
                    // null or {}. For example, a parent text of {} hides the parent section just
                    // as an empty one does.
                    if (!"null".equals(data.getParentText()) && !"{}".equals(data.getParentText())) {
                        groupRegParentFragment.setTitle("家长报名资料");
                        groupRegParentFragment.setTeamResultData(data, data.getParentInfoLabels(), data.getParentText(), "PARENT", false);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // In all three branches the calculation, append, add-member and
                        // application sections are hidden, since only the team branch fills them.
                        fragmentTransaction.hide(groupRegCalFragment).hide(groupRegCalAppendFragment).hide(groupRegAddMemberFragment).hide(groupRegMemberApplicationFragment);
                        fragmentTransaction.commit();
                    } else {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.hide(groupRegParentFragment).hide(groupRegCalFragment).hide(groupRegCalAppendFragment).hide(groupRegAddMemberFragment).hide(groupRegMemberApplicationFragment);
                        fragmentTransaction.commit();
                    }
                } else {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.hide(groupRegParentFragment).hide(groupRegCalFragment).hide(groupRegCalAppendFragment).hide(groupRegAddMemberFragment).hide(groupRegMemberApplicationFragment);
                    fragmentTransaction.commit();
                }

                // Individual entries use the bar's upload button instead of its left and right
                // buttons, with the same upload-permission check.
                confirmbar.setOnUploadClickListener(v -> {
                    if (true == data.isIfUploadWork()) {
                        IntentUtil.getInstance().intentToUploadWorks(this, data.getUploadType(), data.getId(), 0, null, data.getBigNotice(), data.getFullName(), data.isFirst(), "");
                    }
                });
                // The fee section is filled only when ep is present, because ep's id is passed to
                // it. Without ep, this call does not update the section.
                if(data.getEp() != null){
                    groupRegFeeFragment.setUserFeeData(data, NewMatchFeeAdapter.Type.SHOW,data.getEp().getId());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A cancelled member edit or payment changes nothing
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_INFO) {
                if (data != null) {
                    // The returned member is added to the list at once, and then the whole
                    // registration is fetched again to refill every section.
                    GroupCommonInfoBean groupCommonInfoBean = (GroupCommonInfoBean) data.getSerializableExtra("SYNC_GROUP_DATA");
                    groupRegAddMemberFragment.addData(groupCommonInfoBean);
                    mPresenter.getGroupRegInfo(evaluateId, evaluateApplyId, type, PersonalHelper.getInstance(this).getUserToken());
                }
            } else if (requestCode == GET_PAY) {
                mPresenter.getGroupRegInfo(evaluateId, evaluateApplyId, type, PersonalHelper.getInstance(this).getUserToken());
            } else if (requestCode == 12) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void shareTeamResult(GroupRegBean data) {
        // The share text uses only the first price tier. With minCount 3, maxCount 5 and price 20
        // it reads 3-5, then the people unit, the per-person label, 20 and the currency unit. With
        // no tiers, or a null first tier, the text is empty.
        StringBuffer stringBuffer = new StringBuffer();
        if (data.getTeamPriceList() != null && data.getTeamPriceList().size() > 0) {
            TeamPriceListBean teamPriceListBean = data.getTeamPriceList().get(0);
            if (teamPriceListBean != null) {
                stringBuffer.append(teamPriceListBean.getMinCount());
                stringBuffer.append("-");
                stringBuffer.append(teamPriceListBean.getMaxCount());
                stringBuffer.append("人, ");
                stringBuffer.append("每人缴纳");
                stringBuffer.append(teamPriceListBean.getPrice());
                stringBuffer.append("元");
            }
        } else {
            stringBuffer.append("");
        }
        // Shares the evaluation id, the current user id, the item name, the cover image and the
        // tier text.
        UMShareHelper.getInstance().shareTeamApply(this, evaluateId, PersonalHelper.getInstance(GroupRegResultActivity.this).getUserId(), data.getItemName(), data.getCoverUrl(), stringBuffer.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records page statistics in both analytics SDKs. Each call here is matched by the onPause
        // calls below.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the resume calls above, so each visit is closed in both analytics SDKs.
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
