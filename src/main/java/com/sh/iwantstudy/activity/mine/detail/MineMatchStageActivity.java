/*
 * Lists the stages of one evaluation group, whose id and title arrive as intent extras. init wires
 * the navigation bar and a pull-to-refresh list, then doRequest asks the presenter for the group's
 * stages with the user token. getMatchStage tags each returned MatchNewBean with type
 * "AdminEvaluate", appends it to mData and notifies the MineMatchAdapter that shares that list.
 * The whole list comes in one request, so refresh clears and reloads it and load-more is switched
 * off. Errors are shown as a toast, and onResume and onPause forward lifecycle events to the two
 * analytics agents.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.detail.contract.MatchStageContract;
import com.sh.iwantstudy.activity.mine.detail.contract.MatchStageModel;
import com.sh.iwantstudy.activity.mine.detail.contract.MatchStagePresenter;
import com.sh.iwantstudy.adpater.MineMatchAdapter;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchStageBean;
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

public class MineMatchStageActivity extends SeniorBaseActivity<MatchStagePresenter, MatchStageModel>
    implements MatchStageContract.View {

    NavigationBar mNavbar;
    XRecyclerView mXrvCommonList;
    private String mTitle;
    private long mEvaluateGroupId;
    private List<MatchNewBean> mData = new ArrayList<>();
    private MineMatchAdapter mAdapter;


    @Override
    protected void init() {
        mTitle = getIntent().getStringExtra("TITLE");
        // -1 stands in when the extra is missing and is sent to the presenter as it is.
        mEvaluateGroupId = getIntent().getLongExtra("EvaluateGroupId",-1);
        mNavbar.setTitle(mTitle);
        // Back on the navigation bar just closes the activity.
        mNavbar.setOnBackListener(v -> finish());

        mXrvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new MineMatchAdapter(this, mData);
        mXrvCommonList.setAdapter(mAdapter);
        // doRequest takes no page arguments, so there is nothing further to load; onLoadMore is
        // left empty to match.
        mXrvCommonList.setLoadingMoreEnabled(false);
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared before the reload because getMatchStage only appends.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                doRequest();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mXrvCommonList.addItemDecoration(new CommonDecoration(this,
            1,
            DensityUtil.dip2px(this, 11),
            ContextCompat.getColor(this, R.color.block_bg)));

        doRequest();
    }

    private void doRequest() {
        mPresenter.getMatchStage(mEvaluateGroupId, PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    public void setErrorData(int errorCode, Object errorMsg) {
        // errorMsg is cast to String before it is shown.
        ToastMgr.show((String) errorMsg);
    }

    @Override
    public void getMatchStage(MatchStageBean response) {
        // A null or empty list adds nothing, but the indicators below are still ended.
        if (response.getList() != null && response.getList().size() > 0) {
            for (MatchNewBean matchNewBean : response.getList()) {
                matchNewBean.setType("AdminEvaluate");
                mData.add(matchNewBean);
            }
            mAdapter.notifyDataSetChanged();
        }

        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }
}
