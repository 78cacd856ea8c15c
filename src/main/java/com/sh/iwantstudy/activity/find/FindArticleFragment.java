/*
 * Shows a paged, pull-to-refresh list of articles and opens an article when its row is tapped.
 * initData sets up the list and fires the first request; refresh clears mData and restarts at page
 * 0, while load-more asks for the current page. The presenter answers through getFindArticle,
 * which appends the page and advances the counter, or through setErrorData, which ends the
 * spinners and reports the failure. The adapter is built on mData itself, so changes to it
 * followed by notifyDataSetChanged show on screen.
 */
package com.sh.iwantstudy.activity.find;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.find.contract.FindArticleContract;
import com.sh.iwantstudy.activity.find.contract.FindArticleModel;
import com.sh.iwantstudy.activity.find.contract.FindArticlePresenter;
import com.sh.iwantstudy.adpater.find.FindNewArticleAdapter;
import com.sh.iwantstudy.bean.ArticleNewBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class FindArticleFragment extends SeniorBaseFragment<FindArticlePresenter, FindArticleModel> implements FindArticleContract.View {


    XRecyclerView mXrvCommonList;

    private FindNewArticleAdapter mAdapter;

    /**
     * Index of the next page to request, starting at 0; doRequest posts the current value and a
     * successful response increments it.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Shared with the adapter, which is created with this list; it grows only through
     * getFindArticle and is emptied on refresh.
     */
    private List<ArticleNewBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(22);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);

        mAdapter = new FindNewArticleAdapter(getContext(), mData, false);
        mAdapter.setOnItemClickListener((ownerId, articleId) -> IntentUtil.getInstance().intentToArticle(getContext(), ownerId, articleId));
        mXrvCommonList.setAdapter(mAdapter);
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and redrawn before the request, so old rows do not stay on
                // screen while page 0 loads.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                doRequest();
            }

            @Override
            public void onLoadMore() {
                doRequest();
            }
        });

        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 13)));

        doRequest();
    }

    private void doRequest() {
        // The counter moves forward only when the request succeeds, so a failed page is requested
        // again on the next load-more.
        mPresenter.getFindArticle(PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void getFindArticle(List<ArticleNewBean> list) {
        // unbind in onDestroyView nulls the list view, so a reply that arrives after that skips
        // the spinner calls but still updates mData.
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        page++;
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setErrorData(int what, Object object) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        if (what == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            // A non-null error object is cast to String and shown as a toast; a null one shows
            // nothing.
            if (object != null)
                ToastMgr.show((String) object);
        }
    }
}
