/*
 * Shows a paged, pull-to-refresh list of news and notices for one competition, whose id comes from
 * the hosting activity's "evaluateId" extra. initData sets up the list and adapter over the shared
 * mData list and makes the first request. Refresh and load-more both go through doRequest to the
 * presenter, which answers through getMatchNewsAndNotices or setErrorData. Either answer stops the
 * list's loading indicators, but only a successful one appends items and advances page.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.MatchNewsAndNoticesContract;
import com.sh.iwantstudy.activity.newmatch.contract.MatchNewsAndNoticesModel;
import com.sh.iwantstudy.activity.newmatch.contract.MatchNewsAndNoticesPresenter;
import com.sh.iwantstudy.adpater.MatchNewsAndNoticeAdapter;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;

import java.util.ArrayList;
import java.util.List;

public class MatchNewsAndNoticesFragment extends SeniorBaseFragment<MatchNewsAndNoticesPresenter, MatchNewsAndNoticesModel> implements MatchNewsAndNoticesContract.View {

    /**
     * Backing list shared with the adapter: results are appended here, and a refresh empties it
     * before page 0 is asked for again.
     */
    private List<MatchNewsBean> mData = new ArrayList<>();
    private MatchNewsAndNoticeAdapter mAdapter;
    /**
     * Index of the next page to ask for. doRequest sends the current value and a response
     * advances it, so the first request asks for page 0.
     */
    private int page = 0;
    private int size = 10;



    @Bind(R.id.xrv_match_newsandnotices)
    XRecyclerView mXrvMatchNewsandnotices;
    private long mEvaluateId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_newsandnotices;
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the activity was started without the extra, and the request then
        // carries "0" as the id.
        mEvaluateId = getActivity().getIntent().getLongExtra("evaluateId", 0);
        mXrvMatchNewsandnotices.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvMatchNewsandnotices.setRefreshProgressStyle(22);
        mXrvMatchNewsandnotices.setLoadingMoreProgressStyle(7);
        mXrvMatchNewsandnotices.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new MatchNewsAndNoticeAdapter(getContext(), mData);
        mXrvMatchNewsandnotices.setAdapter(mAdapter);
        mXrvMatchNewsandnotices.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request stops stale rows from showing, and
                // resetting page makes the answer count as page 0.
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

        doRequest();
    }

    private void doRequest() {
        // page moves on when a response arrives: after page 0 has come, the next load-more asks
        // for page 1, then page 2, and so on, with 10 items per page; a failed page is asked again.
        mPresenter.getMatchNewsAndNotices(String.valueOf(mEvaluateId), PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
    }


    @Override
    public void getMatchNewsAndNotices(List<MatchNewsBean> data) {
        // Advanced even when data is null or empty, so a load-more after an empty page asks for
        // the next page number.
        page++;
        // The view may already be unbound when the answer arrives, because onDestroyView sets this
        // field to null.
        if (mXrvMatchNewsandnotices != null) {
            mXrvMatchNewsandnotices.refreshComplete();
            mXrvMatchNewsandnotices.loadMoreComplete();
        }

        if (data != null && data.size() > 0) {
            mData.addAll(data);
            mAdapter.refresh(getContext(), mData);
        }

    }

    @Override
    public void setErrorData(int errorId, Object errorData) {
        if (mXrvMatchNewsandnotices != null) {
            mXrvMatchNewsandnotices.refreshComplete();
            mXrvMatchNewsandnotices.loadMoreComplete();
        }

        // errorData is read as a String, and a null or empty message shows no toast.
        String error = (String) errorData;
        if (!TextUtils.isEmpty(error)) {
            ToastMgr.show(error);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field, which both callbacks above check before they touch the
        // list.
        ButterKnife.unbind(this);
    }
}
