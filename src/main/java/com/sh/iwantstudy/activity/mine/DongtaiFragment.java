/*
 * Shows one of three paged lists for a user's home page, chosen by the type argument, with the
 * same voting, scoring, praise and voice actions on each item. newInstance stores the type and
 * userId, onCreate reads them, and initData sets up the list and adapter listeners and then
 * requests the first page. doRequest picks the presenter call from the type. getDynamic and getTZ
 * append the page to mData, while the other callbacks patch the item with a matching id. The page
 * counter is shared by doRequest, the refresh listener and the page callbacks.
 */
package com.sh.iwantstudy.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.Bind;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.contract.DynamicContract;
import com.sh.iwantstudy.activity.mine.contract.DynamicModel;
import com.sh.iwantstudy.activity.mine.contract.DynamicPresenter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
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

public class DongtaiFragment extends SeniorBaseFragment<DynamicPresenter, DynamicModel> implements DynamicContract.View {
    private static final String TAG = "DongtaiFragment";

    /**
     * newInstance stores one of these values as type, and doRequest compares mType against them to
     * pick the presenter call.
     */
    public static final String HOMEPAGE_DYNAMIC = "dongtai";//动态接口值
    public static final String HOMEPAGE_ZPJ = "zuopinji";//作品集接口值
    public static final String HOMEPAGE_TZ = "tiezi";//主页帖子的接口值

    /**
     * Bound by DongtaiFragment$$ViewBinder and set to null on unbind, hence the null checks in the
     * posted callbacks.
     */
    @Bind(R.id.plv_dongtai)
    NestedXRecyclerView mPlvDongtai;
    private String mType;
    /**
     * Index of the next page; onRefresh resets it to 0, and it advances by one per request or per
     * result, depending on the type.
     */
    private int page = 0;
    private int size = 10;
    private HomePageDelegateImplAdapter mAdapter;
    private List<HomePageCommonBean> mData = new ArrayList<>();
    private String mUserId;

    public void newInstance(String type, String userId) {
        // Stores type and userId in the arguments; it has to run before onCreate, the only place
        // they are read.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dongtai;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays null, and doRequest then sends no request at all.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mUserId = getArguments().getString("userId");
        }

    }

    @Override
    protected void initData() {
        mPlvDongtai.setMinimumHeight(DensityUtil.getWindowHeight(getContext()));
        mAdapter = new HomePageDelegateImplAdapter(getActivity(), mData, HomePageDelegateImplAdapter.WITH_HEADVIEW);
        mPlvDongtai.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mPlvDongtai.setRefreshProgressStyle(22);
        mPlvDongtai.setLoadingMoreProgressStyle(7);
        mPlvDongtai.setArrowImageView(R.drawable.iconfont_downgrey);
        mPlvDongtai.setAdapter(mAdapter);
        mAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long id, String token) {
                mPresenter.blogVote(id, token);
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {

            }
        });
        // Same one-score-per-item flow as DianpingFragment: judges get the judge score window,
        // others get the ordinary one, and an already scored item only gets a toast.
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
                ToastMgr.show( "您已经打过分了");
            }
        });
        mAdapter.setContinuousPraiseListener((position, id, count, token) -> mPresenter.postContinuousPraise(id, count, token));
        mPlvDongtai.setLoadingListener(new NestedXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the items and notifies the adapter before resetting page, so the list is
                // empty while page 0 is fetched.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                doRequest();
            }

            @Override
            public void onLoadMore() {
                // Sends the current page index; for the dynamic and post types that index has
                // moved only if the previous result arrived.
                doRequest();
            }
        });
        mAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }
        });
        // Loads page 0 for the chosen type right away.
        doRequest();
    }

    private void doRequest() {
        // Comparing as constant.equals(mType) means a null type matches nothing; if none of the
        // three values match, no request goes out.
        if (HOMEPAGE_TZ.equals(mType)) {
            mPresenter.getTZ(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
        } else if (HOMEPAGE_DYNAMIC.equals(mType)) {
            mPresenter.getDynamic(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
        } else if (HOMEPAGE_ZPJ.equals(mType)) {
            // For this type the page advances when the request is sent, not when a result arrives:
            // page 0 is sent and page becomes 1 at once.
            mPresenter.getZPJ(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
        }
    }

    @Override
    public void postBlogVote(long id, long voteCount) {

    }

    @Override
    public void getDynamic(List<HomePageCommonBean> dynamicList) {
        // page is advanced only when a page arrives, so a failed page is requested again.
        page++;
        // A null or empty page still advances page and still stops the spinners; it just adds
        // nothing.
        if (dynamicList != null && dynamicList.size() > 0) {
            mData.addAll(dynamicList);
            mAdapter.notifyDataSetChanged();
        }
        // Posted to the calling thread's handler so it runs after the notify; the null check skips
        // it once the view has been unbound.
        new Handler().post(() -> {
            if (mPlvDongtai != null) {
                mPlvDongtai.refreshComplete();
                mPlvDongtai.loadMoreComplete();
            }
        });
    }

    @Override
    public void getZPJ(List<HomeCommonBean> personalWorkList) {

    }

    @Override
    public void getTZ(List<HomePageCommonBean> tzList) {
        // Works like getDynamic: page advances on every arrival, even for an empty list, so after
        // pages 0 and 1 it is 2.
        page++;
        if (tzList != null && tzList.size() > 0) {
            mData.addAll(tzList);
            mAdapter.notifyDataSetChanged();
        }
        new Handler().post(() -> {
            if (mPlvDongtai != null) {
                mPlvDongtai.refreshComplete();
                mPlvDongtai.loadMoreComplete();
            }
        });
    }

    @Override
    public void postScoreToServer(long blogId, UploadScore score) {
        // For each item whose id is blogId, and only when point is non-empty, sets the average to
        // the parsed point, adds one to the grade count (e.g. 4 to 5), and marks the item as
        // graded.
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
        // The like count is set to hearted, not increased by count.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == blogId) {
                mData.get(i).setIsLike(true);
                mData.get(i).setLikeCount(hearted);
                mAdapter.refresh(getActivity(), mData);
            }

        }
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
    public void deleteBlogVote(long id) {

    }

    @Override
    public void setErrorData(int code, Object errorMsg) {
        // errorMsg must be a String or null; null or empty text is not shown.
        String error = (String) errorMsg;
        if (!TextUtils.isEmpty(error)) {
            // Only this exact session-expired text leads to showTokenInvalid; any other text is
            // toasted.
            if ("用户Session已过期，请您重新登录".equals(error)) {
                //token失效
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
        // Spinners are stopped on errors too; otherwise a failed load would keep showing progress.
        new Handler().post(() -> {
            if (mPlvDongtai != null) {
                mPlvDongtai.refreshComplete();
                mPlvDongtai.loadMoreComplete();
            }
        });
    }


}
