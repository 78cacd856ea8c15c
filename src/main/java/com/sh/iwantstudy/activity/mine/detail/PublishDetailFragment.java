/*
 * Shows one of the signed-in user's own post lists in a pull-to-refresh, load-more recycler view,
 * and applies votes, scores and likes to the loaded items. The tab title from the arguments picks
 * the list: onCreate reads it, initData builds the adapter and listeners and sends the first
 * request, and multiRequest maps the title to a presenter call. Results come back through the
 * contract View methods. These either append a page to mData or patch the items with a matching
 * blog id, and then refresh the adapter. mData, page and mTitle are shared by the listeners, the
 * presenter callbacks and the EventBus handler.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.detail.contract.MinePublishContract;
import com.sh.iwantstudy.activity.mine.detail.contract.MinePublishModel;
import com.sh.iwantstudy.activity.mine.detail.contract.MinePublishPresenter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PublishDetailFragment extends SeniorBaseFragment<MinePublishPresenter, MinePublishModel> implements MinePublishContract.View {

    // bound by PublishDetailFragment$$ViewBinder
    XRecyclerView mPlvPublishDetail;

    /**
     * Created only in initData and only when a title is set, so it stays null otherwise.
     */
    private HomePageDelegateImplAdapter mAdapter;
    /**
     * Backing list handed to the adapter; every callback edits this same list in place and then
     * asks the adapter to refresh from it.
     */
    private List<HomePageCommonBean> mData = new ArrayList<>();
    /**
     * Next page to request, starting at 0; onRefresh sets it back to 0.
     */
    private int page = 0;
    /**
     * Page size sent with every request.
     */
    private int size = 10;
    private String mTitle;

    /**
     * Stores the title under TAB_TITLE in this instance's arguments; it has to be called before
     * onCreate, which reads that key into mTitle.
     */
    public void newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("TAB_TITLE", title);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focuspublish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mTitle stays null, and initData then does nothing but register with
        // EventBus.
        if (getArguments() != null) {
            mTitle = getArguments().getString("TAB_TITLE");
        }
    }

    @Override
    protected void initData() {
        // Registered on every call, even without a title; onDestroyView unregisters, so the two
        // stay paired.
        EventBus.getDefault().register(this);
        if (mTitle != null) {
            mAdapter = new HomePageDelegateImplAdapter(getActivity(), mData, HomePageDelegateImplAdapter.WITH_HEADVIEW);
            mAdapter.setShowTitleTime(true);
            mPlvPublishDetail.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mPlvPublishDetail.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            mPlvPublishDetail.setLoadingMoreProgressStyle(7);
            mPlvPublishDetail.setArrowImageView(R.drawable.iconfont_downgrey);
            mPlvPublishDetail.setAdapter(mAdapter);
            mAdapter.setShowTitleTime(true);
            // Only vote requests are sent; the server's answer comes back through blogVote, which
            // updates the matching items.
            mAdapter.setWorkVoteListener(new IWorkVoteListener() {
                @Override
                public void doVoteRequest(int position, long blogId, String token) {
                    mPresenter.blogVote(blogId, token);
                }

                @Override
                public void doDisVoteRequest(int position, long voteId, String token) {

                }
            });
            // An item that is already graded only gets a toast. Judges get the judges pop-up and
            // everyone else the plain one; either one sends the chosen point with the current
            // token and then closes, and the result returns through postScoreToServer.
            mAdapter.setScoreListener((isGraded, isJudge, anchor, blogId, position) -> {
                if (!isGraded) {
                    if (isJudge) {
                        ReleaseJudgesPopWindow popWindow = new ReleaseJudgesPopWindow(getContext());
                        popWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                        popWindow.setOnConfirmListener(point -> {
                            mPresenter.postScoreToServer(blogId, point, PersonalHelper.getInstance(getContext()).getUserToken());
                            popWindow.dismiss();
                        });
                    } else {
                        ReleasePopWindow popWindow = new ReleasePopWindow(getContext());
                        popWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                        popWindow.setItemOnClickListener(point -> {
                            mPresenter.postScoreToServer(blogId, point, PersonalHelper.getInstance(getContext()).getUserToken());
                            popWindow.dismiss();
                        });
                    }
                } else {
                    ToastMgr.show("您已经打过分了");
                }
            });
            // The server's like count comes back through postContinuousPraise.
            mAdapter.setContinuousPraiseListener((position, blogId, count, token) -> {
                mPresenter.postContinuousPraise(blogId, count, token);
            });
            mAdapter.setVoiceActionListener(new IVoiceActionListener() {
                @Override
                public void performProgress(int position, String userName, String voicePath) {
                    initAndShowVoicePlayBar(userName, voicePath);
                }
            });
            mPlvPublishDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Clearing and notifying before resetting page keeps stale rows off the
                    // screen, and the fresh page-0 results are then appended to an empty list.
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    page = 0;
                    multiRequest(mTitle);
                }

                @Override
                public void onLoadMore() {
                    multiRequest(mTitle);
                }
            });
            // Only the 我的发布 tab loads at once. A STUDY user keeps that title and gets getTZ. A
            // TEACHER has mTitle switched to 我的动态, so this request and every later refresh or
            // load-more call getDT. Other user types send no first request, though pulling to
            // refresh still sends the 我的发布 one.
            if ("我的发布".equals(mTitle)) {
                if ("STUDY".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                    mTitle = "我的发布";
                    multiRequest(mTitle);
                } else if ("TEACHER".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                    mTitle = "我的动态";
                    multiRequest(mTitle);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mPlvPublishDetail to null, which is why later presenter callbacks check
        // it before touching the view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * page moves on when a page arrives (for the unshown "我的作品" list, when it is sent), so
     * calls ask for pages 0, 1, 2 with 10 items each and a failed page is asked again. A title
     * that matches no case sends nothing.
     */
    private void multiRequest(String title) {
        if (title != null) {
            switch (title) {
                case "我的发布":
                    mPresenter.getTZ(PersonalHelper.getInstance(getContext()).getUserId(), PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
                    break;
                case "我的动态":
                    mPresenter.getDT(PersonalHelper.getInstance(getContext()).getUserId(), PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
                    break;
                case "我的作品":
                    mPresenter.getZP(PersonalHelper.getInstance(getContext()).getUserId(), PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * EventBus delivers on the posting thread. A position outside mData is ignored, and the blog
     * id check skips the update if the list has changed since.
     */
    public void onEvent(PayVoteEvent event) {
        if (event != null) {
            int position = event.getPosition();
            long payvote = event.getPayvote();
            if (position >= 0 && position < mData.size() && event.getBlogId() == mData.get(position).getId()) {
                // Adds the paid amount to the item's vote count, e.g. 12 votes plus a payvote of 3
                // gives 15.
                mData.get(position).setVoteCount(mData.get(position).getVoteCount() + payvote);
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void getZP(List<HomeCommonBean> list) {

    }

    /**
     * Both list callbacks take the same steps: advance the page, append, redraw, and stop both the
     * refresh and the load-more indicator, since either one could have started the request.
     */
    @Override
    public void getDT(List<HomePageCommonBean> list) {
        page++;
        mData.addAll(list);
        mAdapter.refresh(getActivity(), mData);
        // The view field is null once onDestroyView has unbound it.
        if (mPlvPublishDetail != null) {
            mPlvPublishDetail.loadMoreComplete();
            mPlvPublishDetail.refreshComplete();
        }
    }

    /**
     * Same steps as getDT, for the 我的发布 list.
     */
    @Override
    public void getTZ(List<HomePageCommonBean> list) {
        page++;
        mData.addAll(list);
        mAdapter.refresh(getActivity(), mData);
        if (mPlvPublishDetail != null) {
            mPlvPublishDetail.loadMoreComplete();
            mPlvPublishDetail.refreshComplete();
        }
    }

    @Override
    public void postScoreToServer(final long blogId, UploadScore score) {
        // Only items with the scored blog id change, and only when the server returned a point.
        // The average is replaced by the parsed point (e.g. "4.5" becomes 4.5), the grade count
        // goes up by one, and the item is marked graded, so a second tap only shows the toast.
        if (score != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId() == blogId) {
                    if (!TextUtils.isEmpty(score.point)) {
                        mData.get(i).setAvgGradePoint(Double.parseDouble(score.point));
                        long gradeCount = mData.get(i).getGradeCount();
                        mData.get(i).setGradeCount(gradeCount + 1);
                        mData.get(i).setIsGrade(true);
                        mAdapter.refresh(getActivity(), mData);
                    }
                }
            }
        }
    }

    @Override
    public void postContinuousPraise(long blogId, int count, long likeCount) {
        // Every item with the blog id is marked liked and takes its like count from the server,
        // rather than adding count locally.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == blogId) {
                mData.get(i).setIsLike(true);
                mData.get(i).setLikeCount(likeCount);
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void postBlogVote(long blogId, long result) {

    }

    @Override
    public void blogVote(long blogId, WorkVoteBean result) {
        // Vote count and vote state come from the server result for each matching item, not from a
        // local calculation.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == blogId) {
                mData.get(i).setVoteCount(result.getVoteCount());
                mData.get(i).setIsVote(result.isVote());
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void deleteBlogVote(long blogId) {

    }


    @Override
    public void setErrorData(int code, Object data) {
        // Stops both indicators, so a failed refresh or load-more does not keep spinning.
        if (mPlvPublishDetail != null) {
            mPlvPublishDetail.refreshComplete();
            mPlvPublishDetail.loadMoreComplete();
        }
        String message = (String) data;
        if (!TextUtils.isEmpty(message)) {
            // This exact server message goes to the base class's token-invalid handling instead of
            // a toast; an empty message shows nothing.
            if ("用户Session已过期，请您重新登录".equals(message)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(message);
            }
        }
    }
}
