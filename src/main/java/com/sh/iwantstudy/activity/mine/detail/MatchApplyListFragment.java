/*
 * Shows a paged, pull-to-refresh list of applicants for one evaluation, filtered by a state
 * string; both values come from the fragment arguments. initData sets up the list and sends the
 * first request. doRequest asks the presenter for the current page and then advances the counter.
 * The presenter answers through getApplyList, which stops the spinners and appends rows, or
 * through setErrorData, which stops the spinners and steps the page back. A refresh empties the
 * rows and restarts at page 0.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.detail.contract.MatchApplyContract;
import com.sh.iwantstudy.activity.mine.detail.contract.MatchApplyModel;
import com.sh.iwantstudy.activity.mine.detail.contract.MatchApplyPresenter;
import com.sh.iwantstudy.adpater.ApplyUserAdapter;
import com.sh.iwantstudy.bean.ApplyUserBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class MatchApplyListFragment extends SeniorBaseFragment<MatchApplyPresenter, MatchApplyModel> implements MatchApplyContract.View {

    public static final String STATE_UNPAID = "UNPAID";
    public static final String STATE_LIVE = "LIVE";

    XRecyclerView mXrvCommonList;
    private long mEvaluateId;
    private List<ApplyUserBean> mData = new ArrayList<>();
    private ApplyUserAdapter mAdapter;
    private int page = 0;
    private int size = 10;
    private String state;

    /**
     * Despite its name, this returns nothing and creates no fragment: it stores the id and state
     * as this fragment's own arguments. They only take effect if set before onCreate reads them.
     */
    public void newInstance(long evaluateId, String state) {

        Bundle args = new Bundle();
        args.putLong("EvaluateId", evaluateId);
        args.putString("state", state);
        setArguments(args);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives -1. With no arguments at all, mEvaluateId stays 0 and state
            // stays null.
            mEvaluateId = getArguments().getLong("EvaluateId", -1);
            state = getArguments().getString("state");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext()));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new ApplyUserAdapter(getContext(), mData);
        mXrvCommonList.setAdapter(mAdapter);
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared here because getApplyList only ever appends.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                doRequest();
            }

            @Override
            public void onLoadMore() {
                doRequest();
            }
        });
        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 10), 0));
        doRequest();
    }

    private void doRequest() {
        // The post-increment sends the current page and then moves on. The first call asks for
        // page 0, and the next load-more asks for page 1.
        mPresenter.getApplyList(mEvaluateId, state, PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
    }

    @Override
    public void setErrorData(int tag, Object object) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // Undoes the increment from doRequest so the failed page is requested again next time. For
        // example, a failed page 2 moves page from 3 back to 2.
        page--;
    }

    @Override
    public void getApplyList(List<ApplyUserBean> list) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // A null list leaves the rows unchanged but still ends the spinners above.
        if (list != null) {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
