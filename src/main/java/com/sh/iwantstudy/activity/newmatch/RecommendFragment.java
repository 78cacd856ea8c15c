/*
 * Shows a paged vertical list of recommended users for one tab. The tab is chosen by its title
 * (全部, 机构, 老师, 品牌) and scoped by an evaluation id or special area id from the arguments.
 * Pull-to-refresh clears the list and restarts at page 0, and load-more asks the presenter for the
 * current page. The presenter answers through getRecommendData or setErrorData. A
 * RecommendUserEvent for the matching title can also replace the whole list and reset page. All
 * these paths share page: doRequest advances it when sending, setErrorData steps it back, and
 * onEvent sets it.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.RecommendUserContract;
import com.sh.iwantstudy.activity.newmatch.contract.RecommendUserEvent;
import com.sh.iwantstudy.activity.newmatch.contract.RecommendUserModel;
import com.sh.iwantstudy.activity.newmatch.contract.RecommendUserPresenter;
import com.sh.iwantstudy.adpater.RecommendUserAdapter;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.CommonDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐用户列表
 */
public class RecommendFragment extends SeniorBaseFragment<RecommendUserPresenter, RecommendUserModel> implements RecommendUserContract.View {

    @Bind(R.id.xrv_common_list)
    XRecyclerView mXrvCommonList;

    //数据集
    private List<UserBean> mData = new ArrayList<>();

    /**
     * Index of the next page to request. doRequest sends the current value and then increments it.
     */
    private int page = 0;
    private int size = 10;
    private RecommendUserAdapter mAdapter;

    /**
     * Both ids stay 0 when not supplied, and 0 means "not given" in doRequest.
     */
    private long mEvaluateId;
    private long mSpecialAreaId;
    private String mTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the title stays null, so doRequest never sends anything.
        if (getArguments() != null) {
            mEvaluateId = getArguments().getLong("evaluateId");
            mSpecialAreaId = getArguments().getLong("specialAreaId");
            mTitle = getArguments().getString("title");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData, so events are received only while the view exists.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Stores the three values as arguments on this instance. onCreate reads them back, so this
     * must be called before the fragment is created.
     */
    public void newInstance(long evaluateId, long specialAreaId, String title) {
        Bundle bundle = new Bundle();
        bundle.putLong("evaluateId", evaluateId);
        bundle.putLong("specialAreaId", specialAreaId);
        bundle.putString("title", title);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initData() {
        // Registering lets onEvent receive RecommendUserEvent.
        EventBus.getDefault().register(this);
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(22);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new RecommendUserAdapter(getContext(), mData);
        mXrvCommonList.setAdapter(mAdapter);
        // Draws 10dp spacing between rows.
        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 10), 0));

        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the list and resetting page before the request makes a refresh start
                // again from page 0.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                doRequest(mTitle);
            }

            @Override
            public void onLoadMore() {
                // Load-more requests whatever page currently holds.
                doRequest(mTitle);
            }
        });
        mAdapter.setOnItemClickListener(new RecommendUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String type, long userId) {
                // 跳转至个人详情
                IntentUtil.getInstance().intentToHomepage(getContext(), type, String.valueOf(userId));
            }
        });
    }

    /**
     * Builds the query from the user token and either evaluateId or specialAreaId, preferring
     * evaluateId and sending neither when both are 0. It adds a per-tab filter and asks for the
     * page with size 10. For example, title 老师 with page 2 sends type=TEACHER for page 2 and
     * leaves page at 3. An unknown title sends nothing and leaves page unchanged.
     */
    private void doRequest(String title) {
        if (title == null) {
            return;
        }
        switch (title) {
            case "全部":
                //获得推推荐列表-联合
                Map<String, String> data1 = new HashMap<>();
                data1.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
                if (mEvaluateId != 0) {
                    data1.put("evaluateId", String.valueOf(mEvaluateId));
                } else if (mSpecialAreaId != 0) {
                    data1.put("specialAreaId", String.valueOf(mSpecialAreaId));
                }
                // Postfix increment: the current page is sent, then page moves on before any
                // response arrives.
                mPresenter.getRecommendUnion(data1, page++, size);
                break;
            case "机构":
                //获得推推荐列表-联合
                Map<String, String> data2 = new HashMap<>();
                data2.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
                if (mEvaluateId != 0) {
                    data2.put("evaluateId", String.valueOf(mEvaluateId));
                } else if (mSpecialAreaId != 0) {
                    data2.put("specialAreaId", String.valueOf(mSpecialAreaId));
                }
                // The 机构 tab narrows by type ORG.
                data2.put("type", "ORG");
                mPresenter.getRecommendUnion(data2, page++, size);
                break;
            case "老师":
                //获得推推荐列表-联合
                Map<String, String> data3 = new HashMap<>();
                data3.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
                if (mEvaluateId != 0) {
                    data3.put("evaluateId", String.valueOf(mEvaluateId));
                } else if (mSpecialAreaId != 0) {
                    data3.put("specialAreaId", String.valueOf(mSpecialAreaId));
                }
                data3.put("type", "TEACHER");
                mPresenter.getRecommendUnion(data3, page++, size);
                break;
            case "品牌":
                //获得推推荐列表-联合
                Map<String, String> data4 = new HashMap<>();
                data4.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
                if (mEvaluateId != 0) {
                    data4.put("evaluateId", String.valueOf(mEvaluateId));
                } else if (mSpecialAreaId != 0) {
                    data4.put("specialAreaId", String.valueOf(mSpecialAreaId));
                }
                // The 品牌 tab filters with isBrand instead of a type.
                data4.put("isBrand", "true");
                mPresenter.getRecommendUnion(data4, page++, size);
        }

    }

    /**
     * Only events whose title equals this tab's title are applied. The list is replaced, not
     * appended to.
     */
    public void onEvent(RecommendUserEvent event) {
        if (event != null && event.getTitle() != null && event.getTitle().equals(mTitle)) {
            //清空以前数据
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mData.addAll(event.getUserData());
            mAdapter.notifyDataSetChanged();
            // When users arrived they count as page 0, so the next load-more asks for page 1. An
            // empty result leaves page at 0 so the first page is requested again.
            if (event.getUserData().size() > 0) {
                page = 1;
            } else {
                page = 0;
            }
        }
    }

    /**
     * Appends the received page and stops the indicators. mXrvCommonList is null after unbind in
     * onDestroyView, so a late response then only updates the data list.
     */
    @Override
    public void getRecommendData(List<UserBean> recommendItemsBeanList) {
        if (mData != null && mAdapter != null) {
            mData.addAll(recommendItemsBeanList);
            mAdapter.notifyDataSetChanged();
        }

        if (mXrvCommonList != null) {
            // Both indicators are stopped because the response does not say whether a refresh or a
            // load-more started it.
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
        // A failed page is asked for again on the next load-more.
        if (page > 0) {
            // For example, load-more sends page 3 and moves page to 4. A failure brings it back to
            // 3. The guard keeps page from going below 0.
            page--;
        }

    }

}
