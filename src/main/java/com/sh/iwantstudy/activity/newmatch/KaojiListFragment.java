/*
 * Shows one paged list chosen by a type string from the fragment arguments: exam entries, the
 * user's activities or the user's matches. initData picks the adapter for that type, wires
 * pull-to-refresh and load-more, and sends the first request through the presenter. The presenter
 * answers through getKaojiList, getMineActivity, getMineMatch or setErrorData, which stop the
 * spinners and append results. One page counter serves every path: a request uses its value and
 * then advances it, refresh resets it to 0, and an error steps it back.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MineMatchDetailActivity;
import com.sh.iwantstudy.activity.newmatch.contract.KaojiListContract;
import com.sh.iwantstudy.activity.newmatch.contract.KaojiListModel;
import com.sh.iwantstudy.activity.newmatch.contract.KaojiListPresenter;
import com.sh.iwantstudy.adpater.MineActivityRecyclerAdapter;
import com.sh.iwantstudy.adpater.find.FindNewMatchAdapter;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:考级列表
 */
public class KaojiListFragment extends SeniorBaseFragment<KaojiListPresenter,KaojiListModel> implements KaojiListContract.View {

    /**
     * Filled by the view binder and set to null by ButterKnife.unbind in onDestroyView, which is
     * why the presenter callbacks check it before use.
     */
    XRecyclerView mXrvKaoji;

    public static final String ACTION_KAOJI = "kaoji";
    public static final String ACTION_MATCH = "match";
    public static final String ACTION_ACTIVITY = "activity";

    /**
     * Holds one of the ACTION_ constants; it selects the adapter, the request method and the data
     * list used throughout this fragment.
     */
    private String mType;

    private FindNewMatchAdapter mAdapter;
    private MineActivityRecyclerAdapter mMineActivityRecyclerAdapter;
    /**
     * page is the next page index to request; size is the page length sent with every request, 10
     * items.
     */
    private int page = 0,size = 10;
    /**
     * mData backs the exam adapter; mActivityData backs the adapter shared by the activity and
     * match types, so each instance uses only one of the two lists.
     */
    private List<MatchNewBean> mData = new ArrayList<>();
    private List<MineActivityBean> mActivityData = new ArrayList<>();

    /**
     * Despite the name, it configures this existing instance: it stores type under "TYPE" in the
     * arguments, and it must run before onCreate for mType to be set.
     */
    public void newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        setArguments(args);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            mType = getArguments().getString("TYPE");
        }
    }


    @Override
    protected void initData() {
        mXrvKaoji.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mXrvKaoji.setRefreshProgressStyle(22);
        mXrvKaoji.setLoadingMoreProgressStyle(7);
        mXrvKaoji.setArrowImageView(R.drawable.iconfont_downgrey);
        // Only the exam type gets the divider decoration; the activity and match types differ only
        // in the adapter Type and in which detail screen a tap opens.
        if (mType != null) {
            switch (mType){
                case ACTION_KAOJI:
                    mAdapter = new FindNewMatchAdapter(getContext(),mData, false);
                    mXrvKaoji.setAdapter(mAdapter);
                    //点击 我要围观
                    mAdapter.setOnMatchClickListener((id, title) -> IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(getContext(),id,title));
                    mXrvKaoji.addItemDecoration(new CommonDecoration(getContext(),1,DensityUtil.dip2px(getContext(), 11),
                            ContextCompat.getColor(getContext(), R.color.block_bg)));
                    break;
                case ACTION_ACTIVITY:
                    mMineActivityRecyclerAdapter = new MineActivityRecyclerAdapter(getContext(), mActivityData, MineActivityRecyclerAdapter.Type.ACTIVITY);
                    //点击活动详情
                    mMineActivityRecyclerAdapter.setOnChildItemClickListener((position, id) -> {
                        Intent intent = new Intent(getContext(), PostDetailActivity.class);
                        intent.putExtra("type", "adminactivity");
                        // position indexes mActivityData, the same list the adapter shows, so the
                        // tapped item's blog id is sent as id and its own id as extId.
                        intent.putExtra("id", mActivityData.get(position).getBlogId());
                        intent.putExtra("extId", mActivityData.get(position).getId());
                        startActivity(intent);
                    });
                    mXrvKaoji.setAdapter(mMineActivityRecyclerAdapter);
                    break;
                case ACTION_MATCH:
                    mMineActivityRecyclerAdapter = new MineActivityRecyclerAdapter(getContext(), mActivityData, MineActivityRecyclerAdapter.Type.MATCH);
                    //点击参赛详情
                    mMineActivityRecyclerAdapter.setOnChildItemClickListener((position, id) -> {
                        Intent intent = new Intent(getContext(), MineMatchDetailActivity.class);
                        intent.putExtra("TAG","参赛详情");
                        intent.putExtra("shareUrl",mActivityData.get(position).getShareUrl());
                        intent.putExtra("evaluateId",mActivityData.get(position).getEvaluateApply().getId());
                        intent.putExtra("id",mActivityData.get(position).getId());
                        intent.putExtra("Title",mActivityData.get(position).getTitle());
                        startActivity(intent);
                    });
                    mXrvKaoji.setAdapter(mMineActivityRecyclerAdapter);
                    break;
            }
        }


        mXrvKaoji.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerViewOnRefresh();
            }

            @Override
            public void onLoadMore() {
                // Post-increment sends the current value and then advances it: after the first
                // load (page 0) the counter is 1, so the first load-more asks for page 1 and
                // leaves page at 2.
                switch (mType) {
                    case ACTION_KAOJI:
                        mPresenter.getKaojiList(PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
                        break;
                    case ACTION_ACTIVITY:
                        mPresenter.getMineActivity(PersonalHelper.getInstance(getContext()).getUserId(),page++,size);
                        break;
                    case ACTION_MATCH:
                        mPresenter.getMineMatch(PersonalHelper.getInstance(getContext()).getUserId(),page++,size);
                        break;
                }


            }
        });


        //请求数据
        switch (mType) {
            case ACTION_KAOJI:
                mPresenter.getKaojiList(PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
                break;
            case ACTION_ACTIVITY:
                mPresenter.getMineActivity(PersonalHelper.getInstance(getContext()).getUserId(),page++,size);
                break;
            case ACTION_MATCH:
                mPresenter.getMineMatch(PersonalHelper.getInstance(getContext()).getUserId(),page++,size);
                break;
        }

    }

    /**
     * The list is cleared and the adapter notified before the request, so old rows vanish at once
     * and the response appends page 0 into an empty list; page ends at 1.
     */
    public void recyclerViewOnRefresh() {
        page = 0;
        switch (mType) {
            case ACTION_KAOJI:
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.getKaojiList(PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
                break;
            case ACTION_ACTIVITY:

                mActivityData.clear();
                mMineActivityRecyclerAdapter.notifyDataSetChanged();
                mPresenter.getMineActivity(PersonalHelper.getInstance(getContext()).getUserId(),page++,size);
                break;
            case ACTION_MATCH:

                mActivityData.clear();
                mMineActivityRecyclerAdapter.notifyDataSetChanged();
                mPresenter.getMineMatch(PersonalHelper.getInstance(getContext()).getUserId(),page++,size);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kaojilist;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void getKaojiList(List<MatchNewBean> data) {
        // Both completion calls are made because this one callback serves both pull-to-refresh and
        // load-more.
        if(mXrvKaoji!=null) {
            mXrvKaoji.refreshComplete();
            mXrvKaoji.loadMoreComplete();
        }

        // A null or empty page adds nothing and shows no message, unlike the activity and match
        // callbacks, and the page counter stays advanced.
        if(mAdapter!=null&&data != null && data.size() > 0&&mType!=null) {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMineActivity(List<MineActivityBean> data) {
        // If the view has been unbound or this adapter was never created, the response is dropped,
        // including the spinner calls.
        if(mMineActivityRecyclerAdapter!=null&&mXrvKaoji!=null) {
            if (data != null && data.size() > 0&&mType!=null) {
                mActivityData.addAll(data);
                mMineActivityRecyclerAdapter.refresh(getContext(), mActivityData, MineActivityRecyclerAdapter.Type.ACTIVITY);
            }else {
                // A null or empty page is taken as the end of the list, so only a toast is shown.
                ToastMgr.show("没有更多了~~");
            }
            mXrvKaoji.refreshComplete();
            mXrvKaoji.loadMoreComplete();
        }
    }

    @Override
    public void getMineMatch(List<MineActivityBean> data) {
        if(mMineActivityRecyclerAdapter!=null&&mXrvKaoji!=null) {
            if (data != null && data.size() > 0&&mType!=null) {
                mActivityData.addAll(data);
                mMineActivityRecyclerAdapter.refresh(getContext(), mActivityData, MineActivityRecyclerAdapter.Type.MATCH);
            }else {
                ToastMgr.show("没有更多了~~");
            }
            mXrvKaoji.refreshComplete();
            mXrvKaoji.loadMoreComplete();
        }
    }

    @Override
    public void setErrorData(int code, Object data) {
        if(mXrvKaoji !=null) {
            mXrvKaoji.refreshComplete();
            mXrvKaoji.loadMoreComplete();
        }
        // Steps the counter back so the next load-more asks for the failed page again; for
        // example, after a failed load-more for page 1, page goes from 2 back to 1. The guard
        // keeps it from going below 0.
        if (page > 0) {
            page--;
        }
        // 1444: token invalid
        if(code==Config.CODE_TOKEN_INVALID){
            showTokenInvalid();
        }else{
            ToastMgr.show((String)data);
        }
    }
}
