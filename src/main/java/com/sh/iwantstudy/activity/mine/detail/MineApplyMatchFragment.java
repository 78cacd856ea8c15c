/*
 * Lists the current user's own match applications in pages of 10, with pull-to-refresh and
 * load-more. Tapping a row opens the application detail for that row's id. Each request sends the
 * page counter and then increments it. A success callback appends rows, and a failure steps the
 * counter back. Both outcomes stop the refresh and load-more spinners, and the view binding is
 * released in onDestroyView.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.detail.contract.MineMatchApplyContract;
import com.sh.iwantstudy.activity.mine.detail.contract.MineMatchApplyModel;
import com.sh.iwantstudy.activity.mine.detail.contract.MineMatchApplyPresenter;
import com.sh.iwantstudy.adpater.MineApplyMatchAdapter;
import com.sh.iwantstudy.bean.MineMatchNewBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;

import java.util.ArrayList;
import java.util.List;

public class MineApplyMatchFragment extends SeniorBaseFragment<MineMatchApplyPresenter, MineMatchApplyModel> implements MineMatchApplyContract.View {
    XRecyclerView mXrvCommonList;
    private List<MineMatchNewBean> mData = new ArrayList<>();
    private MineApplyMatchAdapter mAdapter;
    private int page = 0;
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new MineApplyMatchAdapter(getContext(), mData, true, 1);
        mXrvCommonList.setAdapter(mAdapter);
        // The clicked position is used directly as an index into mData to get the id passed to the
        // detail screen.
        mAdapter.setOnItemClickListener(position -> {
            IntentUtil.getInstance().intentToMatchApplyDetail(getContext(), mData.get(position).getId());
        });
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page is reset before clearing, so the request below asks for page 0 again.
                page = 0;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                doRequest();
            }

            @Override
            public void onLoadMore() {
                doRequest();
            }
        });
        doRequest();
    }

    private void doRequest() {
        // Sends the page and then increments it; the first call sends 0 and leaves page at 1.
        mPresenter.getMyApplyEvaluate(PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
    }

    @Override
    public void setErrorData(int tag, Object object) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // The guard keeps page at 0 or above, even if a failure arrives with page still 0.
        if (page > 0) {
            page--;
        }
    }

    @Override
    public void getMyApplyEvaluate(List<MineMatchNewBean> list) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // If a result arrives before initData has created the adapter, it is dropped.
        if (mAdapter != null && list != null) {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mXrvCommonList to null, which is why the callbacks check it before
        // stopping the spinners.
        ButterKnife.unbind(this);
    }
}
