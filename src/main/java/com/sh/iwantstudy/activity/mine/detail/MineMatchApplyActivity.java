/*
 * Shows the current user's applications for one match, whose id comes from the "evaluateId" intent
 * extra. The screen uses a titled navigation bar whose back action finishes the activity. The list
 * pages through results 10 at a time, with pull-to-refresh and load-more. Each request sends the
 * page counter and then increments it. On success, rows are appended. On failure, an error message
 * is shown as a toast and the counter steps back but never below 0. Umeng and Tencent statistics
 * are told about each resume and pause.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.detail.contract.MineMatchApplyDetailContract;
import com.sh.iwantstudy.activity.mine.detail.contract.MineMatchApplyDetailModel;
import com.sh.iwantstudy.activity.mine.detail.contract.MineMatchApplyDetailPresenter;
import com.sh.iwantstudy.adpater.MineMatchApplyAdapter;
import com.sh.iwantstudy.bean.MineMatchApplyBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineMatchApplyActivity extends SeniorBaseActivity<MineMatchApplyDetailPresenter, MineMatchApplyDetailModel> implements MineMatchApplyDetailContract.View {

    NavigationBar mNavbar;
    XRecyclerView mXrvCommonList;
    private List<MineMatchApplyBean> mData = new ArrayList<>();
    private MineMatchApplyAdapter mAdapter;
    private int page = 0;
    private int size = 10;
    private long mEvaluateId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("我的比赛报名");
        mNavbar.setOnBackListener(v -> finish());
        // A missing extra gives 0. The id is read before the adapter is built, because the adapter
        // receives it too.
        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new MineMatchApplyAdapter(this, mData, mEvaluateId);
        mXrvCommonList.setAdapter(mAdapter);
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the page first means the following request asks for page 0.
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
        mXrvCommonList.addItemDecoration(new CommonDecoration(this, 1, DensityUtil.dip2px(this, 10), ContextCompat.getColor(this, R.color.color_f6f6f6)));
        doRequest();
    }

    private void doRequest() {
        // Sends the current page, then advances it; the first call sends 0.
        mPresenter.getMyApply(mEvaluateId, PersonalHelper.getInstance(this).getUserToken(), page++, size);
    }

    @Override
    public void setErrorData(int tag, Object object) {
        // The error payload is cast to String and shown as the toast text.
        ToastMgr.show((String) object);
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // The guard stops the page from going negative, so page stays 0 if it is already 0.
        if (page > 0) {
            page--;
        }
    }

    @Override
    public void getMyApply(List<MineMatchApplyBean> list) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // Results arriving before init has created the adapter are ignored, and a null list adds
        // nothing.
        if (mAdapter != null && list != null) {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics resume call here has a matching pause call in onPause.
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
