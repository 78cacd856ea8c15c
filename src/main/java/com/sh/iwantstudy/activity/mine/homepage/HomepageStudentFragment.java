/*
 * Shows a user's home page: a header with interest tags, id, feature tags, competition entries and
 * diplomas above a pull-to-refresh, load-more list of posts. Data arrives through the presenter's
 * callbacks in a fixed chain: detail, then competitions, then diplomas, then the first page of
 * posts, and each callback starts the next request, so a failure stops the chain at that step.
 * mData is the one list behind the post adapter. The refresh listener clears it and resets page,
 * load-more asks for the next page, and the score, praise, vote and paid-vote handlers edit its
 * entries in place before refreshing the adapter.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepageStudentContract;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepageStudentModel;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepageStudentPresenter;
import com.sh.iwantstudy.activity.mine.org.HomepageCommonDetailActivity;
import com.sh.iwantstudy.adpater.EvaluateAwardAdapter;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.adpater.topic.DiplomaAdapter;
import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.PayVoteEvent;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.listener.IVoiceActionListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;
import com.sh.iwantstudy.view.recyclerview.NoScrollVerticalLinearLayoutManager;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomepageStudentFragment extends SeniorBaseFragment<HomepageStudentPresenter, HomepageStudentModel> implements HomepageStudentContract.View {
    /**
     * Set by the fragment's ViewBinder and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.nxrv_hp_dynamic)
    NestedXRecyclerView mNxrvHpDynamic;
    private ViewHolder mHolder;
    private HomePageDelegateImplAdapter mDynamicAdapter;
    /**
     * Backing list of post items, handed to mDynamicAdapter on each refresh; cleared on
     * pull-to-refresh and appended to one page at a time.
     */
    private List<HomePageCommonBean> mData = new ArrayList<>();
    private String mUserId;

    private View mHead;

    /**
     * size is the page length sent with each post request; page is the next index, starting at 0
     * and moved on in geTiezis.
     */
    private int size = 5;
    private int page = 0;
    /**
     * Request steps chosen in doRequest; the values only need to differ.
     */
    public static final int USER_DETAIL = 1;
    public static final int USER_EVALUATE_AWARD = 2;
    public static final int USER_DYNAMIC = 3;
    public static final int USER_DIPLOMA = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUserId stays null when no arguments were set, and it is sent as-is with every request.
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initData, so each new view registers once and the old
        // registration is gone before the next initData.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Despite the name it returns nothing and stores the id on this instance; it must run before
     * onCreate, the only place the id is read.
     */
    public void newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_student;
    }

    @Override
    protected void initData() {
        // Registered here so onEvent receives PayVoteEvent.
        EventBus.getDefault().register(this);
        // The header is inflated without a parent and added to the list as a header view below;
        // mHolder keeps its views.
        mHead = LayoutInflater.from(getContext()).inflate(R.layout.layout_homepage_student, null);
        mHolder = new ViewHolder(mHead);
        // Forces the container width to the window width from DensityUtil before the header is
        // attached.
        ViewGroup.LayoutParams lp = mHolder.mLlContainer.getLayoutParams();
        lp.width = DensityUtil.getWindowWidth(getContext());
        mHolder.mLlContainer.setLayoutParams(lp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mNxrvHpDynamic.setLayoutManager(layoutManager);
        mNxrvHpDynamic.setRefreshProgressStyle(22);
        mNxrvHpDynamic.setLoadingMoreProgressStyle(7);
        mNxrvHpDynamic.setArrowImageView(R.drawable.iconfont_downgrey);

        // The adapter is given mData, so edits to mData show after each refresh call.
        mDynamicAdapter = new HomePageDelegateImplAdapter(getActivity(), mData, HomePageDelegateImplAdapter.WITH_HEAD_CUSTOMVIEW);
        mNxrvHpDynamic.setAdapter(mDynamicAdapter);
        mDynamicAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long blogId, String token) {
                // Only the request is sent here; mData changes in blogVote, not here.
                mPresenter.blogVote(blogId, token);
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {

            }
        });

        mDynamicAdapter.setScoreListener((isGraded, isJudge, view, blogId, position) -> {

            // Graded posts get a toast and no window; otherwise judges get ReleaseJudgesPopWindow
            // and others ReleasePopWindow, each sending the chosen point with the user token and
            // closing once a point is picked.
            if (!isGraded) {
                if (isJudge) {
                    final ReleaseJudgesPopWindow releaseJudgesPopWindow = new ReleaseJudgesPopWindow(getContext());
                    releaseJudgesPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    releaseJudgesPopWindow.setOnConfirmListener(point -> {
                        mPresenter.postScoreToServer(blogId, point, PersonalHelper.getInstance(getContext()).getUserToken());
                        releaseJudgesPopWindow.dismiss();
                    });
                } else {
                    final ReleasePopWindow releasePopWindow = new ReleasePopWindow(getContext());
                    releasePopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    releasePopWindow.setItemOnClickListener(point -> {
                        mPresenter.postScoreToServer(blogId, point, PersonalHelper.getInstance(getContext()).getUserToken());
                        releasePopWindow.dismiss();
                    });
                }
            } else {
                ToastMgr.show("您已经打过分了");
            }
        });

        // Only forwards the request; mData changes in postContinuousPraise.
        mDynamicAdapter.setContinuousPraiseListener((position, blogId, praiseCount, token) -> mPresenter.postContinuousPraise(blogId, praiseCount, token));

        mDynamicAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }

        });

        // Added after the adapter is set so the header sits above the posts.
        mNxrvHpDynamic.addHeaderView(mHead);
        mNxrvHpDynamic.setLoadingListener(new NestedXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Empties the list on screen before resetting page, then restarts the whole chain
                // from user detail rather than reloading only the posts.
                mData.clear();
                mDynamicAdapter.refresh(getActivity(), mData);
                page = 0;
                doRequest(USER_DETAIL);
            }

            @Override
            public void onLoadMore() {
                // Load-more skips the header chain and asks only for the page at the current
                // index; posting defers the request to a later message on this thread's looper.
                new Handler().post(() -> {
                    doRequest(USER_DYNAMIC);
                });
            }
        });

        // Starts the chain; the first page of posts follows only after detail, competitions and
        // diplomas have all come back.
        doRequest(USER_DETAIL);
    }

    @Override
    public void getUserDetail(UserDetailBean data) {
        // Fills the header, then requests competitions; getEvaluateAward and getDiploma follow the
        // same fill-then-request pattern.
        setUserDetail(data);
        doRequest(USER_EVALUATE_AWARD);
    }

    @Override
    public void getEvaluateAward(List<MatchNewBean> data, int totalSize) {
        setEvaluateAward(data, totalSize);
        doRequest(USER_DIPLOMA);
    }

    @Override
    public void geTiezis(List<HomePageCommonBean> data) {
        // The index moves on as soon as the callback arrives, before the data is checked, so a
        // null page also counts. Example: page 0 is sent, the callback arrives, page becomes 1,
        // and the next load-more asks for 1.
        page++;
        new Handler().post(() -> {
            // The page is appended to mData; the posts section shows while the combined list holds
            // any item and is hidden only when it is still empty, in which case the adapter is not
            // refreshed.
            if (null != data && null != mDynamicAdapter) {
                mData.addAll(data);
                if (mData.size() > 0) {
                    mHolder.mRlDynamicContainer.setVisibility(View.VISIBLE);
                    if (null != mDynamicAdapter) {
                        mDynamicAdapter.refresh(getActivity(), mData);
                    }
                } else {
                    mHolder.mRlDynamicContainer.setVisibility(View.GONE);
                }
            }

            // Both indicators are stopped whichever action started the request.
            if (null != mNxrvHpDynamic) {
                mNxrvHpDynamic.refreshComplete();
                mNxrvHpDynamic.loadMoreComplete();
            }
        });
    }

    @Override
    public void getDiploma(List<DiplomaBean> data) {
        // Expects a non-null list. The title row and list show only when at least one diploma came
        // back, with a new DiplomaAdapter built on each call.
        if (data.size() > 0) {
            DiplomaAdapter mAdapter = new DiplomaAdapter(getContext(), data, mUserId);
            if (null != mNxrvHpDynamic) {
                mHolder.mRvHpDiploma.setLayoutManager(new LinearLayoutManager(getContext()));
                mHolder.mRvHpDiploma.setNestedScrollingEnabled(false);
                mHolder.mRvHpDiploma.setAdapter(mAdapter);
            }
            mHolder.mRlDiplomaTitleContainer.setVisibility(View.VISIBLE);
            mHolder.mRvHpDiploma.setVisibility(View.VISIBLE);
        } else {
            mHolder.mRlDiplomaTitleContainer.setVisibility(View.GONE);
            mHolder.mRvHpDiploma.setVisibility(View.GONE);
        }
        // Posts are requested even when there are no diplomas, so the chain goes on.
        doRequest(USER_DYNAMIC);
    }

    @Override
    public void postBlogVote(long blogId, long totalVoteCount) {
    }

    @Override
    public void deleteBlogVote(long blogId) {
    }

    @Override
    public void setErrorData(int code, Object data) {
        // Stops both indicators without moving page, then shows data as toast text when present.
        new Handler().post(() -> {
            if (null != mNxrvHpDynamic) {
                mNxrvHpDynamic.refreshComplete();
                mNxrvHpDynamic.loadMoreComplete();
            }
        });

        if (null != data) {
            ToastMgr.show((String) data);
        }
    }

    private void setUserDetail(UserDetailBean userDetailBean) {
        // Interest tags show only for a non-null, non-empty list; a new adapter replaces the old
        // one on each call.
        if (null != userDetailBean.getStudyingTags() && userDetailBean.getStudyingTags().size() > 0) {
            TagNewAdapter mInterestAdapter = new TagNewAdapter(getContext(), TagNewAdapter.TagType.INTEREST);
            if (null != mHolder.mFtlHpInterest)
                mHolder.mFtlHpInterest.setAdapter(mInterestAdapter);
            mInterestAdapter.clearAndAddAll(userDetailBean.getStudyingTags());
            mHolder.mFtlHpInterest.setVisibility(View.VISIBLE);
        } else {
            mHolder.mFtlHpInterest.setVisibility(View.GONE);
        }
        // The id line shows mUserId from the arguments, not a value from userDetailBean.
        mHolder.mTvHpId.setText(mUserId);
        if (!TextUtils.isEmpty(userDetailBean.getTese())) {
            TagNewAdapter mTagAdapter = new TagNewAdapter(getContext(), TagNewAdapter.TagType.TESE);
            if (null != mHolder.mFtlHpTag)
                mHolder.mFtlHpTag.setAdapter(mTagAdapter);
            // Splits on single commas: "art,music" gives two tags, "art,,music" gives three with
            // an empty middle one, and a trailing comma adds nothing because split drops trailing
            // empty strings.
            mTagAdapter.clearAndAddAll(Arrays.asList(userDetailBean.getTese().split("[,]")));
            mHolder.mFtlHpTag.setVisibility(View.VISIBLE);
        }else{
            mHolder.mFtlHpTag.setVisibility(View.GONE);
        }
    }

    private void setEvaluateAward(List<MatchNewBean> evaluateAwards, int totalSize) {
        Log.d("TAG", "setEvaluateAward: "+evaluateAwards.size());
        if (evaluateAwards.size() > 0) {
            EvaluateAwardAdapter mAdapter = new EvaluateAwardAdapter(getContext(), evaluateAwards);
            if (null != mNxrvHpDynamic) {
                mHolder.mNxrvHpMatch.setLayoutManager(new NoScrollVerticalLinearLayoutManager(getContext()));
                mHolder.mNxrvHpMatch.setNestedScrollingEnabled(false);
                mHolder.mNxrvHpMatch.setAdapter(mAdapter);
            }
            // The first handler opens the evaluate screen with the id and evaluated flag; the
            // second opens the study-evaluate screen with the id.
            mAdapter.setOnEvaluateAward((id, isEvaluated) -> {
                IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(getContext(), id, isEvaluated);

            }, id -> IntentUtil.getInstance().intentToStudyEvaluate(getContext(), id));

            mHolder.mRlMatchTitleContainer.setVisibility(View.VISIBLE);
            mHolder.mNxrvHpMatch.setVisibility(View.VISIBLE);
        } else {
            mHolder.mRlMatchTitleContainer.setVisibility(View.GONE);
            mHolder.mNxrvHpMatch.setVisibility(View.GONE);
        }
        // The count shows only above 1: totalSize 3 shows "3", while 1 or 0 is written but hidden.
        if (totalSize > 1) {
            mHolder.mTvHpMatchCount.setText(String.valueOf(totalSize));
            mHolder.mTvHpMatchCount.setVisibility(View.VISIBLE);
        } else {
            mHolder.mTvHpMatchCount.setText(String.valueOf(totalSize));
            mHolder.mTvHpMatchCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void postScoreToServer(long id, UploadScore uploadScore) {
        // Updates every entry with a matching id, and only when the returned point is non-empty;
        // the average is replaced by the submitted point, not recomputed. Example: point "4.5"
        // with gradeCount 2 gives average 4.5 and count 3, and the item is marked graded.
        // Double.parseDouble throws on a non-numeric point.
        if (null != uploadScore) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId() == id) {
                    if (!TextUtils.isEmpty(uploadScore.point)) {
                        mData.get(i).setAvgGradePoint(Double.parseDouble(uploadScore.point));
                        long gradeCount = mData.get(i).getGradeCount();
                        mData.get(i).setGradeCount(++gradeCount);
                        mData.get(i).setIsGrade(true);

                        mDynamicAdapter.refresh(getActivity(), mData);
                    }
                }
            }
        }
    }

    @Override
    public void postContinuousPraise(long blogId, int count, long hearted) {
        // Marks each matching post liked and sets its like count to hearted; the adapter refreshes
        // once per match.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == blogId) {
                mData.get(i).setIsLike(true);
                mData.get(i).setLikeCount(hearted);

                mDynamicAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void blogVote(long blogId, WorkVoteBean voteNumberBean) {
        // Copies the returned vote count and flag onto each matching post.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == blogId) {
                mData.get(i).setVoteCount(voteNumberBean.getVoteCount());
                mData.get(i).setIsVote(voteNumberBean.isVote());

                mDynamicAdapter.refresh(getActivity(), mData);
            }
        }
    }

    /**
     * Sends one presenter request per action; a value outside the four constants sends nothing.
     */
    private void doRequest(int action) {
        switch (action) {
            case USER_DETAIL:
                mPresenter.getUserDetail(mUserId);
                break;
            case USER_EVALUATE_AWARD:
                mPresenter.getEvaluateAward(mUserId, 0, 1, PersonalHelper.getInstance(getContext()).getUserToken());
                break;
            case USER_DIPLOMA:
                mPresenter.getUserDiploma(mUserId, 0, 1);
                // the page of posts is loaded from the diploma callback
                break;
            case USER_DYNAMIC:
                // Sends the current index; geTiezis moves it on when the page arrives, so every
                // post request takes the next page and a failed page is asked again.
                mPresenter.getTiezis(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
                break;
        }
    }

    /**
     * Holds the header's views, bound from mHead at construction; it is an inner class so onClick
     * can use the fragment's context, mUserId and startActivity.
     */
    class ViewHolder {
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.ftl_hp_interest)
        FlowTagLayout mFtlHpInterest;
        @Bind(R.id.tv_hp_id)
        TextView mTvHpId;
        @Bind(R.id.ftl_hp_tag)
        FlowTagLayout mFtlHpTag;
        @Bind(R.id.tv_hp_more_match)
        TextView mTvHpMoreMatch;
        @Bind(R.id.rl_match_title_container)
        RelativeLayout mRlMatchTitleContainer;
        @Bind(R.id.nxrv_hp_match)
        RecyclerView mNxrvHpMatch;
        @Bind(R.id.rl_dynamic_container)
        RelativeLayout mRlDynamicContainer;
        @Bind(R.id.tv_hp_match_count)
        TextView mTvHpMatchCount;
        @Bind(R.id.rl_diploma_title_container)
        RelativeLayout mRlDiplomaTitleContainer;
        @Bind(R.id.rv_hp_diploma)
        RecyclerView mRvHpDiploma;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.rl_diploma_title_container,R.id.rl_match_title_container})
        public void onClick(View view){
            // Both title rows open a full list for mUserId: competitions go to
            // HomepageCommonDetailActivity with a title extra, diplomas go through IntentUtil.
            switch (view.getId()){
                case R.id.rl_match_title_container:
                    // 查看更多参加比赛
                    Intent intent=new Intent(getContext(),HomepageCommonDetailActivity.class);
                    intent.putExtra("title","参加比赛");
                    intent.putExtra("userId",mUserId);
                    startActivity(intent);
                    break;
                case R.id.rl_diploma_title_container:
                    //查看更多证书
                    IntentUtil.getInstance().intentToDiplomaList(getContext(),mUserId);
                    break;
            }
        }
    }

    /**
     * EventBus delivers this by its method name onEvent. The stored position must still be in
     * mData and the blog id must match, so an event for a list that has changed
     * since is dropped. The paid votes are added to the count.
     */
    public void onEvent(PayVoteEvent event) {
        if (event != null) {
            int position = event.getPosition();
            long payvote = event.getPayvote();
            if (position >= 0 && position < mData.size() && event.getBlogId() == mData.get(position).getId()) {
                // Example: voteCount 10 and payvote 3 give 13.
                mData.get(position).setVoteCount(mData.get(position).getVoteCount() + payvote);
                mDynamicAdapter.refresh(getActivity(), mData);
            }
        }
    }
}
