/*
 * Shows the member list for a team registration: a recycler list fed from mData, a count label,
 * and an add button whose click handler the caller supplies. initData creates the adapter, so it
 * must run before addData, addAllData or setOnRecyclerItemListener. The generated binder fills the
 * view fields before any of these run. Every data change updates mData, refreshes the adapter with
 * that same list and resets the count label to mData.size().
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.GroupRegAddMemberAdapter;
import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.view.NFRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 队伍报名 添加队员
 */

public class GroupRegAddMemberFragment extends SeniorBaseFragment {
    TextView tvGroupMemberCount;
    NFRecyclerView nvGroupMemberList;
    RelativeLayout rlGroupMemberAdd;
    Button btnGroupMemberAdd;
    private GroupRegAddMemberAdapter<GroupCommonInfoBean> groupRegAddMemberAdapter;
    /**
     * This one list backs the adapter, the count label, getGroupSize and getModifyData, so each of
     * them sees the same members.
     */
    private List<GroupCommonInfoBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_addmember;
    }

    @Override
    protected void initData() {
        groupRegAddMemberAdapter = new GroupRegAddMemberAdapter<>(getActivity(), mData);
        nvGroupMemberList.setLayoutManager(new LinearLayoutManager(getActivity()));
        nvGroupMemberList.setAdapter(groupRegAddMemberAdapter);
        tvGroupMemberCount.setText(mData.size() + "");
    }


    public void addData(GroupCommonInfoBean groupCommonInfoBean) {
        mData.add(groupCommonInfoBean);
        groupRegAddMemberAdapter.refresh(getActivity(), mData);
        tvGroupMemberCount.setText(mData.size() + "");
    }

    /**
     * visibility goes straight to rlGroupMemberAdd.setVisibility, so it must be View.VISIBLE,
     * INVISIBLE or GONE.
     */
    public void addAllData(List<GroupCommonInfoBean> users, int visibility) {
        // The call replaces the list rather than appending to it. Passing an empty list clears the
        // rows and sets the label to "0".
        mData.clear();
        mData.addAll(users);
        groupRegAddMemberAdapter.refresh(getActivity(), mData);
        tvGroupMemberCount.setText(mData.size() + "");
        rlGroupMemberAdd.setVisibility(visibility);
    }

    public void setOnAddClickListener(View.OnClickListener onAddClickListener) {
        btnGroupMemberAdd.setOnClickListener(onAddClickListener);
    }


    public void setOnRecyclerItemListener(IRecyclerItemListener iRecyclerItemListener) {
        groupRegAddMemberAdapter.setOnRecyclerItemListener(iRecyclerItemListener);
    }

    public int getGroupSize() {
        return mData.size();
    }

    /**
     * position indexes mData directly, so a value outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public GroupCommonInfoBean getModifyData(int position) {
        return mData.get(position);
    }
}
