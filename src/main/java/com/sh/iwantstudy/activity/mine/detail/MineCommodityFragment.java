/*
 * Lists the current user's commodity orders in pages of 10, with pull-to-refresh and load-more.
 * initData configures the list, adapter and row decoration, then sends the first request. Each
 * request passes the user token and the current page, then increments the page.
 * getMineCommodityList appends the returned orders, while setErrorData steps the page back; both
 * stop the spinners. Refresh empties the rows and restarts from page 0, and the view binding is
 * released in onDestroyView.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.detail.contract.MineCommodityContract;
import com.sh.iwantstudy.activity.mine.detail.contract.MineCommodityModel;
import com.sh.iwantstudy.activity.mine.detail.contract.MineCommodityPresenter;
import com.sh.iwantstudy.adpater.MineCommodityAdapter;
import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class MineCommodityFragment extends SeniorBaseFragment<MineCommodityPresenter, MineCommodityModel> implements MineCommodityContract.View {

    XRecyclerView mXrvCommonList;
    private MineCommodityAdapter mAdapter;
    private List<CommodityOrderResultBean> mData = new ArrayList<>();
    private int page = 0;
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(22);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new MineCommodityAdapter(getContext(), mData);
        mXrvCommonList.setAdapter(mAdapter);
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The rows must be emptied here because the result callback only appends.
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
        // The decoration gets 10dp converted to pixels for the current screen density, plus the
        // block_bg colour.
        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), 1, DensityUtil.dip2px(getContext(), 10),
                ContextCompat.getColor(getContext(), R.color.block_bg)));
        doRequest();
    }

    private void doRequest() {
        // Post-increment: page 0 is sent first, and the counter then reads 1 for the next
        // load-more.
        mPresenter.getMineCommodityList(PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
    }

    @Override
    public void setErrorData(int tag, Object object) {
        // Returns to the page that just failed so it is retried. For example, a failed first
        // request moves page from 1 back to 0.
        page--;
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, mXrvCommonList is null, so the callbacks skip the spinner calls.
        ButterKnife.unbind(this);
    }

    @Override
    public void getMineCommodityList(List<CommodityOrderResultBean> list) {
        // Orders are appended before the spinners stop; a null list only stops the spinners.
        if (list != null) {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }
}
