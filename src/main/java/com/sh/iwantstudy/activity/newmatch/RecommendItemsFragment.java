/*
 * Shows a paged vertical list of recommended commodities, scoped by an evaluation id or special
 * area id from the arguments. initData sets up the list and sends the first request. Refresh
 * clears the data and starts from page 0, and load-more asks for the current page. The presenter
 * answers through getCommodity, which appends the items and then advances page, or through
 * setErrorData, which leaves page unchanged. Tapping an item opens a screen chosen by the item's
 * category type.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.matchgroup.MatchGroupActivity;
import com.sh.iwantstudy.activity.newmatch.contract.CommodityContract;
import com.sh.iwantstudy.activity.newmatch.contract.CommodityModel;
import com.sh.iwantstudy.activity.newmatch.contract.CommodityPresenter;
import com.sh.iwantstudy.adpater.RecommendItemAdapter;
import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.view.CommonDecoration;
import com.youzan.androidsdk.tool.WebUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐商品列表
 */
public class RecommendItemsFragment extends SeniorBaseFragment<CommodityPresenter, CommodityModel> implements CommodityContract.View {

    @Bind(R.id.xrv_common_list)
    XRecyclerView mXrvCommonList;
    private RecommendItemAdapter mAdapter;
    //数据集
    private List<CommodityBean> mData = new ArrayList<>();
    /**
     * Index of the next page to request. Only getCommodity advances it.
     */
    private int page = 0;
    private int size = 10;

    private long mEvaluateId;
    private long mSpecialAreaId;

    /**
     * Stores both ids as arguments for onCreate to read. Both must be non-null, since putLong
     * unboxes them.
     */
    public void newInstance(Long evaluateId, Long specialAreaId) {
        Bundle bundle = new Bundle();
        bundle.putLong("evaluateId", evaluateId);
        bundle.putLong("specialAreaId", specialAreaId);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave both ids at 0, so requests carry neither filter.
        if (getArguments() != null) {
            mEvaluateId = getArguments().getLong("evaluateId");
            mSpecialAreaId = getArguments().getLong("specialAreaId");
        }
    }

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
        mAdapter = new RecommendItemAdapter(getContext(), mData);
        mAdapter.setOnItemClickListener(new RecommendItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id, String cateType, Long extraKey, String url) {
                Intent intent = null;
                if ("Href".equals(cateType)) {
                    if (!WebUtil.isYouzanPage(url)) {
                        intent = new Intent(getContext(), CommodityDetailActivity.class);
                        // position is used directly as an index into mData, the list the adapter
                        // was built on.
                        intent.putExtra("picDetail", mData.get(position).getPicDetail());
                        intent.putExtra("url", mData.get(position).getUrl());
                    }else {
                        IntentUtil.getInstance().intentToYouzanShop(getContext(), url);
                    }
                } else if ("EvaluateGroup".equals(cateType) && extraKey != null) {
                    // 评测体系
                    intent = new Intent(getContext(), MatchGroupActivity.class);
                    intent.putExtra("evaluateGroupId", extraKey);
                } else if ("Evaluate".equals(cateType) && extraKey != null) {
                    intent = new Intent(getContext(), MatchDetailVersion2Activity.class);
                    intent.putExtra("evaluateId", extraKey);
                } else if ("Shoping".equals(cateType)) {
                    if (!WebUtil.isYouzanPage(url)) {
                        intent = new Intent(getContext(), CommodityWebActivity.class);
                        intent.putExtra("commodityId", id);
                        intent.putExtra("commodityTitle", mData.get(position).getTitle());
                        intent.putExtra("commodityImg",mData.get(position).getPic());
                    }else {
                        IntentUtil.getInstance().intentToYouzanShop(getContext(), url);
                    }
                }
                // The Youzan branches and unmatched types reach here with intent still null.
                if (intent != null) {
                    startActivity(intent);
                }

            }
        });

        mXrvCommonList.setAdapter(mAdapter);


        // Draws 15dp spacing in both values given to the decoration.
        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15)));

        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh drops the shown items and resets page before asking for page 0.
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
        // Sends the first request as soon as the list is set up, with page 0.
        doRequest();
    }

    /**
     * Only one of evaluateId and specialAreaId is sent, with evaluateId preferred. The page is
     * sent and incremented once its items arrive, for example page=0 first and page=1 on the next load-more.
     */
    private void doRequest() {
//        获得推荐商品列表
        Map<String, String> data1 = new HashMap<>();
        if (mEvaluateId != 0) {
            data1.put("evaluateId", String.valueOf(mEvaluateId));
        } else if (mSpecialAreaId != 0) {
            data1.put("specialAreaId", String.valueOf(mSpecialAreaId));
        }
        // page and size travel as strings in the same map as the filter.
        data1.put("page", String.valueOf(page));
        data1.put("size", String.valueOf(size));
        mPresenter.getCommodity(data1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets mXrvCommonList to null, and the null checks in the callbacks rely on that.
        ButterKnife.unbind(this);
    }

    @Override
    public void getCommodity(List<CommodityBean> commodityBeanList) {
        if (mData != null && mAdapter != null) {
            mData.addAll(commodityBeanList);
            mAdapter.notifyDataSetChanged();
        }
        // page advances even for an empty result. For example, an empty page 3 makes the next
        // load-more ask for page 4.
        page++;
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }

    @Override
    public void setErrorData(int errorCode, Object httpErrorBody) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }
}
