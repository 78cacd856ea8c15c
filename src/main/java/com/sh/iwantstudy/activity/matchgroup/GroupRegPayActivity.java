/*
 * Shows one team match registration with its members and fee totals, and moves it through submit,
 * review and payment. init reads the ids from the intent and asks the presenter for the
 * registration. The presenter replies through setGroupRegInfo, which stores it in mData, and
 * through setGroupOrder or setErrorData. The buttons and member taps branch on mData's state and
 * verify strings: they post an order, open the member editor or payment screen with GET_INFO or
 * GET_PAY, or return result 1 to the caller. Results from those screens either reload the
 * registration or move on to the result screen.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.bean.GroupOrderBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.contract.matchgroup.GroupPayContract;
import com.sh.iwantstudy.contract.matchgroup.GroupPayModel;
import com.sh.iwantstudy.contract.matchgroup.GroupPayPresenter;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class GroupRegPayActivity extends SeniorBaseActivity<GroupPayPresenter,GroupPayModel> implements GroupPayContract.View {


    /**
     * Request codes given to the launched screens and matched in onActivityResult: GET_INFO for
     * the member editor, GET_PAY for payment.
     */
    private static final int GET_INFO = 1;
    private static final int GET_PAY = 2;
    // Views are bound by GroupRegPayActivity$$ViewBinder
    NavigationBar navbar;
    TextView tvGroupRegpaySubmit;
    RelativeLayout rlGroupRegpaySubmit;
    TextView tvGrouppayInfo;
    RelativeLayout rlGrouppayInfo;
    TextView tvGroupPriceDesc;

    private GroupRegAddMemberFragment groupRegAddMemberFragment;
    private GroupRegCalFragment groupRegCalFragment;
    /**
     * Ids read from the launching intent in init, defaulting to 0 when absent; they are sent with
     * every load and order request and handed back to the caller.
     */
    private long evaluateApplyId;
    private long evaluateId;
    private String type;
    /**
     * Last registration delivered by the presenter; it is null until the first load completes, so
     * click handlers check it before reading state.
     */
    private GroupRegBean mData;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_regpay;
    }

    @Override
    protected void init() {
        navbar.setTitle("比赛报名");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // The fragments are declared in the layout, so they are found by id; the casts assume
        // those exact fragment classes.
        groupRegAddMemberFragment = (GroupRegAddMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_add_member);
        groupRegCalFragment = (GroupRegCalFragment) getSupportFragmentManager().findFragmentById(R.id.fg_group_cal_member);

        groupRegAddMemberFragment.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mData is set only by setGroupRegInfo, so a tap before the first load returns
                // does nothing.
                if (mData == null) return;
                // Only a draft opens the member editor; the listed review states show a toast, and
                // a state matching no branch does nothing.
                if ("DRAFT".equals(mData.getState())) {
                    IntentUtil.getInstance().intentToGroupCRUD(GroupRegPayActivity.this, evaluateApplyId, mData, null, true, GET_INFO);

                } else if ("Waiting".equals(mData.getVerify())) {
                    ToastMgr.show("审核过程中无法添加团体成员");
                } else if ("UNPAID".equals(mData.getState()) && "Pass".equals(mData.getVerify())) {
                    ToastMgr.show("审核过程中无法添加团体成员");
                }
            }
        });

        groupRegAddMemberFragment.setOnRecyclerItemListener(new IRecyclerItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an existing member opens the same editor with that member's data taken
                // from the fragment, so the member is edited rather than added.
                GroupCommonInfoBean mSeniorInfo = groupRegAddMemberFragment.getModifyData(position);
                IntentUtil.getInstance().intentToGroupCRUD(GroupRegPayActivity.this, evaluateApplyId, mData, mSeniorInfo, true, GET_INFO);
            }
        });

        // The totals show zero until setGroupRegInfo supplies the real count, price and total.
        groupRegCalFragment.setData(0,0,0);
        evaluateApplyId = getIntent().getLongExtra("evaluateApplyId", 0);
        evaluateId  = getIntent().getLongExtra("evaluateId",0);
        type = getIntent().getStringExtra("type");
        // The load is asynchronous; mData stays null until the reply arrives in setGroupRegInfo.
        mPresenter.getGroupRegInfo(evaluateId,evaluateApplyId, type, PersonalHelper.getInstance(this).getUserToken());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_grouppay_info:
                // A tap before the registration info has loaded does nothing, as in the submit branch.
                if (mData == null) break;
                // Editing is allowed for a draft, a rejected or a pending registration. It returns
                // result code 1 with the id and the current data to the caller; for example,
                // verify NotPass gives result 1, then finish.
                if ("DRAFT".equals(mData.getState())||"NotPass".equals(mData.getVerify())||"Waiting".equals(mData.getVerify())) {
                    Intent intent = new Intent();
                    intent.putExtra("evaluateApplyId", evaluateApplyId);
                    intent.putExtra("GroupRegBean", mData);
                    setResult(1, intent);
                    finish();
                } else {
                    ToastMgr.show("当前状态无法进行修改");
                }
                break;

            case R.id.rl_group_regpay_submit:
                if (mData != null) {
                    // Branch order matters: a DRAFT state wins over any verify value, so a draft
                    // always posts an order. An unpaid and passed registration also posts one, and
                    // the reply arrives in setGroupOrder.
                    if ("DRAFT".equals(mData.getState())) {
                        mPresenter.postGroupOrder(evaluateApplyId, PersonalHelper.getInstance(this).getUserToken());
                    } else if ("Waiting".equals(mData.getVerify())) {
                        ToastMgr.show("审核中，请等待");
                    } else if ("UNPAID".equals(mData.getState()) && "Pass".equals(mData.getVerify())) {
                        mPresenter.postGroupOrder(evaluateApplyId, PersonalHelper.getInstance(this).getUserToken());
                    } else if ("NotPass".equals(mData.getVerify())) {

                        Intent intent = new Intent();
                        intent.putExtra("evaluateApplyId", evaluateApplyId);
                        intent.putExtra("GroupRegBean", mData);
                        setResult(1, intent);
                        finish();
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act; a cancelled editor or payment screen leaves this screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_INFO) {
                if (data != null) {
                    // The edited member is shown at once, then the whole registration is reloaded
                    // so that the totals and state come from the presenter again.
                    GroupCommonInfoBean regInfo = (GroupCommonInfoBean) data.getSerializableExtra("SYNC_GROUP_DATA");
                    groupRegAddMemberFragment.addData(regInfo);
                    mPresenter.getGroupRegInfo(evaluateId,evaluateApplyId, type, PersonalHelper.getInstance(GroupRegPayActivity.this).getUserToken());
                }
            }else if (requestCode == GET_PAY) {

                // A completed payment opens the result screen with type TEAM and closes this one.
                IntentUtil.getInstance().intentToGroupResult(GroupRegPayActivity.this,evaluateId,evaluateApplyId,"TEAM");
                finish();
            }
        }
    }

    @Override
    public void setErrorData(int type, Object o) {
        switch (type) {
            // Only code 1400 is handled, with its payload read as a message string; empty messages
            // and all other codes are ignored.
            case 1400:
                String message = (String) o;
                if (!TextUtils.isEmpty(message)) ToastMgr.show(message);
                break;
        }
    }

    @Override
    public void setGroupOrder(GroupOrderBean groupOrderBean) {
        if (groupOrderBean != null) {
            // Pay state YZF skips payment and goes straight to the result screen. Otherwise the
            // verify value decides between opening payment with GET_PAY and changing the submit
            // button's label.
            if ("YZF".equals(groupOrderBean.getPayState())) {
                IntentUtil.getInstance().intentToGroupResult(GroupRegPayActivity.this,evaluateId,evaluateApplyId,"TEAM");
                finish();
            } else {
                if ("Pass".equals(mData.getVerify())) {
                    IntentUtil.getInstance().intentToOrderPay(GroupRegPayActivity.this, groupOrderBean.getOrderNo(), groupOrderBean.getName(), groupOrderBean.getTotal(),GET_PAY);
                } else if ("Waiting".equals(mData.getVerify())) {
                    tvGroupRegpaySubmit.setText("等待审核");
                } else if ("NotPass".equals(mData.getVerify())) {
                    tvGroupRegpaySubmit.setText("审核未通过，修改提交");
                }
            }
        }
    }

    @Override
    public void setGroupRegInfo(GroupRegBean data) {
        if(data!=null){
            mData = data;
            // Builds one summary line of item, name, phone and group, separated by semicolons and
            // spaces; a null field is appended as the text null.
            StringBuffer buffer = new StringBuffer();
            buffer.append("参赛节目:").append(data.getItemName()).append(";   ");
            buffer.append("姓名:").append(data.getFullName()).append(";   ");
            buffer.append("电话:").append(data.getPhone()).append(";   ");
            buffer.append("分组:").append(data.getGroupName());
            tvGrouppayInfo.setText(buffer.toString());

            // A null team list leaves the member fragment's current rows untouched.
            if(data.getTeamApplyList()!=null) groupRegAddMemberFragment.addAllData(data.getTeamApplyList(),0);

            groupRegCalFragment.setData(data.getTeamCount(), data.getTeamPrice(), data.getTeamTotal());
            // The label follows the same branch order as the submit handler, so the text matches
            // what a tap will do.
            if ("DRAFT".equals(data.getState())) {
                tvGroupRegpaySubmit.setText("提交");
            } else if ("Waiting".equals(data.getVerify())) {
                tvGroupRegpaySubmit.setText("等待审核");
            } else if ("UNPAID".equals(data.getState()) && "Pass".equals(data.getVerify())) {
                tvGroupRegpaySubmit.setText("审核通过,确认付款");
            } else if ("NotPass".equals(data.getVerify())) {
                tvGroupRegpaySubmit.setText("审核未通过，修改提交");
            }

            // The description is set only when it is non-empty; otherwise the earlier text stays.
            if(!TextUtils.isEmpty(data.getTeamPriceDesc()))tvGroupPriceDesc.setText(""+data.getTeamPriceDesc());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both analytics services are paired with their onPause calls, so each visit's time on
        // this screen is recorded.
        MobclickAgent.onResume(this);//统计时长
        StatService.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
