/*
 * Lists earlier works for one evaluation id in a single, unpaged load. newInstance stores the id
 * in the arguments and onCreate reads it back. initData asks a MatchWorkPresenter for
 * "previousWork" with the current user's token and builds the list, and getPreviousWork appends
 * the reply. Tapping a row opens PostDetailActivity for that item.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.adpater.DynamicRecyclerAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.iview.IMatchWorkView;
import com.sh.iwantstudy.presenter.MatchWorkPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;

import java.util.ArrayList;
import java.util.List;

public class MatchPreviousWorkFragment extends BaseFragment implements IMatchWorkView {
    XRecyclerView mPlvPrevious;
    /**
     * -1 means no id was supplied. initData then sends no request and the list stays empty.
     */
    private long mEvaluateId = -1;
    private MatchWorkPresenter mPresenter;
    private List<HomeCommonBean> mData = new ArrayList<>();
    private DynamicRecyclerAdapter mAdapter;

    /**
     * Returns the same list object the adapter shows, not a copy.
     */
    public List<HomeCommonBean> getmData() {
        return mData;
    }

    public void newInstance(long evaluateId) {
        Bundle bundle = new Bundle();
        bundle.putLong("evaluateId", evaluateId);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEvaluateId = getArguments().getLong("evaluateId");
        }
    }

    /**
     * Delegates to the adapter, so call it only after initData has created mAdapter.
     */
    public long getCurrentSelectBlogId() {
        return mAdapter.getCurrentSelectedBlogId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matchpreviouswork;
    }

    @Override
    protected void initView(View parentView) {

    }

    @Override
    protected void initData() {
        mPresenter = new MatchWorkPresenter(this);
        if (mEvaluateId != -1) {
            mPresenter.setEvaluateId(mEvaluateId);
            mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
            mPresenter.performAction("previousWork");
        }
        mAdapter = new DynamicRecyclerAdapter(getContext(), mData, DynamicRecyclerAdapter.Type.PREVIOUS);
        // A click passes the row's id and type as intent extras for PostDetailActivity.
        mAdapter.setOnItemClickListener((id, type) -> {
            Intent intent = new Intent(getContext(), PostDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            startActivity(intent);
        });

        mPlvPrevious.setLayoutManager(new LinearLayoutManager(getContext()));
        mPlvPrevious.setAdapter(mAdapter);
        // Pull-refresh and load-more are off, so the single previousWork request is the only thing
        // that fills the list.
        mPlvPrevious.setPullRefreshEnabled(false);
        mPlvPrevious.setLoadingMoreEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void getPreviousWork(List<HomeCommonBean> homeCommonBean) {
        // A null or empty reply changes nothing. Otherwise its rows are appended after any already
        // in mData.
        if (homeCommonBean != null && homeCommonBean.size() > 0) {
            mData.addAll(homeCommonBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setErrorData(Object errMsg) {
        // errMsg is expected to be a String. The session-expired message calls showTokenInvalid,
        // and any other non-empty text is shown as a toast.
        String message = (String) errMsg;
        if (!TextUtils.isEmpty(message)) {
            if ("用户Session已过期，请您重新登录".equals(message)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(message);
            }
        }
    }

    @Override
    public void getMatchWorkSuccess(HomeCommonBean bean) {

    }
}
