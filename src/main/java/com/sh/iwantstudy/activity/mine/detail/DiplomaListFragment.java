/*
 * Lists a user's diplomas page by page in an XRecyclerView. initData builds the adapter over mData
 * and registers refresh and load-more handlers, and both handlers call doRequest with the current
 * page and a size of 10. Replies arrive in getDiploma, which stops both loading indicators,
 * advances page and appends the items. setErrorData stops the indicators and shows the message.
 * Refresh empties mData and resets page to 0 before requesting again.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.contract.DiplomaContract;
import com.sh.iwantstudy.activity.mine.contract.DiplomaModel;
import com.sh.iwantstudy.activity.mine.contract.DiplomaPresenter;
import com.sh.iwantstudy.adpater.topic.DiplomaAdapter;
import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.VoicePlayBar;

import java.util.ArrayList;
import java.util.List;

public class DiplomaListFragment extends SeniorBaseFragment<DiplomaPresenter, DiplomaModel> implements DiplomaContract.View {

    XRecyclerView mXrvCommonList;
    VoicePlayBar mVpbPlaybar;

    private DiplomaAdapter mAdapter;
    /**
     * The adapter is built over this same list, so changing it and calling notifyDataSetChanged
     * updates the rows without replacing the adapter.
     */
    private List<DiplomaBean> mData = new ArrayList<>();
    private String mUserId;
    private int page = 0;
    private int size = 10;

    /**
     * Stores userId in the arguments, where onCreate reads it. It must be called before the
     * fragment is added, while setArguments is still allowed.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext()));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new DiplomaAdapter(getContext(), mData, mUserId);
        mXrvCommonList.setAdapter(mAdapter);
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared on screen before page resets. For example, after pages
                // 0 and 1 have loaded, page is 2, and refresh starts again from 0.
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
        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), 0, 0));
        doRequest();
    }

    private void doRequest() {
        // The page advances only when a reply arrives, so a failed page is requested again on
        // the next load-more.
        mPresenter.getUserDiploma(mUserId, page, size);
    }

    @Override
    public void setErrorData(int code, Object object) {
        // The list may already be unbound when a reply arrives, because unbind sets this field to
        // null.
        if (mXrvCommonList != null) {
            mXrvCommonList.loadMoreComplete();
            mXrvCommonList.refreshComplete();
        }
        ToastMgr.show((String) object);
    }

    @Override
    public void getDiploma(List<DiplomaBean> list) {
        if (mXrvCommonList != null) {
            mXrvCommonList.loadMoreComplete();
            mXrvCommonList.refreshComplete();
        }
        // page advances even when the reply is empty. For example, a reply with no items still
        // moves page from 3 to 4, so the next load-more asks for page 4.
        page++;
        if (list != null && list.size() > 0) {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }

    }
}
