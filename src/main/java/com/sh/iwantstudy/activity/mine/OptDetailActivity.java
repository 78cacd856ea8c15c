/*
 * Lists the posts the user has liked in a pull-to-refresh, load-more list driven by
 * MineDetailPresenter under the "likes" action. init wires the back button, builds the adapter
 * over the shared list, gives the presenter the user token, page 0 and size 10, then asks for the
 * first page. Refresh empties the list and starts again at page 0, while load-more moves one page
 * ahead. Each reply arrives in setData, which appends rows and releases the loading indicator;
 * failures arrive in setErrorData.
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
import com.sh.iwantstudy.bean.MineDetailBean;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.iview.IMineDetailView;
import com.sh.iwantstudy.presenter.MineDetailPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的点赞
 */
public class OptDetailActivity extends BaseActivity implements IMineDetailView {


    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.plv_opt_detail)
    PullLoadMoreRecyclerView mPlvOptDetail;

    private MineDetailRecyclerAdapter mAdapter;
    private MineDetailPresenter mPresenter;
    /**
     * Backing list shared with the adapter: setData appends to it and onRefresh clears it, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<HomeCommonBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optdetail;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("我的点赞");
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        getIntent().getStringExtra("UserId");
        mPresenter = new MineDetailPresenter(this);
        mAdapter = new MineDetailRecyclerAdapter(this, list, Constant.HomeStatus.Teacher, false);
        mPlvOptDetail.setFooterViewText("正在加载...");
        mPlvOptDetail.setLinearLayout();
        mPlvOptDetail.setAdapter(mAdapter);
        mPlvOptDetail.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request makes page 0's rows replace the old ones instead of
                // being appended after them.
                list.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.setPage(0);
                mPresenter.performAction("likes");
            }

            @Override
            public void onLoadMore() {
                // Pages count from 0 in steps of one: after the first load (page 0), the first
                // load-more asks for page 1 and the next asks for page 2.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.performAction("likes");
            }
        });
        // Token, page and size are set before the first request; later requests reuse the token
        // and size and change only the page.
        mPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        mPresenter.setPage(0);
        mPresenter.setSize(10);
        mPresenter.performAction("likes");
    }

    @Override
    public void setData(Object data) {
        if (data instanceof MineDataBean) {
            List<MineDetailBean> content = ((MineDataBean) data).getContent();
            // An empty page shows the no-more toast and adds nothing; either way the adapter is
            // notified and the loading state is ended.
            if (content.size() > 0 && content.get(0) instanceof MineDetailBean) {
                for (int i = 0; i < content.size(); i++) {
                    // Only each entry's blog object is kept, which is why the list holds
                    // HomeCommonBean items rather than MineDetailBean.
                    list.add(content.get(i).getBlogDto());
                }
            } else {
                ToastMgr.show("没有更多了！");
            }
            mAdapter.notifyDataSetChanged();
            mPlvOptDetail.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void setErrorData(Object data) {
        // The error payload is taken as a message string, and loading is ended before anything is
        // shown; a null or empty message shows nothing.
        String msg = (String) data;
        mPlvOptDetail.setPullLoadMoreCompleted();
        if (!TextUtils.isEmpty(msg)) {
            // This exact message marks an expired session and goes to showTokenInvalid instead of
            // a toast.
            if ("Token失效".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }
}
