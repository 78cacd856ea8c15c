/*
 * Paged list of the user's activities. load requests one page from MineActivityPresenter with the
 * action from the arguments, and each answer appends its content to mData. Pull-to-refresh
 * restarts at page 0 with an empty list, load-more asks for the next page, and an error rolls the
 * counter back so the same page is asked for again. Tapping an item opens its post in
 * PostDetailActivity.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.adpater.MineActivityRecyclerAdapter;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.iview.IMineActivityView;
import com.sh.iwantstudy.presenter.MineActivityPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's activities ("我的活动" in MineDetailActivity),
 * a paged list loaded by MineActivityPresenter with the action given to newInstance ("activity").
 * A click opens the activity post.
 */
public class MineMatchActivityFragment extends BaseFragment implements IMineActivityView {

    XRecyclerView mXrvMineActivity;

    private MineActivityPresenter mPresenter;
    private MineActivityRecyclerAdapter mAdapter;
    private List<MineActivityBean> mData = new ArrayList<>();
    private String mAction;
    /**
     * page holds the next page to request, not the last one loaded.
     */
    private int page = 0, size = 10;

    /**
     * Sets the arguments of this existing fragment; it must run before initData reads them.
     * Without arguments, the action defaults to ACTION_ACTIVITY.
     */
    public void newInstance(String action) {
        Bundle args = new Bundle();
        args.putString("ACTION", action);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_match_activity;
    }

    @Override
    protected void initView(View view) {
        mXrvMineActivity = (XRecyclerView) view.findViewById(R.id.xrv_mine_activity);
    }

    @Override
    protected void initData() {
        mAction = getArguments() != null ? getArguments().getString("ACTION") : MineActivityPresenter.ACTION_ACTIVITY;
        mXrvMineActivity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MineActivityRecyclerAdapter(getContext(), mData, MineActivityRecyclerAdapter.Type.ACTIVITY);
        mAdapter.setOnChildItemClickListener((position, id) -> {
            Intent intent = new Intent(getContext(), PostDetailActivity.class);
            // The post opens as type "adminactivity", with the blog id as id and the activity's
            // own id as extId.
            intent.putExtra("type", "adminactivity");
            intent.putExtra("id", mData.get(position).getBlogId());
            intent.putExtra("extId", mData.get(position).getId());
            startActivity(intent);
        });
        mXrvMineActivity.setAdapter(mAdapter);
        mXrvMineActivity.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 and clearing before the load keeps the refreshed first page from
                // being appended after stale rows.
                page = 0;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                load();
            }

            @Override
            public void onLoadMore() {
                load();
            }
        });
        mPresenter = new MineActivityPresenter(this);
        mPresenter.setUserId(PersonalHelper.getInstance(getContext()).getUserId());
        load();
    }

    private void load() {
        // Post-increment: the first call requests page 0 and leaves page at 1, so load-more then
        // asks for page 1.
        mPresenter.setPage(page++);
        mPresenter.setSize(size);
        mPresenter.performAction(mAction);
    }

    @Override
    public void getActivityDetailSuccess(MineResultBean<MineActivityBean> mineActivityBean) {
        if (mXrvMineActivity == null) {
            return;
        }
        // Both indicators are stopped, whichever gesture started the load.
        mXrvMineActivity.refreshComplete();
        mXrvMineActivity.loadMoreComplete();
        // Pages are appended; an empty or missing page only shows a toast, with the counter
        // already moved past it.
        if (mineActivityBean.getData() != null && mineActivityBean.getData().getContent() != null
                && mineActivityBean.getData().getContent().size() > 0) {
            mData.addAll(mineActivityBean.getData().getContent());
            mAdapter.refresh(getContext(), mData, MineActivityRecyclerAdapter.Type.ACTIVITY);
        } else {
            ToastMgr.show("没有更多了~~");
        }
    }

    @Override
    public void setData(Object object) {

    }

    @Override
    public void setErrorData(Object object) {
        if (mXrvMineActivity != null) {
            mXrvMineActivity.refreshComplete();
            mXrvMineActivity.loadMoreComplete();
        }
        // Undoes the increment of the failed load. For example, a failed request for page 2 leaves
        // page at 2, so the next load asks for page 2 again.
        if (page > 0) {
            page--;
        }
        // The error must be a String or null; the exact session-expired text opens the re-login
        // dialog.
        String error = (String) object;
        if (!TextUtils.isEmpty(error)) {
            if ("用户Session已过期，请您重新登录".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed with the view; a new view runs initData again, which creates
        // a new presenter.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
