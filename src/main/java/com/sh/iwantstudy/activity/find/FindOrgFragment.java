/*
 * Shows a paged, pull-to-refresh list of organisations. Each row has a follow toggle, and tapping
 * a row opens its home page. Requests go out through doRequest, which shows a loading dialog that
 * getFindOrg or setErrorData closes. Follow taps call postFollow or deleteFollow on the presenter,
 * and the replies flip the ifFollow flag of the matching row. Between initData and onDestroyView
 * the fragment is registered on the default EventBus. onEvent applies follow states whose source
 * is this class's name, the same name passed when a home page is opened, at the row position the
 * event carries.
 */
package com.sh.iwantstudy.activity.find;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.find.contract.FindOrgContract;
import com.sh.iwantstudy.activity.find.contract.FindOrgModel;
import com.sh.iwantstudy.activity.find.contract.FindOrgPresenter;
import com.sh.iwantstudy.adpater.find.FindNewOrgAdapter;
import com.sh.iwantstudy.bean.OperationEvent;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FindOrgFragment extends SeniorBaseFragment<FindOrgPresenter, FindOrgModel> implements FindOrgContract.View {

    XRecyclerView mXrvCommonList;

    /**
     * Shared with the adapter, which is built on this list; the follow handlers and onEvent edit
     * its items in place.
     */
    private List<UserDetailBean> mData = new ArrayList<>();
    private FindNewOrgAdapter mAdapter;
    private int page = 0;
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(22);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);

        mAdapter = new FindNewOrgAdapter(getContext(), mData);
        mXrvCommonList.setAdapter(mAdapter);
        mAdapter.setOnFollowClickListener((ifFollow, userNumber) -> {
            // ifFollow is a Boolean that may be null; null counts as not followed, so the tap
            // sends a follow request.
            if (ifFollow != null && ifFollow) {
                mPresenter.deleteFollow(String.valueOf(userNumber), PersonalHelper.getInstance(getContext()).getUserToken());
            } else {
                mPresenter.postFollow(String.valueOf(userNumber), PersonalHelper.getInstance(getContext()).getUserToken());
            }
        });
        mAdapter.setOnItemClickListener((role, userNumber,postion) -> {IntentUtil.getInstance().intentToHomepage(getContext(), role, String.valueOf(userNumber),postion,FindOrgFragment.class.getName());});

        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 10), 0));

        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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


        // Each time the view is created, the fragment starts from an empty list and page 0, then
        // loads the first page.
        mData.clear();
        mAdapter.refresh(mData);
        page = 0;
        doRequest();

    }

    private void doRequest() {
        showLoadingDialog(getContext(), "数据加载中...   ");
        // page advances only when the request succeeds, so a failed page is requested again on the
        // next load-more.
        mPresenter.getFindOrg(PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
    }

    @Override
    public void getFindOrg(List<UserDetailBean> list) {
        // The counter advances before the rows are appended, so the next load-more asks for the
        // following page.
        dismissDialog();
        page++;
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }

    @Override
    public void postFollow(List<RelationshipBean> list, String userNumber) {
        // userNumber is compared as text with each row's number passed through String.valueOf, so
        // a row number of 42 matches "42". Every matching row is marked, and the adapter is
        // refreshed after each match.
        if (mData != null && mData.size() > 0 && !TextUtils.isEmpty(userNumber)) {
            for (int i = 0; i < mData.size(); i++) {
                if (userNumber.equals(String.valueOf(mData.get(i).getUserNumber()))) {
                    mData.get(i).setIfFollow(true);
                    mAdapter.refresh(mData);
                }
            }
        }
    }

    @Override
    public void deleteFollow(RelationshipBean list, String userNumber) {
        if (mData != null && mData.size() > 0 && !TextUtils.isEmpty(userNumber)) {
            for (int i = 0; i < mData.size(); i++) {
                if (userNumber.equals(String.valueOf(mData.get(i).getUserNumber()))) {
                    mData.get(i).setIfFollow(false);
                    mAdapter.refresh(mData);
                }
            }
        }
    }

    @Override
    public void setErrorData(int what, Object object) {
        dismissDialog();
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        if (what == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            if (object != null)
                ToastMgr.show((String) object);
        }
    }


    public void onEvent(OperationEvent event) {
        if(FindOrgFragment.class.getName().equals(event.getSource())){
            // event.getPosition() indexes mData directly, so it has to be a row index in the
            // current list, and the event data has to be a Boolean.
            mData.get(event.getPosition()).setIfFollow((Boolean) event.getData());
            mAdapter.notifyDataSetChanged();
        }
    }
}
