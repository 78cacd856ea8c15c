/*
 * Shows the user's works in one match group as a pull-to-refresh, load-more list, ten items per
 * page. init reads the group id from the intent, gives the adapter the same mData list, and asks
 * the presenter for the first page; refresh and load-more also go through doRequest. The presenter
 * answers through getMatchGroupMyWork, which appends a page, or through setErrorData, which rolls
 * the page counter back. Both callbacks stop the list's refresh and load-more indicators.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.matchgroup.contract.MatchGroupDContract;
import com.sh.iwantstudy.activity.matchgroup.contract.MatchGroupDModel;
import com.sh.iwantstudy.activity.matchgroup.contract.MatchGroupDPresenter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入的比赛组——我的作品
 */
public class MatchGroupMyWorkActivity extends SeniorBaseActivity<MatchGroupDPresenter, MatchGroupDModel> implements MatchGroupDContract.View {

    NavigationBar mNavbar;
    XRecyclerView mXrvMyWork;
    private List<HomePageCommonBean> mData = new ArrayList<>();
    private HomePageDelegateImplAdapter mAdapter;
    /**
     * Page index of the next request; doRequest sends the current value and then increments it,
     * and setErrorData steps it back, so it starts at 0 and is reset to 0 on refresh.
     */
    private int page = 0;
    private int size = 10;
    private long mEvaluateGroupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matchgroup_mywork;
    }

    @Override
    protected void init() {
        //导航栏
        mNavbar.setTitle("我的作品");
        mNavbar.setOnBackListener(view -> finish());

        // A missing extra gives 0, and that 0 is then sent as the group id.
        mEvaluateGroupId = getIntent().getLongExtra("evaluateGroupId", 0);

        //我的作品recycleview
        mXrvMyWork.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mXrvMyWork.setRefreshProgressStyle(22);
        mXrvMyWork.setLoadingMoreProgressStyle(7);
        mXrvMyWork.setArrowImageView(R.drawable.iconfont_downgrey);
        // The adapter is handed mData itself, so clearing or appending to that list changes what
        // it shows.
        mAdapter = new HomePageDelegateImplAdapter(this, mData, HomePageDelegateImplAdapter.WITH_HEADVIEW);
        mXrvMyWork.setAdapter(mAdapter);

        mXrvMyWork.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and emptying mData before the request makes the reply rebuild
                // the list from page 0 instead of appending to old rows.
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

    /**
     * Post-increment: the request uses the current page and the next call asks for the following
     * one, e.g. 0, 1, 2 for successive loads of 10 items each; setErrorData steps it back.
     */
    private void doRequest() {
        mPresenter.getMatchGroupMyWork(mEvaluateGroupId, PersonalHelper.getInstance(this).getUserToken(), page++, size);
    }

    @Override
    public void getMatchGroupMyWork(List<HomePageCommonBean> data) {
        // Pages are appended, so a load-more reply for page 1 adds rows 10 to 19 after the first
        // ten.
        mData.addAll(data);
        mAdapter.refresh(this, mData);

        //停止刷新
        if (mXrvMyWork != null) {
            mXrvMyWork.refreshComplete();
            mXrvMyWork.loadMoreComplete();
        }
    }

    @Override
    public void setErrorData(int errorCode, Object errorMetaData) {
        // The guard keeps page at zero or above. For example, a failed load-more for page 2 has
        // left page at 3, and this brings it back to 2 so the next attempt asks for the same page.
        if (page > 0) {
            page--;
        }
        // The presenter passes either the reply's message or the exception's message as this
        // object.
        String errorMsg = (String) errorMetaData;
        if (errorCode == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show(errorMsg);
        }

        //停止刷新
        if (mXrvMyWork != null) {
            mXrvMyWork.refreshComplete();
            mXrvMyWork.loadMoreComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
