/*
 * Shows one home feed tab in a pull-to-refresh list: a hot feed (type 1), the user's own feed with
 * a toggle between two URLs (type 2), or a tag feed (type 3). Loads go through the presenter,
 * which answers through the View callbacks below; these append or insert HomePageCommonBean rows
 * into mData and re-render the whole list through the adapter. Row actions such as voting, scoring
 * and praise first store the affected row's index in a field, and the matching reply callback uses
 * that index to update mData. EventBus events from other fragments switch the feed type and
 * reload.
 */
package com.sh.iwantstudy.activity.common;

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

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.PayVoteEvent;
import com.sh.iwantstudy.bean.upload.SyncDataEvent;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.commonnew.CommonActionContract;
import com.sh.iwantstudy.contract.commonnew.CommonActionModel;
import com.sh.iwantstudy.contract.commonnew.CommonActionPresenter;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.listener.listaction.IScoreListener;
import com.sh.iwantstudy.listener.listaction.IVoteListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorLazyBaseFragment;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.JudgesScoreView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;
import com.sh.iwantstudy.view.WyxRefreshView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CommonActionFragment extends SeniorLazyBaseFragment<CommonActionPresenter, CommonActionModel> implements CommonActionContract.View {

    /**
     * The view binder's bind fills this field and the next two, and its unbind sets them back to
     * null.
     */
    RecyclerView prvCommonAction;

    TwinklingRefreshLayout trlCommonAction;

    RecyclerImageView ivCommonSee;

    /**
     * Backing list shared with the adapter. Every change is followed by adapter.refresh with this
     * same list, so the row indexes stored by the action listeners refer to it.
     */
    private List<HomePageCommonBean> mData = new ArrayList<>();

    private HomePageDelegateImplAdapter homePageDelegateImplAdapter;

    /**
     * Zero-based page index sent with each request for 10 rows. clearData resets it to 0, and
     * onLoadMore increments it before loading.
     */
    private int page = 0;

    /**
     * Single reused header row for the hot feed. HOT_TOP fills its carousel list, then ZHUANTI
     * fills its guide list and inserts it at row 0. Because the object is reused across refreshes,
     * an ad list from an earlier refresh stays on it when a later HOT_TOP returns an empty list.
     */
    private HomePageCommonBean AdvertisementAndGuideBean = new HomePageCommonBean();

    private int type;//首页数据显示类别
    /**
     * For type 2 this holds one of the two feed URLs. For type 3 it holds the tag id as a decimal
     * string, which refreshOrLoadMoreData parses. Type 1 leaves it null.
     */
    private String extraData;//首页对应数据所需的额外数据参数
    private int mVotePosition = -1;//投票成功后改变的条目id
    /**
     * Post id of the last vote; it is only written to the log.
     */
    private long mPostId;

    private int mScorePosition = -1;//打分成功后改变的条目id

    private int mContinuousPraisePosition = -1; // 连续点赞后改变的条目id

    private int mWorkVotePosition = -1;  // 点击投票后改变的条目id


    /**
     * Written by setUserVisibleHint and by loadData events, and read only while handling a
     * loadData event.
     */
    private boolean mIsVisibleToUser = false;

    private CommonDialog commonDialog;

    /**
     * Icon resource id of the mine-feed toggle. Tab-1 loadData events read it to choose which mine
     * URL to load.
     */
    private int mMineTag;

    /**
     * Holds at most one Advertisement row, because it is cleared before each add. getMineMatch
     * checks it to decide whether the match row goes below the banner or at the top.
     */
    private List<HomePageCommonBean> mMineBannerList = new ArrayList<>();  // 广告显示在前三位情况

    /**
     * Registers with EventBus before the first load, and onDestroyView unregisters. The tab name
     * selects the feed: 热门 gives type 1, 我的 gives type 2 with the follow URL, and any other name
     * gives type 3 with tagId, which defaults to -3 when absent. With no arguments, no load
     * starts.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        initView();

        if(getArguments() != null){
            int tagId = getArguments().getInt("tagId", -3);
            String tagName = getArguments().getString("tagName");
            Log.e("tagInfo", tagId + " |" + tagName);
            if("热门".equals(tagName)){
                setType(1, null);
            }else if("我的".equals(tagName)){
                setType(2, "https://api.feed-host.example/index/blog/follow");
            }else {
                setType(3, tagId + "");

            }
            // Only the first load requests banners; pull-up loads pass false.
            refreshOrLoadMoreData(true);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * Builds the list, header and footer views and connects every adapter callback to the
     * presenter. It must run before any data callback, since all of them call
     * homePageDelegateImplAdapter.refresh.
     */
    private void initView() {
        final WyxRefreshView pr = new WyxRefreshView(getActivity());
        pr.setArrowResource(R.drawable.iconfont_downgrey);
        LoadingView lb = new LoadingView(getActivity());

        homePageDelegateImplAdapter = new HomePageDelegateImplAdapter(getActivity(), mData, HomePageDelegateImplAdapter.WITH_NOHEADVIEW);
        prvCommonAction.setLayoutManager(new LinearLayoutManager(getActivity()));
        prvCommonAction.setAdapter(homePageDelegateImplAdapter);
        trlCommonAction.setHeaderView(pr);
        trlCommonAction.setBottomView(lb);
        trlCommonAction.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down removes every row and resets page to 0, then reloads with banners. A
                // pull-up only increments page and appends rows, without banners.
                clearData();
                refreshOrLoadMoreData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page ++;
                refreshOrLoadMoreData(false);
            }
        });

        // Sets mMineTag before any mine load, so a tab-1 loadData event that arrives first picks
        // the follow URL. The view's own tag is set later, in refreshOrLoadMoreData.
        setmMineTag(R.mipmap.icon_homesee_onlyme);
        ivCommonSee.setOnClickListener(v -> {
            clearData();

            // Each click switches between the two mine URLs. After a follow load the tag is
            // icon_homesee_all, so the click picks mys. After a mys load the tag is
            // icon_homesee_onlyme, so the click picks follow.
            if (ivCommonSee.getTag().equals(R.mipmap.icon_homesee_onlyme)) {
                setType(2, "https://api.feed-host.example/index/blog/follow");
            } else {
                setType(2, "https://api.feed-host.example/index/blog/mys");
            }


            refreshOrLoadMoreData(true);
        });


        // The first listener opens the topic page. The second sends a follow or unfollow request,
        // and the presenter answers through postTopicFollow or deleteTopicFollow, which update
        // every matching topic inside AdvertisementAndGuide rows.
        homePageDelegateImplAdapter.setOnTopicListener((topicId, topicName) -> {
            IntentUtil.getInstance().intentToTopic(getActivity(), topicId);
        }, (topicId, topicName, ifMyFollowed, position) -> {
            // 已关注则取消关注，否则关注
            if (ifMyFollowed != 0) {
                mPresenter.deleteTopicFollow(topicId, ifMyFollowed, PersonalHelper.getInstance(getContext()).getUserToken());
            } else {
                mPresenter.postTopicFollow(topicId, PersonalHelper.getInstance(getContext()).getUserToken());
            }
        });


        /*
         * 投票选择
         */
        homePageDelegateImplAdapter.setVotelistener(new IVoteListener() {
            @Override
            public void sendVoteResult(long postId, long voteId, List<Long> list, int position) {
                // A null or empty answer list is rejected with a toast, and no state changes.
                if (list != null && list.size() > 0) {
                    // Position and postId are saved before the request so the reply callbacks know
                    // which row to update. With no user token no request is sent and no loading
                    // dialog is shown, but the position is still overwritten.
                    mVotePosition = position;
                    mPostId = postId;
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(getContext()).getUserToken())) {
                        showLoadingDialog(getActivity(), "投票中... ");
                        mPresenter.postVoteResult(PersonalHelper.getInstance(getContext()).getUserToken(), voteId, list);
                    }

                    Log.e("mVotePosition", "mVotePosition:" + mVotePosition + " mVoteId:" + mPostId);
                } else {
                    ToastMgr.show("请选择答案");
                }
            }
        });

        /*
         *打分功能
         */
        homePageDelegateImplAdapter.setScoreListener(new IScoreListener() {
            @Override
            public void sendScoreResult(boolean isPraise, boolean isJudges, View view, long id, int position) {
                // isPraise true means the row was already scored, so only a toast is shown. Judges
                // get ReleaseJudgesPopWindow and others get ReleasePopWindow. Both pop-ups store
                // the row index only when the user confirms, then send the score and close;
                // setScoreToServer later updates that row.
                if (!isPraise) {
                    if (isJudges) {
                        final ReleaseJudgesPopWindow scoreJudgesPopWindow = new ReleaseJudgesPopWindow(getActivity());
                        scoreJudgesPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        scoreJudgesPopWindow.setOnConfirmListener(new ReleaseJudgesPopWindow.OnConfrimClickListener() {
                            @Override
                            public void onClick(String message) {
                                mScorePosition = position;
                                mPresenter.postScoreToServer(id, message, PersonalHelper.getInstance(getActivity()).getUserToken());
                                scoreJudgesPopWindow.dismiss();

                            }
                        });
                    } else {
                        final ReleasePopWindow scorePopWindow = new ReleasePopWindow(getActivity());
                        scorePopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        scorePopWindow.setItemOnClickListener(new JudgesScoreView.ItemOnClickListener() {
                            @Override
                            public void onClick(String message) {
                                mScorePosition = position;
                                mPresenter.postScoreToServer(id, message, PersonalHelper.getInstance(getActivity()).getUserToken());
                                scorePopWindow.dismiss();
                            }
                        });
                    }
                } else {
                    ToastMgr.show("您已经打过分了");
                }
            }
        });
        // 连续点击按钮
        homePageDelegateImplAdapter.setContinuousPraiseListener((position, blogId, praiseCount, token) -> {
            // The row index is stored before the request. setContinuousPraise then writes the
            // returned heart count into that row.
            mContinuousPraisePosition = position;
            mPresenter.postContinuousPraise(blogId, praiseCount, token);
        });


        // 投票
        homePageDelegateImplAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long blogId, String token) {
                // setWorkVoteInHomeList later copies the server's vote count and flag into the row
                // at this index.
                mWorkVotePosition = position;
                mPresenter.postWorkVoteInHomeList(blogId, token);
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {

            }
        });
        // 语音播放
        homePageDelegateImplAdapter.setVoiceActionListener((position, userName, voicePath) -> {
            initAndShowVoicePlayBar(userName, voicePath);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData; neither onEvent handler runs after this.
        EventBus.getDefault().unregister(this);


    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commonaction, parent, false);
    }


    /**
     * Sends the page request for the current type, always asking for 10 rows at page. When
     * needBanner is true, the type's banner request is sent first. Types 1 and 3 hide the mine
     * toggle and clear mMineBannerList; type 2 shows the toggle and keeps that list. Any other
     * type sends nothing.
     */
    public void refreshOrLoadMoreData(boolean needBanner) {
        // 热门行为
        if (type == 1) {
            ivCommonSee.setVisibility(View.GONE);
            mMineBannerList.clear();
            if(needBanner){
                mPresenter.getCommonBannerV2("HOT_TOP", 0);
            }
            mPresenter.getHomePageHotData(page, 10, PersonalHelper.getInstance(getActivity()).getUserToken());
        } else if (type == 2) {
            // 我的行为
            ivCommonSee.setVisibility(View.VISIBLE);
            if(needBanner){
                mPresenter.getCommonBannerV2("WD_TOP", 0);
            }


            Log.e("getHomePageMineData", extraData + "");
            // The tag is set to the other feed's icon. The follow URL gives icon_homesee_all;
            // anything else, including null, gives icon_homesee_onlyme and loads the mys URL.
            if ("https://api.feed-host.example/index/blog/follow".equals(extraData)) {
                ivCommonSee.setTag(R.mipmap.icon_homesee_all);
                setmMineTag(R.mipmap.icon_homesee_all);
                ivCommonSee.setBackgroundResource(R.mipmap.icon_homesee_all);
                mPresenter.getHomePageMineData("https://api.feed-host.example/index/blog/follow", page, 10, PersonalHelper.getInstance(getActivity()).getUserToken());
            } else {
                ivCommonSee.setTag(R.mipmap.icon_homesee_onlyme);
                setmMineTag(R.mipmap.icon_homesee_onlyme);
                ivCommonSee.setBackgroundResource(R.mipmap.icon_homesee_onlyme);
                mPresenter.getHomePageMineData("https://api.feed-host.example/index/blog/mys", page, 10, PersonalHelper.getInstance(getActivity()).getUserToken());
            }

        } else if (type == 3) {
            // 特定标签TAG
            ivCommonSee.setVisibility(View.GONE);
            mMineBannerList.clear();
            // extraData must be a decimal int string, or parseInt throws. A tag id of 0 sends no
            // request at all, while the default -3 is sent as is.
            int tagId = Integer.parseInt(extraData);
            if(tagId != 0){
                if(needBanner){
                    // 标签只有广告
                    mPresenter.getCommonBannerV2("TAG_TOP", tagId);
                }
                mPresenter.getHomePageTagData(tagId, page, 10, PersonalHelper.getInstance(getActivity()).getUserToken());
            }
        }
    }


    /**
     * 数据处理
     *
     * @param data
     */
    public void setData(List<HomePageCommonBean> data) {
        // New rows are appended at the end, so banner and match rows inserted earlier stay on top.
        mData.addAll(data);

        // 统一数据处理
        homePageDelegateImplAdapter.refresh(getActivity(), mData);
    }

    public List<HomePageCommonBean> getmMineBannerList() {
        return mMineBannerList;
    }

    /**
     * 返回顶部
     */
    public void moveToTop() {
        prvCommonAction.smoothScrollToPosition(0);
    }

    public void setType(int type, String extraData) {
        this.type = type;
        this.extraData = extraData;
    }

    public void clearData() {
        // The list is emptied and shown right away, so the view stays empty until the reload's
        // callbacks add rows.
        page = 0;
        mData.clear();
        homePageDelegateImplAdapter.refresh(getActivity(), mData);
    }

    public void setAdvertisementData(HomePageCommonBean bean) {
        // Banner rows always go to index 0, ahead of any feed rows that have already arrived.
        mData.add(0, bean);
        homePageDelegateImplAdapter.refresh(getActivity(), mData);
    }


    public void addData(int position, HomePageCommonBean bean) {
        mData.add(position, bean);
        homePageDelegateImplAdapter.refresh(getActivity(), mData);
    }

    public void setTopicRecommendData(int position, List<TopicCommonBean> bean) {
        // position must be an existing index in mData, or get throws.
        mData.get(position).setTopicRecommend(bean);
        homePageDelegateImplAdapter.refresh(getActivity(), mData);
    }

    public List<HomePageCommonBean> getmData() {
        return mData;
    }

    @Override
    public void setErrorData(int errorCode, Object data) {
        // Closes the loading dialog and logs the message, unless the code is CODE_TOKEN_INVALID.
        // data must be a String or null, because it is cast.
        dismissDialog();
        String result = (String) data;
        if (!TextUtils.isEmpty(result)) {
            switch (errorCode) {

                case Config.CODE_TOKEN_INVALID:
                    break;
                default:
                    Log.e("HOMEFEED", "result:" + result);
                    break;
            }
        }
    }

    @Override
    public void setHomePageHotData(Object data) {
        // Each page callback appends a non-null list. It always schedules the end of the refresh
        // and load-more indicators, even when the page is null.
        List data_c = (List) data;
        if (data_c != null) {
           setData(data_c);
        }
        refreshAndLoadMoreComplete();
    }

    @Override
    public void setHomePageTagData(Object data) {
        List<HomePageCommonBean> data_c = (List<HomePageCommonBean>) data;
        if (data_c != null) {
            setData(data_c);
        }
        refreshAndLoadMoreComplete();
    }

    @Override
    public void setHomePageMineData(Object data) {

        List data_c = (List) data;
        if (data_c != null) {
            setData(data_c);
        }
        refreshAndLoadMoreComplete();

    }

    @Override
    public void postTopicFollow(long topicId, long ownId) {
        // ownId is stored as the topic's follow marker. A nonzero marker makes the next tap send
        // deleteTopicFollow with it. The adapter is refreshed once for each matching topic.
        if (mData != null && mData.size() > 0) {
            for (HomePageCommonBean bean : mData) {
                if ("AdvertisementAndGuide".equals(bean.getType())) {
                    for (TopicCommonBean topicBean : bean.getTopicRecommend()) {
                        if (topicBean.getId() == topicId) {
                            topicBean.setIfMyFollowd(ownId);
                            homePageDelegateImplAdapter.refresh(getActivity(), mData);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void deleteTopicFollow(long topicId) {
        if (mData != null && mData.size() > 0) {
            for (HomePageCommonBean bean : mData) {
                if ("AdvertisementAndGuide".equals(bean.getType())) {
                    for (TopicCommonBean topicBean : bean.getTopicRecommend()) {
                        if (topicBean.getId() == topicId) {
                            // A marker of 0 makes the next tap on this topic send a follow
                            // request.
                            topicBean.setIfMyFollowd(0);
                            homePageDelegateImplAdapter.refresh(getActivity(), mData);
                        }
                    }
                }
            }
        }
    }

    //点击投票后的逻辑
    @Override
    public void setVoteResult(Object data) {
        // 直接去更新数据
        ToastMgr.show("投票成功");
        dismissDialog();
        // Uses mVotePosition, stored by sendVoteResult. Only the vote's voted flag changes here.
        mData.get(mVotePosition).getVote().setVote(true);
        homePageDelegateImplAdapter.refresh(getActivity(), mData);
    }

    @Override
    public void setVoteContent(Object data) {
        // 投票成功后通过相应位置替换对应条目的数据
        dismissDialog();
        HomePageCommonBean bean = (HomePageCommonBean) data;
        // 只是成功获取数据
        if (bean.getVote() != null) {
            // 数据被刷新
            mData.remove(mVotePosition);
            mData.add(mVotePosition, bean);
            homePageDelegateImplAdapter.refresh(getActivity(), mData);
        }
    }


    //点击打分成功的逻辑
    @Override
    public void setScoreToServer(Object data) {
        // With a reply, the server's point replaces the average when present, and the grade count
        // grows by one, for example from 4 to 5. point must parse as a double. The row is marked
        // as graded even when data is null.
        if (data != null) {
            UploadScore uploadScore = (UploadScore) data;
            if (!TextUtils.isEmpty(uploadScore.point)) {
                mData.get(mScorePosition).setAvgGradePoint(Double.parseDouble(uploadScore.point));
            }
            mData.get(mScorePosition).setGradeCount(mData.get(mScorePosition).getGradeCount() + 1);
        }
        mData.get(mScorePosition).setIsGrade(true);
        homePageDelegateImplAdapter.refresh(getActivity(), mData);
    }

    @Override
    public void setContinuousPraise(Object data) {
        HeartBean bean = (HeartBean) data;
        if (bean != null) {
            mData.get(mContinuousPraisePosition).setIsLike(true);
            // hearted replaces the like count instead of being added to it.
            mData.get(mContinuousPraisePosition).setLikeCount(bean.hearted);
            homePageDelegateImplAdapter.refresh(getActivity(), mData);
        }
    }

    @Override
    public void setWorkVoteInHomeList(Object data) {
        WorkVoteBean bean = (WorkVoteBean) data;
        if(bean != null){
            // Both values come directly from the reply and overwrite the row's local values.
            mData.get(mWorkVotePosition).setVoteCount(bean.getVoteCount());
            mData.get(mWorkVotePosition).setIsVote(bean.isVote());
            homePageDelegateImplAdapter.refresh(getActivity(), mData);
        }
    }


    @Override
    public void setHotBanner(Object data){
        List<BannerBean> bannerBeans = (List<BannerBean>) data;
        if (bannerBeans != null) {
            List<BannerBean> bannerIconList = new ArrayList<>();
            List<BannerBean> guideIconList = new ArrayList<>();

            // A null circle flag puts a banner in the carousel, true puts it in the guide icons,
            // and false drops it. For example, flags [null, true, false] give one carousel item
            // and one guide item.
            for(BannerBean bannerBean : bannerBeans){
                // 无circle为轮播图, circle为true为导航
                if(bannerBean.getCircle() == null){
                    bannerIconList.add(bannerBean);
                }else {
                    if(bannerBean.getCircle()){
                        guideIconList.add(bannerBean);
                    }
                }
            }

            // A header row is inserted only when the carousel has items. The topic and match
            // requests below are sent even when data is null.
            if (bannerIconList.size() > 0) {
                HomePageCommonBean homePageCommonBean = new HomePageCommonBean();

                homePageCommonBean.setType("AdvertisementAndGuide");
                homePageCommonBean.setCustomAdlist(bannerIconList);
                homePageCommonBean.setCustomHomeGuideList(guideIconList);
                setAdvertisementData(homePageCommonBean);
            }
        }
        // 查看话题推荐
        mPresenter.getTopicRecommend(PersonalHelper.getInstance(getContext()).getUserToken());
        // 匹赛进展
        mPresenter.getMatchProgress(PersonalHelper.getInstance(getActivity()).getUserToken());
    }

    @Override
    public void setTagBanner(Object data){
        // tag
        List<BannerBean> bannerBeans = (List<BannerBean>) data;
        if (bannerBeans != null) {
            List<BannerBean> bannerIconList = new ArrayList<>();
            for(BannerBean bannerBean : bannerBeans){
                // Only banners without a circle flag are kept. They become a plain Advertisement
                // row at index 0, with no guide icons.
                if(bannerBean.getCircle() == null){
                    bannerIconList.add(bannerBean);
                }
            }

            if (bannerIconList.size() > 0) {
                HomePageCommonBean homePageCommonBean = new HomePageCommonBean();
                homePageCommonBean.setType("Advertisement");
                homePageCommonBean.setCustomAdlist(bannerIconList);
                setAdvertisementData(homePageCommonBean);
            }
        }
    }



    @Override
    public void setMineBanner(Object data){
        // 我的
        List<BannerBean> bannerBeans = (List<BannerBean>) data;
        if (bannerBeans != null) {
            List<BannerBean> bannerIconList = new ArrayList<>();
            for(BannerBean bannerBean : bannerBeans){
                if(bannerBean.getCircle() == null){
                    bannerIconList.add(bannerBean);
                }
            }

            // The row also goes into mMineBannerList, and STUDY users then request matches 0 to 7,
            // even when data is null.
            if (bannerIconList.size() > 0) {
                HomePageCommonBean homePageCommonBean = new HomePageCommonBean();
                homePageCommonBean.setType("Advertisement");
                homePageCommonBean.setCustomAdlist(bannerIconList);
                setAdvertisementData(homePageCommonBean);
                // 防止数据被顶替,对Banner数据进行保存
                mMineBannerList.clear();
                mMineBannerList.add(0, homePageCommonBean);
            }
        }

        // 赛物账号显示
        if ("STUDY".equals(PersonalHelper.getInstance(getActivity()).getUserType())) {
            mPresenter.getMineMatch(PersonalHelper.getInstance(getContext()).getUserId(),
                    PersonalHelper.getInstance(getContext()).getUserToken(), 0, 7);
        }
    }

    @Override
    public void setCommonBannerV2(List<BannerBean> bannerBeans, String tag) {
        // Dispatches on the tag used in the request. HOT_TOP does not insert a row itself; it
        // sends the ZHUANTI request, and the header is inserted when ZHUANTI answers, with guide
        // items, or with carousel items only when there are no guides. WD_TOP and TAG_TOP drop
        // banners that have a circle flag.
        if (bannerBeans != null) {
            // 热门
            if ("HOT_TOP".equals(tag)) {
                List<BannerBean> bannerIconList = new ArrayList<>();
                bannerIconList.addAll(bannerBeans);
                if (bannerIconList.size() > 0) {
                    AdvertisementAndGuideBean.setType("AdvertisementAndGuide");
                    AdvertisementAndGuideBean.setCustomAdlist(bannerIconList);
                }
                // 请求导航数据
                mPresenter.getCommonBannerV2("ZHUANTI", 0);
                // 话题推荐
                mPresenter.getTopicRecommend(PersonalHelper.getInstance(getContext()).getUserToken());
                // The topic and match requests are sent together with ZHUANTI. getTopicRecommend
                // only fills AdvertisementAndGuide rows that are already in mData when it runs.
                mPresenter.getMatchProgress(PersonalHelper.getInstance(getActivity()).getUserToken());
            } else if ("ZHUANTI".equals(tag)) {
                List<BannerBean> guideIconList = new ArrayList<>();
                guideIconList.addAll(bannerBeans);
                if (guideIconList.size() > 0) {
                    AdvertisementAndGuideBean.setType("AdvertisementAndGuide");
                    AdvertisementAndGuideBean.setCustomHomeGuideList(guideIconList);
                    setAdvertisementData(AdvertisementAndGuideBean);
                } else {
                    // 没有导航数据时仅显示轮播图
                    if (AdvertisementAndGuideBean.getCustomAdlist() != null && AdvertisementAndGuideBean.getCustomAdlist().size() > 0) {
                        setAdvertisementData(AdvertisementAndGuideBean);
                    }
                }
            } else if ("WD_TOP".equals(tag)) {
                List<BannerBean> bannerIconList = new ArrayList<>();
                // 我的
                for (BannerBean bannerBean : bannerBeans) {
                    if (bannerBean.getCircle() == null) {
                        bannerIconList.add(bannerBean);
                    }
                }

                if (bannerIconList.size() > 0) {
                    HomePageCommonBean homePageCommonBean = new HomePageCommonBean();
                    homePageCommonBean.setType("Advertisement");
                    homePageCommonBean.setCustomAdlist(bannerIconList);
                    setAdvertisementData(homePageCommonBean);

                    // 防止数据被顶替,对Banner数据进行保存
                    mMineBannerList.clear();
                    // Stored here as well, so getMineMatch can place its row under this banner.
                    mMineBannerList.add(0, homePageCommonBean);
                }


                // 赛物账户显示
                if ("STUDY".equals(PersonalHelper.getInstance(getActivity()).getUserType())) {
                    // 只请求前7条数据
                    mPresenter.getMineMatch(PersonalHelper.getInstance(getContext()).getUserId(),
                            PersonalHelper.getInstance(getContext()).getUserToken(), 0, 7);
                }

            } else if ("TAG_TOP".equals(tag)) {
                // tag
                List<BannerBean> bannerIconList = new ArrayList<>();
                for (BannerBean bannerBean : bannerBeans) {
                    if (bannerBean.getCircle() == null) {
                        bannerIconList.add(bannerBean);
                    }
                }

                if (bannerIconList.size() > 0) {
                    HomePageCommonBean homePageCommonBean = new HomePageCommonBean();
                    homePageCommonBean.setType("Advertisement");
                    homePageCommonBean.setCustomAdlist(bannerIconList);
                    setAdvertisementData(homePageCommonBean);
                }

            }
        }
    }

    @Override
    public void getTopicRecommend(List<TopicCommonBean> data) {
        // Attaches the same topic list to every AdvertisementAndGuide row now in mData. If there
        // is none yet, the list is not kept.
        if (data != null) {
            List<HomePageCommonBean> listData = getmData();
            for(int i = 0; i < listData.size(); i++){
                if ("AdvertisementAndGuide".equals(listData.get(i).getType())) {
                    setTopicRecommendData(i, data);
                }
            }
        }
    }

    @Override
    public void getMineMatch(List<MatchNewBean> data) {
        if (data != null) {
            Log.e("MatchNewBean", data.size() + "");
            HomePageCommonBean homePageCommonBean = new HomePageCommonBean();
            homePageCommonBean.setType("MineMatch");
            homePageCommonBean.setCustomMineMatchList(data);

            List<HomePageCommonBean> mineMatchList = new ArrayList<>();
            mineMatchList.add(homePageCommonBean);

            // The MineMatch row goes at index 1 when a mine banner is stored and mData is not
            // empty, so it sits under the banner at 0; otherwise it goes at 0. Each call inserts a
            // new row.
            if (mMineBannerList.size() > 0 && !mData.isEmpty()) {
                mData.addAll(1, mineMatchList);
            } else {
                mData.addAll(0, mineMatchList);
            }

            homePageDelegateImplAdapter.refresh(getActivity(), mData);
            refreshAndLoadMoreComplete();
        }
    }


    @Override
    public void setMatchProgress(List<MatchProgressBean> data) {
        HomePageCommonBean bean = new HomePageCommonBean();
        bean.setType("MatchProgress");
        if (data != null && data.size() > 0) {


            // 过滤功能, 当每个赛制数据已经被看过之后，不需要显示了
            List<MatchProgressBean> progressBeans = DataSupport.findAll(MatchProgressBean.class);
            for(int i = 0; i < progressBeans.size(); i++){
                for(int j = 0; j < data.size(); j++){
                    // 数据对比去除
                    if(progressBeans.get(i).getTitle().equals(data.get(j).getTitle())){
                        data.remove(j);
                    }
                }
            }
            // 匹赛进展
            if (data != null && data.size() > 0) {
                bean.setCustomMatchProgressList(data);
                // The row goes under an AdvertisementAndGuide header at index 0, or at the top
                // when there is no header.
                if (!mData.isEmpty() && "AdvertisementAndGuide".equals(mData.get(0).getType())) {
                    addData(1, bean);
                } else {
                    addData(0, bean);
                }
            }
        }
    }

    private void refreshAndLoadMoreComplete() {
        // Ends both indicators 500 ms later, on the looper of the thread that called this. The
        // null check covers the views having been unbound in the meantime.
        new Handler().postDelayed(() -> {
            if (trlCommonAction != null) {
                trlCommonAction.finishRefreshing();
                trlCommonAction.finishLoadmore();
            }
        }, 500);
    }


    // 接受投票后发出的 新投票数量排列
    public void onEvent(PayVoteEvent data) {
        if (data != null) {
            int position = data.getPosition();
            long voteCount = data.getPayvote();
            // The paid votes are added only while the row at that position still has the event's
            // blog id, for example 10 plus 3 gives 13. position must be within mData.
            if (data.getBlogId() == mData.get(position).getId()) {
                mData.get(position).setVoteCount(mData.get(position).getVoteCount() + voteCount);
                homePageDelegateImplAdapter.refresh(getActivity(), mData);
            }
        }
    }

    /*
     * 同步数据作用, 各Fragment之间的数据衔接作用
     *
     * */
    public void onEvent(SyncDataEvent data) {
        // Routes by flag. setHomeFinish switches to a tag feed. loadData reloads only when
        // visible: tab 0 loads hot, tab 1 loads mine, and other tabs load a tag. The other flags
        // pass their data to the matching View callbacks.
        if (data != null) {
            // 标签的设置
            if ("setHomeFinish".equals(data.getFlag())) {
                clearData();
                if (data.getData() != null) {
                    // The cast unboxes data as an Integer. When data is null, the previous type
                    // and extraData stay, so the same feed reloads from page 0.
                    setType(3, (int) data.getData() + "");
                }
                refreshOrLoadMoreData(true);
            } else if ("loadData".equals(data.getFlag())) {
                mIsVisibleToUser = data.isVisibleToUser();
                if (mIsVisibleToUser) {
                    // Tab position 0 clears the list and reloads the hot feed from the first page.
                    if (data.getPosition() == 0) {
                        clearData();
                        setType(1, null);
                        refreshOrLoadMoreData(true);
                    } else if (data.getPosition() == 1) {
                        clearData();
                        // refreshOrLoadMoreData sets mMineTag to the other feed's icon, so each
                        // tab-1 event after a mine load picks the URL not loaded last time.
                        if (getmMineTag() == R.mipmap.icon_homesee_onlyme) {
                            setType(2, "https://api.feed-host.example/index/blog/follow");
                        } else {
                            setType(2, "https://api.feed-host.example/index/blog/mys");
                        }
                        refreshOrLoadMoreData(true);
                    } else {
                        clearData();
                        if (data.getData() != null) {
                            setType(3, (int) data.getData() + "");
                        }
                        refreshOrLoadMoreData(true);
                    }
                }
            } else if ("getTopicRecommend".equals(data.getFlag())) {
                if (data.getData() != null) {
                    List<HomePageCommonBean> listData = getmData();
                    for(int i = 0; i < listData.size(); i++){
                        if ("AdvertisementAndGuide".equals(listData.get(i).getType())) {
                            setTopicRecommendData(i, (List<TopicCommonBean>) data.getData());
                        }
                    }
                }
            } else if ("getMineMatch".equals(data.getFlag())) {
                // getMineMatch ignores null data, so this event changes nothing without a list.
                List<MatchNewBean> mineMatchList = (List<MatchNewBean>) data.getData();
                getMineMatch(mineMatchList);
            } else if ("setMatchProgress".equals(data.getFlag())) {
                List<MatchProgressBean> matchProgressList = (List<MatchProgressBean>) data.getData();
                setMatchProgress(matchProgressList);
            }
        }
    }

    public int getmMineTag() {
        return mMineTag;
    }

    public void setmMineTag(int mMineTag) {
        this.mMineTag = mMineTag;
    }


}
