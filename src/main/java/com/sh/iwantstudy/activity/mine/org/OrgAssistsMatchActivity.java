/*
 * Shows a paged list of recommended matches for the user id passed in the "userId" extra. init
 * sets up the navigation bar, the list and its adapter, then requests page 0. Pull-to-refresh and
 * load-more call the same doRequest, and the presenter answers through getRecommendEvaluate or
 * setErrorData. Every loaded item is kept in mData, the list the adapter shows, and a tap opens a
 * detail screen chosen by the item's type code. onResume and onPause forward lifecycle events to
 * the two analytics services.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchADetailActivity;
import com.sh.iwantstudy.activity.matchgroup.MatchGroupActivity;
import com.sh.iwantstudy.activity.mine.homepage.contract.OrgAssistsMatchContract;
import com.sh.iwantstudy.activity.mine.homepage.contract.OrgAssistsMatchModel;
import com.sh.iwantstudy.activity.mine.homepage.contract.OrgAssistsMatchPresenter;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.adpater.MineActivityRecyclerAdapter;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrgAssistsMatchActivity extends SeniorBaseActivity<OrgAssistsMatchPresenter,OrgAssistsMatchModel> implements OrgAssistsMatchContract.View{
    NavigationBar mNavbar;
    XRecyclerView mXrvAssistsMatch;
    private List<MineActivityBean> mData = new ArrayList<>();
    private MineActivityRecyclerAdapter mAdapter;
    /**
     * Index of the next page to request; doRequest sends the current value and then increments it,
     * so requests go 0, 1, 2 and refresh sets it back to 0.
     */
    private int page = 0;
    private int size = 10;
    private String mUserId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_assists_match;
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
    protected void init() {
        mNavbar.setTitle("推荐比赛");
        mNavbar.setOnBackListener(view -> {
            finish();
        });
        mUserId = getIntent().getStringExtra("userId");
        mXrvAssistsMatch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mXrvAssistsMatch.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvAssistsMatch.setLoadingMoreProgressStyle(7);
        mXrvAssistsMatch.setArrowImageView(R.drawable.iconfont_downgrey);
        // The adapter is given mData itself, which is why clearing or appending to mData changes
        // what it shows once it is notified.
        mAdapter = new MineActivityRecyclerAdapter(this, mData, MineActivityRecyclerAdapter.Type.KAOJI, true);
        // For type 1 the screen is picked from the item's type string, and any other string leaves
        // intent null so nothing starts; types 2 and 3 also pass mUserId as "reference".
        mAdapter.setOnChildItemClickListener((pos, type) -> {
            Intent intent = null;
            // type 1: admin items, 2: single match, 3: match group
            switch (type) {
                case 1:
                    if (mData.get(pos).getType().equals("AdminEvaluate")) {
                        intent = new Intent(OrgAssistsMatchActivity.this, MatchADetailActivity.class);
                        intent.putExtra("evaluateId", mData.get(pos).getId());
                        intent.putExtra("shareUrl", mData.get(pos).getShareUrl());
                        intent.putExtra("eType", mData.get(pos).geteType());
                    } else if (mData.get(pos).getType().equals("AdminActivity")) {
                        intent = new Intent(OrgAssistsMatchActivity.this, PostDetailActivity.class);
                        intent.putExtra("type", "adminactivity");
                        intent.putExtra("id", mData.get(pos).getBlogId());
                        intent.putExtra("extId", mData.get(pos).getId());
                    } else if (mData.get(pos).getType().equals("AdminZhuanTi")) {
                        Log.d("TAG", "onChildItemClick: " + mData.get(pos).getExtId());
                        intent = new Intent(OrgAssistsMatchActivity.this, PostDetailActivity.class);
                        intent.putExtra("id", mData.get(pos).getId());
                        intent.putExtra("extId", mData.get(pos).getExtId());
                        intent.putExtra("type", "special");
                    }
                    break;
                case 2:
                    intent = new Intent(OrgAssistsMatchActivity.this, MatchDetailVersion2Activity.class);
                    intent.putExtra("evaluateId", mData.get(pos).getId());
                    intent.putExtra("shareUrl", mData.get(pos).getShareUrl());
                    intent.putExtra("reference", mUserId);
                    break;
                case 3:
                    intent = new Intent(OrgAssistsMatchActivity.this, MatchGroupActivity.class);
                    intent.putExtra("evaluateGroupId", mData.get(pos).getId());
                    intent.putExtra("shareUrl", mData.get(pos).getShareUrl());
                    intent.putExtra("reference", mUserId);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        });
        mXrvAssistsMatch.setAdapter(mAdapter);
        mXrvAssistsMatch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing mData before requesting is needed because results are appended; without
                // it, page 0 would be added after the old rows.
                page = 0;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                doRequest();
            }

            @Override
            public void onLoadMore() {
                // Load-more only asks for the next page, because page was already advanced by the
                // previous request.
                doRequest();
            }
        });
        doRequest();
    }

    /**
     * Shared by the first load, refresh and load-more; the result arrives later through
     * getRecommendEvaluate or setErrorData.
     */
    private void doRequest() {
        mPresenter.getRecommendEvaluate(mUserId, PersonalHelper.getInstance(this).getUserToken(),page++, size);
    }

    @Override
    public void getRecommendEvaluate(List<MineActivityBean> mineActivityList) {
        // Results are appended, which is what keeps load-more pages in order; the refresh and load
        // indicators are stopped here.
        mData.addAll(mineActivityList);
        // The same mData list is handed back to the adapter together with the KAOJI type it was
        // created with.
        mAdapter.refresh(this, mData, MineActivityRecyclerAdapter.Type.KAOJI);
        mXrvAssistsMatch.refreshComplete();
        mXrvAssistsMatch.loadMoreComplete();
    }

    /**
     * Part of the view contract; this screen shows no brand list, so the callback does nothing.
     */
    @Override
    public void getRecommendBrand(List<RecommendBrandBean> recommendBrandList) {

    }

    @Override
    public void setErrorData(int status, Object errorData) {
        // Both indicators are stopped first so that neither spinner keeps running after a failed
        // request.
        mXrvAssistsMatch.refreshComplete();
        mXrvAssistsMatch.loadMoreComplete();
        // errorData is cast to String, so the presenter must pass a message string here.
        String msg = (String) errorData;
        // An invalid token goes to showTokenInvalid instead of a toast; any other status shows the
        // message.
        if (status == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show(msg);
        }
    }
}
