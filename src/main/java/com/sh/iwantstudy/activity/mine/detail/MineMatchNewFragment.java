/*
 * Shows the signed-in user's matches in a pull-to-refresh list that loads further pages on demand.
 * The user type read from PersonalHelper decides the path. "ORG" and "TEACHER" users get a
 * MineMatchAdapter fed by getMineOrgMatch, all others get a FindNewMatchAdapter fed by
 * getMineMatch, and only the adapter for that branch is created. doRequest sends the current page
 * and advances it. The presenter answers through getMineMatch, getMineOrgMatch or setErrorData;
 * these end the refresh and load-more indicators, and the two success callbacks append rows to
 * mData.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.detail.contract.MineMNContract;
import com.sh.iwantstudy.activity.mine.detail.contract.MineMNModel;
import com.sh.iwantstudy.activity.mine.detail.contract.MineMNPresenter;
import com.sh.iwantstudy.adpater.MineMatchAdapter;
import com.sh.iwantstudy.adpater.find.FindNewMatchAdapter;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class MineMatchNewFragment extends SeniorBaseFragment<MineMNPresenter, MineMNModel>
        implements MineMNContract.View {

    private FindNewMatchAdapter mAdapter;
    private MineMatchAdapter mOrgAdapter;
    XRecyclerView mXrvCommonList;
    /**
     * Rows shared with whichever adapter initData builds; responses are appended here and that
     * adapter is then notified.
     */
    private List<MatchNewBean> mData = new ArrayList<>();
    /**
     * Zero-based index of the next page to ask for; reset to 0 on refresh.
     */
    private int page = 0;
    private int size = 10;

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext()));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);

        // The same ORG or TEACHER test is repeated in onRefresh and doRequest, and each branch
        // must use the adapter created here, since the other one stays null.
        if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())||"TEACHER".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
            mOrgAdapter = new MineMatchAdapter(getContext(), mData);
            mXrvCommonList.setAdapter(mOrgAdapter);
        } else {
            mAdapter = new FindNewMatchAdapter(getContext(), mData, false);
            mXrvCommonList.setAdapter(mAdapter);
            // Tapping a match opens the evaluation screen for its id and name.
            mAdapter.setOnMatchClickListener((id, name) ->
                    IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(getContext(), id, name));
        }
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Old rows are cleared and shown as gone before page restarts at 0, so the first
                // response fills an empty list instead of adding to the old one.
                mData.clear();
                if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())||"TEACHER".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                    mOrgAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyDataSetChanged();
                }

                page = 0;
                doRequest();
            }

            @Override
            public void onLoadMore() {
                doRequest();
            }
        });

        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(),
                1,
                DensityUtil.dip2px(getContext(), 11),
                ContextCompat.getColor(getContext(), R.color.block_bg)));
        // Loads page 0 once the list is set up; afterwards page is 1.
        doRequest();
    }

    private void doRequest(){
        if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
            // page++ moves the index forward before the response; setErrorData steps it back if
            // this request fails, so a failed page is asked for again on the next load-more.
            mPresenter.getMineOrgMatch(PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
        } else if("TEACHER".equals(PersonalHelper.getInstance(getContext()).getUserType())){
            mPresenter.getMineOrgMatch(PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
        }else {
            mPresenter.getMineMatch(PersonalHelper.getInstance(getContext()).getUserId(),
                    PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mXrvCommonList to null, which is why the response callbacks check it
        // before touching the list.
        ButterKnife.unbind(this);
    }

    @Override
    public void setErrorData(int errorCode, Object errorMsg) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // The guard keeps page from going below 0.
        if (page > 0) {
            page--;
        }
    }

    @Override
    public void getMineMatch(List<MatchNewBean> response) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // A null or empty response leaves the list as it is; the indicators are still ended above.
        if (response != null && response.size() > 0) {
            mData.addAll(response);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMineOrgMatch(List<MatchNewBean> response) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        if (response != null && response.size() > 0) {
            for (MatchNewBean newBean : response) {
                mData.add(newBean);

            }
            mOrgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }
}
