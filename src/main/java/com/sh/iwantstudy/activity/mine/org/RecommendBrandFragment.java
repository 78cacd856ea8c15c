/*
 * Shows a paged list of brands recommended for the user id passed in the fragment arguments, with
 * pull-to-refresh and load-more. Each load asks the presenter for page number page, 10 items at a
 * time. getRecommendBrand appends the rows and moves page on, while setErrorData only stops the
 * spinners and reports the error. Tapping a row opens HomepageOrgActivity for that brand's number.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.homepage.contract.OrgAssistsMatchContract;
import com.sh.iwantstudy.activity.mine.homepage.contract.OrgAssistsMatchModel;
import com.sh.iwantstudy.activity.mine.homepage.contract.OrgAssistsMatchPresenter;
import com.sh.iwantstudy.adpater.RecommendBrandAdapter;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecommendBrandFragment extends SeniorBaseFragment<OrgAssistsMatchPresenter, OrgAssistsMatchModel>
        implements OrgAssistsMatchContract.View{


    /**
     * Bound by RecommendBrandFragment$$ViewBinder and cleared in onDestroyView, which is why the
     * response callbacks check it for null.
     */
    XRecyclerView mXrvCommonList;

    private String mUserId;
    private RecommendBrandAdapter mAdapter;
    private List<RecommendBrandBean> mData = new ArrayList<>();
    /**
     * page is the zero-based index of the next page to request. It is advanced by each response,
     * so the first call asks for page 0, with 10 items per page.
     */
    private int page = 0;
    private int size = 10;

    public RecommendBrandFragment() {
    }

    /**
     * Returns nothing; it stores userId on this instance, and must be called before onCreate,
     * which copies it into mUserId; otherwise mUserId stays null.
     */
    public void newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new RecommendBrandAdapter(getContext(), mData);
        // 绑定点击事件
        mAdapter.setOnItemClickListener(position -> {
                    Intent intent = new Intent(getContext(), HomepageOrgActivity.class);
                    // The opened page gets the brand's number, as a string, in its userId extra.
                    intent.putExtra("userId", String.valueOf(mData.get(position).getNumber()));
                    startActivity(intent);
                }
        );
        mXrvCommonList.setAdapter(mAdapter);
        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), LinearLayoutManager.VERTICAL,
                2,
                ContextCompat.getColor(getContext(), R.color.bg_line)));

        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at page 0 and empties the list before the request, so the
                // next response fills the list from the top.
                page = 0;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                doRequest();
            }

            @Override
            public void onLoadMore() {
                // Load-more uses page as the last successful response left it.
                doRequest();
            }
        });

        doRequest();
    }

    /**
     * Uses page as is; it moves on only when a response arrives, so a failed page is asked for
     * again by the next load-more.
     */
    private void doRequest() {
        mPresenter.getRecommendBrand(mUserId,
                PersonalHelper.getInstance(getContext()).getUserToken(), page, size
        );
    }

    @Override
    public void getRecommendBrand(List<RecommendBrandBean> data) {
        // Example: the first response moves page from 0 to 1, so the next load-more asks for the
        // second page of 10.
        page++;
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        // A response can arrive after the views are unbound, so the spinners are stopped only
        // while the list view still exists.
        if(mXrvCommonList != null){
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }

    @Override
    public void getRecommendEvaluate(List<MineActivityBean> data) {
    }

    @Override
    public void setErrorData(int type, Object value) {
        if(mXrvCommonList != null){
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // The cast needs value to be a String; it is shown as a toast unless the token has
        // expired.
        String errorMsg = (String) value;
        // 登陆过期
        if (type == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show(errorMsg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; after this, mXrvCommonList is null until the view is bound
        // again.
        ButterKnife.unbind(this);
    }

}
