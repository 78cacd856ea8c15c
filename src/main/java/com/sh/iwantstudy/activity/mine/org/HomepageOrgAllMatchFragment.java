/*
 * Shows a vertical list of HomeCommonBean items for the user id in its arguments, ten per page,
 * with pull-to-refresh and load-more. newInstance stores the id and onCreate reads it; initData
 * configures the list and sends the first request with the current user's token. getOrgAllMatch
 * appends non-empty pages to mData and refreshes the adapter, while setErrorData reports failures.
 * Both stop the list indicators on a later turn of the calling thread's message loop.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.homepage.ActionCompleteListener;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgAllMatchContract;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgAllMatchModel;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgAllMatchPresenter;
import com.sh.iwantstudy.adpater.common.HomeDelegateImplAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomepageOrgAllMatchFragment extends SeniorBaseFragment<HomepageOrgAllMatchPresenter, HomepageOrgAllMatchModel> implements HomepageOrgAllMatchContract.View {

    NestedXRecyclerView mNxrvOrgAllMatch;
    private String mUserId;
    private HomeDelegateImplAdapter mAdapter;
    /**
     * Passed to the adapter on every refresh; it is cleared on pull-to-refresh and otherwise only
     * appended to.
     */
    private List<HomeCommonBean> mData = new ArrayList<>();
    private int page = 0;
    private int size = 10;
    private ActionCompleteListener mActionCompleteListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ort_all_match;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Must run before onCreate, which is where the user id is read from the arguments bundle.
     */
    public void newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    @Override
    protected void initData() {
        mNxrvOrgAllMatch.setMinimumHeight(DensityUtil.getWindowHeight(getContext()));
        mNxrvOrgAllMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mNxrvOrgAllMatch.setRefreshProgressStyle(22);
        mNxrvOrgAllMatch.setLoadingMoreProgressStyle(7);
        mNxrvOrgAllMatch.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new HomeDelegateImplAdapter(getActivity(), mData, HomeDelegateImplAdapter.WITH_HEADVIEW);
        mNxrvOrgAllMatch.setAdapter(mAdapter);
        mNxrvOrgAllMatch.setLoadingListener(new NestedXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mData.clear();
                // Handing the emptied list to the adapter clears the screen before page 0 is
                // requested.
                mAdapter.refresh(getActivity(), mData);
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
        // page moves on only when a response arrives, so every load-more asks for the next page,
        // and a failed page is asked for again.
        mPresenter.getOrgAllMatch(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
    }


    @Override
    public void getOrgAllMatch(List<HomeCommonBean> homeCommonBeanList) {
        // Counts every answer, including an empty or null one, so load-more after an empty page
        // asks for the page after it.
        page++;
        // A no-argument Handler posts to the calling thread's Looper, so the answer must arrive on
        // a looper thread; the null check covers views unbound in the meantime.
        new Handler().post(() -> {
            if (mNxrvOrgAllMatch != null) {
                mNxrvOrgAllMatch.refreshComplete();
                mNxrvOrgAllMatch.loadMoreComplete();
            }
        });
        if (mActionCompleteListener != null) {
            mActionCompleteListener.complete();
        }
        // An empty or null page leaves mData and the adapter untouched.
        if (homeCommonBeanList != null && homeCommonBeanList.size() > 0) {
            mData.addAll(homeCommonBeanList);
            mAdapter.refresh(getActivity(), mData);
        }
    }

    @Override
    public void setErrorData(int errorCode, Object errorMsg) {
        new Handler().post(() -> {
            if (mNxrvOrgAllMatch != null) {
                mNxrvOrgAllMatch.refreshComplete();
                mNxrvOrgAllMatch.loadMoreComplete();
            }
        });
        if (mActionCompleteListener != null) {
            mActionCompleteListener.complete();
        }
        // An invalid token goes to showTokenInvalid; any other error shows errorMsg in a toast.
        // page is unchanged either way, so the failed page is asked for again.
        if (errorCode == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show((String) errorMsg);
        }
    }

}
