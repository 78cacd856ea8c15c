/*
 * Lists the team contest entrants passed in through the intent, with no refresh or paging. init
 * reads the data extra, copies it into mData and sets up the list with its adapter. Tapping an
 * item opens that user's homepage. onResume and onPause report the screen to two analytics
 * services.
 */
package com.sh.iwantstudy.activity.homepage;

import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.RecommendUserAdapter;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 团体参赛选手列表界面
 */
public class TeamUserDetailActivity extends SeniorBaseActivity {

    NavigationBar mNavbar;
    XRecyclerView mXrvCommonList;
    /**
     * Owned by this activity and handed to the adapter. It is filled once in init.
     */
    private List<UserBean> mData = new ArrayList<>();

    @Override
    protected void init() {
        mNavbar.setTitle("团体参赛选手");
        mNavbar.setOnBackListener(v -> finish());

        // The extra must be a serializable List of UserBean, and the cast is unchecked. If the
        // extra is missing the result is null, and addAll throws on null.
        List<UserBean> data = (List<UserBean>) getIntent().getSerializableExtra("data");
        mData.addAll(data);

        mXrvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mXrvCommonList.setRefreshProgressStyle(22);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);

        mXrvCommonList.setPullRefreshEnabled(false);// 不支持下拉刷新
        mXrvCommonList.setLoadingMoreEnabled(false);// 不支持上拉加载更多

        RecommendUserAdapter recommendUserAdapter = new RecommendUserAdapter(this, mData);
        mXrvCommonList.setAdapter(recommendUserAdapter);
        // The click sends the item's id as text to the homepage route with the type STUDY.
        recommendUserAdapter.setOnItemClickListener((view1, id) ->
                IntentUtil.getInstance().intentToHomepage(this, "STUDY", String.valueOf(id)));

        mXrvCommonList.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10.0F), 0));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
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
