/*
 * Shows a paged, pull-to-refresh list of a user's dianping items and lets the viewer vote on,
 * score, praise and play voice clips from them. The user id comes from the arguments that
 * newInstance sets and onCreate reads. initData wires the list, the adapter listeners and the
 * EventBus registration, then asks the presenter for the first page. Presenter results come back
 * through the contract callbacks, which either append a page to mData or patch the item whose id
 * matches, then refresh the adapter. The page counter is shared by loadData, the refresh listener
 * and getDianping, and each page result and each error end the list's refresh and load-more
 * states.
 */
package com.sh.iwantstudy.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepageTeacherContract;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepageTeacherModel;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepageTeacherPresenter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.PayVoteEvent;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.listener.IVoiceActionListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DianpingFragment extends SeniorBaseFragment<HomepageTeacherPresenter, HomepageTeacherModel> implements HomepageTeacherContract
        .View {
    /**
     * Bound by DianpingFragment$$ViewBinder and set back to null on unbind, which is why the
     * posted callbacks check it for null.
     */
    @Bind(R.id.xrv_dianping)
    NestedXRecyclerView mXrvDianping;
    private HomePageDelegateImplAdapter mAdapter;
    private String mUserId;
    /**
     * Items in display order; this same list is passed to the adapter on every refresh, and the
     * callbacks find items in it by id or by position.
     */
    private List<HomePageCommonBean> mData = new ArrayList<>();
    /**
     * Index of the next page to request. loadData sends the current value and getDianping
     * increments it once a page arrives, so the first request sends 0 and the next sends 1.
     */
    private int page = 0;
    private int size = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // userId is read only here; a fragment created without newInstance keeps mUserId null and
        // sends requests with a null user id.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dianping;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        // Undoes the ButterKnife binding and the EventBus registration made in initData, so each
        // created view registers once and is unregistered with it; after this mXrvDianping is
        // null.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void newInstance(String userId) {
        // Stores userId in this instance's arguments; it has to run before onCreate, the only
        // place the value is read.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    @Override
    protected void initData() {
        // Matched by the unregister in onDestroyView; onEvent receives PayVoteEvent posts only
        // while this registration is active.
        EventBus.getDefault().register(this);
        mXrvDianping.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
        }
        });
        mXrvDianping.setRefreshProgressStyle(22);
        mXrvDianping.setLoadingMoreProgressStyle(7);
        mXrvDianping.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new HomePageDelegateImplAdapter(getActivity(), mData, HomePageDelegateImplAdapter.WITH_HEADVIEW);
        mXrvDianping.setAdapter(mAdapter);
        mXrvDianping.setLoadingListener(new NestedXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Empties the list and redraws it before resetting page, so stale items disappear
                // while page 0 is fetched again.
                mData.clear();
                mAdapter.refresh(getActivity(), mData);
                page = 0;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Load-more relies on page having been advanced by the previous successful result.
                loadData();
            }
        });
        mAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long id, String token) {
                // Only voting is wired here; the response arrives in blogVote, which updates the
                // item by id.
                mPresenter.blogVote(id, token);
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {
        }
        });
        // Each item can be scored once: an unscored item opens the judge score window when isJudge
        // is true and the ordinary one otherwise, and either window sends the chosen score with
        // the user token and then closes; an already scored item only shows a toast.
        mAdapter.setScoreListener((hasScored, isJudge, view, blogId, position) -> {
            if (!hasScored) {
                if (isJudge) {
                    ReleaseJudgesPopWindow releaseJudgesPopWindow = new
                            ReleaseJudgesPopWindow(getContext());
                    releaseJudgesPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    releaseJudgesPopWindow.setOnConfirmListener(score -> {
                        mPresenter.postScoreToServer(blogId, score, PersonalHelper.getInstance(getContext()).getUserToken());
                        releaseJudgesPopWindow.dismiss();
                    });
                } else {
                    ReleasePopWindow releasePopWindow = new ReleasePopWindow(getContext());
                    releasePopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    releasePopWindow.setItemOnClickListener(score -> {
                        mPresenter.postScoreToServer(blogId, score, PersonalHelper.getInstance(getContext()).getUserToken());
                        releasePopWindow.dismiss();
                    });
                }
            } else {
                ToastMgr.show("您已经打过分了");
            }
        });
        // Sends the item id, tap count and token; the result comes back through
        // postContinuousPraise.
        mAdapter.setContinuousPraiseListener((position, id, count, token) -> mPresenter.postContinuousPraise(id, count, token));
        mAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }
        });
        // Requests page 0 as soon as the view is set up, before any pull gesture.
        loadData();
    }

    private void loadData() {
        // page is advanced only when the result arrives, so a failed page is requested again on
        // the next load-more.
        mPresenter.getDianping(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
    }

    @Override
    public void getDianping(List<HomePageCommonBean> dianpingList) {
        // Advances even when the page is empty, so after pages 0 and 1 have arrived page is 2 and
        // the next load-more asks for 2.
        page++;
        mData.addAll(dianpingList);
        mAdapter.refresh(getActivity(), mData);
        // Stopping the spinners is posted to the calling thread's handler, so it runs after the
        // adapter refresh; the null check skips it if the view has been unbound in the meantime.
        new Handler().post(() -> {
            if (mXrvDianping != null) {
                mXrvDianping.refreshComplete();
                mXrvDianping.loadMoreComplete();
            }
        });
    }

    @Override
    public void postScoreToServer(long blogId, UploadScore score) {
        // For each item whose id is blogId, and only when point is non-empty, the average becomes
        // the parsed point, the grade count goes up by one (e.g. 4 to 5), and the item is marked
        // as graded.
        if (score != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId() == blogId) {
                    if (!TextUtils.isEmpty(score.point)) {
                        mData.get(i).setAvgGradePoint(Double.parseDouble(score.point));
                        mData.get(i).setGradeCount(mData.get(i).getGradeCount() + 1);
                        mData.get(i).setIsGrade(true);
                        mAdapter.refresh(getActivity(), mData);
                    }
                }
            }
        }
    }

    @Override
    public void postContinuousPraise(long blogId, int count, long hearted) {
        // The like count is replaced by hearted, not increased by count; every item with a
        // matching id is updated.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == blogId) {
                mData.get(i).setIsLike(true);
                mData.get(i).setLikeCount(hearted);
                mAdapter.refresh(getActivity(), mData);
            }

        }
    }

    @Override
    public void postBlogVote(long id, long voteCount) {

    }

    @Override
    public void blogVote(long id, WorkVoteBean workVoteBean) {
        // Copies the returned vote count and vote state onto each item with the matching id.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == id) {
                mData.get(i).setVoteCount(workVoteBean.getVoteCount());
                mData.get(i).setIsVote(workVoteBean.isVote());
                mAdapter.refresh(getActivity(), mData);
            }

        }
    }

    @Override
    public void deleteBlogVote(long blogId) {

    }

    @Override
    public void getAlbum(List<HomeCommonBean> listBeans) {

    }

    @Override
    public void setErrorData(int code, Object errorMsg) {
        // errorMsg is cast to String, so callers must pass text or null; null or empty text shows
        // nothing.
        String error = (String) errorMsg;
        if (!TextUtils.isEmpty(error)) {
            // Only this exact session-expired text goes to showTokenInvalid; any other text is
            // shown as a toast.
            if ("用户Session已过期，请您重新登录".equals(error)) {
                //token失效
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
        // Spinners are stopped on failure too; otherwise a failed refresh or load-more would keep
        // showing progress.
        new Handler().post(() -> {
            if (mXrvDianping != null) {
                mXrvDianping.refreshComplete();
                mXrvDianping.loadMoreComplete();
            }
        });
    }

    @Override
    public void getVerifyState(List<VerifyBean> verifyList) {

    }

    @Override
    public void getUserDetail(UserDetailBean userDetailBean) {

    }

    @Override
    public void getDynamic(List<HomePageCommonBean> dynamicList) {

    }

    @Override
    public void getRecommendBrand(List<RecommendBrandBean> recommendBrandList) {

    }

    @Override
    public void getRecommendEvaluate(List<MineActivityBean> recommendActivityList) {

    }

    public void onEvent(PayVoteEvent event) {
        // Adds the paid votes to the item at the event's position, but only when that item's id
        // equals the event's blog id; for example, voteCount 5 and payvote 3 give 8. position must
        // be a valid index into mData.
        if (event != null) {
            int position = event.getPosition();
            long payvote = event.getPayvote();
            long blogid = event.getBlogId();
            long currentid = mData.get(position).getId();
            if (blogid == currentid) {
                mData.get(position).setVoteCount(mData.get(position).getVoteCount() + payvote);
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }
}
