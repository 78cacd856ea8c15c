/*
 * Shows a paged list of special columns for the user id passed in the intent, with pull-to-refresh
 * and load-more. init wires up the views and asks the presenter for page 0. The presenter answers
 * through setSpecialColumnData or setErrorData, and both end the refresh and load-more animations
 * after a short delay. Refresh empties the list and restarts at page 0, while load-more advances
 * the page, so the page field holds the last page requested. Results are appended to the one
 * dataList that is shared with the adapter and the item click handler.
 */
package com.sh.iwantstudy.activity.column;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.column.CommonColumnAdapter;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.contract.column.ColumnListContract;
import com.sh.iwantstudy.contract.column.ColumnListModel;
import com.sh.iwantstudy.contract.column.ColumnListPresenter;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.WyxRefreshView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ColumnListActivity extends SeniorBaseActivity<ColumnListPresenter, ColumnListModel> implements ColumnListContract.View {

    NavigationBar navigationBar;
    RecyclerView rvColumnContent;
    TwinklingRefreshLayout trlColumnContent;

    private CommonColumnAdapter<SpecialColumnBean> commonColumnAdapter; // 专栏适配器
    private String mUserId; // 用户id
    /**
     * The same list instance is handed to the adapter and read by the click handler, so it is only
     * cleared or appended to and never reassigned.
     */
    private List<SpecialColumnBean> dataList = new ArrayList<>(); // 数据源
    /**
     * Zero-based index of the last requested page; clearData resets it and onLoadMore advances it.
     */
    private int page = 0; // 加载页码


    @Override
    protected void init() {

        // 初始化topbar
        navigationBar.setTitle("专栏");
        navigationBar.setOnBackListener(view -> finish());

        // May be null if the intent lacks the extra; it is passed unchanged to every page request.
        mUserId = getIntent().getStringExtra("userId");

        commonColumnAdapter = new CommonColumnAdapter<>(this, dataList);

        // 初始化列表
        rvColumnContent.setLayoutManager(new LinearLayoutManager(this));
        rvColumnContent.setAdapter(commonColumnAdapter);
        commonColumnAdapter.setOnRecyclerItemListener(new IRecyclerItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataList directly, which works because the adapter is refreshed
                // with that same list after every change.
                IntentUtil.getInstance().intentToColumnDetail(ColumnListActivity.this, dataList.get(position).getId());
            }
        });

        WyxRefreshView wyxRefreshView = new WyxRefreshView(this);
        wyxRefreshView.setArrowResource(R.drawable.iconfont_downgrey);
        LoadingView loadingView = new LoadingView(this);
        // 设置刷新 刷新视图
        trlColumnContent.setHeaderView(wyxRefreshView);
        trlColumnContent.setBottomView(loadingView);
        // 设置监听器
        trlColumnContent.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // clearData sets page to 0 before loadData reads it, so a refresh always requests
                // the first page again.
                super.onRefresh(refreshLayout);
                // 刷新
                // 清空数据
                clearData();
                // 刷新数据
                loadData(page);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advance before loading: with page at 2, the next request asks for page 3.
                // setErrorData does not step it back, so a failed request leaves page advanced.
                page ++;
                loadData(page);
            }
        });

        // First load, for page 0; later pages are requested only from the refresh listener.
        loadData(page);
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Back to the first page, and the adapter is told the list is empty so old rows disappear
        // before new data arrives.
        page = 0;
        dataList.clear();
        commonColumnAdapter.refresh(this, dataList);
    }

    /**
     * 获取数据
     * @param page 页码
     */
    public void loadData(final int page){
        // Each request asks for 10 items. The page parameter shadows the field, so the caller
        // decides which page is fetched, and the user's token goes with every request.
        int pageSize = Integer.parseInt("10");
        mPresenter.getSpecialColumnData(mUserId, page, pageSize, PersonalHelper.getInstance(this).getUserToken());
    }

    /**
     * 延迟结束刷新和加载动画
     */
    private void refreshAndLoadMoreComplete() {
        // Both animations are stopped together, whichever one was running. The 500 ms delay keeps
        // them briefly visible, and the null check skips the calls if the field is null by then,
        // as after unbind.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (trlColumnContent != null) {
                    trlColumnContent.finishRefreshing();
                    trlColumnContent.finishLoadmore();
                }
            }
        }, 500);
    }

    /**
     * 专栏数据返回
     * @param list 数据
     */
    @Override
    public void setSpecialColumnData(List<SpecialColumnBean> list) {
        // A null or empty result adds nothing and leaves the list as it was, but the animations
        // are still ended below so the layout does not stay in its loading state.
        if (list != null) {
            if (list.size() > 0) {
                dataList.addAll(list);
                commonColumnAdapter.refresh(this, dataList);
            }
        }
        refreshAndLoadMoreComplete();
    }

    /**
     * 获取数据失败
     * @param key   标记
     * @param value 错误信息
     */
    @Override
    public void setErrorData(int key, Object value) {
        // value is treated as the message text; a null message shows nothing but still ends the
        // animations.
        String errorData = (String) value;
        if (errorData != null) {
            // Only this exact text triggers the expired-session handling; any other message is
            // shown as a toast.
            if ("用户Session已过期，请您重新登录".equals(errorData)) { // Session过期
                showTokenInvalid();
            } else {
                ToastMgr.show(errorData);
            }
        }

        refreshAndLoadMoreComplete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_column_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's resume to both the Umeng and Tencent analytics SDKs, paired with
        // the matching calls in onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
