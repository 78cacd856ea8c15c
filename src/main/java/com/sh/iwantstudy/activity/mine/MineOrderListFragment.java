/*
 * Pages through the current user's orders for one pay state. `initData` sets up the list and its
 * adapter over `mData`, reads `payState` from the arguments and requests the first page.
 * Pull-to-refresh clears the data and restarts from page 0; load-more requests the next page. The
 * presenter answers through `getMineOrder`, which appends the results, or through `setErrorData`,
 * which rewinds the page counter. Both callbacks end the list's refresh and load-more indicators.
 */
package com.sh.iwantstudy.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.contract.MineOrderContract;
import com.sh.iwantstudy.activity.mine.contract.MineOrderModel;
import com.sh.iwantstudy.activity.mine.contract.MineOrderPresenter;
import com.sh.iwantstudy.adpater.UserOrderAdapter;
import com.sh.iwantstudy.bean.UserOrderBean;
import com.sh.iwantstudy.senior.SeniorLazyBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class MineOrderListFragment extends SeniorLazyBaseFragment<MineOrderPresenter,MineOrderModel> implements MineOrderContract.View {

    XRecyclerView mXrvCommonList;

    private UserOrderAdapter mAdapter;
    /**
     * The adapter shares this list, so it is only changed in place and each change is followed by
     * `notifyDataSetChanged`.
     */
    private List<UserOrderBean> mData = new ArrayList<>();

    /**
     * Index of the next page to request; doRequest raises it after each call and setErrorData
     * lowers it again after a failed one.
     */
    private int page = 0;
    /**
     * Number of orders requested per page.
     */
    private int size = 10;
    /**
     * Keeps "" only when the fragment has no arguments. `Bundle.getString` returns null when the
     * key is absent.
     */
    private String payState= "";

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_list,container,false);
        return view;
    }

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext()));
        mXrvCommonList.setRefreshProgressStyle(22);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);

        mAdapter = new UserOrderAdapter(getContext(),mData);
        mXrvCommonList.setAdapter(mAdapter);

        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 75),DensityUtil.dip2px(getContext(), 15)));

        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Example: after pages 0, 1 and 2 have loaded, `page` is 3. A refresh clears the
                // shown rows, resets `page` to 0, sends page 0 and leaves `page` at 1.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                doRequest(payState);
            }

            @Override
            public void onLoadMore() {
                doRequest(payState);
            }
        });

        // This is read before the first request. The listener set above only fires later, so it
        // always sees the value read here.
        if (getArguments() != null) {
            payState = getArguments().getString("payState");
        }

        doRequest(payState);
    }

    private void doRequest(String payState) {
        // Post-increment sends the current page and then moves the counter; setErrorData moves it
        // back if the request fails.
        mPresenter.getMineOrder(PersonalHelper.getInstance(getContext()).getUserToken(),payState,page++,size);
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void setErrorData(int flag, Object o) {
        ToastMgr.show((String) o);
        // `unbind` sets this field to null, so a reply that arrives after the views are unbound
        // must skip the indicators.
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // Example: if the request for page 0 fails, `page` is 1 and goes back to 0, so the next
        // attempt asks for page 0 again. The guard keeps `page` from going below 0.
        if (page > 0) {
            page--;
        }
    }

    @Override
    public void getMineOrder(List<UserOrderBean> list) {
        // A null list leaves the data unchanged, while an empty list appends nothing. Either way
        // `page` has already moved on, and the indicators are still stopped below.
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
