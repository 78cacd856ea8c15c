/*
 * Shows a paged, pull-to-refresh list of match entries for the evaluateId in the host activity's
 * intent, and lets the user like, vote on, score and repeatedly praise entries. initData builds
 * the adapter over mList, wires the list and adapter listeners, and requests page 0. Each
 * presenter result comes back through a contract callback that appends to or edits mList and then
 * redraws the adapter. Responses carry no row index, so each action first stores its row in
 * curPosition, mScorePosition or mContinuousPraisePosition, and commentType records which kind of
 * like is pending. The matching callback reads those fields. onFinish and pull-to-refresh both
 * clear the list and restart from page 0.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.MatchContentAdapter;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.LikesBean;
import com.sh.iwantstudy.bean.MatchContentBean;
import com.sh.iwantstudy.bean.MatchMapData;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.contract.newmatch.NewMatchContentContract;
import com.sh.iwantstudy.contract.newmatch.NewMatchContentModel;
import com.sh.iwantstudy.contract.newmatch.NewMatchContentPresenter;
import com.sh.iwantstudy.listener.IFinishListener;
import com.sh.iwantstudy.listener.listaction.IAddtionGoodListener;
import com.sh.iwantstudy.listener.listaction.IContinuousPraiseListener;
import com.sh.iwantstudy.listener.listaction.IGoodListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;

import java.util.ArrayList;
import java.util.List;

public class MatchContentAllFragment extends SeniorBaseFragment<NewMatchContentPresenter, NewMatchContentModel> implements NewMatchContentContract.View, IFinishListener {

    XRecyclerView xlvMatchcontentAll;
    /**
     * Zero-based page index sent to the presenter; it is reset to 0 on refresh and raised by one
     * on each load-more.
     */
    private int page = 0;//页数
    /**
     * Row in mList for the most recent like, unlike, vote or unvote request; the matching result
     * callback edits this row.
     */
    private int curPosition;
    /**
     * Row for the pending score submission, set only when the user confirms a score in a pop-up.
     */
    private int mScorePosition;
    /**
     * Backing list shared with the adapter; rows are appended page by page and edited in place,
     * then handed back to the adapter to redraw.
     */
    private List<MatchContentBean> mList = new ArrayList<>();
    private MatchContentAdapter mAdapter;
    /**
     * Selects how like results are applied: BLOGS edits the entry's own like count, COMMENT edits
     * the likes of the review comment attached to the entry.
     */
    private String commentType = "BLOGS";
    /**
     * Match id read from the intent; 0 means none was given.
     */
    private long evaluateId;
    private int mContinuousPraisePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matchcontentall;
    }

    @Override
    protected void initData() {
        // The adapter is built over mList, so the later edits to mList are what it shows.
        mAdapter = new MatchContentAdapter(getActivity(), mList, MatchContentAdapter.WITH_HEADVIEW);
        xlvMatchcontentAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        xlvMatchcontentAll.setRefreshProgressStyle(22);
        xlvMatchcontentAll.setLoadingMoreProgressStyle(7);
        xlvMatchcontentAll.setArrowImageView(R.drawable.iconfont_downgrey);
        //添加适配器
        xlvMatchcontentAll.setAdapter(mAdapter);
        //刷新监听
        xlvMatchcontentAll.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and redrawn before the request, because setMatchAllContent
                // only appends and page 0 must replace the old rows.
                mList.clear();
                mAdapter.refresh(getActivity(), mList);
                page = 0;
                mPresenter.getMatchAllContent(evaluateId, PersonalHelper.getInstance(getActivity()).getUserToken(), page);
            }
            @Override
            public void onLoadMore() {
                // Incremented before the request: with pages 0 and 1 already loaded, the next
                // load-more asks for page 2.
                page++;
                mPresenter.getMatchAllContent(evaluateId, PersonalHelper.getInstance(getActivity()).getUserToken(), page);
            }
        });
        // When the intent carries no evaluateId this defaults to 0, and no initial request is
        // made.
        evaluateId = getActivity().getIntent().getLongExtra("evaluateId", 0L);
        if (evaluateId != 0L) {
            mPresenter.getMatchAllContent(evaluateId, PersonalHelper.getInstance(getActivity()).getUserToken(), page);
        }
        //点赞监听
        mAdapter.setGoodListener(new IGoodListener() {
            // Liking the entry itself records the row and BLOGS mode, so setCommentLikes knows
            // which row and which count to update.
            @Override
            public void doLikeRequest(int position, long commentId, String token) {
                //点赞
                curPosition = position;
                commentType = "BLOGS";
                // The first argument is a request path template with a {commentId} placeholder,
                // and the entry id is passed alongside it.
                mPresenter.getCommentLikes("https://api.learning-hub.example/blogs/{commentId}/blog_likes", commentId, token);
            }
            @Override
            public void doDisLikeRequest(int position, long likeId, String token) {
                //取消点赞
                curPosition = position;
                commentType = "BLOGS";
                // Unliking passes the like's own id rather than the entry id.
                mPresenter.getCommentDisLikes("https://api.learning-hub.example/blog_likes/{commentId}", likeId, token);
            }
        });
        //追加点赞监听
        mAdapter.setAddtionGoodListener(new IAddtionGoodListener() {
            // Likes on the entry's attached review comment use COMMENT mode, so the result edits
            // that comment's likes list instead of the entry's count.
            @Override
            public void doLikeRequest(int position, long sbid, String token) {
                curPosition = position;
                commentType = "COMMENT";
                mPresenter.getCommentLikes("https://api.learning-hub.example/blog_comments/{commentId}/blog_comment_likes", sbid, token);
            }

            @Override
            public void doDisLikeRequest(int position, long likeId, String token) {
                //取消点赞
                curPosition = position;
                commentType = "COMMENT";
                mPresenter.getCommentDisLikes("https://api.learning-hub.example/blog_comment_likes/{commentId}", likeId, token);
            }
        });
        //投票监听
        mAdapter.setWorkVoteListener(new IWorkVoteListener() {
            // Votes share curPosition with likes; setPostBlogVote and setDeleteBlogVote update
            // that row.
            @Override
            public void doVoteRequest(int position, long workId, String token) {
                curPosition = position;
                mPresenter.postBlogVote(workId, token);
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {
                curPosition = position;
                mPresenter.deleteBlogVote(voteId, token);
            }
        });
        //真正打分
        mAdapter.setScoreListener((isScored, isGrade, view, contentId, scorePosition) -> {
            // Organisation accounts are refused before any pop-up opens; a pop-up appears only for
            // a non-ORG user who has not yet scored.
            if ("ORG".equals(PersonalHelper.getInstance(getActivity()).getUserType())) {
                ToastMgr.show("机构身份不能参与评分！");
            } else if (!isScored) {
                //弹出选择界面
                if (isGrade) {
                    ReleaseJudgesPopWindow mReleaseJudgesPopWindow = new ReleaseJudgesPopWindow(getActivity());
                    //显示PopupWindow
                    mReleaseJudgesPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    mReleaseJudgesPopWindow.setOnConfirmListener((score) -> {
                        // The row is recorded only on confirm, so dismissing the pop-up leaves
                        // mScorePosition as it was; postScoreToServer then updates this row.
                        mScorePosition = scorePosition;
                        mPresenter.postScoreToServer(contentId, score, PersonalHelper.getInstance(getActivity()).getUserToken());
                        mReleaseJudgesPopWindow.dismiss();
                    });
                } else {
                    //弹出选择界面
                    ReleasePopWindow mReleasePopWindow = new ReleasePopWindow(getActivity());
                    //显示PopupWindow
                    mReleasePopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    // Same flow as the judges' pop-up, but the score arrives from an item click.
                    mReleasePopWindow.setItemOnClickListener((score) -> {
                        mScorePosition = scorePosition;
                        mPresenter.postScoreToServer(contentId, score, PersonalHelper.getInstance(getActivity()).getUserToken());
                        mReleasePopWindow.dismiss();
                    });
                }
            } else {
                ToastMgr.show("您已经打过分了");
            }
        });
        mAdapter.setContinuousPraiseListener(new IContinuousPraiseListener() {
            @Override
            public void doContinuousPraise(int position, long workId, int praiseCount, String token) {
                // The row is kept for setContinuousPraise, and praiseCount is forwarded as given.
                mContinuousPraisePosition = position;
                mPresenter.postContinuousPraise(workId, praiseCount, token);
            }
        });
    }
    @Override
    public void setMatchResult(Object object) {

    }

    @Override
    public void setMatchAllContent(Object object) {
        // A null result or null content adds nothing and skips the refresh.
        MatchMapData matchMapData = (MatchMapData) object;
        if (matchMapData != null && matchMapData.content != null) {
            // Rows are appended and never replaced; callers that want a fresh list clear mList
            // first, as onRefresh and onFinish do.
            for (int i = 0; i < matchMapData.content.size(); i++) {
                mList.add(matchMapData.content.get(i));
            }
            refresh();
        }
    }

    @Override
    public void setCommentLikes(Object object) {
        // The id in this response is stored as ifMyLiked on the liked item.
        HomeCommonBean bean = (HomeCommonBean) object;
        if (commentType.equals("BLOGS")) {
            // BLOGS mode raises the entry's like count by one, for example from 4 to 5.
            mList.get(curPosition).getWork().setZaned(mList.get(curPosition).getWork().getZaned() + 1);
            mList.get(curPosition).getWork().setIfMyLiked(bean.getId());
            mAdapter.refresh(getActivity(), mList);
        } else if (commentType.equals("COMMENT")) {
            //追加评论
            ArrayList<LikesBean> mLikesBeanArrayList =(ArrayList<LikesBean>) mList.get(curPosition).getWork().getDianpingshowinlist().getComment().getLikes();
            // A comment with no likes list gets a new one. A blank LikesBean is then appended, so
            // the list size grows by one, for example from 2 to 3.
            if (mLikesBeanArrayList == null) {
                mLikesBeanArrayList = new ArrayList<LikesBean>();
            }
            LikesBean likesBean = new LikesBean();
            mLikesBeanArrayList.add(likesBean);
            mList.get(curPosition).getWork().getDianpingshowinlist().getComment().setLikes(mLikesBeanArrayList);
            // The long id is narrowed to int for the comment's setter.
            mList.get(curPosition).getWork().getDianpingshowinlist().getComment().setIfMyLiked((int) bean.getId());
            mAdapter.refresh(getActivity(), mList);
        }
    }

    @Override
    public void setCommentDisLikes(Object object) {
        if (commentType.equals("BLOGS")) {
            // Reverses setCommentLikes: the count drops by one and ifMyLiked is reset to 0.
            mList.get(curPosition).getWork().setZaned(mList.get(curPosition).getWork().getZaned() - 1);
            mList.get(curPosition).getWork().setIfMyLiked(0L);
            mAdapter.refresh(getActivity(), mList);
        } else if (commentType.equals("COMMENT")) {
            //追加评论
            ArrayList<LikesBean> mLikesBeanArrayList = (ArrayList<LikesBean>) mList.get(curPosition).getWork().getDianpingshowinlist().getComment().getLikes();
            // COMMENT mode drops the last LikesBean, so the list shrinks by one, for example from
            // 3 to 2.
            mLikesBeanArrayList.remove(mLikesBeanArrayList.size() - 1);
            mList.get(curPosition).getWork().getDianpingshowinlist().getComment().setLikes(mLikesBeanArrayList);
            mList.get(curPosition).getWork().getDianpingshowinlist().getComment().setIfMyLiked( 0);
            mAdapter.refresh(getActivity(), mList);
        }
    }

    @Override
    public void setPostBlogVote(Object object) {
        // Only a SimpleIdBean result is applied, and its id becomes the row's ifVote value.
        if (object != null && object instanceof SimpleIdBean) {
            SimpleIdBean simpleIdBean = (SimpleIdBean) object;
            mList.get(curPosition).getWork().setIfVote(simpleIdBean.getId());
            // A null vote count counts as zero, so the first vote sets it to 1; otherwise it rises
            // by one.
            if (mList.get(curPosition).getWork().getVoteNum() != null)
                mList.get(curPosition).getWork().setVoteNum(mList.get(curPosition).getWork().getVoteNum() + 1L);
            else
                mList.get(curPosition).getWork().setVoteNum(1L);
            mAdapter.refresh(getActivity(), mList);
        }
    }

    @Override
    public void setDeleteBlogVote(Object object) {
        // Clears the vote marker to 0 and lowers the vote count by one.
        mList.get(curPosition).getWork().setIfVote(0L);
        mList.get(curPosition).getWork().setVoteNum(mList.get(curPosition).getWork().getVoteNum() - 1L);
        mAdapter.refresh(getActivity(), mList);
    }

    @Override
    public void setUploadMedias(Object object) {

    }

    @Override
    public void postScoreToServer(UploadScore uploadScore) {
        // A null result changes nothing.
        if (uploadScore != null) {
            // The returned point text replaces the shown score only when it is non-empty; the
            // graded count still rises by one and the row is marked as scored by this user.
            if (!TextUtils.isEmpty(uploadScore.point)) {
                mList.get(mScorePosition).getWork().setGradedStr(uploadScore.point);
            }
            mList.get(mScorePosition).getWork().setGraded(mList.get(mScorePosition).getWork().getGraded() + 1L);
            mList.get(mScorePosition).getWork().setIfCurrentUserGrade(true);
            //刷新
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setQiNiuToken(Object object) {

    }

    @Override
    public void setContinuousPraise(Object object) {
        HeartBean heartBean = (HeartBean) object;
        if (heartBean != null) {
            // Both hearted fields take the server's hearted value.
            mList.get(mContinuousPraisePosition).getWork().setMyHearted(heartBean.hearted);
            mList.get(mContinuousPraisePosition).getWork().setHearted(heartBean.hearted);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setErrorData(int errorCode, Object error) {
        // The error is cast to String; a null or empty message shows no toast.
        String errorMsg = (String) error;
        if (!TextUtils.isEmpty(errorMsg)) ToastMgr.show(errorMsg);
        // refresh runs on failure too, so the refresh and load-more indicators stop.
        refresh();
    }

    //刷新
    private void refresh() {
        // postDelayed with a delay of 0 queues the update on the creating thread's looper instead
        // of running it inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.refresh(getActivity(), mList);
                // Both indicators are completed, because this runs after either a refresh or a
                // load-more.
                xlvMatchcontentAll.refreshComplete();
                xlvMatchcontentAll.loadMoreComplete();
            }
        }, 0L);
    }

    /**
     * 刷新
     */
    @Override
    public void onFinish(String mes) {
        // Reached through IFinishListener. It reloads the same way pull-to-refresh does: it clears
        // and redraws the list, resets to page 0, and requests again with the saved evaluateId.
        Log.d("TAG", "onFinish: all");
        mList.clear();
        mAdapter.refresh(getActivity(), mList);
        page = 0;
        mPresenter.getMatchAllContent(evaluateId, PersonalHelper.getInstance(getActivity()).getUserToken(), page);
    }
}
