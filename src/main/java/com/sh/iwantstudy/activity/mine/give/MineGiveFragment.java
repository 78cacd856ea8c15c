/*
 * Shows a paged list of the user's gifts, filtered by a state string that must be set through
 * setState before initData runs. initData wires the adapter to the shared dataList and loads page
 * 0. Pull-to-refresh clears the list and reloads page 0. Load-more increments page and asks for
 * the next page. setGiveList appends results, and setErrorData undoes the page step and shows the
 * message. Both paths end by stopping the refresh indicators after a short delay.
 */
package com.sh.iwantstudy.activity.mine.give;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.column.ColumnCatalogAdapter;
import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.GiveDetailBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.mine.MineGiveContract;
import com.sh.iwantstudy.contract.mine.MineGiveModel;
import com.sh.iwantstudy.contract.mine.MineGivePresenter;
import com.sh.iwantstudy.senior.SeniorLazyBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.WyxRefreshView;

import java.util.ArrayList;
import java.util.List;

public class MineGiveFragment extends SeniorLazyBaseFragment<MineGivePresenter, MineGiveModel> implements MineGiveContract.View {

    RecyclerView prvGiveAction;
    TwinklingRefreshLayout trlGiveAction;

    /**
     * State is used both by the adapter and by every request, so it must be set before initData. A
     * null state is passed on unchanged.
     */
    private String state;
    /**
     * Page numbers start at 0. The current page is reset by clearData, advanced by load-more and
     * stepped back by setErrorData.
     */
    private int page;
    private ColumnCatalogAdapter<ColumnCatalogBean> adapter;
    /**
     * The same list instance is handed to the adapter, and adapter.refresh is called after each
     * change to it.
     */
    private List<ColumnCatalogBean> dataList = new ArrayList<>();

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_give, container, false);
    }

    @Override
    protected void initData() {
        WyxRefreshView headerView = new WyxRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        LoadingView footerView = new LoadingView(getActivity());
        adapter = new ColumnCatalogAdapter<>(getActivity(), dataList);
        // The adapter receives the state only once here, so calling setState later changes the
        // requests but not the adapter.
        adapter.setState(getState());
        prvGiveAction.setLayoutManager(new LinearLayoutManager(getActivity()));
        prvGiveAction.setAdapter(adapter);
        trlGiveAction.setHeaderView(headerView);
        trlGiveAction.setBottomView(footerView);
        trlGiveAction.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // clearData resets page to 0 first, so this call always reloads the first page.
                clearData();
                loadData(getState(), page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more moves to the next page and relies on setGiveList appending to the
                // list; setErrorData moves it back if the request fails.
                page += 1;
                loadData(getState(), page);
            }
        });
        clearData();
        loadData(getState(), page);
    }

    @Override
    public void setErrorData(int resultCode, Object data) {
        refreshAndLoadMoreComplete();
        // This rolls back the load-more step. For example, if loading page 1 fails, page returns
        // to 0 and the next load-more asks for page 1 again. A failed refresh at page 0 stays at
        // 0.
        if (page > 0) {
            page--;
        }
        // data must be a String or null here; any other type makes this cast throw.
        String msg = (String) data;
        // code 1444 is not shown to the user
        if (msg != null && Config.CODE_TOKEN_INVALID != resultCode) {
            ToastMgr.show(msg);
        }
    }

    @Override
    public void setGiveList(List<ColumnCatalogBean> giveList) {
        // A null list adds nothing but still stops the indicators. Results are appended, so a
        // refresh depends on clearData having emptied the list first.
        if (giveList != null) {
            dataList.addAll(giveList);
            adapter.refresh(getActivity(), dataList);
        }
        refreshAndLoadMoreComplete();
    }

    @Override
    public void setGiveDetail(GiveDetailBean bean) {

    }

    @Override
    public void setUpdateGiveState(MapData mapData) {

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Empties the list, updates the adapter and resets paging. It runs before every first-page
     * load.
     */
    private void clearData() {
        dataList.clear();
        adapter.refresh(getActivity(), dataList);
        page = 0;
    }

    private void loadData(String state, int page) {
        mPresenter.getGiveList(state, page, PersonalHelper.getInstance(getActivity()).getUserToken());
    }

    private void refreshAndLoadMoreComplete() {
        // The 500 ms delay lets the indicators finish visibly. The null check covers the case
        // where unbind has cleared trlGiveAction before the delay ends. Both finish calls run
        // whichever action was in progress.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (trlGiveAction != null) {
                    trlGiveAction.finishRefreshing();
                    trlGiveAction.finishLoadmore();
                }

            }
        }, 500);
    }
}
