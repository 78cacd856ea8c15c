/*
 * Shows a paged list of recommended evaluations and activities for the user id in the fragment
 * arguments, with pull-to-refresh and load-more. It asks the presenter for page number page, 10
 * items at a time. getRecommendEvaluate appends the results, moves page on and hands the whole
 * list to the adapter, and setErrorData stops the spinners and reports the error. A child click is
 * routed by its click type, and by the row's type string, to a detail, match or group screen.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchADetailActivity;
import com.sh.iwantstudy.activity.matchgroup.MatchGroupActivity;
import com.sh.iwantstudy.activity.mine.homepage.contract.OrgAssistsMatchContract;
import com.sh.iwantstudy.activity.mine.homepage.contract.OrgAssistsMatchModel;
import com.sh.iwantstudy.activity.mine.homepage.contract.OrgAssistsMatchPresenter;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.adpater.MineActivityRecyclerAdapter;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;

import java.util.ArrayList;
import java.util.List;

public class RecommendMatchFragment extends SeniorBaseFragment<OrgAssistsMatchPresenter, OrgAssistsMatchModel>
        implements OrgAssistsMatchContract.View {

    /**
     * Bound by RecommendMatchFragment$$ViewBinder and cleared in onDestroyView, so the response
     * callbacks check it for null.
     */
    XRecyclerView mXrvCommonList;

    private String mUserId;
    private MineActivityRecyclerAdapter mAdapter;
    private List<MineActivityBean> mData = new ArrayList<>();
    /**
     * page is the zero-based next page index, advanced on each successful response. Page size is 10.
     */
    private int page = 0;
    private int size = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments from newInstance, mUserId stays null and is sent as is to the
        // presenter and to the reference extras.
        if (arguments != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; after this, mXrvCommonList is null.
        ButterKnife.unbind(this);
    }

    public RecommendMatchFragment() {
    }

    /**
     * Returns nothing; it sets the arguments on this instance, and must be called before onCreate
     * reads them.
     */
    public void newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        // The KAOJI type given here is passed again on each refresh, so the rows keep the same
        // style after every load.
        mAdapter = new MineActivityRecyclerAdapter(getContext(), mData, MineActivityRecyclerAdapter.Type.KAOJI,
                false
        );
        // clickType 1 picks a screen by the row's type string, 2 opens a match detail and 3 a
        // match group. Any other click type, or a type 1 row whose type matches none of the three
        // strings, leaves intent null, so nothing opens.
        mAdapter.setOnChildItemClickListener((position, clickType) -> {
                    Intent intent = null;
                    switch (clickType) {
                        case 1:
                            if (mData.get(position).getType().equals("AdminEvaluate")) {
                                intent = new Intent(getContext(), MatchADetailActivity.class);
                                intent.putExtra("evaluateId", mData.get(position).getId());
                                intent.putExtra("shareUrl", mData.get(position).getShareUrl());
                                intent.putExtra("eType", mData.get(position).geteType());
                            }
                            // 是管理员活动
                            else if (mData.get(position).getType().equals("AdminActivity")) {
                                // AdminActivity rows send the blog id as id and the row id as
                                // extId, while AdminZhuanTi rows send the row id as id and their
                                // own extId as extId.
                                intent = new Intent(getContext(), PostDetailActivity.class);
                                intent.putExtra("type", "adminactivity");
                                intent.putExtra("id", mData.get(position).getBlogId());
                                intent.putExtra("extId", mData.get(position).getId());
                            } else if (mData.get(position).getType().equals("AdminZhuanTi")) {
                                Log.d("TAG", "onChildItemClick: " + mData.get(position).getExtId());
                                intent = new Intent(getContext(), PostDetailActivity.class);
                                intent.putExtra("id", mData.get(position).getId());
                                intent.putExtra("extId", mData.get(position).getExtId());
                                intent.putExtra("type", "special");
                            }
                            break;
                        case 2:
                            intent = new Intent(getContext(), MatchDetailVersion2Activity.class);
                            intent.putExtra("evaluateId", mData.get(position).getId());
                            intent.putExtra("shareUrl", mData.get(position).getShareUrl());
                            // Match and group screens get this fragment's user id as reference.
                            intent.putExtra("reference", mUserId);
                            break;
                        case 3:
                            intent = new Intent(getContext(), MatchGroupActivity.class);
                            intent.putExtra("evaluateGroupId", mData.get(position).getId());
                            intent.putExtra("shareUrl", mData.get(position).getShareUrl());
                            intent.putExtra("reference", mUserId);
                            break;
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
        );
        mXrvCommonList.setAdapter(mAdapter);

        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at page 0 and empties the list first, so the next response
                // fills it from the top.
                page = 0;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                doRequest();
            }

            @Override
            public void onLoadMore() {
                // Load-more uses page as the last successful response left it; a failed request
                // does not move page, so the same page is asked for again.
                doRequest();
            }
        });
        doRequest();
    }

    /**
     * Uses page as is; it only moves on by one page when a response arrives, so a failed page is asked for again.
     */
    private void doRequest() {
        mPresenter.getRecommendEvaluate(mUserId,
                PersonalHelper.getInstance(getContext()).getUserToken(), page, size
        );
    }

    @Override
    public void getRecommendEvaluate(List<MineActivityBean> data) {
        // Example: after pages 0 and 1 arrive, page is 2 and mData holds up to 20 rows.
        page++;
        mData.addAll(data);
        // refresh hands the whole list built so far to the adapter, together with the same KAOJI
        // type used at construction.
        mAdapter.refresh(getContext(), mData, MineActivityRecyclerAdapter.Type.KAOJI);
        // A late response can arrive after the views are unbound, so the spinners are stopped only
        // while the list view exists.
        if(mXrvCommonList != null){
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }

    @Override
    public void getRecommendBrand(List<RecommendBrandBean> data) {
    }

    @Override
    public void setErrorData(int type, Object value) {
        if(mXrvCommonList != null){
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // The cast needs value to be a String; an expired token shows the token dialog instead of
        // the toast.
        String errorMsg = (String) value;
        // 登陆过期
        if (type == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show(errorMsg);
        }
    }
}
