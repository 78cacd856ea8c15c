/*
 * Shows one of the user's own published lists in a pull-to-refresh list, with the list chosen by
 * the tab title passed through newInstance. onCreate reads the title, initView builds the
 * presenter and adapter, and initData registers for EventBus. Pulling, loading more, and the first
 * load for the posts tab all map the title to a presenter action through multiRequest. The
 * presenter answers through setData, which appends a page, or setErrorData. A matching
 * MineTabContentListEvent replaces the whole list. mData is the one list that is shared by the
 * adapter, the callbacks and the event handler.
 */
package com.sh.iwantstudy.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.adpater.MineDetailRecyclerAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.MineTabContentListEvent;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.iview.IMineDetailView;
import com.sh.iwantstudy.presenter.MineDetailPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布-动态、作品、帖子
 */

public class PublishDetailFragment extends BaseFragment implements IMineDetailView {
    private static final String TAG = "PublishDetailFragment";
    @Bind(R.id.plv_focus_detail)
    PullLoadMoreRecyclerView mPlvPublishDetail;
    private MineDetailRecyclerAdapter mAdapter;
    /**
     * The adapter is built over this same list, so clearing, appending or replacing it here
     * changes what the list shows.
     */
    private List<HomeCommonBean> mData = new ArrayList<>();
    private MineDetailPresenter mPresenter;

    private String mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focuspublish;
    }

    /**
     * Sets the arguments on this instance, so it has to be called before the fragment is attached;
     * onCreate reads TAB_TITLE back.
     */
    public void newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("TAB_TITLE", title);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("TAB_TITLE");
        }
    }

    @Override
    protected void initView(View view) {
        mPresenter = new MineDetailPresenter(this);
        mPresenter.setUserId(PersonalHelper.getInstance(getContext()).getUserId());
        // Pages hold 10 items and start at 0; each load-more raises the page by one, so after two
        // load-mores the request asks for page 2.
        mPresenter.setSize(10);
        mPresenter.setPage(0);

        // Without a title, no adapter or listener is set up and nothing is ever requested.
        if(mTitle!=null){
            mAdapter = new MineDetailRecyclerAdapter(getContext(), mData, Constant.HomeStatus.Teacher,false);
            mPlvPublishDetail.setLinearLayout();
            mPlvPublishDetail.setFooterViewText("正在加载...");
            mPlvPublishDetail.setAdapter(mAdapter);
            mPlvPublishDetail.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                    // The list is emptied before page 0 is fetched, so the page that setData
                    // appends replaces the old items instead of duplicating them.
                    mData.clear();
                    mPresenter.setPage(0);
                    multiRequest(mTitle);
                }

                @Override
                public void onLoadMore() {
                    mPresenter.setPage(mPresenter.getPage() + 1);
                    multiRequest(mTitle);
                }
            });

            // Only the posts tab loads on creation; the other titles wait for a pull or for an
            // event with their title.
            if(mTitle.equals("我的帖子")){
                multiRequest(mTitle);
            }

        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps each known tab title to its presenter action; any other title sends no request.
     */
    private void multiRequest(String mTitle) {
        if(mTitle != null){
            switch (mTitle){
                case "我的动态":
                    mPresenter.performAction("dongtai");
                    break;
                case "我的作品":
                    mPresenter.performAction("zuopin");
                    break;
                case "我的帖子":
                    mPresenter.performAction("tiezi");
                    break;
            }
        }
    }
    /**
     * Replaces the list only when the event title equals this tab's title exactly, and redraws
     * with notifyDataSetChanged rather than the adapter's refresh.
     */
    public void onEvent(MineTabContentListEvent event){
        if(event != null && event.getTitle() != null && event.getTitle().equals(mTitle)){
            mData.clear();
            mData.addAll(event.getData());
            mAdapter.notifyDataSetChanged();
        }

    }
    @Override
    public void setData(Object data) {
        // Appends the page's content to the existing items, then hands the whole list to the
        // adapter and stops the spinner.
        MineDataBean bean =  (MineDataBean) data;
        mData.addAll(bean.getContent());
        mAdapter.refresh(getContext(),mData, Constant.HomeStatus.Teacher);
        mPlvPublishDetail.setPullLoadMoreCompleted();
    }



    @Override
    public void setErrorData(Object data) {
        String s = (String) data;
        if (!TextUtils.isEmpty(s)) {
            // This exact message leads to the token-invalid flow instead of a toast; an empty
            // message shows nothing.
            if ("Token失效".equals(s)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(s);
            }
        }
        // Ends the pull or load-more spinner when a request fails.
        mPlvPublishDetail.setPullLoadMoreCompleted();
    }
}
