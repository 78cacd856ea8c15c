/*
 * Lists the items of a team competition that the user can join, and sends an application or a
 * NotPass verdict for a waiting item through TeamItemJoinPresenter. init reads evaluateId and
 * userNumber from the intent, configures the list and calls doRequest. The presenter answers in
 * getTeamItem, which rebuilds the adapter and refills the shared mData list. applyItem,
 * applyItemVerify and an OK result for request code 12 all end in doRequest, so each change
 * reloads the whole list from the server.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.TeamItemJoinContract;
import com.sh.iwantstudy.activity.newmatch.contract.TeamItemJoinModel;
import com.sh.iwantstudy.activity.newmatch.contract.TeamItemJoinPresenter;
import com.sh.iwantstudy.adpater.TeamItemAdapter;
import com.sh.iwantstudy.bean.TeamItemBean;
import com.sh.iwantstudy.bean.TeamItemUserBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TeamItemJoinActivity extends SeniorBaseActivity<TeamItemJoinPresenter, TeamItemJoinModel> implements
        TeamItemJoinContract.View {

    NavigationBar mNavbar;
    XRecyclerView mXrvCommonList;
    private TeamItemAdapter mAdapter;
    /**
     * The same list object is handed to every TeamItemAdapter; getTeamItem clears and refills it
     * in place.
     */
    private List<TeamItemBean> mData = new ArrayList<>();
    private long mEvaluateId;
    private String mUserNumber;
    private View head;
    private ViewHolder mHolder;
    private TeamItemUserBean mTeamItemUserBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("团体比赛");
        mNavbar.setOnBackListener(view -> finish());

        // 0 when the extra is missing; userNumber is then null.
        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);
        mUserNumber = getIntent().getStringExtra("userNumber");

        initList();
        doRequest();
    }

    private void initHead() {
        head = LayoutInflater.from(this).inflate(R.layout.layout_team_item_head, null);
        mHolder = new ViewHolder(head);

        mXrvCommonList.addHeaderView(head);
    }

    private void initList() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(22);//设置下拉刷新样式
        mXrvCommonList.setLoadingMoreProgressStyle(7);//设置加载更多样式
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);//设置顶部刷新箭头
        // Pull-to-refresh and load-more are both off, so the list changes only through doRequest.
        mXrvCommonList.setLoadingMoreEnabled(false);
        mXrvCommonList.setPullRefreshEnabled(false);
        // Item spacing of 8dp, converted to pixels for this screen.
        mXrvCommonList.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 8), 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 12 reloads the list; every other result goes to the
        // superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            doRequest();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void doRequest() {
        // Reads the user token fresh from PersonalHelper on every request.
        mPresenter.getTeamItem(mEvaluateId, mUserNumber, PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    public void setErrorData(int err_code, Object data) {
        // data must be a String here; it becomes the toast text.
        ToastMgr.show((String) data);
    }

    @Override
    public void getTeamItem(TeamItemUserBean teamItemBeanList) {
        this.mTeamItemUserBean = teamItemBeanList;

        // Every response builds and sets a new adapter and attaches the click listener again, so
        // nothing held by the previous adapter is kept.
        mAdapter = new TeamItemAdapter(this, mData, mTeamItemUserBean);
        mXrvCommonList.setAdapter(mAdapter);

        // When the user bean is present and either has no team-user labels or the item is Waiting,
        // a Waiting item with a non-zero userId gets applyItemVerify with NotPass, and any other
        // item gets applyItem with an empty second argument. With labels present and a non-Waiting
        // item, the user goes to the join-info screen with those labels. Example: empty labels,
        // Waiting and userId 0 lead to applyItem.
        mAdapter.setOnItemClickListener((id, userId, verify) -> {
            if (mTeamItemUserBean != null) {
                if (TextUtils.isEmpty(mTeamItemUserBean.getTeamUserLabels()) || "Waiting".equals
                        (verify)) {
                    if ("Waiting".equals(verify) && userId != 0) {
                        mPresenter.applyItemVerify(id, userId, "NotPass", PersonalHelper
                                .getInstance(this).getUserToken());
                    } else {
                        mPresenter.applyItem(id, "", PersonalHelper.getInstance(this).getUserToken());
                    }
                } else {
                    IntentUtil.getInstance().intentToTeamJoinInfo(this, id, mTeamItemUserBean.getTeamUserLabels());
                }
            }
        });

        // mData is cleared in place instead of replaced because the adapter just built holds this
        // same list object.
        if (mData != null) {
            mData.clear();
        } else {
            mData = new ArrayList<>();
        }

        // A missing or empty apply list leaves mData empty and only shows a toast.
        if (teamItemBeanList.getApplyList() != null && teamItemBeanList.getApplyList().size() > 0) {
            mData.addAll(teamItemBeanList.getApplyList());

            mAdapter.notifyDataSetChanged();
        } else {
            ToastMgr.show("暂无可加入节目");
        }
    }

    @Override
    public void applyItem() {
        doRequest();
    }

    @Override
    public void applyItemVerify(long id, String verify) {
        // Blanks verify on each local item with this id before the reload; the verify argument is
        // not read.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == id) {
                mData.get(i).setVerify("");
            }
        }

        doRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng and Tencent analytics each get matching onResume and onPause calls to track the
        // session.
        MobclickAgent.onResume(this);
        /**
         * 腾讯统计
         */
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        /**
         * 腾讯统计
         */
        StatService.onPause(this);
    }

    /**
     * Holds the views of the team-item header; its constructor binds them from the view it is
     * given.
     */
    class ViewHolder {
        LinearLayout mLlTeamItemHead;
        ImageView mIvTeamUserIcon;
        TextView mTvTeamUserName;
        TextView mTvTeamUserDescription;
        TextView mTvTeamUserAddress;
        TextView mTvTeamUserTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
