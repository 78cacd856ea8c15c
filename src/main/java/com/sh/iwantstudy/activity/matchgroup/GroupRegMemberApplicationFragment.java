/*
 * Lists team join applications and lets each row be approved, reset to waiting or refused, while
 * keeping an approved/total label in step. Each row action stores its position and asks the
 * presenter to verify that applicant with "Pass", "Waiting" or "NotPass". The presenter reports
 * back through the applyItemVerify callback, which adjusts the pass count, mData and the adapter.
 * Because mPosition holds only one row, each request should finish before the next one starts.
 * setTeamRate seeds the pass count that later results build on.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.TeamItemJoinContract;
import com.sh.iwantstudy.activity.newmatch.contract.TeamItemJoinModel;
import com.sh.iwantstudy.activity.newmatch.contract.TeamItemJoinPresenter;
import com.sh.iwantstudy.adpater.common.GroupRegMemberApplicationAdapter;
import com.sh.iwantstudy.bean.GroupUserApplyBean;
import com.sh.iwantstudy.bean.TeamItemUserBean;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NFRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团体报名 审批
 */

public class GroupRegMemberApplicationFragment extends SeniorBaseFragment<TeamItemJoinPresenter, TeamItemJoinModel> implements TeamItemJoinContract.View {
    NFRecyclerView nvGroupApplication;
    TextView tvGroupApplicationRate;
    private GroupRegMemberApplicationAdapter<GroupUserApplyBean> groupRegAddMemberAdapter;
    private List<GroupUserApplyBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_member_application;
    }

    /**
     * The approved count comes from setTeamRate and is then changed locally by each verify result.
     * It is never reloaded.
     */
    private int mTeamUserPassCount;

    @Override
    protected void initData() {
        groupRegAddMemberAdapter = new GroupRegMemberApplicationAdapter<>(getActivity(), mData);
        nvGroupApplication.setLayoutManager(new LinearLayoutManager(getActivity()));
        nvGroupApplication.setAdapter(groupRegAddMemberAdapter);
        groupRegAddMemberAdapter.setConfirmListener(new IActionFinish() {
            @Override
            public void doAction(String actionResult, int position) {
                // The position is saved here because the presenter callback receives only an id
                // and a verify string, not the row index.
                mPosition=position;
                Long applyUserId = mData.get(position).getId();
                mPresenter.applyItemVerify(0, applyUserId
                        , "Pass", PersonalHelper.getInstance(getActivity()).getUserToken());
            }
        });
        groupRegAddMemberAdapter.setDeleteListener(new IActionFinish() {
            @Override
            public void doAction(String actionResult, int position) {
                mPosition=position;
                Long applyUserId = mData.get(position).getId();
                mPresenter.applyItemVerify(0, applyUserId
                        , "Waiting", PersonalHelper.getInstance(getActivity()).getUserToken());

            }
        });
        groupRegAddMemberAdapter.setRefuseListener(new IActionFinish() {
            @Override
            public void doAction(String actionResult, int position) {
                mPosition=position;
                Long applyUserId = mData.get(position).getId();
                mPresenter.applyItemVerify(0, applyUserId
                        , "NotPass", PersonalHelper.getInstance(getActivity()).getUserToken());
            }
        });
    }

    public void addAllData(List<GroupUserApplyBean> users) {
        mData.clear();
        mData.addAll(users);
        groupRegAddMemberAdapter.refresh(getActivity(), mData);
    }

    /**
     * The label shows the count over the given size, e.g. 3 approved out of 5 shows "3/5".
     */
    public void setTeamRate(int teamUserPassCount, int size) {
        mTeamUserPassCount = teamUserPassCount;
        tvGroupApplicationRate.setText(teamUserPassCount + "/" + size);
    }

    @Override
    public void getTeamItem(TeamItemUserBean teamItemUserBean) {

    }

    @Override
    public void applyItem() {

    }

    /**
     * Index into mData of the row most recently acted on. It is set by the three row listeners and
     * read by the applyItemVerify callback.
     */
    private int mPosition;

    @Override
    public void applyItemVerify(long applyUserId, String verify) {
        Log.e("verify",verify);
        // Pass adds one to the count and marks the row as Pass, e.g. "2/5" becomes "3/5".
        if ("Pass".equals(verify)){
            mTeamUserPassCount=mTeamUserPassCount+1;
            setTeamRate(mTeamUserPassCount,mData.size());
            mData.get(mPosition).setVerify(verify);
            groupRegAddMemberAdapter.refresh(getActivity(),mData);
        }else if ("Waiting".equals(verify)){
            // Waiting takes one from the count and marks the row as Waiting, e.g. "3/5" becomes
            // "2/5".
            mTeamUserPassCount=mTeamUserPassCount-1;
            setTeamRate(mTeamUserPassCount,mData.size());
            mData.get(mPosition).setVerify(verify);
            groupRegAddMemberAdapter.refresh(getActivity(),mData);
        }else if ("NotPass".equals(verify)){
            // NotPass removes the row. The label uses size-1 before the removal so it already
            // matches the shorter list, e.g. "3/5" becomes "3/4", and the pass count stays the
            // same.
            setTeamRate(mTeamUserPassCount,mData.size()-1);
            mData.remove(mPosition);
            groupRegAddMemberAdapter.refresh(getActivity(),mData);
        }
    }

    @Override
    public void setErrorData(int actionId, Object errorInfo) {

    }
}
