/*
 * Shows a contest's works in a paged XRecyclerView and loads them through the presenter in one of
 * two modes. Normal mode sends no filters, and screen mode sends dp, pf, hx and date filters.
 * mType remembers which mode was used last, so pull-to-refresh and load-more repeat that mode. The
 * shared page counter is advanced, reset or stepped back as requests are sent or fail. Presenter
 * callbacks append pages to mList or patch the entry whose id matches, then refresh the adapter.
 * Adapter listeners pass vote, score, praise and voice actions on to the presenter, and a
 * PayVoteEvent from EventBus adds paid votes while the fragment is registered.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchContentWorksFragment extends SeniorBaseFragment<WorkRankPresenter, WorkRankModel> implements WorkRankContract.View {

    private static final String TAG = "WRF";

    /**
     * These are the two values mType takes: NORMAL_DATA comes from doRequest and SCREEN_DATA from
     * doScreenResult.
     */
    public static final String NORMAL_DATA = "NORMAL_DATA";
    public static final String SCREEN_DATA = "SCREEN_DATA";
    public static final int TYPE_TOTAL = 900001;
    public static final int TYPE_WEEK = 900002;
    public static final int TYPE_MONTH = 900003;
    public static final int TYPE_NEW = 900004;
    public static final int TYPE_HOT = 900005;

    /**
     * The generated binder fills this field, and unbind sets it back to null, which is why the
     * result callbacks null-check it.
     */
    XRecyclerView mXlvMatchcontentAll;

    /**
     * This list is handed to the adapter, which renders it. Pages are appended here, and single
     * entries are changed in place by id.
     */
    private List<HomePageCommonBean> mList = new ArrayList<>();

    /**
     * In normal mode this is the next page to ask for. In screen mode it is the page last
     * requested.
     */
    private int page = 0;
    private int size = 10;
    /**
     * This is set only by doRequest, so setErrorData steps page back only after a failed normal
     * request.
     */
    private boolean mLoading;

    // 筛选字段默认值
    private int dp = 0, pf = 0, hx = 0;
    private String date;

    private CustomProgressDialog loadingDialog;
    /**
     * This field decides whether refresh and load-more call doRequest or doScreenResult.
     */
    private String mType = NORMAL_DATA;
    private String commentType = "BLOGS";
    private HomePageDelegateImplAdapter mAdapter;

    private long mEvaluateId;     // 参赛ID
    private long mSpecialAreaId;  // 专区ID

    /**
     * Attaches an empty arguments Bundle to this existing instance. It creates no fragment and
     * returns nothing.
     */
    public void newInstance() {
        Bundle bundle = new Bundle();
        setArguments(bundle);
    }

    @Override
    protected void initData() {
        // Registering here lets onEvent receive PayVoteEvent. onDestroyView undoes it.
        EventBus.getDefault().register(this);
        // Both ids fall back to 0 when the intent lacks them, and the request builders treat 0 as
        // "not set".
        mEvaluateId = getActivity().getIntent().getLongExtra("evaluateId", 0);
        mSpecialAreaId = getActivity().getIntent().getLongExtra("specialAreaId", 0);
        Log.d(TAG, "onCreate: " + mEvaluateId + "|" + mSpecialAreaId + "|" + mType);

        mXlvMatchcontentAll.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mXlvMatchcontentAll.setRefreshProgressStyle(22);
        mXlvMatchcontentAll.setLoadingMoreProgressStyle(7);
        mXlvMatchcontentAll.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new HomePageDelegateImplAdapter(getActivity(), mList, HomePageDelegateImplAdapter.WITH_HEADVIEW);
        mXlvMatchcontentAll.setAdapter(mAdapter);

        mXlvMatchcontentAll.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // clearData sets page to 0 first, so a screen-mode refresh asks doScreenResult for
                // page 0 with the stored filters.
                clearData();
                if (NORMAL_DATA.equals(mType)) {
                    doRequest();
                } else if (SCREEN_DATA.equals(mType)) {
                    doScreenResult(dp, pf, hx, page, date);
                }
            }

            @Override
            public void onLoadMore() {
                if (NORMAL_DATA.equals(mType)) {
                    // doRequest already advanced page after its last send, so it needs no
                    // increment here.
                    doRequest();
                } else if (SCREEN_DATA.equals(mType)) {
                    // The increment comes before the request. If page 0 was last shown, load-more
                    // asks for page 1.
                    page++;
                    doScreenResult(dp, pf, hx, page, date);
                }
            }
        });

        // 投票的监听
        mAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long blogId, String token) {
                // The answer arrives in blogVote, which updates the matching entry.
                mPresenter.blogVote(blogId, token);
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {

            }
        });

        // 打分的监听
        mAdapter.setScoreListener((isGraded, isMaster, view, workId, groupId) -> {
            // Items already graded only get a toast. Otherwise masters get the judges pop-up and
            // everyone else the plain one, and both post the score and close on confirm.
            if (!isGraded) {
                if (isMaster) {
                    ReleaseJudgesPopWindow f = new ReleaseJudgesPopWindow(getContext());
                    f.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    f.setOnConfirmListener(uploadScore -> {
                        // The token is read when the user confirms, not when the pop-up opens.
                        mPresenter.postScoreToServer(workId, uploadScore, PersonalHelper.getInstance(getContext()).getUserToken());
                        f.dismiss();
                    });
                } else {
                    ReleasePopWindow f = new ReleasePopWindow(getContext());
                    f.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    f.setItemOnClickListener(uploadScore -> {
                        mPresenter.postScoreToServer(workId, uploadScore, PersonalHelper.getInstance(getContext()).getUserToken());
                        f.dismiss();
                    });
                }
            } else {
                ToastMgr.show("您已经打过分了");
            }
        });

        // 节目 点赞的监听
        mAdapter.setContinuousPraiseListener((position, id, count, token) -> mPresenter.postContinuousPraise(id, count, token));

        // 语音的监听
        mAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }
        });
        // The first load runs in normal mode with page 0.
        doRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mXlvMatchcontentAll. Unregistering stops PayVoteEvent delivery to a
        // fragment whose view is gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matchcontentall;
    }

    // 正常请求
    private void doRequest() {
        mType = NORMAL_DATA;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // specialAreaId wins when both ids are set. If both are 0, only the token is sent.
        if (mSpecialAreaId != 0) {
            map.put("specialAreaId", String.valueOf(mSpecialAreaId));
        } else if (mEvaluateId != 0) {
            map.put("evaluateId", String.valueOf(mEvaluateId));
        }
        map.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
        // Page is sent and then advanced, so the first normal request asks for page 0 and each
        // load-more asks for the next one; a failed request steps it back, and clearData() resets
        // it to 0 before a refresh.
        mLoading = true;
        // The filters are fixed at 0, 0, 0 and null date, which sets normal mode apart from screen
        // mode.
        mPresenter.getScreenWork(map, 0, 0, 0, null, page++, size);
    }

    // 请求筛选结果
    public void doScreenResult(int dp, int pf, int hx, int page, String date) {
        // The filters and page are kept in fields so later refresh and load-more calls reuse them.
        mType = SCREEN_DATA;
        showLoadingDialog();
        this.dp = dp;
        this.pf = pf;
        this.hx = hx;
        this.page = page;
        this.date = date;
        Map<String, String> map = new HashMap<>();
        if (mSpecialAreaId != 0) {
            map.put("specialAreaId", String.valueOf(mSpecialAreaId));
        } else if (mEvaluateId != 0) {
            map.put("evaluateId", String.valueOf(mEvaluateId));
        }
        map.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
        mPresenter.getScreenWork(map, dp, pf, hx, date, page, size);
    }

    private void showLoadingDialog() {
        // The dialog is built once and then reused. The message is set on every call, even when
        // the dialog is already showing.
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(getContext(), R.style.CustomProgressDialog);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMessage("加载中...   ");
    }

    @Override
    protected void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void deleteBlogVote(long result) {

    }

    @Override
    public void getWorkRank(List<HomePageCommonBean> blogList) {
        // This clears the loading flag so a later error does not step back a page that succeeded.
        mLoading = false;
        dismissDialog();
        if (mXlvMatchcontentAll != null) {
            // Both indicators are stopped because either a refresh or a load-more may have caused
            // this result.
            mXlvMatchcontentAll.refreshComplete();
            mXlvMatchcontentAll.loadMoreComplete();
        }
        // A null list only shows the "no more" toast. An empty list adds nothing and shows no
        // toast.
        if (blogList != null) {
            if (mAdapter != null) {
                mList.addAll(blogList);
                mAdapter.refresh(getActivity(), mList);
            }
        } else {
            ToastMgr.show("没有更多了...");
        }
    }

    // 清空数据
    public void clearData() {
        // page is reset only when the adapter exists, together with the list.
        if (mAdapter != null) {
            mList.clear();
            page = 0;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void postBlogVote(long blogId, long vote) {

    }

    @Override
    public void setErrorData(int type, Object msg) {
        if (mXlvMatchcontentAll != null) {
            mXlvMatchcontentAll.refreshComplete();
            mXlvMatchcontentAll.loadMoreComplete();
        }
        // For example, doRequest sends page 2 and leaves page at 3. A failure sets it back to 2,
        // so the next load-more retries page 2.
        if (mLoading) {
            mLoading = false;
            page--;
        }
        dismissDialog();
        // msg must be a String or null because of this cast.
        String error = (String) msg;
        if (type == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show(error);
        }
    }

    @Override
    public void postScoreToServer(long workId, UploadScore uploadScore) {
        // A null result or an empty point changes nothing. Otherwise point must parse as a double.
        if (uploadScore != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId() == workId) {
                    // 设置结果
                    if (!TextUtils.isEmpty(uploadScore.point)) {
                        // The average is replaced with the returned point, not recomputed, and the
                        // grade count goes up by one.
                        mList.get(i).setAvgGradePoint(Double.parseDouble(uploadScore.point));
                        mList.get(i).setGradeCount(mList.get(i).getGradeCount() + 1);
                        mList.get(i).setIsGrade(true);
                        mAdapter.refresh(getActivity(), mList);
                    }
                }
            }
        }
    }

    /**
     * 节目 点赞结果
     */
    @Override
    public void postContinuousPraise(long id, int count, long hearted) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == id) {
                mList.get(i).setIsLike(true);
                // The hearted total is stored as the like count.
                mList.get(i).setLikeCount(hearted);
                mAdapter.refresh(getActivity(), mList);
            }
        }
    }

    @Override
    public void blogVote(long blogId, WorkVoteBean workVoteBean) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == blogId) {
                // Count and vote flag are taken as given by the server result, not added to the
                // current values.
                mList.get(i).setVoteCount(workVoteBean.getVoteCount());
                mList.get(i).setIsVote(workVoteBean.isVote());
                mAdapter.refresh(getActivity(), mList);
            }
        }
    }

    public int getCurrentPage() {
        // The result is never below 1, and calling this changes page itself. Right after
        // clearData, page goes from 0 to 1, so the next doRequest asks for page 1.
        if (page == 0) {
            page++;
        }
        return page;
    }

    /**
     * 处理事件回来做响应处理
     */
    public void onEvent(PayVoteEvent event) {
        if (event != null) {
            int position = event.getPosition();
            long payvote = event.getPayvote();
            long blogId = event.getBlogId();
            // The position comes from the event and an out-of-range one is ignored; the vote count
            // is added only when the blog id at that position still matches the event.
            if (position >= 0 && position < mList.size() && blogId == mList.get(position).getId()) {
                // The paid votes are added to the count. An entry with 5 votes and payvote 3 shows
                // 8.
                mList.get(position).setVoteCount(mList.get(position).getVoteCount() + payvote);
                mAdapter.refresh(getActivity(), mList);
            }
        }
    }
}
