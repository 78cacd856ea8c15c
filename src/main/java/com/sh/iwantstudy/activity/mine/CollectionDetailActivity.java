/*
 * Lists the user's collected items page by page. init gives the adapter the shared mData list and
 * asks MineDetailPresenter for page 0 of "collections", using the user token and a page size of
 * 10. Pull-to-refresh clears mData and restarts at page 0, load-more asks for the next page, and
 * setData appends each result to mData before ending the loading indicator. setErrorData routes
 * the token-expiry message to showTokenInvalid and shows any other message as a toast.
 */
package com.sh.iwantstudy.activity.mine;

import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.adpater.MineDetailRecyclerAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.iview.IMineDetailView;
import com.sh.iwantstudy.presenter.MineDetailPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectionDetailActivity extends BaseActivity implements IMineDetailView {

    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.plv_collection_detail)
    PullLoadMoreRecyclerView mPlvCollectionDetail;

    /**
     * This is the backing list the adapter was given; appending here and then calling
     * notifyDataSetChanged is how new pages appear.
     */
    private List<HomeCommonBean> mData = new ArrayList<>();
    private MineDetailRecyclerAdapter mAdapter;
    private MineDetailPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collectiondetail;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("我的收藏");
        mNavbar.setOnBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        mPresenter = new MineDetailPresenter(this);
        mAdapter = new MineDetailRecyclerAdapter(this, mData, Constant.HomeStatus.Teacher, false);
        mPlvCollectionDetail.setLinearLayout();
        mPlvCollectionDetail.setFooterViewText("正在加载...");
        mPlvCollectionDetail.setAdapter(mAdapter);
        mPlvCollectionDetail.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView
                .PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                // Clearing before requesting page 0 keeps refreshed results from stacking on top
                // of the old ones.
                mData.clear();
                mPresenter.setPage(0);
                mPresenter.performAction("collections");
            }

            @Override
            public void onLoadMore() {
                // The page number lives in the presenter; from page 2, the next request asks for
                // page 3.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.performAction("collections");
            }
        });
        // Token and size are set before the first performAction so the first request carries them;
        // the refresh and load-more listeners reuse the same values.
        mPresenter.setToken(PersonalHelper.getInstance(this)
                .getUserToken());
        mPresenter.setSize(10);
        mPresenter.setPage(0);
        mPresenter.performAction("collections");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void setData(Object data) {
        MineDataBean dataBean = (MineDataBean) data;
        List<?> content = dataBean.getContent();
        // An empty page means the list is exhausted. In either case the pull/load indicator is
        // stopped below.
        if (content.size() > 0) {
            // Only the first element's type is checked. A non-empty page whose first item is
            // another type adds nothing and shows no toast.
            if (content.get(0) instanceof HomeCommonBean) {
                List<HomeCommonBean> beans = (List<HomeCommonBean>) content;
                mData.addAll(beans);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastMgr.show("没有更多了");
        }
        mPlvCollectionDetail.setPullLoadMoreCompleted();
    }

    @Override
    public void setErrorData(Object data) {
        // A null or empty message skips both branches but still ends the loading state.
        String msg = (String) data;
        if (!TextUtils.isEmpty(msg)) {
            if ("Token失效".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
        mPlvCollectionDetail.setPullLoadMoreCompleted();
    }
}
