/*
 * Shows a paged, pull-to-refresh list of MatchNewBean items for one user, fetched through
 * EvaluateAwardPresenter. newInstance stores the user id in arguments and onCreate reads it.
 * initData configures the XRecyclerView and sends the first request. Each request sends the
 * current page and then advances the counter. getEvaluateAward appends the results, while
 * setErrorData steps the counter back and shows either a token prompt or a toast. A refresh
 * empties the list and starts again from page 0.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.homepage.contract.EvaluateAwardContract;
import com.sh.iwantstudy.activity.mine.homepage.contract.EvaluateAwardModel;
import com.sh.iwantstudy.activity.mine.homepage.contract.EvaluateAwardPresenter;
import com.sh.iwantstudy.adpater.EvaluateAwardAdapter;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAwardFragment extends SeniorBaseFragment<EvaluateAwardPresenter, EvaluateAwardModel> implements EvaluateAwardContract.View {

    @Bind(R.id.xrv_common_list)
    XRecyclerView mXrvCommonList;

    private List<MatchNewBean> mData = new ArrayList<>();
    private String mUserId;
    private EvaluateAwardAdapter mAdapter;
    /**
     * Zero-based page for the next request. doRequest sends it and then increments it.
     */
    private int page = 0;
    private int size = 10;

    /**
     * Sets arguments on this existing instance and returns no new fragment. Call it before
     * onCreate so the user id can be read there.
     */
    public void newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mUserId stays null when no arguments were set.
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mXrvCommonList, which is why the presenter callbacks check it for null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new EvaluateAwardAdapter(getContext(), mData);
        // The first lambda opens the evaluation screen by id and type; the second opens the match
        // by id.
        mAdapter.setOnEvaluateAward((id, type) -> IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(getContext(), id, type), id -> {
            //点击进入到比赛
            IntentUtil.getInstance().intentToStudyEvaluate(getContext(), id);
        });
        mXrvCommonList.setAdapter(mAdapter);
        // Puts an 11 dp gap in block_bg color between items.
        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 11), ContextCompat.getColor(getContext(), R.color.block_bg)));
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying first blanks the list at once. Resetting page makes the
                // request fetch page 0 again.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                doRequest();
            }

            @Override
            public void onLoadMore() {
                // Requests whatever page the counter now holds.
                doRequest();
            }
        });
        doRequest();
    }

    private void doRequest() {
        // Post-increment: the first call sends page 0 and leaves page at 1, and the next call
        // sends 1.
        mPresenter.getEvaluateAward(mUserId, page++, size, PersonalHelper.getInstance(getContext()).getUserToken());
    }


    @Override
    public void getEvaluateAward(List<MatchNewBean> data) {
        // Results are appended below earlier pages. An empty list adds nothing but still stops the
        // spinners.
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        // The reply can arrive after onDestroyView has cleared the view.
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }

    @Override
    public void setErrorData(int code, Object data) {
        // The failed page was not loaded, so the next request asks for it again.
        page--;
        // Both indicators are stopped, because either a refresh or a load-more may have started
        // the request.
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        String s = (String) data;
        // 1444: token invalid
        if (code == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            // Any code other than token-invalid shows the data, cast to String, as a toast.
            ToastMgr.show(s);
        }
    }
}
