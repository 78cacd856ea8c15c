/*
 * Home feed screen: a tab strip over a ViewPager picks a feed ("热门", "我的" when logged in, then
 * interest tags), and the RecyclerView below shows that feed as banner rows plus paged posts in
 * the shared list mList. Tab definitions come from the user-detail and tag requests and are cached
 * as JSON under HOME_TAGJSON. MultiRequest loads post pages through HomePresenter. Banners, votes,
 * scores and topics go through mPresenter, likes and blog votes through BlogsAllPresenter, and
 * sign-in through ScorePresenter. Each answer arrives in a view callback that edits mList in place
 * and refreshes homePageAdapter, using the row index saved in a field when the request was sent.
 * EventBus events from other screens patch mList the same way; registration happens in initData
 * and unregistration in onDestroyView.
 */
package com.sh.iwantstudy.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.AgreementActivity;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.ScanCaptureActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.adpater.common.HomeDelegateImplAdapter;
import com.sh.iwantstudy.adpater.common.HomeDelegateRecyclerAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.GetUserDetail;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.HomeTagBean;
import com.sh.iwantstudy.bean.LikesBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MsgListEvent;
import com.sh.iwantstudy.bean.OperationEvent;
import com.sh.iwantstudy.bean.ScoreCommonBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.UserSigninEvent;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.contract.homepage.HomePageProContract;
import com.sh.iwantstudy.contract.homepage.HomePageProModel;
import com.sh.iwantstudy.contract.homepage.HomePageProPresenter;
import com.sh.iwantstudy.iview.IBlogsAllView;
import com.sh.iwantstudy.iview.IHomeView;
import com.sh.iwantstudy.iview.IScoreView;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.presenter.BlogsAllPresenter;
import com.sh.iwantstudy.presenter.HomePresenter;
import com.sh.iwantstudy.presenter.ScorePresenter;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.ACache;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.JudgesScoreView;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;
import com.sh.iwantstudy.view.ScoreDialog;
import com.sh.iwantstudy.view.ScoreToast;
import com.sh.iwantstudy.view.WyxRefreshView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页的fragment
 */
public class HomePageFragment extends SeniorBaseFragment<HomePageProPresenter, HomePageProModel> implements HomePageProContract.View,IHomeView,IScoreView,
        IBlogsAllView{

    /**
     * The generated ViewBinder fills these fields, and ButterKnife.unbind in onDestroyView sets
     * them back to null.
     */
    @Bind(R.id.navbar)
    NavigationBar navbar;

    @Bind(R.id.vp_homepage_pager)
    ViewPager vpHomepagePager;
    @Bind(R.id.siv_moretab_indicator)
    ScrollIndicatorView sivMoretabIndicator;
    @Bind(R.id.iv_homepege_more)
    RecyclerImageView ivHomepegeMore;
    @Bind(R.id.rl_homepage_indicator)
    RelativeLayout rlHomepageIndicator;
    @Bind(R.id.iv_homecategory_see)
    RecyclerImageView ivHomecategorysee;
    @Bind(R.id.iv_homesignup_sign)
    RecyclerImageView ivHomeSignupSign;
    @Bind(R.id.ll_homesignup_sign)
    LinearLayout llHomeSignupSign;
    @Bind(R.id.plv_homecategorys)
    RecyclerView plvHomecategorys;
    @Bind(R.id.rl_homepage_content)
    RelativeLayout rlHomepageContent;
    @Bind(R.id.trl_homepage)
    TwinklingRefreshLayout trlHomePage;
    private LayoutInflater inflate;
    private String[] names = {"热门"};
    private HomeDelegateImplAdapter homePageAdapter;
    private HomePresenter homePresenter;
    /**
     * Tab definitions, where index i is tab i. Index 0 is always the "热门" tab, and when logged in
     * index 1 is "我的". The same list instance is handed to MyAdapter, so in-place clear/add
     * followed by notifyDataSetChanged updates the tabs.
     */
    private List<TagsBean> mTagList = new ArrayList<>();
    /**
     * The user's interest tags as loaded in setUserDetailData; sent to EditColumnActivity.
     */
    private List<TagsBean> mChooseList = new ArrayList<>();
    private MyAdapter tagAdapter;
    /**
     * Page index passed to homePresenter.setPage. It is reset to 0 whenever mList is cleared and
     * increased by one on each load-more.
     */
    private int pageCount;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Starts as Study and decides which list request MultiRequest sends.
     */
    private Constant.HomeStatus curstaus = Constant.HomeStatus.Study;
    /**
     * Collects the list type, tab position, tab name and last loaded page as tags and lists
     * arrive.
     */
    private MsgListEvent msgListEvent = new MsgListEvent();
    private CustomProgressDialog customProgressDialog;
    private boolean isIfQianDaoToday = false;
    private ScorePresenter scorePresenter;
    private ScoreDialog mScoreDialog;
    /**
     * Backing list of homePageAdapter: banner and match rows, then posts. Saved row indexes
     * (curPosition, mVotePosition, mScorePosition, mContinuousPraisePosition, event positions)
     * index into it, so its order must hold between a request and its callback.
     */
    private List<HomeCommonBean> mList = new ArrayList<>();
    private List<HomeCommonBean> mCacheList = new ArrayList<>();//list的缓存
    private List<HomeCommonBean> mHotBannerList = new ArrayList<>();//banner的缓存
    /**
     * Each banner list holds at most one synthetic row. The setters clear it, put the row at index
     * 0, then append it to mList. getMineMatch later looks up the mine row's index in mList.
     */
    private List<HomeCommonBean> mTagBannerList = new ArrayList<>();
    private List<HomeCommonBean> mMineBannerList = new ArrayList<>();
    /**
     * Name of the current tab. MultiRequest and recyclerViewOnRefresh compare it with "热门" and
     * "我的"; any other name means a tag feed.
     */
    private String mName = "热门";
    /**
     * mPosition is the tag id of the current feed, not a list index (-2 for "热门" from initData, -1
     * for "我的" from onClick). curPosition is the mList row that a like or blog-vote request
     * belongs to.
     */
    private int mPosition,curPosition;//记录当前点击的位置
    private BlogsAllPresenter blogsAllPresenter;
    /**
     * Set just before each like or dislike request; setCommentLikes and setCommentDisLikes branch
     * on it to edit either the post or its embedded comment.
     */
    private String commentType = "BLOGS";//当前点赞的评论的类型
    private long mPostId;
    /**
     * -1 until a vote is sent; setVoteContent replaces the row at this index.
     */
    private int mVotePosition = -1;
    private int mScorePosition = -1;
    private int mContinuousPraisePosition = -1;
    /**
     * -3 is also the default read from the EditColumnActivity result, and only values of 0 or more
     * count as a chosen tag.
     */
    private int mChooseTagId = -3;
    /**
     * Request code for EditColumnActivity, checked in onActivityResult.
     */
    private static final int EDITCOLUM  = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void showTokenInvalid() {
        // The dialog is shown before its confirm listener is attached. Confirming clears the
        // stored personal data, finishes every activity through AppManager, and opens
        // UserInterfaceActivity.
        CommonDialog commonDialog = new CommonDialog(getActivity(), "提示", getString(R.string.loginvalid_hint));
        commonDialog.show();
        commonDialog.setOnConfirmClickListener(getString(R.string.loginvalid_go), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalHelper.getInstance(getActivity()).clear();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(getActivity(), UserInterfaceActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        // Runs first so the sign-in row is hidden for ORG users before anything else is set up.
        setCanSignup();
        navbar.setTitle("我要学");
        // Only ORG users get a scan button on the nav bar. The scan result comes back through
        // onActivityResult and mPresenter.scanLogin.
        if("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())){
            navbar.setScanEnable(v -> {
                IntentIntegrator.forSupportFragment(this)
                        .setCaptureActivity(ScanCaptureActivity.class)
                        .setPrompt("")
                        .setOrientationLocked(false)
                        .setBeepEnabled(false)
                        .addExtra("URL", "org.homefeed.example")
                        .initiateScan();
            });
        }
        blogsAllPresenter = new BlogsAllPresenter(this);
        // The tag holds the drawable id the see-toggle currently shows. MultiRequest and
        // setHomePageData read it to choose between the two "我的" feeds, so it has to be set before
        // any "我的" request.
        ivHomecategorysee.setTag(R.mipmap.icon_homesee_all);
        // Enables the onEvent methods below; it is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        homePresenter = new HomePresenter(this);
        customProgressDialog = new CustomProgressDialog(getActivity());
        // Starts the tab request. A logged-in user's answer goes to setUserDetailData, and a
        // logged-out user's goes to setTagData.
        getTagData();
        sivMoretabIndicator.setScrollBar(new DrawableBar(getActivity(), R.mipmap.icon_home_title ));
        sivMoretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(getActivity(), R.color.main_selected, R.color.main_notselected));
        sivMoretabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Any tab tap scrolls the shared feed list back to its top, because every tab
                // reuses plvHomecategorys.
                plvHomecategorys.smoothScrollToPosition(0);
                return false;
            }
        });

        indicatorViewPager = new IndicatorViewPager(sivMoretabIndicator, vpHomepagePager);
        //设置预加载
        indicatorViewPager.setPageOffscreenLimit(1);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, final int currentItem) {
                // The reload runs as a posted task on the current looper, not inside the
                // page-change callback itself.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Index 1 is treated as "我的" only with a token, because setUserDetailData
                        // adds that tab only when logged in. Logged out, index 1 is the first
                        // interest tag and takes the tag-banner branch.
                        if (currentItem == 1 && !TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
                            //设置为我的
                            mName = "我的";
                            ivHomecategorysee.setVisibility(View.VISIBLE);
                            // Other banners are cleared so the "我的" feed starts with only its own
                            // banner row.
                            mHotBannerList.clear();
                            mTagBannerList.clear();
                            mPresenter.getMineBanner(PersonalHelper.getInstance(getActivity()).getUserToken());
                        } else {
                            mMineBannerList.clear();
                            if (currentItem == 0) {
                                mName = "热门";
                                mPresenter.getHotBanner();
                            } else {
                                // The tag id at the selected index picks the banner; index 0 never
                                // gets here because it takes the hot-banner branch.
                                mPresenter.getTagBanner(mTagList.get(currentItem).getId());
                            }
                            ivHomecategorysee.setVisibility(View.GONE);
                        }
                        // Both branches reset the list and paging, so the next banner and page-0
                        // responses append onto an empty mList.
                        mList.clear();
                        homePageAdapter.refresh(getActivity(), mList);
                        pageCount = 0;
                        homePresenter.setPage(pageCount);
                        // mPosition and mName are overwritten from the tab list, so index 1 when
                        // logged in keeps the name "我的" from its TagsBean. With a single tab, no
                        // list request is sent from here.
                        if (mTagList != null && mTagList.size() > 1) {
                            mPosition = mTagList.get(currentItem).getId();
                            mName = mTagList.get(currentItem).getName();
                            MultiRequest(mPosition, mName);
                        }
                    }
                });
            }
        });
        inflate = LayoutInflater.from(getActivity());

        // A cached tab list from an earlier run gives tabs at once. Without a cache, mTagList
        // stays the empty initial list until the tag response arrives.
        String mCacheAsTag = ACache.get(getActivity()).getAsString("HOME_TAGJSON");
        if (!TextUtils.isEmpty(mCacheAsTag)) {
            mTagList = new Gson().fromJson(mCacheAsTag, new TypeToken<List<TagsBean>>() {
            }.getType());

            Log.e("mTagList", "" + mTagList.size());
        }

        // The adapter receives the current mTagList instance, which is the cached list when one
        // was loaded above.
        tagAdapter = new MyAdapter(mTagList, getActivity().getSupportFragmentManager());

        indicatorViewPager.setAdapter(tagAdapter);
        scorePresenter = new ScorePresenter(this);
        // Sign-in state is fetched only for logged-in non-ORG users, matching setCanSignup; the
        // answer arrives in getSignState.
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserId()) && !"ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
            scorePresenter.setUserId(PersonalHelper.getInstance(getActivity()).getUserId());
            scorePresenter.performAction("actionSignDetail");
        }

        // Initial load for tab 0: hot banner plus the hot list with tag id -2. The adapter is
        // created just below and before any response is delivered to the callbacks.
        mPresenter.getHotBanner();
        mPosition = -2;
        mName = "热门";
        MultiRequest(mPosition, mName);
        homePageAdapter = new HomeDelegateImplAdapter(getActivity(), mList, HomeDelegateImplAdapter.WITH_NOHEADVIEW);
        homePageAdapter.setVoteListener(new HomeDelegateRecyclerAdapter.IVoteListener() {
            @Override
            public void sendVoteResult(long postId, long voteId, List<Long> chooseList, int position) {
                // An empty selection never reaches the server. Without a token, no request is
                // sent and the progress dialog is not shown.
                if (chooseList != null && chooseList.size() > 0) {
                    // mVotePosition and mPostId are kept for setVoteResult and setVoteContent,
                    // which refetch the post and swap it in at this row.
                    mVotePosition = position;
                    mPostId = postId;
                    //进行投票请求操作
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(getContext()).getUserToken())) {
                        mPresenter.postVoteResult(PersonalHelper.getInstance(getContext()).getUserToken(), voteId, chooseList);
                        customProgressDialog.show();
                        customProgressDialog.setMessage("投票中...");
                    }
                    Log.e("mVotePosition", "mVotePosition:" + mVotePosition + " mVoteId:" + mPostId);
                } else {
                    ToastMgr.show("请选择答案");
                }
            }
        });
        homePageAdapter.setGoodListener(new HomeDelegateRecyclerAdapter.IGoodListener() {
            @Override
            public void doLikeRequest(int position, long commentId, String token) {
                // Only one position and type are kept, so if the user taps twice before the first
                // answer arrives, the callback edits the row from the latest tap.
                curPosition = position;
                commentType = "BLOGS";
                blogsAllPresenter.setCommentId(commentId);
                blogsAllPresenter.setToken(token);
                blogsAllPresenter.performAction("BLOGSLIKE");
            }

            @Override
            public void doDisLikeRequest(int position, long likeId, String token) {
                curPosition = position;
                commentType = "BLOGS";
                blogsAllPresenter.setCommentId(likeId);
                blogsAllPresenter.setToken(token);
                blogsAllPresenter.performAction("BLOGSDISLIKE");
            }
        });
        homePageAdapter.setAddtionGoodListener(new HomeDelegateRecyclerAdapter.IAddtionGoodListener() {
            @Override
            public void doLikeRequest(int position, long commentId, String token) {
                curPosition = position;
                // COMMENT makes setCommentLikes edit the embedded comment's likes list instead of
                // the post's like count.
                commentType = "COMMENT";
                blogsAllPresenter.setCommentId(commentId);
                blogsAllPresenter.setToken(token);
                blogsAllPresenter.performAction("COMMENTLIKE");
            }

            @Override
            public void doDisLikeRequest(int position, long likeId, String token) {
                curPosition = position;
                commentType = "COMMENT";
                blogsAllPresenter.setCommentId(likeId);
                blogsAllPresenter.setToken(token);
                blogsAllPresenter.performAction("COMMENTDISLIKE");
            }
        });
        homePageAdapter.setWorkVoteListener(new HomeDelegateRecyclerAdapter.IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long blogId, String token) {
                // Blog votes share curPosition with likes; the answers arrive in setPostBlogVote
                // and setDeleteBlogVote.
                curPosition = position;
                blogsAllPresenter.setBlogId(blogId);
                blogsAllPresenter.setToken(token);
                blogsAllPresenter.performAction("BLOG_VOTE");
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {
                curPosition = position;
                blogsAllPresenter.setVoteId(voteId);
                blogsAllPresenter.setToken(token);
                blogsAllPresenter.performAction("BLOG_DELETE_VOTE");
            }
        });
        homePageAdapter.setScoreListener(new HomeDelegateRecyclerAdapter.IScoreListener() {
            @Override
            public void sendScoreResult(boolean IfCurrentUserGrade, boolean getIfCurrentUserIsThisEvaluateJury, View view, long blogId, int position) {
                //未打过分时弹出打分窗口，进行提交
                if (!IfCurrentUserGrade) {
                    //评委使用评委打分窗口，否则使用普通打分窗口
                    if (getIfCurrentUserIsThisEvaluateJury) {
                        ReleaseJudgesPopWindow releaseJudgesPopWindow = new ReleaseJudgesPopWindow(getActivity());
                        releaseJudgesPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        releaseJudgesPopWindow.setOnConfirmListener(new ReleaseJudgesPopWindow.OnConfrimClickListener() {
                            @Override
                            public void onClick(String point) {
                                // The row index is saved only when the user confirms a score, just
                                // before the request. setScoreToServer then updates that row.
                                mScorePosition = position;
                                mPresenter.postScoreToServer(blogId, point, PersonalHelper.getInstance(getActivity()).getUserToken());
                                releaseJudgesPopWindow.dismiss();
                            }
                        });
                    } else {
                        ReleasePopWindow popWindow = new ReleasePopWindow(getActivity());
                        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        popWindow.setItemOnClickListener(new JudgesScoreView.ItemOnClickListener() {
                            @Override
                            public void onClick(String point) {
                                mScorePosition = position;
                                mPresenter.postScoreToServer(blogId, point, PersonalHelper.getInstance(getActivity()).getUserToken());
                                popWindow.dismiss();
                            }
                        });
                    }
                } else {
                    ToastMgr.show("您已经打过分了");
                }
            }
        });
        homePageAdapter.setContinuousPraiseListener(new HomeDelegateRecyclerAdapter.IContinuousPraiseListener() {
            @Override
            public void doContinuousPraise(int position, long blogId, int counts, String token) {
                // setContinuousPraise writes the returned count into the row at this index.
                mContinuousPraisePosition = position;
                mPresenter.postContinuousPraise(blogId, counts, token);
            }
        });

        // The first lambda opens the topic screen. The second toggles follow: a non-zero
        // topicFollowId means the topic is already followed, so the follow is deleted.
        // postTopicFollow and deleteTopicFollow write the new id back, so the next tap does the
        // opposite.
        homePageAdapter.setOnTopicListener((topicId, type) -> IntentUtil.getInstance().intentToTopic(getActivity(), topicId), (topicId, type, topicFollowId, position) -> {
            if (topicFollowId != 0) {
                mPresenter.deleteTopicFollow(topicId, topicFollowId, PersonalHelper.getInstance(getContext()).getUserToken());
            } else {
                mPresenter.postTopicFollow(topicId, PersonalHelper.getInstance(getContext()).getUserToken());
            }
        });
        plvHomecategorys.setLayoutManager(new LinearLayoutManager(getActivity()));
        plvHomecategorys.setAdapter(homePageAdapter);
        WyxRefreshView headerView = new WyxRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        LoadingView loadingView = new LoadingView(getActivity());
        trlHomePage.setHeaderView(headerView);
        trlHomePage.setBottomView(loadingView);
        // Load-more asks for the next page of the same feed, and setHomePageData appends it.
        // Pull-to-refresh restarts from page 0 with a fresh banner.
        trlHomePage.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageCount++;
                homePresenter.setPage(pageCount);
                MultiRequest(mPosition, mName);

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                recyclerViewOnRefresh();

            }
        });
        // The stored value is parsed as a long timestamp of the last shown ad, and CalendarUtil
        // decides whether to show it again. With no stored value the ad is shown as on first use.
        if (!TextUtils.isEmpty(IsFirstUseHelper.getInstance(getActivity()).getEveryDayAdvertiseMent())) {
            long lasttime = Long.parseLong(IsFirstUseHelper.getInstance(getActivity()).getEveryDayAdvertiseMent());
            if (CalendarUtil.calIsShowAd(lasttime)) {
                Intent intent = new Intent(getActivity(), HomeAdvertisementActivity.class);
                startActivity(intent);
            }
        } else {
            Log.e("HomeFirst", "first");
            Intent intent = new Intent(getActivity(), HomeAdvertisementActivity.class);
            startActivity(intent);
        }
        ((MainActivity)getActivity()).setHomeFinish(new IActionFinish() {
            @Override
            public void doAction(String msg, int position) {
                // A "topic" action while on tab 0 only reloads the topic recommendations. Any
                // other action stops the adapter's recorder and reloads the feed, except on tab 1.
                if ("topic".equals(msg) && sivMoretabIndicator.getCurrentItem() == 0) {
                    mPresenter.getTopicRecommend(PersonalHelper.getInstance(getContext()).getUserToken());
                }else{
                    homePageAdapter.stopPreRecorder(R.mipmap.icon_voice_left);
                    Log.e("HomeFinish", "HomeFinish" + indicatorViewPager.getCurrentItem());
                    if(sivMoretabIndicator.getCurrentItem() != 1){
                        recyclerViewOnRefresh();
                    }
                }

            }
        });
        ((MainActivity)getActivity()).setFindFinish(new IActionFinish() {
            @Override
            public void doAction(String msg, int position) {
                // The find, action, mine and release callbacks all only stop the adapter's
                // recorder.
                homePageAdapter.stopPreRecorder(R.mipmap.icon_voice_left);
            }
        });
        ((MainActivity)getActivity()).setActionFinish(new IActionFinish() {
            @Override
            public void doAction(String msg, int position) {
                homePageAdapter.stopPreRecorder(R.mipmap.icon_voice_left);
            }
        });
        ((MainActivity)getActivity()).setMineFinish(new IActionFinish() {
            @Override
            public void doAction(String msg, int position) {
                homePageAdapter.stopPreRecorder(R.mipmap.icon_voice_left);
            }
        });
        ((MainActivity)getActivity()).setReleaseFinish(new IActionFinish() {
            @Override
            public void doAction(String msg, int position) {
                homePageAdapter.stopPreRecorder(R.mipmap.icon_voice_left);
            }
        });
    }

    /**
     * Clears the feed, asks for the banner that matches mName when in Study mode, then asks for
     * page 0 of the same feed. Banner and list responses both append to mList, so which rows come
     * first depends on the order the answers arrive.
     */
    private void recyclerViewOnRefresh() {
        mList.clear();
        homePageAdapter.refresh(getActivity(), mList);
        if (curstaus == Constant.HomeStatus.Study) {
            if (mName.equals("热门")) {
                mPresenter.getHotBanner();
            } else if (!mName.equals("我的")) {
                mPresenter.getTagBanner(mPosition);
            } else {
                mPresenter.getMineBanner(PersonalHelper.getInstance(getActivity()).getUserToken());
            }
        }
        pageCount = 0;
        homePresenter.setPage(pageCount);
        MultiRequest(mPosition, mName);
    }

    private void refresh() {
        // Ends both the pull-to-refresh and load-more animations on a posted task. The null check
        // matters because the views are unbound once onDestroyView has run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (trlHomePage != null) {
                    trlHomePage.finishRefreshing();
                    trlHomePage.finishLoadmore();
                }
            }
        }, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("destroy","homepagecategory destroy");
        // Views are unbound first, and then presenters are destroyed and the EventBus registration
        // from initData is removed.
        ButterKnife.unbind(this);
        if (homePresenter != null) {
            homePresenter.destroy();
        }
        if (scorePresenter != null) {
            scorePresenter.destroy();
        }
        // A score dialog that is still showing is dismissed and the reference dropped, so it is
        // not left attached to a destroyed view.
        if (mScoreDialog != null) {
            if (mScoreDialog.isShowing())
                mScoreDialog.dismiss();
            mScoreDialog = null;
        }
        if (blogsAllPresenter != null) {
            blogsAllPresenter.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_homepege_more, R.id.iv_homecategory_see, R.id.ll_homesignup_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_homepege_more:
                // Logged in opens the column editor with the current interest tags and waits for
                // its result under EDITCOLUM; logged out goes to UnloginActivity.
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
                    Intent intent = new Intent(getActivity(), EditColumnActivity.class);
                    intent.putExtra("interestTags", (Serializable) mChooseList);
                    startActivityForResult(intent,EDITCOLUM);
                } else {
                    Intent intent = new Intent(getActivity(), UnloginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_homecategory_see:
                // Flips between the two "我的" feeds. The tag and icon swap first, so MultiRequest
                // reads the new tag: icon_homesee_onlyme selects the follows request, and
                // icon_homesee_all selects the own-posts request. mPosition and mName stay
                // unchanged.
                mList.clear();
                homePageAdapter.refresh(getActivity(), mList);
                refresh();
                pageCount = 0;
                homePresenter.setPage(pageCount);
                if (ivHomecategorysee.getTag().equals(R.mipmap.icon_homesee_onlyme)) {
                    ivHomecategorysee.setTag(R.mipmap.icon_homesee_all);
                    ivHomecategorysee.setBackgroundResource(R.mipmap.icon_homesee_all);

                } else {
                    ivHomecategorysee.setTag(R.mipmap.icon_homesee_onlyme);
                    ivHomecategorysee.setBackgroundResource(R.mipmap.icon_homesee_onlyme);

                }
                mPresenter.getMineBanner(PersonalHelper.getInstance(getActivity()).getUserToken());
                MultiRequest(-1, "我的");
                break;
            case R.id.ll_homesignup_sign:
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
                    // isIfQianDaoToday comes from getSignState or a previous signin, which blocks
                    // a second sign-in request on the same day.
                    if (!isIfQianDaoToday) {
                        customProgressDialog.show();
                        customProgressDialog.setMessage("签到中...");
                        scorePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
                        scorePresenter.performAction("actionSignin");
                    } else {
                        ToastMgr.show("今日已完成签到！");
                    }
                } else {
                    Intent intent = new Intent(getActivity(), UnloginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Tab and page source for the ViewPager. Count and titles come from its own list field, while
     * page fragments read the outer mTagList; the two are the same instance unless refresh is
     * given another list. Each page is a HomePageCateGoryFragment that receives its TagsBean under
     * "HomeTags".
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {


        private List<TagsBean> list;

        public MyAdapter(List<TagsBean> list, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.list = list;
        }

        public void refresh(List<TagsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {

            return list.size();
        }

        //tab的title
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // tab_top views are reused when offered; the root of that layout must be a TextView
            // because of the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).getName());
            // View.setPadding takes pixels, so the tab gap does not scale with screen density.
            textView.setPadding(20, 0, 20, 0);
            return convertView;
        }

        //tab对应切换的fragment
        @Override
        public Fragment getFragmentForPage(int position) {
            Log.e("cg tag", mTagList.get(position) + "");
            HomePageCateGoryFragment homePageCateGoryFragment = new HomePageCateGoryFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("HomeTags", (Serializable) mTagList.get(position));
            homePageCateGoryFragment.setArguments(bundle);
            return homePageCateGoryFragment;
        }
    }


    @Override
    public void setHomePageData(Object data) {
        // The loading dialog from MultiRequest and the vote or sign-in progress dialog are both
        // closed here, since a list response ends either kind of request.
        dismissDialog();
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        // On tab 1 the event records which "我的" feed this page belongs to, using the same tag test
        // as MultiRequest.
        if (sivMoretabIndicator.getCurrentItem() == 1) {
            if (ivHomecategorysee.getTag().equals(R.mipmap.icon_homesee_onlyme)) {
                msgListEvent.setType("http://api.homefeed.example/blogs/myFollows");
            } else {
                msgListEvent.setType("http://api.homefeed.example/blogs/onlyMys");
            }

        }
        List<HomeCommonBean> list = (List<HomeCommonBean>) data;

        msgListEvent.setList(list);
        msgListEvent.setWhat(0);
        // Rows in mCacheList are taken out first, then the new page is appended after whatever
        // banner rows are already present; callers clear mList before page 0.
        mList.removeAll(mCacheList);
        mList.addAll(list);
        homePageAdapter.notifyDataSetChanged();
        refresh();
    }

    /**
     * Merges the tag response into the tabs. In the logged-in path, setUserDetailData has already
     * built "热门", "我的" and the interest tags, and each response tag is added only if no tab has
     * the same name. For example, tabs [热门, 我的, A] and response [A, B] give [热门, 我的, A, B].
     */
    @Override
    public void setTagData(Object data) {
        dismissDialog();
        List<HomeTagBean.DataBean> list = (List<HomeTagBean.DataBean>) data;
        if (list != null) {
        // The logged-out path clears the list before rebuilding it, so cached tabs are replaced
        // rather than duplicated.
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
                for (HomeTagBean.DataBean dataBean : list) {
                    TagsBean temp = new TagsBean();
                    temp.setId(dataBean.getTag().getId());
                    temp.setName(dataBean.getTag().getName());
                    boolean isContains = false;
                    for (TagsBean tagsbean : mTagList) {
                        if (temp.getName().equals(tagsbean.getName())) {
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        mTagList.add(temp);
                    }
                }
                tagAdapter.notifyDataSetChanged();
            } else {
                mTagList.clear();
                TagsBean tagsBean = new TagsBean();
                tagsBean.setName("热门");
                mTagList.add(tagsBean);
                Log.e("info", "未登陆并未设置标签，使用默认标签");

                for (HomeTagBean.DataBean dataBean : list) {
                    TagsBean temp = new TagsBean();
                    temp.setId(dataBean.getTag().getId());
                    temp.setName(dataBean.getTag().getName());
                    mTagList.add(temp);
                }
                // Marks the event as the "热门" tab with position -2, the same id initData uses.
                msgListEvent.setPosition(-2);
                msgListEvent.setName("热门");
                tagAdapter.notifyDataSetChanged();

                // Only the logged-out tab list is cached here; the logged-in list is cached in
                // setUserDetailData, before this merge.
                ACache mCache = ACache.get(getActivity());
                mCache.remove("HOME_TAGJSON");
                mCache.put("HOME_TAGJSON", new Gson().toJson(mTagList));
            }
        }
    }

    @Override
    public void setUserDetailData(Object data) {
        // Rebuilds the tabs from scratch: "热门", "我的" when a token exists, then copies of the
        // interest tags, which also become mChooseList. With interests [A, B], a logged-in user
        // gets [热门, 我的, A, B].
        GetUserDetail.DataBean getUserDetail = (GetUserDetail.DataBean) data;
        List<TagsBean> list = getUserDetail.getInterestTags();
        mTagList.clear();
        mChooseList.clear();
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
            TagsBean tagsBean = new TagsBean();
            tagsBean.setName("热门");
            TagsBean tagsBean2 = new TagsBean();
            tagsBean2.setName("我的");
            mTagList.add(tagsBean);
            mTagList.add(tagsBean2);
            Log.e("info","已经登陆已经设置标签，使用设置和默认标签");

        } else {
            TagsBean tagsBean = new TagsBean();
            tagsBean.setName("热门");
            mTagList.add(tagsBean);
            Log.e("info","已经登陆已经设置标签，使用默认标签");

        }
        if (list != null) {
            for (TagsBean bean : list) {
                TagsBean temp = new TagsBean();
                temp.setId(bean.getId());
                temp.setName(bean.getName());
                mChooseList.add(temp);
            }
        }
        mTagList.addAll(mChooseList);
        tagAdapter.notifyDataSetChanged();

        msgListEvent.setPosition(-2);
        msgListEvent.setName("热门");

        // The follow-up GET_TAG request runs after the tabs are built, so setTagData's name check
        // can skip tags the user already chose.
        homePresenter.performAction("GET_TAG");

        ACache mCache =ACache.get(getActivity());
        mCache.remove("HOME_TAGJSON");
        mCache.put("HOME_TAGJSON",new Gson().toJson(mTagList));
    }

    @Override
    public void setTeacherData(Object data) {
        dismissDialog();
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        // Teacher lists are appended without clearing; callers reset mList before page 0.
        List<HomeCommonBean> list = (List<HomeCommonBean>) data;
        mList.addAll(list);
        homePageAdapter.refresh(getActivity(), mList);
        refresh();
        Log.e("list size:",list.size()+"s");
    }

    @Override
    public void setContentData(Object data) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {
        dismissDialog();
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        // A literal message match picks the handling: the expired-session text opens the re-login
        // dialog, and the already-signed-in text also switches the sign-in icon to on. Any other
        // message is only shown as a toast.
        String result = (String) data;
        if (result != null)
            if ("用户Session已过期，请您重新登录".equals(result)) {
                showTokenInvalid();
            } else if ("今日已完成签到！".equals(result)) {
                ivHomeSignupSign.setBackgroundResource(R.mipmap.icon_homesignup_on);
                ToastMgr.show(result);
            } else {
                ToastMgr.show(result);
            }
    }

    @Override
    public void getCurrentScore(int currentScore) {

    }


    @Override
    public void getScoreDetail(List<ScoreCommonBean> data) {

    }

    @Override
    public void getSignState(SigninBean data) {
        // The flag and the icon are kept in step, and onClick checks the flag before sending a new
        // sign-in request.
        isIfQianDaoToday = data.isIfQianDaoToday();
        if (data.isIfQianDaoToday()) {
            ivHomeSignupSign.setBackgroundResource(R.mipmap.icon_homesignup_on);
        } else {
            ivHomeSignupSign.setBackgroundResource(R.mipmap.icon_homesignup_off);
        }
    }

    @Override
    public void signin(AddScoreBean data) {
        if (customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        //操作成功，改变图片
        isIfQianDaoToday = true;
        ivHomeSignupSign.setBackgroundResource(R.mipmap.icon_homesignup_on);
        if (data != null) {
            mScoreDialog = new ScoreDialog(getContext());
            mScoreDialog.showDialog(data.getKide(), data.getDetail(), data.getType(), data.getOperatePoint(), v -> {
                Intent intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("TAG", "积分兑换");
                startActivity(intent);
                mScoreDialog.dismiss();
            }, null);
        }
    }

    @Override
    public void setHotBanner(Object data) {
        Log.e("hotbanner", "成功");
        // Entries are split by their circle flag: null goes to the ad carousel, true goes to the
        // guide list, and false is dropped. For example, flags [null, true, false] give one ad,
        // one guide and one skipped entry. Both lists go into a single "AdvertisementAndGuide"
        // row.
        List<HomeCommonBean> list = (List<HomeCommonBean>) data;
        List<BannerBean> medialist = new ArrayList<>();
        List<BannerBean> homeGuideList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (HomeCommonBean homeCommonBean : list) {
                if(homeCommonBean.getCircle() == null) {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setMediaUrl(homeCommonBean.getMediaUrl());
                    bannerBean.setTarget(homeCommonBean.getTarget());
                    // targetId is turned into a string only when present, so a missing id leaves
                    // the banner's targetId unset.
                    if (homeCommonBean.getTargetId() != null)
                        bannerBean.setTargetId(homeCommonBean.getTargetId() + "");
                    bannerBean.setTargetKide(homeCommonBean.getTargetKide());
                    bannerBean.setTargetType(homeCommonBean.getTargetType());
                    bannerBean.setTargetUrl(homeCommonBean.getTargetUrl());
                    bannerBean.setTitle(homeCommonBean.getTitle());
                    bannerBean.setId(homeCommonBean.getId());
                    medialist.add(bannerBean);
                }else if (homeCommonBean.getCircle()){
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setMediaUrl(homeCommonBean.getMediaUrl());
                    bannerBean.setTarget(homeCommonBean.getTarget());
                    if (homeCommonBean.getTargetId() != null)
                        bannerBean.setTargetId(homeCommonBean.getTargetId() + "");
                    bannerBean.setTargetKide(homeCommonBean.getTargetKide());
                    bannerBean.setTargetType(homeCommonBean.getTargetType());
                    bannerBean.setTargetUrl(homeCommonBean.getTargetUrl());
                    bannerBean.setTitle(homeCommonBean.getTitle());
                    bannerBean.setId(homeCommonBean.getId());
                    homeGuideList.add(bannerBean);
                }
            }
            HomeCommonBean homeCommonBean = new HomeCommonBean();
            homeCommonBean.setType("AdvertisementAndGuide");
            homeCommonBean.setCustomAdlist(medialist);
            homeCommonBean.setCustomHomeGuideList(homeGuideList);
            mHotBannerList.clear();
            mHotBannerList.add(0, homeCommonBean);
            mList.addAll(mHotBannerList);

            homePageAdapter.refresh(getActivity(), mList);
            refresh();
        }
        // Topic recommendations are requested even when no banner row was added. getTopicRecommend
        // then has no row to attach them to.
        mPresenter.getTopicRecommend(PersonalHelper.getInstance(getContext()).getUserToken());

    }

    @Override
    public void setTagBanner(Object data) {
        Log.e("tagbanner", "成功");
        // Every entry goes into one "Advertisement" row, with no circle split; nothing is appended
        // when the response is empty.
        List<HomeCommonBean> list = (List<HomeCommonBean>) data;
        List<BannerBean> medialist = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (HomeCommonBean homeCommonBean : list) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setMediaUrl(homeCommonBean.getMediaUrl());
                bannerBean.setTarget(homeCommonBean.getTarget());
                if (homeCommonBean.getTargetId() != null)
                    bannerBean.setTargetId(homeCommonBean.getTargetId() + "");
                bannerBean.setTargetKide(homeCommonBean.getTargetKide());
                bannerBean.setTargetType(homeCommonBean.getTargetType());
                bannerBean.setTargetUrl(homeCommonBean.getTargetUrl());
                bannerBean.setTitle(homeCommonBean.getTitle());
                medialist.add(bannerBean);
            }
            HomeCommonBean homeCommonBean = new HomeCommonBean();
            homeCommonBean.setType("Advertisement");
            homeCommonBean.setCustomAdlist(medialist);
            mTagBannerList.clear();
            mTagBannerList.add(0, homeCommonBean);
            mList.addAll(mTagBannerList);
            homePageAdapter.notifyDataSetChanged();
            refresh();
        }

    }

    @Override
    public void setMineBanner(Object data) {
        Log.e("minebanner", "成功");
        List<HomeCommonBean> list = (List<HomeCommonBean>) data;
        List<BannerBean> medialist = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (HomeCommonBean homeCommonBean : list) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setMediaUrl(homeCommonBean.getMediaUrl());
                bannerBean.setTarget(homeCommonBean.getTarget());
                if (homeCommonBean.getTargetId() != null)
                    bannerBean.setTargetId(homeCommonBean.getTargetId() + "");
                bannerBean.setTargetKide(homeCommonBean.getTargetKide());
                bannerBean.setTargetType(homeCommonBean.getTargetType());
                bannerBean.setTargetUrl(homeCommonBean.getTargetUrl());
                bannerBean.setTitle(homeCommonBean.getTitle());
                medialist.add(bannerBean);
            }
            HomeCommonBean homeCommonBean = new HomeCommonBean();
            homeCommonBean.setType("Advertisement");
            homeCommonBean.setCustomAdlist(medialist);
            mMineBannerList.clear();
            mMineBannerList.add(0, homeCommonBean);
            mList.addAll(mMineBannerList);
            homePageAdapter.refresh(getActivity(), mList);
            refresh();
        }
        // Student users also get their matches, even when the banner response was empty. In that
        // case getMineMatch appends the match row instead of placing it after the banner.
        if("STUDY".equals(PersonalHelper.getInstance(getActivity()).getUserType())){
            //如果是学生身份，添加我的比赛
            mPresenter.getMineMatch(PersonalHelper.getInstance(getContext()).getUserId(),
                    PersonalHelper.getInstance(getContext()).getUserToken(),
                    0,
                    7
                    );
        }
    }

    @Override
    public void setVoteResult(Object data) {
        // The progress dialog opened in sendVoteResult stays up until setVoteContent delivers the
        // refetched post.
        ToastMgr.show("投票成功");
        //投票成功后重新请求投票内容
        mPresenter.getVoteContent(mPostId, PersonalHelper.getInstance(getActivity()).getUserToken());
    }

    @Override
    public void setVoteContent(Object data) {
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        HomeCommonBean homeCommonBean = (HomeCommonBean) data;
        // The row at mVotePosition is swapped only when the refetched post carries a vote;
        // otherwise the list is left as is.
        if (homeCommonBean.getVote() != null) {
            mList.remove(mVotePosition);
            mList.add(mVotePosition, homeCommonBean);
            homePageAdapter.refresh(getActivity(), mList);
        }
    }

    @Override
    public void setScoreToServer(Object data) {
        // A non-empty point replaces the shown score text and the grader count goes up by one, for
        // example 4 to 5. The row is marked as scored even when data is null, so the score popup
        // will not open again for it.
        if (data != null) {
            UploadScore uploadScore = (UploadScore) data;
            if (!TextUtils.isEmpty(uploadScore.point)) {
                mList.get(mScorePosition).setGradedStr(uploadScore.point);
            }
            mList.get(mScorePosition).setGraded(mList.get(mScorePosition).getGraded() + 1);
        }
        mList.get(mScorePosition).setIfCurrentUserGrade(true);
        homePageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setContinuousPraise(Object data) {
        HeartBean heartBean = (HeartBean) data;
        if (heartBean != null) {
            // Both heart fields take the count returned by the server rather than adding to the
            // local value.
            mList.get(mContinuousPraisePosition).setMyHearted(heartBean.hearted);
            mList.get(mContinuousPraisePosition).setHearted(heartBean.hearted);
            homePageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTopicRecommend(List<TopicCommonBean> data) {
        if (data != null) {
            // The list is attached to every "AdvertisementAndGuide" row found, which setHotBanner
            // creates.
            for (int i = 0; i < mList.size(); i++) {
                if ("AdvertisementAndGuide".equals(mList.get(i).getType())) {
                    mList.get(i).setTopicRecommend(data);
                    homePageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void postTopicFollow(long topicId, long topicFollowId) {
        if (mList != null && mList.size() > 0) {
            for (HomeCommonBean homeCommonBean : mList) {
                if ("AdvertisementAndGuide".equals(homeCommonBean.getType())) {
                    for (TopicCommonBean topicCommonBean : homeCommonBean.getTopicRecommend()) {
                        if (topicCommonBean.getId() == topicId) {
                            topicCommonBean.setIfMyFollowd(topicFollowId);
                            homePageAdapter.refresh(getActivity(), mList);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void deleteTopicFollow(long topicId) {
        if (mList != null && mList.size() > 0) {
            for (HomeCommonBean homeCommonBean : mList) {
                if ("AdvertisementAndGuide".equals(homeCommonBean.getType())) {
                    for (TopicCommonBean topicCommonBean : homeCommonBean.getTopicRecommend()) {
                        if (topicCommonBean.getId() == topicId) {
                            topicCommonBean.setIfMyFollowd(0L);
                            homePageAdapter.refresh(getActivity(), mList);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getMineMatch(List<MatchNewBean> data) {
        // All matches go into one "MineMatch" row.
        if(data != null ){
            Log.e("MatchNewBean", data.size() + "");
            HomeCommonBean homeCommonBean = new HomeCommonBean();
            homeCommonBean.setType("MineMatch");
            homeCommonBean.setCustomMineMatchList(data);
            List<HomeCommonBean> minematchlist = new ArrayList<>();
            minematchlist.add(homeCommonBean);
            // When the mine banner is present in mList, the match row goes right after it.
            // Otherwise the match row is appended.
            int bannerIndex = mMineBannerList.size() > 0 ? mList.indexOf(mMineBannerList.get(0)) : -1;
            if(bannerIndex >= 0){
                mList.addAll(bannerIndex + 1,minematchlist);
            }else{
                mList.addAll(minematchlist);
            }
            homePageAdapter.refresh(getActivity(), mList);
            refresh();
        }
    }

    @Override
    public void scanLogin() {
        // The scan login succeeded, so the organisation back-office page opens.
        Intent intent = new Intent(getContext(),MineDetailActivity.class);
        intent.putExtra("TAG","机构后台登录");
        startActivity(intent);
    }


    @Override
    public void setErrorData(int code, Object data) {
        // Closes the progress dialog and shows the message. The log line concatenates data even
        // when it is null.
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        if (data != null)
            ToastMgr.show((String)data);
        Log.e("errordata", code + (String) data);
    }
    /**
     * 点赞成功回调，直接修改本地数据
     */
    @Override
    public void setCommentLikes(Object data) {
        // BLOGS: the like count rises by one and the returned like id is stored, so the next tap
        // sends a dislike with that id. COMMENT: an empty LikesBean is appended, so the like count
        // shown from the list size goes from, say, 3 to 4, and the returned id is stored as an
        // int.
        HomeCommonBean bean = (HomeCommonBean) data;
        if (commentType.equals("BLOGS")) {
            int position = curPosition;
            mList.get(position).setZaned(mList.get(position).getZaned() + 1);
            mList.get(position).setIfMyLiked(bean.getId());
            homePageAdapter.refresh(getActivity(), mList);
        } else if (commentType.equals("COMMENT")) {
            int position = curPosition;
            ArrayList<LikesBean> listtmp = (ArrayList<LikesBean>) mList.get(position).getDianpingshowinlist().getComment().getLikes();
            if (listtmp == null) {
                listtmp = new ArrayList<>();
            }
            listtmp.add(new LikesBean());
            mList.get(position).getDianpingshowinlist().getComment().setLikes(listtmp);
            mList.get(position).getDianpingshowinlist().getComment().setIfMyLiked((int) bean.getId());
            homePageAdapter.refresh(getActivity(), mList);
        }
    }

    @Override
    public void setCommentDisLikes(Object data) {
        // Undoes setCommentLikes at curPosition: the count drops by one and the like id returns to
        // 0, or for a comment the last likes entry is removed.
        if (commentType.equals("BLOGS")) {
            int position = curPosition;
            mList.get(position).setZaned(mList.get(position).getZaned() - 1);
            mList.get(position).setIfMyLiked(0L);
            homePageAdapter.refresh(getActivity(), mList);
        } else if (commentType.equals("COMMENT")) {
            int position = curPosition;
            ArrayList<LikesBean> listtmp = (ArrayList<LikesBean>) mList.get(position).getDianpingshowinlist().getComment().getLikes();
            listtmp.remove(listtmp.size() - 1);
            mList.get(position).getDianpingshowinlist().getComment().setLikes(listtmp);
            mList.get(position).getDianpingshowinlist().getComment().setIfMyLiked(0);
            homePageAdapter.refresh(getActivity(), mList);
        }
    }

    @Override
    public void setCommentReply(Object data) {//不需要处理

    }

    @Override
    public void setDeleteComment(Object data) {//不需要处理
    }

    @Override
    public void setPostBlogVote(Object data) {
        // The returned vote id is stored, and a missing vote count starts at 1 instead of adding
        // to null.
        if (data != null && data instanceof SimpleIdBean) {
            //投票成功，直接写入返回的投票id
            SimpleIdBean bean = (SimpleIdBean) data;
            int position = curPosition;
            mList.get(position).setIfVote(bean.getId());
            if (mList.get(position).getVoteNum() != null) {
                mList.get(position).setVoteNum(mList.get(position).getVoteNum() + 1);
            } else {
                mList.get(position).setVoteNum((long) 1);
            }
            homePageAdapter.refresh(getActivity(), mList);
        }
    }

    @Override
    public void setDeleteBlogVote(Object data) {
        // Clears the vote id and lowers the count at curPosition, undoing setPostBlogVote.
        int position = curPosition;
        mList.get(position).setIfVote(0L);
        mList.get(position).setVoteNum(mList.get(position).getVoteNum() - 1);
        homePageAdapter.refresh(getActivity(), mList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for any request code other than the scanner's, so the
        // column editor result is handled in the else branch. A scan with null contents was
        // cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
            } else {
                Log.d("MainActivity", "Scanned" + result.getContents());
                mPresenter.scanLogin(result.getContents(),PersonalHelper.getInstance(getContext()).getUserToken());
            }
        } else {
            if(requestCode == EDITCOLUM) {
                if(resultCode == getActivity().RESULT_OK){
                    showLoadingDialog(getActivity(),"数据加载中...   ");
                    // After a one-second delay, a chosen tag id of 0 or more taken while on an
                    // interest tab (index above 1) makes the fragment jump to tab 2 and reload
                    // with that tag. For example, chooseId 12 on tab 3 sets mPosition to 12. The
                    // tab data is fetched again in every case to rebuild the strip.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(data!=null){
                                mChooseTagId = data.getIntExtra("chooseId", -3);
                                String chooseName = data.getStringExtra("chooseName");
                                if (mChooseTagId >= 0) {
                                    Log.e("choose", mChooseTagId + "|" + chooseName + "|");
                                    if (sivMoretabIndicator.getCurrentItem() > 1) {
                                        mPosition = mChooseTagId;
                                        mName = chooseName;
                                        sivMoretabIndicator.setCurrentItem(2, true);
                                        recyclerViewOnRefresh();
                                    }
                                }
                            }
                            getTagData();
                        }
                    }, 1000);
                }
            }
            // super receives only results that are not scan results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void getTagData() {
        // Logged out asks directly for public tags (setTagData). Logged in asks for user detail
        // first (setUserDetailData), which then chains a GET_TAG request.
        if (TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
            homePresenter.performAction("GET_TAG");
        } else {
            homePresenter.setUserId(PersonalHelper.getInstance(getActivity()).getUserId());
            homePresenter.performAction("GET_USERDETAIL");
        }
    }


    /**
     * 获取教师学员列表
     */
    private void MultiRequest(int tagid, String msg) {
        // The loading dialog is closed in setHomePageData, setTeacherData or setErrorData. The
        // page number must be set on homePresenter before this call.
        showLoadingDialog(getActivity(),"数据加载中...   ");
        if (curstaus == Constant.HomeStatus.Study) {
            //如果当前是学员状态，根据点击来请求数据
            homePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
            // "我的" chooses between two feeds from the see-toggle's tag, "热门" uses the presenter's
            // default action, and any other name loads the feed for tagid; tagid is used only in
            // that last branch.
            if (msg.equals("我的")) {
                if (ivHomecategorysee.getTag().equals(R.mipmap.icon_homesee_onlyme)) {
                    homePresenter.setUrl("http://api.homefeed.example/blogs/myFollows");
                    homePresenter.performAction("GET_MYFOLLOW");
                } else {
                    homePresenter.setUrl("http://api.homefeed.example/blogs/onlyMys");
                    homePresenter.performAction("GET_MYFOLLOW");
                }
            } else if (msg.equals("热门")) {
                homePresenter.performAction();
            } else {
                homePresenter.setTagId(tagid);
                homePresenter.performAction("GET_TAGLIST");
            }

        } else if (curstaus == Constant.HomeStatus.Teacher) {
            homePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
            homePresenter.performAction("GET_TEACHERLIST");
        }
    }

    public void onEvent(MsgListEvent event) {
        // Only upload-finished events marked "fromHomepage" are handled. With at least two tabs,
        // the feed switches to tab 1 so the page-change listener reloads it, or reloads directly
        // when already on tab 1. A reward in the event is then shown as a toast for teachers or as
        // a dialog for students.
        if (event.getWhat() == MsgListEvent.UPLOAD_FINISH && event.getName().equals("fromHomepage")) {
            Log.e("onEvent", "我的");
            if (mTagList != null && mTagList.size() >= 2) {
                msgListEvent.setPosition(-1);
                msgListEvent.setName("我的");
                mList.clear();
                homePageAdapter.refresh(getActivity(), mList);
                refresh();
                pageCount = 0;
                homePresenter.setPage(pageCount);
                if(sivMoretabIndicator.getCurrentItem() != 1){
                    indicatorViewPager.setCurrentItem(1, true);
                }else{
                    recyclerViewOnRefresh();
                }

            }
            if (event.getData() != null) {
                if ("TEACHER".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                    new ScoreToast().showScoreToast(getContext().getApplicationContext(), event.getData().getKide(), event.getData().getDetail(), event.getData().getType(), event.getData().getOperatePoint());
                } else if ("STUDY".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                    mScoreDialog = new ScoreDialog(getContext());
                    mScoreDialog.showDialog(event.getData().getKide(), event.getData().getDetail(), event.getData().getType(), event.getData().getOperatePoint(), v -> {
                        Intent intent = new Intent(getContext(), MineDetailActivity.class);
                        intent.putExtra("TAG", "我的积分");
                        startActivity(intent);
                        mScoreDialog.dismiss();
                    }, null);
                }
            }
        }
    }

    public void onEvent(UserSigninEvent event) {
        // A sign-in done on another screen switches the icon on, but only when the event says
        // signed in.
        if (event.isIfSignin()) {
            ivHomeSignupSign.setBackgroundResource(R.mipmap.icon_homesignup_on);
        }
    }

    /**
     * 其他界面操作后通过事件通知，在这里同步刷新列表数据
     */
    public void onEvent(OperationEvent event) {
        // Only events sourced "HOMEPAGE_LIST" are applied. Each category repeats the edit of the
        // matching presenter callback, using the row index carried in the event instead of a saved
        // field.
        if("HOMEPAGE_LIST".equals(event.getSource())){
            if("COMMENTLIKES".equals(event.getCategory())){
                //点赞成功，直接写入返回的id
                long homeCommonId = (long)event.getData();
                int position = event.getPosition();
                mList.get(position).setZaned(mList.get(position).getZaned() + 1);
                mList.get(position).setIfMyLiked(homeCommonId);
                homePageAdapter.refresh(getActivity(), mList);
            }else if("COMMENTDISLIKES".equals(event.getCategory())){
                int position = event.getPosition();
                mList.get(position).setZaned(mList.get(position).getZaned() - 1);
                mList.get(position).setIfMyLiked(0L);
                homePageAdapter.refresh(getActivity(),mList);
            }else if("POSTBLOGVOTE".equals(event.getCategory())){
                //投票成功，直接写入返回的投票id
                if(event.getData() != null && event.getData() instanceof SimpleIdBean) {
                    SimpleIdBean bean = (SimpleIdBean)event.getData();
                    int position = event.getPosition();
                    mList.get(position).setIfVote(bean.getId());
                    if(mList.get(position).getVoteNum() != null){
                        mList.get(position).setVoteNum(mList.get(position).getVoteNum() + 1);
                    }else{
                        mList.get(position).setVoteNum((long)1);
                    }
                    homePageAdapter.refresh(getActivity(), mList);
                }
            }else if ("DELETEBLOGVOTE".equals(event.getCategory())){
                int position = event.getPosition();
                mList.get(position).setIfVote(0L);
                mList.get(position).setVoteNum(mList.get(position).getVoteNum() - 1);
                homePageAdapter.refresh(getActivity(), mList);
            }else if("POSTSCORETOSERVER".equals(event.getCategory())){
                int position = event.getPosition();
                if (event.getData() != null) {
                    UploadScore uploadScore = (UploadScore) event.getData();
                    if (!TextUtils.isEmpty(uploadScore.point)) {
                        mList.get(position).setGradedStr(uploadScore.point);
                    }
                    mList.get(position).setGraded(mList.get(position).getGraded() + 1);
                }
                mList.get(position).setIfCurrentUserGrade(true);
                homePageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setCanSignup(){
        // ORG users cannot sign in, so the row is hidden for them and shown for everyone else.
        if("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())){
            llHomeSignupSign.setVisibility(View.GONE);
        }else{
            llHomeSignupSign.setVisibility(View.VISIBLE);
        }
    }
}
