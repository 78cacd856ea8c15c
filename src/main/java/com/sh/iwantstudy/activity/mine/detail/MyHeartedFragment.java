/*
 * Shows the posts the user has hearted as a paged pull-to-refresh list of HomePageCommonBean rows
 * drawn by HomePageDelegateImplAdapter. initData registers with EventBus, builds the adapter,
 * routes its vote, score, continuous-praise and voice callbacks, and then loads the first page.
 * onDestroyView unbinds the views and unregisters, so the two calls stay paired across view
 * rebuilds. Presenter results come back to the View methods, which find rows by id in mData,
 * change them in place and call mAdapter.refresh. A PayVoteEvent posted on the bus adds paid votes
 * to one row through onEvent.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.detail.contract.MyHeartedContract;
import com.sh.iwantstudy.activity.mine.detail.contract.MyHeartedModel;
import com.sh.iwantstudy.activity.mine.detail.contract.MyHeartedPresenter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.PayVoteEvent;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyHeartedFragment extends SeniorBaseFragment<MyHeartedPresenter, MyHeartedModel>
        implements MyHeartedContract.View {
    private HomePageDelegateImplAdapter mAdapter;
    XRecyclerView mXrvCommonList;
    private List<HomePageCommonBean> mData = new ArrayList<>();
    private int page = 0;
    private int size = 10;

    @Override
    protected void initData() {
        // Registering lets onEvent receive PayVoteEvent posts. It must be matched by the
        // unregister in onDestroyView, or a rebuilt view would register the same fragment again
        // while it is still registered.
        EventBus.getDefault().register(this);

        mAdapter = new HomePageDelegateImplAdapter(getActivity(), mData, HomePageDelegateImplAdapter.WITH_HEADVIEW);
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mXrvCommonList.setAdapter(mAdapter);

        mAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long blogId, String token) {
                // position is not used; the result comes back in blogVote, which matches rows by
                // blog id.
                mPresenter.blogVote(blogId, token);
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {

            }
        });

        // Only an unscored post opens a picker, and flag chooses between the judges' popup and the
        // ordinary one. Either way the chosen point is posted with the post id and token and the
        // popup closes. The result arrives in postScoreToServer.
        mAdapter.setScoreListener((scored, flag, anchor, id, position) -> {
            if (!scored) {
                if (flag) {
                    ReleaseJudgesPopWindow jdwindow = new ReleaseJudgesPopWindow(getContext());
                    jdwindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                    jdwindow.setOnConfirmListener(point -> {
                        mPresenter.postScoreToServer(id, point,
                                PersonalHelper.getInstance(getContext()).getUserToken());
                        jdwindow.dismiss();
                    });
                } else {
                    ReleasePopWindow window = new ReleasePopWindow(getContext());
                    window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                    window.setItemOnClickListener(point -> {
                        mPresenter.postScoreToServer(id, point,
                                PersonalHelper.getInstance(getContext()).getUserToken());
                        window.dismiss();
                    });
                }

            } else {
                // An already scored post gets a toast instead of a picker.
                ToastMgr.show("您已经打过分了");
            }


        });

        mAdapter.setContinuousPraiseListener((position, id, likeCount, token) -> {
            // The new total comes back in postContinuousPraise.
            mPresenter.postContinuousPraise(id, likeCount, token);
        });

        mAdapter.setVoiceActionListener((position, userName, voicePath) ->
                initAndShowVoicePlayBar(userName, voicePath));

        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mData.clear();
                // The adapter is refreshed with the empty list so old rows disappear before page 0
                // is asked for again.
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
        // page advances only when a page arrives, in getMyHearted.
        mPresenter.getMyHearted(PersonalHelper.getInstance(getContext()).getUserId(),
                PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
    }

    /**
     * Adds the paid votes to the post at the event's position, but only if that row still has the
     * same blog id, since the list may have been refreshed. An out-of-range position is ignored.
     */
    public void onEvent(PayVoteEvent event) {
        if (event != null) {
            int position = event.getPosition();
            long voteCount = event.getPayvote();
            if (position >= 0 && position < mData.size()
                    && event.getBlogId() == mData.get(position).getId()) {
                // For example, a row with 5 votes and an event carrying 3 paid votes ends with 8.
                mData.get(position).setVoteCount(mData.get(position).getVoteCount() + voteCount);
                mAdapter.refresh(getActivity(), mData);
            }
        }

    }

    @Override
    public void setErrorData(int errorCode, Object errorMsg) {
        // errorMsg is cast to String for the toast. page is left alone, so the next load-more asks
        // for the same page again.
        ToastMgr.show((String) errorMsg);
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }

    @Override
    public void getMyHearted(List<HomePageCommonBean> response) {
        // page moves on for every reply, even an empty one: the reply to page 0 makes it 1, and
        // the next load-more asks for page 1.
        page++;
        if (mAdapter != null) {
            // Rows are appended only when the adapter exists.
            mData.addAll(response);
            mAdapter.refresh(getActivity(), mData);
        }
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }

    @Override
    public void postScoreToServer(long id, UploadScore score) {
        if (score != null) {
            for (int i = 0; i < mData.size(); i++) {
                HomePageCommonBean bean = mData.get(i);
                // A row changes only when the server sent a non-empty point. Its average is set to
                // that point and its grade count goes up by one; for example, point "4.5" on a row
                // with 2 grades gives 4.5 and 3.
                if (bean.getId() == id && !TextUtils.isEmpty(score.point)) {
                    bean.setAvgGradePoint(Double.parseDouble(score.point));
                    bean.setGradeCount(bean.getGradeCount() + 1);
                    bean.setIsGrade(true);
                    mAdapter.refresh(getActivity(), mData);
                }
            }
        }

    }

    @Override
    public void postContinuousPraise(long id, int count, long hearted) {
        for (int i = 0; i < mData.size(); i++) {
            HomePageCommonBean bean = mData.get(i);
            if (bean.getId() == id) {
                bean.setIsLike(true);
                bean.setLikeCount(hearted);
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void postBlogVote(long blogId, long voteId) {

    }

    @Override
    public void deleteBlogVote(long blogId) {

    }

    @Override
    public void blogVote(long blogId, WorkVoteBean bean) {
        // Every row with this blog id takes the vote count and vote flag from the server's
        // WorkVoteBean.
        for (int i = 0; i < mData.size(); i++) {
            HomePageCommonBean bean1 = mData.get(i);
            if (bean1.getId() == blogId) {
                bean1.setVoteCount(bean.getVoteCount());
                bean1.setIsVote(bean.isVote());
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering here pairs with the register in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }
}
