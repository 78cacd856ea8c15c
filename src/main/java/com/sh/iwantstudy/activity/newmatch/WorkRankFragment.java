/*
 * Shows a paged ranking of works in an XRecyclerView fed by HomePageDelegateImplAdapter. Ids, a
 * period type and a vote/grade kind come from arguments; doRequest combines them to pick one
 * presenter query. Results return through the contract callbacks, which patch mList by item id and
 * refresh the adapter. From initData until onDestroyView it also takes EventBus events.
 * NewMatchEvent replaces the list for the matching type, and PayVoteEvent adds paid votes to one
 * item.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.WorkRankContract;
import com.sh.iwantstudy.activity.newmatch.contract.WorkRankModel;
import com.sh.iwantstudy.activity.newmatch.contract.WorkRankPresenter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.PayVoteEvent;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.listener.IVoiceActionListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.JudgesScoreView;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkRankFragment extends SeniorBaseFragment<WorkRankPresenter, WorkRankModel> implements WorkRankContract.View {
    private long mEvaluateId;
    private int mType;
    /**
     * Handed to the adapter at construction; every callback mutates it and then calls
     * mAdapter.refresh.
     */
    private List<HomePageCommonBean> mList = new ArrayList<>();
    XRecyclerView mXrvRank;
    private HomePageDelegateImplAdapter mAdapter;
    /**
     * page is the next page to request; each request posts the current value and a response
     * advances it, so 0 fetches the first page.
     */
    private int page = 0;
    /**
     * Page size sent with every request.
     */
    private int size = 10;

    private String commentType = "BLOGS";
    private long mSpecialAreaId;
    /**
     * Holds the vote/grade kind, compared with Config.TYPE_VOTE, TYPE_GRADE and
     * TYPE_GRADE_NO_TEACHER, while mType holds the period (total, week, month, jury).
     */
    private int mBigType;
    private static final String TAG = "WRF";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }


    /**
     * Sets this fragment's own arguments, with isTeacher stored under "bigType". It must run
     * before the fragment is added, since onCreate reads them and setArguments fails once state is
     * saved.
     */
    public void newInstance(long evaluateId, long specialAreaId, int type, int isTeacher) {
        Bundle args = new Bundle();
        args.putLong("evaluateId", evaluateId);
        args.putLong("specialAreaId", specialAreaId);
        args.putInt("type", type);
        args.putInt("bigType", isTeacher);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay 0, so doRequest sends neither id key.
        if (getArguments() != null) {
            mEvaluateId = getArguments().getLong("evaluateId", 0);
            mSpecialAreaId = getArguments().getLong("specialAreaId", 0);
            mType = getArguments().getInt("type");
            mBigType = getArguments().getInt("bigType");
            Log.d(TAG, "onCreate: " + mEvaluateId + "|" + mType);
        }
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroyView; the onEvent methods only receive posts in
        // between.
        EventBus.getDefault().register(this);
        Log.d(TAG, "onCreate: " + mEvaluateId + "|" + mType);
        mXrvRank.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvRank.setRefreshProgressStyle(22);
        mXrvRank.setLoadingMoreProgressStyle(7);
        mXrvRank.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new HomePageDelegateImplAdapter(getActivity(), mList, HomePageDelegateImplAdapter.WITH_HEADVIEW);
        mAdapter.setShowRank(true);
        mXrvRank.setAdapter(mAdapter);
        mXrvRank.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list and page are reset before requesting, so the response lands in an empty
                // list and getWorkRank moves page to 1.
                mList.clear();
                page = 0;
                mAdapter.notifyDataSetChanged();
                doRequest(mType);
            }

            @Override
            public void onLoadMore() {
                // Requests the current page; getWorkRank advances it when the response arrives.
                doRequest(mType);
            }
        });
        mAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(final int position, long id, String token) {
                // The position is not used; the result comes back through blogVote, which finds
                // the item by id.
                mPresenter.blogVote(id, token);
            }

            @Override
            public void doDisVoteRequest(final int position, long voteId, String token) {
            }
        });
        // A true score flag means the user already graded, which only shows a toast. Otherwise
        // teachers get the judges pop-up and others the plain one. Either pop-up posts the picked
        // point with the user token and closes; the outcome arrives in postScoreToServer.
        mAdapter.setScoreListener((score, isTeacher, v, id, position) -> {
            if (score == false) {
                if (isTeacher) {
                    ReleaseJudgesPopWindow mReleaseJudgesPopWindow = new ReleaseJudgesPopWindow(getContext());
                    mReleaseJudgesPopWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    mReleaseJudgesPopWindow.setOnConfirmListener(new ReleaseJudgesPopWindow.OnConfrimClickListener() {
                        @Override
                        public void onClick(String gradePoint) {
                            mPresenter.postScoreToServer(id, gradePoint, PersonalHelper.getInstance(getContext()).getUserToken());
                            mReleaseJudgesPopWindow.dismiss();
                        }
                    });
                } else {
                    ReleasePopWindow mReleasePopWindow = new ReleasePopWindow(getContext());
                    mReleasePopWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    mReleasePopWindow.setItemOnClickListener(new JudgesScoreView.ItemOnClickListener() {
                        @Override
                        public void onClick(String gradePoint) {
                            mPresenter.postScoreToServer(id, gradePoint, PersonalHelper.getInstance(getContext()).getUserToken());
                            mReleasePopWindow.dismiss();
                        }
                    });
                }
            } else {
                ToastMgr.show("您已经打过分了");
            }
        });
        mAdapter.setContinuousPraiseListener((position, id, currentLikeCount, token) -> {
            // The result arrives in postContinuousPraise, which takes the like count from the
            // server.
            mPresenter.postContinuousPraise(id, currentLikeCount, token);
        });
        mAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }
        });
        // Example: TYPE_WEEK with TYPE_GRADE_NO_TEACHER gives RANK_TYPE_WEEK_GRADE. TYPE_TOTAL and
        // TYPE_JURY leave the rank type unset.
        if (mType == Config.TYPE_WEEK && mBigType == Config.TYPE_VOTE) {
            mAdapter.setRankType(Config.RANK_TYPE_WEEK_VOTE);
        } else if (mType == Config.TYPE_MONTH && mBigType == Config.TYPE_VOTE) {
            mAdapter.setRankType(Config.RANK_TYPE_MONTH_VOTE);
        } else if (mType == Config.TYPE_WEEK && (mBigType == Config.TYPE_GRADE || mBigType == Config.TYPE_GRADE_NO_TEACHER)) {
            mAdapter.setRankType(Config.RANK_TYPE_WEEK_GRADE);
        } else if (mType == Config.TYPE_MONTH && (mBigType == Config.TYPE_GRADE || mBigType == Config.TYPE_GRADE_NO_TEACHER)) {
            mAdapter.setRankType(Config.RANK_TYPE_MONTH_GRADE);
        }
        // An initial load happens only when the kind is neither TYPE_GRADE nor TYPE_VOTE.
        // Otherwise the list waits for a NewMatchEvent or a pull to refresh.
        if (mBigType != Config.TYPE_GRADE && mBigType != Config.TYPE_VOTE) {
            doRequest(mType);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mXrvRank, which is why the response callbacks check it before use.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置网络请求
     */
    private void doRequest(int type) {
        // Dismissed by getWorkRank or setErrorData.
        showLoadingDialog(getContext(), "数据加载中...   ");
        Map<String, String> map = new HashMap<>();
        // A special area id takes precedence; the evaluate id is sent only when the special area
        // is 0, and the token is always sent.
        if (mSpecialAreaId != 0) {
            map.put("specialAreaId", String.valueOf(mSpecialAreaId));
        } else if (mEvaluateId != 0) {
            map.put("evaluateId", String.valueOf(mEvaluateId));
        }
        map.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
        // The type picks the period and mBigType picks the endpoint; any kind other than TYPE_VOTE
        // uses the grade query. For TYPE_JURY with TYPE_VOTE, no request is made.
        switch (type) {
            case Config.TYPE_TOTAL:
                if (mBigType == Config.TYPE_VOTE) {
                    mPresenter.getTotalRank(map, page, size);
                } else {
                    mPresenter.getTotalGradeRank(map, page, size);
                }
                break;
            case Config.TYPE_WEEK:
                if (mBigType == Config.TYPE_VOTE) {
                    mPresenter.getWeekRank(map, page, size);
                } else {
                    mPresenter.getWeekGradeRank(map, page, size);
                }
                break;
            case Config.TYPE_MONTH:
                if (mBigType == Config.TYPE_VOTE) {
                    mPresenter.getMonthRank(map, page, size);
                } else {
                    mPresenter.getMonthGradeRank(map, page, size);
                }
                break;
            case Config.TYPE_JURY:
                if (mBigType != Config.TYPE_VOTE) {
                    mPresenter.getJuryGradeRank(map, page, size);
                }
                break;
        }
    }

    public void onEvent(NewMatchEvent event) {
        // Events for another period type are ignored, so several fragments can listen at once.
        if (event == null || event.getType() != mType) {
            return;
        }
        //接收到了事件
        mList.clear();
        mAdapter.refresh(getActivity(), mList);
        if (event.getData() != null) {
            mList.addAll(event.getData());
            mAdapter.refresh(getActivity(), event.getData());
        }
        // The pushed data counts as the first page, so the next load-more asks for page 1.
        page = 1;
    }

    public void onEvent(PayVoteEvent event) {
        if (event == null) {
            return;
        }
        int position = event.getPosition();
        long payvote = event.getPayvote();
        // The position comes from the event; one outside the list is ignored, and the id check
        // guards against the list having changed.
        if (position >= 0 && position < mList.size() && event.getBlogId() == mList.get(position).getId()) {
            // Example: a vote count of 12 with payvote 3 becomes 15.
            mList.get(position).setVoteCount(mList.get(position).getVoteCount() + payvote);
            mAdapter.refresh(getActivity(), mList);
        }
    }

    @Override
    public void getWorkRank(List<HomePageCommonBean> data) {
        dismissDialog();
        // The page advances on every response, including a null one.
        page++;
        if (data != null) {
            if (mAdapter != null) {
                mList.addAll(data);
                mAdapter.refresh(getActivity(), mList);
            }
        } else {
            // Null data is read as the end of the list.
            ToastMgr.show("没有更多了...");
        }
        if (mXrvRank != null) {
            // Both indicators are stopped, since either a refresh or a load-more may have started
            // this request.
            mXrvRank.refreshComplete();
            mXrvRank.loadMoreComplete();
        }
    }

    @Override
    public void deleteBlogVote(long blogId) {
    }

    @Override
    public void postBlogVote(long blogId, long voteId) {

    }

    @Override
    public void setErrorData(int ServiceState, Object value) {
        dismissDialog();
        if (mXrvRank != null) {
            mXrvRank.refreshComplete();
            mXrvRank.loadMoreComplete();
        }
        // The cast requires the error value to be a String.
        String message = (String) value;
        // An invalid token takes its own path instead of showing the message.
        if (ServiceState == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();

        } else {
            ToastMgr.show(message);
        }
    }

    @Override
    public void postScoreToServer(long blogId, UploadScore score) {
        //上传分数到服务器
        if (score != null) {
            //计算平均分    服务端在给出
            // 是否打完分,打完分之后 数量增加
            for (int i = 0; i < mList.size(); i++) {
                // An empty point skips the item. A non-empty one must parse as a double; e.g.
                // "8.5" sets the average to 8.5 and a grade count of 4 becomes 5.
                if (mList.get(i).getId() == blogId && !TextUtils.isEmpty(score.point)) {
                    mList.get(i).setAvgGradePoint(Double.parseDouble(score.point));
                    mList.get(i).setGradeCount(mList.get(i).getGradeCount() + 1L);
                    mList.get(i).setIsGrade(true);
                    mAdapter.refresh(getActivity(), mList);
                }

            }
        }
    }

    @Override
    public void postContinuousPraise(long blogId, int currentLikeCount, long likeCount) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == blogId) {
                mList.get(i).setIsLike(true);
                // The server-returned count replaces the local one; currentLikeCount is not
                // applied.
                mList.get(i).setLikeCount(likeCount);
                mAdapter.refresh(getActivity(), mList);
            }
        }
    }

    @Override
    public void blogVote(long blogId, WorkVoteBean work) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == blogId) {
                // Vote count and vote flag are taken from the server response rather than adjusted
                // locally.
                mList.get(i).setVoteCount(work.getVoteCount());
                mList.get(i).setIsVote(work.isVote());
                mAdapter.refresh(getActivity(), mList);
            }
        }
    }

}
