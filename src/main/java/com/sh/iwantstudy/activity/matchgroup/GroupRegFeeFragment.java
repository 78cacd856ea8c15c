/*
 * Lists registration fee options in one recycler view, in either team mode or per-user mode,
 * chosen by the "type" extra on the host activity's intent. initData builds only the adapter for
 * that mode. setTeamFeeData therefore works only in "TEAM" mode, and setUserFeeData and
 * getSelectPriceId only in "USER" mode. Each setter clears its backing list and reloads it from a
 * GroupRegBean.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.support.v7.widget.LinearLayoutManager;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.NewMatchFeeAdapter;
import com.sh.iwantstudy.adpater.common.MatchCommonFeeAdapter;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.NewMatchFeeBean;
import com.sh.iwantstudy.bean.TeamPriceListBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.view.NFRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择参赛费用
 */

public class GroupRegFeeFragment extends SeniorBaseFragment {


    NFRecyclerView rvGroupFee;
    private MatchCommonFeeAdapter<TeamPriceListBean> teamFeeAdapter;
    private NewMatchFeeAdapter userFeeAdapter;

    private List<TeamPriceListBean> teamFeeList = new ArrayList<>();
    private List<NewMatchFeeBean> userfeeList = new ArrayList<>();
    private String type = "TEAM";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_groupreg_fee;
    }

    @Override
    protected void initData() {
        // This overwrites the "TEAM" default. If the extra is missing, type becomes null, neither
        // branch runs, and the list gets no adapter.
        type = getActivity().getIntent().getStringExtra("type");

        if ("TEAM".equals(type)) {
            teamFeeAdapter = new MatchCommonFeeAdapter<>(getActivity(), MatchCommonFeeAdapter.Type.INPUT);
            rvGroupFee.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvGroupFee.setAdapter(teamFeeAdapter);
        } else if ("USER".equals(type)) {
            userFeeAdapter = new NewMatchFeeAdapter(getActivity(), userfeeList, NewMatchFeeAdapter.Type.INPUT, 0);
            rvGroupFee.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvGroupFee.setAdapter(userFeeAdapter);
        }
    }

    public void setTeamFeeData(GroupRegBean groupRegBean) {
        teamFeeList.clear();
        // The adapter is reloaded only when team application is enabled, and the reloaded rows are
        // shown in SHOW mode.
        if (groupRegBean.isIsTeamApply()) {
            teamFeeList.addAll(groupRegBean.getTeamPriceList());
            teamFeeAdapter.onlyAddAll(teamFeeList, MatchCommonFeeAdapter.Type.SHOW);
        }
    }

    /**
     * In INPUT mode the full option list from getEpList is loaded, with iDPriceId as the
     * preselected id. In SHOW mode only the chosen getEp entry is loaded, selected by its own id.
     * Any other type, or a null source, leaves the list cleared without refreshing the adapter.
     */
    public void setUserFeeData(GroupRegBean groupRegBean, NewMatchFeeAdapter.Type type, long iDPriceId) {
        userfeeList.clear();
        if (type == NewMatchFeeAdapter.Type.INPUT) {
            if (groupRegBean.getEpList() != null) {
                userfeeList.addAll(groupRegBean.getEpList());
                userFeeAdapter.refresh(getActivity(), userfeeList, NewMatchFeeAdapter.Type.INPUT, iDPriceId);
            }
        } else if (type == NewMatchFeeAdapter.Type.SHOW) {
            if (groupRegBean.getEp() != null) {
                userfeeList.add(groupRegBean.getEp());
                userFeeAdapter.refresh(getActivity(), userfeeList, NewMatchFeeAdapter.Type.SHOW, groupRegBean.getEp().getId());
            }
        }
    }

    /**
     * Returns the id the user-fee adapter currently has selected. It throws NullPointerException
     * when initData ran without type "USER".
     */
    public long getSelectPriceId() {
        return userFeeAdapter.getSelectedId();
    }
}
