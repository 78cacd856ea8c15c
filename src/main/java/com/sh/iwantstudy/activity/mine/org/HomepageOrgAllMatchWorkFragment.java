/*
 * Shows works for the user id in its arguments as a vertical list, ten per page, with
 * pull-to-refresh and load-more. From the list the user can vote, score, send repeated likes and
 * play voice clips. initData wires the list, the adapter callbacks and the first request. Each
 * callback calls the presenter, and its answers come back through postScoreToServer,
 * postContinuousPraise and blogVote, which find items by id in mData and refresh the adapter. page
 * moves forward only in getOrgAllMatchWork and is reset by pull-to-refresh.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgMatchWorkContract;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgMatchWorkModel;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgMatchWorkPresenter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.listener.IVoiceActionListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomepageOrgAllMatchWorkFragment extends SeniorBaseFragment<HomepageOrgMatchWorkPresenter, HomepageOrgMatchWorkModel> implements HomepageOrgMatchWorkContract.View {
    NestedXRecyclerView mNxrvCommonNestMatch;
    private String mUserId;
    private HomePageDelegateImplAdapter mAdapter;
    /**
     * The list shared with the adapter; answers to item actions find their item here by comparing
     * getId with workId.
     */
    private List<HomePageCommonBean> mData=new ArrayList<>();
    private int page = 0;
    private int size = 10;


    public void newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    protected void initData() {
        mNxrvCommonNestMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mNxrvCommonNestMatch.setMinimumHeight(DensityUtil.getWindowHeight(getContext()));
        mNxrvCommonNestMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mNxrvCommonNestMatch.setRefreshProgressStyle(22);
        mNxrvCommonNestMatch.setLoadingMoreProgressStyle(7);
        mNxrvCommonNestMatch.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new HomePageDelegateImplAdapter(getActivity(), mData, HomePageDelegateImplAdapter.WITH_HEADVIEW);
        mNxrvCommonNestMatch.setAdapter(mAdapter);
        mNxrvCommonNestMatch.setLoadingListener(new NestedXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and refreshing with the empty list before the request means the page 0
                // answer is not appended to old items.
                mData.clear();
                mAdapter.refresh(getActivity(),mData);
                page = 0;
                doRequest();
            }

            @Override
            public void onLoadMore() {
                doRequest();
            }
        });
        // The vote is sent with the token from the adapter and no position; blogVote later updates
        // the item by id.
        mAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int pos, long workId, String userToken) {
                mPresenter.blogVote(workId,userToken);
            }

            @Override
            public void doDisVoteRequest(int pos, long voteId, String userToken) {

            }
        });
        // An item already scored only gets a toast saying so. Otherwise judges get
        // ReleaseJudgesPopWindow and other users ReleasePopWindow; either posts the chosen score
        // with the current token and then dismisses itself.
        mAdapter.setScoreListener((isScore, isJudge, view, workId, pos) -> {
            if (!isScore){
                if (isJudge){
                    ReleaseJudgesPopWindow window = new ReleaseJudgesPopWindow(getContext());
                    window.showAtLocation(view, Gravity.BOTTOM,0,0);
                    window.setOnConfirmListener(score -> {
                        mPresenter.postScoreToServer(workId,score, PersonalHelper.getInstance(getContext()).getUserToken());
                        window.dismiss();
                    });
                }else {
                    ReleasePopWindow releasePopWindow = new ReleasePopWindow(getContext());
                    releasePopWindow.showAtLocation(view,Gravity.BOTTOM,0,0);
                    releasePopWindow.setItemOnClickListener(score -> {
                        mPresenter.postScoreToServer(workId,score,PersonalHelper.getInstance(getContext()).getUserToken());
                        releasePopWindow.dismiss();
                    });
                }
            }else {
                ToastMgr.show("您已经打过分了");
            }

        });
        // The like count and token come from the adapter; postContinuousPraise updates the item
        // once the server answers.
        mAdapter.setContinuousPraiseListener((pos, workId, count, token) -> {
            mPresenter.postContinuousPraise(workId,count,token);
        });
        mAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                // Only the user name and voice path are used; the position is ignored.
                initAndShowVoicePlayBar(userName,voicePath);
            }
        });
        doRequest();
    }

    /**
     * Sends the current page; it is incremented when the response arrives, so the first request is page 0.
     */
    private void doRequest() {
        mPresenter.getOrgAllMatchWork(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(),page,size);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_nest_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void getOrgAllMatchWork(List<HomePageCommonBean> workBeans) {
        // Incremented even for a null list, so the next load-more always asks for the following
        // page.
        page++;
        if (workBeans!=null) {
            mData.addAll(workBeans);
            mAdapter.refresh(getActivity(), mData);
        }
        // The field is null once onDestroyView has unbound the views, so a late answer still fills
        // mData but skips these calls.
        if (mNxrvCommonNestMatch!=null) {
            mNxrvCommonNestMatch.loadMoreComplete();
            mNxrvCommonNestMatch.refreshComplete();
        }
    }

    /**
     * Errors show a toast and stop the refresh and load-more indicators.
     */
    @Override
    public void setErrorData(int errorCode, Object errorMsg) {
        // A null message skips the toast; page stays the same, so the next load-more asks for the
        // failed page again.
        if (errorMsg!=null) {
            ToastMgr.show((String) errorMsg);
        }
        if (mNxrvCommonNestMatch!=null) {
            mNxrvCommonNestMatch.loadMoreComplete();
            mNxrvCommonNestMatch.refreshComplete();
        }
    }

    @Override
    public void postScoreToServer(long workId, UploadScore upload) {
        // A null upload or empty point changes nothing; otherwise the parsed point replaces the
        // average, e.g. "4.5" gives 4.5, and the grade count rises by one. A non-numeric point
        // makes parseDouble throw NumberFormatException.
        if (upload!=null) {
            for (int j = 0; j < mData.size(); j++) {
                if (mData.get(j).getId() == workId) {
                    if (!TextUtils.isEmpty(upload.point)) {
                        mData.get(j).setAvgGradePoint(Double.parseDouble(upload.point));
                        mData.get(j).setGradeCount(mData.get(j).getGradeCount() + 1);
                        mData.get(j).setIsGrade(true);
                        mAdapter.refresh(getActivity(), mData);
                    }
                }
            }
        }
    }

    /**
     * The like count is replaced with hearted rather than increased by praiseCount.
     */
    @Override
    public void postContinuousPraise(long workId, int praiseCount, long hearted) {
        // The loop does not stop at a match, so every item with the id is updated and the adapter
        // refreshed once for each; no match leaves the list unchanged.
        for (int j = 0; j < mData.size(); j++) {
            if (mData.get(j).getId() == workId) {
                mData.get(j).setIsLike(true);
                mData.get(j).setLikeCount(hearted);
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void blogVote(long workId, WorkVoteBean workVoteBean) {
        // Count and vote flag come straight from the answer; workVoteBean is dereferenced only
        // when an item matches, so it must be non-null then.
        for (int j = 0; j < mData.size(); j++) {
            if (mData.get(j).getId() == workId) {
                mData.get(j).setVoteCount(workVoteBean.getVoteCount());
                mData.get(j).setIsVote(workVoteBean.isVote());
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void deleteBlogVote(long workId) {

    }

    @Override
    public void postBlogVote(long beVoteId, long workId) {

    }
}
