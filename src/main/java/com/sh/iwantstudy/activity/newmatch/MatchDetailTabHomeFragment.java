/*
 * Shows a match's detail page as an embedded H5 page above a paged list of works, chosen by three
 * rank tabs and, on the vote tab, three period sub-tabs. initData reads the match ids from the
 * host activity's intent, loads the H5 page, asks for the match plan and then the evaluate
 * details, and fetches page 0 of the current tab. Presenter callbacks append to the shared
 * dataList and pass it back to mAdapter, while the tab indexes and page choose the next request.
 * Links in the H5 page are caught to start sign-up, work upload, promotion and height changes.
 * Screen filters picked in another activity come back through onActivityResult.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.common.ScreenResultActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchUploadWorksActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.adpater.common.ScreenCommonAdapter;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.EvaluateSectionListBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.bean.MatchScreenContentBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.contract.newmatch.MatchDetailVersion2Contract;
import com.sh.iwantstudy.contract.newmatch.MatchDetailVersion2Model;
import com.sh.iwantstudy.contract.newmatch.MatchDetailVersion2Presenter;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.listener.IVoiceActionListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.LayoutUtils;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.web.CommonMatchWebViewClient;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;
import com.sh.iwantstudy.view.nestedview.HeaderScrollHelper;
import com.sh.iwantstudy.view.nestedview.HeaderScrollView;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view side of the match-detail contract. It is also the scrollable container that
 * HeaderScrollView asks for the list it scrolls.
 */
public class MatchDetailTabHomeFragment extends SeniorBaseFragment<MatchDetailVersion2Presenter, MatchDetailVersion2Model> implements HeaderScrollHelper.ScrollableContainer, MatchDetailVersion2Contract.View {
    /**
     * Views set by the view binder from the layout; they are null before binding and after unbind.
     */
    WebView wvDetailVersion2;
    LinearLayout llDetailTopVersion2;
    XRecyclerView xrvDetailMatchListVersion2;
    HeaderScrollView nsvDetailRootVersion2;
    RecyclerView rvDetailMatchTitleVerison2;
    RecyclerView rvDetailMatchSubTitleVerison2;
    TextView tvDetailScreenVersion2;
    LinearLayout llDetailRootVersion2;
    LinearLayout llDetailMatchListNotFounds;

    /**
     * Ids and flags that initParams reads from the host activity's intent; mEvaluateGroupId
     * defaults to -1 and the others to 0, null or false.
     */
    private long mEvaluateId;
    private long mFromEvaluateId;
    private long mEvaluateGroupId;
    private String mUserId;
    private String mReferenceName;
    /**
     * Filled by getEvaluatesById. Until that callback arrives, the H5 sign-up, upload and
     * promotion links only show a toast or do nothing.
     */
    private EvaluateNewBean mEvaluateNewBean;
    /**
     * Match plan from getMatchPlan; goToMatchPlan and getApplyState read its team-apply flag and
     * ep list.
     */
    private MatchPlanBean mData;
    private long mSpecialAreaId;
    private boolean mShowTeacherList;

    /**
     * Zero-based index of the page last requested. A tab change resets it to 0, and each load-more
     * call raises it by one; a failed load-more lowers it again.
     */
    private int page = 0;
    /**
     * True only while a load-more request is pending, so setErrorData knows whether to undo the
     * page step.
     */
    private boolean mLoadingMore;
    /**
     * Selected tab (0 score rank, 1 vote rank, 2 all works) and sub-tab (0 total, 1 month, 2 week
     * on the vote tab). doRequest picks the presenter call from both.
     */
    private int mTitlePosition = 0;
    private int mTitleSubPosition = 0;
    private HomePageDelegateImplAdapter mAdapter;
    /**
     * Rows shown by mAdapter. Each result callback appends to it and passes it to
     * mAdapter.refresh, and a tab or filter change clears it.
     */
    private List<HomePageCommonBean> dataList = new ArrayList();
    /**
     * Page count from the last screened result; the screen button caps its current page at this
     * value.
     */
    private int totalPage = 0;
    /**
     * Screen filter values returned by ScreenResultActivity. They are sent with each all-works
     * request and handed back to that activity when it opens again.
     */
    private int dp;
    private int pf;
    private int hx = 0;
    private String date;
    private int tp = 0;

    /**
     * Default ratio until initParams replaces it with LayoutUtils.ScreenDeviceRate; the H5 height
     * handler compares it with 1.78.
     */
    private float mScreenDeviceRate = 1.778f;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matchdetail_tabhome;
    }

    /**
     * initParams must run first, because the web client built in initWebView captures the ids it
     * reads. initBottomList must run before updateListPosition1, which uses mAdapter.
     * initSubTitle(0) matches the default tab 0.
     */
    @Override
    protected void initData() {
        initParams();
        initWebView();
        initTitle();
        initSubTitle(0);
        initBottomList();
        updateListPosition1();
        // Registers this fragment so the header scroll view can ask getScrollableView for the list
        // to hand scrolling to.
        nsvDetailRootVersion2.setCurrentScrollableContainer(this);
    }


    private void initWebView() {
        wvDetailVersion2.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        wvDetailVersion2.getSettings().setJavaScriptEnabled(true);
        wvDetailVersion2.getSettings().setDomStorageEnabled(true);
        wvDetailVersion2.getSettings().setUseWideViewPort(true);
        wvDetailVersion2.getSettings().setLoadWithOverviewMode(true);
        // Mode 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW: the https page, whose URL carries the
        // token, may load no http resources. The setter only exists from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            //不允许混合内容
            wvDetailVersion2.getSettings().setMixedContentMode(1);
        }
        // The web app cache lives in a learnapp folder under the app's cache directory, and its
        // size is left uncapped.
        String cacheDirPath = getActivity().getCacheDir().getAbsolutePath() + "/learnapp";
        Log.e("LEARNAPP", "cacheDirPath:" + cacheDirPath);
        //缓存
        wvDetailVersion2.getSettings().setAppCachePath(cacheDirPath);
        //缓存大小
        wvDetailVersion2.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        //开启缓存
        wvDetailVersion2.getSettings().setAppCacheEnabled(true);

        // The client receives the ids when it is built, so later changes to these fields do not
        // reach it. Ad requests from the page go to the presenter and come back in
        // getAd(BannerBean).
        wvDetailVersion2.setWebViewClient(new CommonMatchWebViewClient(getActivity(), mEvaluateId, 0, mFromEvaluateId, mEvaluateGroupId) {
            @Override
            public void getAd(long adId) {
                mPresenter.getAd(adId, PersonalHelper.getInstance(getActivity()).getUserToken());
            }

            // Checks the URL against four markers in order, and the first match is handled here. A
            // handled URL returns true, so the WebView does not load it; any other URL goes to the
            // base client.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (s.contains("/catch/contest/ifsignup")) {
                    goToMatchPlan();
                    return true;
                } else if (s.contains("/catch/contest/mywork")) {
                    if (mEvaluateNewBean != null) {
                        Intent intentToWork = new Intent(getActivity(), MatchUploadWorksActivity.class);
                        intentToWork.putExtra("uploadType", mEvaluateNewBean.getUploadType());
                        intentToWork.putExtra("evaluateApplyId", mEvaluateNewBean.getEvaluateApplyId());
                        intentToWork.putExtra("uploadType", mEvaluateNewBean.getUploadType());
                        startActivityForResult(intentToWork, 12);
                    } else {
                        ToastMgr.show("未获取到find相关比赛信息");
                    }
                    return true;
                } else if (s.contains("/catch/contest/myAdvance")) {
                    // One next evaluate opens directly and several open a list to choose from.
                    // With none, nothing opens, though the URL is still consumed.
                    if (mEvaluateNewBean != null && mEvaluateNewBean.getNextEvaluates() != null) {
                        List<EvaluateSectionListBean> nextEvaluates = mEvaluateNewBean.getNextEvaluates();
                        if (nextEvaluates.size() == 1) {
                            IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(getActivity(),
                                    nextEvaluates.get(0).getId(),
                                    "AdminEvaluate");
                        } else if (nextEvaluates.size() > 1) {
                            IntentUtil.getInstance().intentToPromotionEvaluateList(getActivity(), mEvaluateNewBean.getNextEvaluates());
                        }
                    }
                    return true;
                } else if (s.contains("/isInAndroid/?isMount=true")) {
                    Log.e("LEARNAPP", "REGex:" + s);
                    // Takes the value after height= in the first &-separated part that contains
                    // it; for ...?isMount=true&height=820 this gives 820. Integer.parseInt throws
                    // on a value that is not a whole number.
                    String height = null;
                    String[] splitArr = s.split("[&]");
                    for (String split : splitArr) {
                        if (split.contains("height=")) {
                            height = split.substring(split.indexOf("height=") + "height=".length());
                            Log.e("LEARNAPP", "H5 height:" + height + " height");
                            break;
                        }
                    }
                    if (wvDetailVersion2 != null && height != null) {
                        int heightInt = Integer.parseInt(height);
                        ViewGroup.LayoutParams layoutParams = wvDetailVersion2.getLayoutParams();
                        // When the rate exceeds 1.78 the height is scaled by 1.374, so 820 becomes
                        // 1126 after the int cast. Otherwise the page's height is used as is.
                        if (mScreenDeviceRate > 1.78f) {
                            Log.e("LEARNAPP", "mScreenDeviceRate" + (int) (mScreenDeviceRate * heightInt));
                            layoutParams.height = (int) (heightInt * 1.374);
                        } else {
                            layoutParams.height = heightInt;
                        }
                        wvDetailVersion2.setLayoutParams(layoutParams);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                Log.e("onPageLoadTime", DensityUtil.getWindowHeight(getActivity()) + " onPageStarted");

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Log.e("onPageLoadTime", DensityUtil.getWindowHeight(getActivity()) + " onPageFinished");

            }
        });
    }

    /**
     * With needLogin set, this opens the login screen with request 12 and loads nothing here.
     * Otherwise a zero evaluateId only shows an error toast. Any other id loads the H5 page and
     * asks for the match plan, whose callback then asks for the evaluate details.
     */
    private void initParams() {
        mScreenDeviceRate = LayoutUtils.ScreenDeviceRate(getActivity());
        mEvaluateGroupId = getActivity().getIntent().getLongExtra("evaluateGroupId", -1);
        mEvaluateId = getActivity().getIntent().getLongExtra("evaluateId", 0);
        mFromEvaluateId = getActivity().getIntent().getLongExtra("fromEvaluateId", 0);
        mUserId = getActivity().getIntent().getStringExtra("reference");
        mReferenceName = getActivity().getIntent().getStringExtra("referenceName");
        mSpecialAreaId = getActivity().getIntent().getLongExtra("specialAreaId", 0);
        mShowTeacherList = getActivity().getIntent().getBooleanExtra("showTeacherList", false);
        if (getActivity().getIntent().getBooleanExtra("needLogin", false)) {
            Intent intentUserInterface = new Intent(getActivity(), UserInterfaceActivity.class);
            intentUserInterface.putExtra("justLogin", true);
            startActivityForResult(intentUserInterface, 12);
        } else {
            if (mEvaluateId == 0) {
                ToastMgr.show("获取比赛信息失败");
            } else {
                loadData();
                mPresenter.getMatchPlan(mEvaluateId, PersonalHelper.getInstance(getActivity()).getUserToken());
            }
        }
    }

    /**
     * Stops both list indicators. If the failure was a load-more, page steps back so the next
     * load-more asks for the same page again; page 2 failing returns page to 1. A token-invalid
     * code shows the token prompt, and anything else shows data as a toast, so data is cast to
     * String.
     */
    @Override
    public void setErrorData(int viewType, Object data) {
        if (xrvDetailMatchListVersion2 != null) {
            xrvDetailMatchListVersion2.refreshComplete();
            xrvDetailMatchListVersion2.loadMoreComplete();
        }
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }
        dismissDialog();
        String errMsg = (String) data;
        if (viewType == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show(errMsg);
        }
    }

    /**
     * Builds the H5 address from the evaluate id and the user's token, then passes it through
     * UrlFactory.getH5LoadUrl before loading.
     */
    private void loadData() {
        String loadUrl = "https://h5.learnapp.example/contests/new-contest-class/" + String.valueOf(mEvaluateId) + "?token=" + PersonalHelper.getInstance(getActivity()).getUserToken();
        wvDetailVersion2.loadUrl(UrlFactory.getH5LoadUrl(loadUrl));

    }


    /**
     * The three labels are indexes 0, 1 and 2, which doRequest and initSubTitle switch on. Picking
     * one resets the sub-tab to 0, rebuilds the sub-tabs and reloads from page 0.
     */
    private void initTitle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDetailMatchTitleVerison2.setLayoutManager(layoutManager);

        List<String> dataList = new ArrayList<>();
        dataList.add("评分榜");
        dataList.add("投票榜");
        dataList.add("全部作品");

        final ScreenCommonAdapter titleAdapter = new ScreenCommonAdapter<>(getActivity(), dataList, ScreenCommonAdapter.WEB_TITLE_TYPE);
        rvDetailMatchTitleVerison2.setAdapter(titleAdapter);
        titleAdapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String obj, int position) {
                mTitlePosition = position;
                mTitleSubPosition = 0;
                initSubTitle(position);
                updateListPosition1();
            }
        });

    }

    /**
     * Only the vote tab (1) has sub-tabs, so its top bar is 68dp high with a 60dp scroll offset.
     * Tabs 0 and 2 get 41.9dp and 37dp with an empty sub-tab list, and only tab 2 shows the screen
     * button. Any other position changes neither the sizes nor the button.
     */
    private void initSubTitle(int position) {
        List<String> dataList = new ArrayList<>();
        if (position == 1) {//投票榜中栏目
            LayoutUtils.setViewGroupDpHeight(getActivity(), llDetailTopVersion2, 68.0f);
            nsvDetailRootVersion2.setTopOffset(DensityUtil.dip2px(getActivity(), 60.0f));
            dataList.add("总榜");
            dataList.add("月榜");
            dataList.add("周榜");
            tvDetailScreenVersion2.setVisibility(View.GONE);
        } else if (position == 0) {//评分榜中栏目
            LayoutUtils.setViewGroupDpHeight(getActivity(), llDetailTopVersion2, 41.9f);
            nsvDetailRootVersion2.setTopOffset(DensityUtil.dip2px(getActivity(), 37.0f));
            tvDetailScreenVersion2.setVisibility(View.GONE);
        } else if (position == 2) {//全部作品中栏目
            LayoutUtils.setViewGroupDpHeight(getActivity(), llDetailTopVersion2, 41.9f);
            nsvDetailRootVersion2.setTopOffset(DensityUtil.dip2px(getActivity(), 37.0f));
            tvDetailScreenVersion2.setVisibility(View.VISIBLE);//筛选按钮
            tvDetailScreenVersion2.setOnClickListener(view -> {
                Intent screenresultintent = new Intent(getActivity(), ScreenResultActivity.class);
                // Turns the zero-based page into a one-based page no larger than totalPage. Page 0
                // gives 1 and page 2 gives 3, which becomes 2 when totalPage is 2. Before any
                // screened result totalPage is 0, so current becomes 0.
                int current = (page == 0) ? 1 : (1 + page);
                if (current > totalPage) {
                    current = totalPage;
                }
                Log.e("current", "" + current);
                screenresultintent.putExtra("current", current);
                screenresultintent.putExtra("dp", dp);
                screenresultintent.putExtra("pf", pf);
                screenresultintent.putExtra("hx", hx);
                screenresultintent.putExtra("date", date);
                screenresultintent.putExtra("tp", tp);
                screenresultintent.putExtra("totalPage", totalPage);
                startActivityForResult(screenresultintent, 1002);
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDetailMatchSubTitleVerison2.setLayoutManager(layoutManager);

        final ScreenCommonAdapter subTitleAdapter = new ScreenCommonAdapter<>(getActivity(), dataList, ScreenCommonAdapter.WEB_SUBTITLE_TYPE);
        rvDetailMatchSubTitleVerison2.setAdapter(subTitleAdapter);
        // Changing a sub-tab keeps the current tab and reloads from page 0.
        subTitleAdapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String obj, int position) {
                mTitleSubPosition = position;
                updateListPosition1();
            }
        });

    }


    /**
     * Sets up the works list and routes its row actions (vote, score, continuous praise, voice
     * play) to the presenter or to popups. Results come back through blogVote, postScoreToServer
     * and postContinuousPraise.
     */
    private void initBottomList() {
        mAdapter = new HomePageDelegateImplAdapter(getActivity(), dataList, HomePageDelegateImplAdapter.WITH_HEADVIEW);
        mAdapter.setShowRank(true);
        xrvDetailMatchListVersion2.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDetailMatchListVersion2.setAdapter(mAdapter);
        //关闭xrv嵌套滚动
        xrvDetailMatchListVersion2.setNestedScrollingEnabled(false);
        xrvDetailMatchListVersion2.setLoadingMoreProgressStyle(7);
        xrvDetailMatchListVersion2.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh loads nothing; it only ends the refresh indicator.
                xrvDetailMatchListVersion2.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request. A failed request lowers it again.
                page++;
                mLoadingMore = true;
                doRequest(mTitlePosition, mTitleSubPosition, page);
            }
        });

        mAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long id, String requestToken) {
                mPresenter.blogVote(id, requestToken);
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String requestToken) {
            }
        });
        //发布评分
        mAdapter.setScoreListener((isGradePoint, isJudge, j_pjline, blogId, position) -> {
            // isGradePoint true means the user has already graded this work, so only a toast
            // appears. Otherwise judges and other users get different score popups, and both send
            // the chosen score to the presenter and then close.
            if (!isGradePoint) {
                if (isJudge) {//评委打分
                    ReleaseJudgesPopWindow releaseJudgesPopWindow = new ReleaseJudgesPopWindow(getContext());
                    releaseJudgesPopWindow.showAtLocation(j_pjline, Gravity.BOTTOM, 0, 0);
                    releaseJudgesPopWindow.setOnConfirmListener(score -> {
                        mPresenter.postScoreToServer(blogId, score, PersonalHelper.getInstance(getContext()).getUserToken());
                        releaseJudgesPopWindow.dismiss();
                    });
                } else {//普通用户打分
                    ReleasePopWindow releasePopWindow = new ReleasePopWindow(getContext());
                    releasePopWindow.showAtLocation(j_pjline, Gravity.BOTTOM, 0, 0);
                    releasePopWindow.setItemOnClickListener(score -> {
                        mPresenter.postScoreToServer(blogId, score, PersonalHelper.getInstance(getContext()).getUserToken());
                        releasePopWindow.dismiss();
                    });
                }
            } else {
                ToastMgr.show("您已经打过分了");
            }
        });
        //连续送花
        mAdapter.setContinuousPraiseListener((position, blogId, num, token) -> mPresenter.postContinuousPraise(blogId, num, token));
        mAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }
        });
    }

    /**
     * Starts a fresh list for the current tab and sub-tab: clears the rows, redraws, and requests
     * page 0.
     */
    private void updateListPosition1() {
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        page = 0;
        doRequest(mTitlePosition, mTitleSubPosition, page);
    }

    /**
     * Shows the loading dialog and asks for one page of ten rows. specialAreaId is sent instead of
     * evaluateId whenever it is non-zero, and if both are zero neither key is sent. Tab 2 adds the
     * screen filters. A tab or sub-tab outside 0 to 2 sends no request. The parameters hide the
     * fields of the same names.
     */
    private void doRequest(int mTitlePosition, int mTitleSubPosition, int page) {
        showLoadingDialog(getActivity(), "数据加载中...   ");
        Map<String, String> mMap = new HashMap<>();
        if (mSpecialAreaId != 0) {
            mMap.put("specialAreaId", String.valueOf(mSpecialAreaId));
        } else if (mEvaluateId != 0) {
            mMap.put("evaluateId", String.valueOf(mEvaluateId));
        }
        mMap.put("token", PersonalHelper.getInstance(getActivity()).getUserToken());
        if (mTitlePosition == 1) {//投票
            if (mTitleSubPosition == 0) {
                mPresenter.getTotalRank(mMap, page, 10);
            } else if (mTitleSubPosition == 1) {
                mPresenter.getMonthRank(mMap, page, 10);
            } else if (mTitleSubPosition == 2) {
                mPresenter.getWeekRank(mMap, page, 10);
            }
        } else if (mTitlePosition == 0) {//综合
            mPresenter.getComprehensiveRank(mMap, page, 10);
        } else if (mTitlePosition == 2) {//全部作品 走后台筛选
            mPresenter.getScreenWork(mMap, dp, pf, hx, date, tp, page, 10);
        }
    }

    /**
     * Opens the ad detail for the banner the H5 page asked for; a null banner is ignored.
     */
    @Override
    public void getAd(BannerBean data) {
        if (data != null) {
            IntentUtil.getInstance().intentToAdDetail(getActivity(), data);
        }
    }

    @Override
    public void setVisitPage(Object obj) {

    }

    /**
     * First step of a two-call chain: after storing the plan it asks for the evaluate details,
     * which getEvaluatesById then stores.
     */
    @Override
    public void getMatchPlan(MatchPlanBean data) {
        mData = data;
        mPresenter.getEvaluatesById(mEvaluateId, PersonalHelper.getInstance(getActivity()).getUserToken());
    }

    @Override
    public void getEvaluatesById(EvaluateNewBean data) {
        mEvaluateNewBean = data;
    }


    /**
     * Chooses where a student goes after the apply-state query from goToMatchPlan. Throughout, a
     * signup limit that is on while nomination is off means only promoted users may sign up. DRAFT
     * opens the section list when earlier evaluates exist, or the match plan when team apply or ep
     * entries allow it. Waiting, NotPass, and Pass with UNPAID open the student info page. Pass
     * with LIVE opens the group result, and any other state does nothing.
     */
    @Override
    public void getApplyState(GroupRegBean data) {
        if ("DRAFT".equals(data.getState())) {
            if (mEvaluateNewBean.getIfSignupLimit() != null && mEvaluateNewBean.getIfNomination() != null && mEvaluateNewBean.getIfSignupLimit()
                    && !mEvaluateNewBean.getIfNomination()) {
                if (mEvaluateNewBean != null && mEvaluateNewBean.getPrevEvaluates().size() > 0) {
                    IntentUtil.getInstance().intentToEvaluateSectionList(getActivity(), 0, 0, "", mEvaluateNewBean);
                } else {
                    ToastMgr.show("暂未获得报名资格");
                }
            } else {
                if ((mData != null && mData.getTeamApply() != null && mData.getTeamApply()) || (mData != null && mData.getEpList() != null && mData.getEpList().size() > 0)) {
                    IntentUtil.getInstance().intentToMatchPlan(getActivity(), mEvaluateId, "", mUserId, mReferenceName, mData);
                } else {
                    ToastMgr.show("当前比赛暂未开启报名");
                }
            }
        } else if ("Waiting".equals(data.getVerify())) {//个人信息正在审核中
            if (mEvaluateNewBean.getIfSignupLimit() != null && mEvaluateNewBean.getIfNomination() != null
                    && mEvaluateNewBean.getIfSignupLimit() && !mEvaluateNewBean.getIfNomination()) {
                ToastMgr.show("比赛晋级用户可报名");
            } else {
                IntentUtil.getInstance().intentToStudyUser(getActivity(), mEvaluateId, 0, null, mUserId, mReferenceName);
            }
        } else if ("NotPass".equals(data.getVerify())) {
            if (mEvaluateNewBean.getIfSignupLimit() != null && mEvaluateNewBean.getIfNomination() != null
                    && mEvaluateNewBean.getIfSignupLimit() && !mEvaluateNewBean.getIfNomination()) {
                ToastMgr.show("比赛晋级用户可报名");
            } else {
                IntentUtil.getInstance().intentToStudyUser(getActivity(), mEvaluateId, 0, null, mUserId, mReferenceName);
            }
        } else if ("Pass".equals(data.getVerify())) {//审核通过
            if ("UNPAID".equals(data.getState())) {
                if (mEvaluateNewBean.getIfSignupLimit() != null && mEvaluateNewBean.getIfNomination() != null
                        && mEvaluateNewBean.getIfSignupLimit() && !mEvaluateNewBean.getIfNomination()) {
                    ToastMgr.show("比赛晋级用户可报名");
                } else {
                    IntentUtil.getInstance().intentToStudyUser(getActivity(), mEvaluateId, 0, null, mUserId, mReferenceName);
                }
            } else if ("LIVE".equals(data.getState())) {
                if (mEvaluateNewBean.getIfSignupLimit() != null && mEvaluateNewBean.getIfNomination() != null
                        && mEvaluateNewBean.getIfSignupLimit() && !mEvaluateNewBean.getIfNomination()) {
                    ToastMgr.show("比赛晋级用户可报名");
                } else {
                    IntentUtil.getInstance().intentToGroupResult(getActivity(), mEvaluateId, 0, "USER");
                }
            }
        }
    }

    /**
     * Result for the rank tabs: appends the page and redraws. Null data counts as the end and
     * shows a toast. The empty view is hidden once rows exist, but it is not shown here for an
     * empty list.
     */
    @Override
    public void getWorkRank(List<HomePageCommonBean> data) {
        mLoadingMore = false;
        dismissDialog();
        if (data != null) {//不为空则加入列表数据
            if (mAdapter != null) {
                dataList.addAll(data);
                mAdapter.refresh(getActivity(), dataList);
            }
        } else {
            ToastMgr.show("没有更多了...");
        }
        if (xrvDetailMatchListVersion2 != null) {
            if (dataList.size() > 0) {
                llDetailMatchListNotFounds.setVisibility(View.GONE);
                xrvDetailMatchListVersion2.setVisibility(View.VISIBLE);
            }
            xrvDetailMatchListVersion2.refreshComplete();
            xrvDetailMatchListVersion2.loadMoreComplete();
        }
    }

    /**
     * Result for the all-works tab. Besides appending rows, it stores totalPages for the screen
     * button and shows the empty view when no rows remain.
     */
    @Override
    public void getWorkRank(MatchScreenContentBean data) {
        mLoadingMore = false;
        dismissDialog();
        List<HomePageCommonBean> content = data.getContent();
        totalPage = data.getTotalPages();
        Log.e("LEARNAPP", "totalPage:" + totalPage);
        if (content != null) {//不为空则加入列表数据
            if (mAdapter != null) {
                dataList.addAll(content);
                mAdapter.refresh(getActivity(), dataList);
            }
        } else {
            ToastMgr.show("没有更多了...");
        }
        if (dataList.size() > 0) {
            llDetailMatchListNotFounds.setVisibility(View.GONE);
            xrvDetailMatchListVersion2.setVisibility(View.VISIBLE);
        } else {
            llDetailMatchListNotFounds.setVisibility(View.VISIBLE);
            xrvDetailMatchListVersion2.setVisibility(View.GONE);
        }

        if (xrvDetailMatchListVersion2 != null) {
            xrvDetailMatchListVersion2.refreshComplete();
            xrvDetailMatchListVersion2.loadMoreComplete();
        }
    }

    @Override
    public void deleteBlogVote(long blogId) {

    }

    @Override
    public void postBlogVote(long blogId, long votes) {

    }

    /**
     * Updates the graded work in place. The average is set to the point just submitted, the grade
     * count rises by one (4 becomes 5), and the work is marked graded. A null score or an empty
     * point changes nothing.
     */
    @Override
    public void postScoreToServer(long blogId, UploadScore score) {
        if (score != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == blogId && !TextUtils.isEmpty(score.point)) {
                    dataList.get(i).setAvgGradePoint(Double.parseDouble(score.point));
                    dataList.get(i).setGradeCount(dataList.get(i).getGradeCount() + 1L);
                    dataList.get(i).setIsGrade(true);
                    mAdapter.refresh(getActivity(), dataList);
                }
            }
        }
    }

    /**
     * Marks the praised work as liked and sets its like count to the server's likeCount.
     */
    @Override
    public void postContinuousPraise(long blogId, int count, long likeCount) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() == blogId) {
                dataList.get(i).setIsLike(true);
                dataList.get(i).setLikeCount(likeCount);
                mAdapter.refresh(getActivity(), dataList);
            }
        }
    }

    /**
     * Copies the server's vote count and vote flag onto the voted work.
     */
    @Override
    public void blogVote(long blogId, WorkVoteBean data) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() == blogId) {
                dataList.get(i).setVoteCount(data.getVoteCount());
                dataList.get(i).setIsVote(data.isVote());
                mAdapter.refresh(getActivity(), dataList);
            }
        }

    }

    private void reload() {
        mPresenter.getEvaluatesById(mEvaluateId, PersonalHelper.getInstance(getActivity()).getUserToken());
        mPresenter.getMatchPlan(mEvaluateId, PersonalHelper.getInstance(getActivity()).getUserToken());
        wvDetailVersion2.reload();
    }

    /**
     * The WebView is resumed and paused together with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        wvDetailVersion2.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        wvDetailVersion2.onPause();
    }

    /**
     * HeaderScrollView calls this, once initData has registered the fragment, to find the list it
     * hands scrolling to.
     */
    @Override
    public View getScrollableView() {
        return xrvDetailMatchListVersion2;
    }

    private void goToMatchPlan() {
        if (mEvaluateNewBean != null) {
            // Sign-up stays open while the current time in milliseconds has not passed
            // getSignupEndAt.
            if (System.currentTimeMillis() - mEvaluateNewBean.getSignupEndAt() <= 0) {
                // Students go through the apply-state query. Other user types go straight to the
                // match plan when team apply or ep entries allow it. A null team-apply flag counts
                // as false.
                if ("STUDY".equals(PersonalHelper.getInstance(getActivity()).getUserType())) {
                    mPresenter.getApplyState(mEvaluateId, 0, "USER", PersonalHelper.getInstance(getActivity()).getUserToken());//查询报名信息
                } else {
                    if (Boolean.TRUE.equals(mData.getTeamApply()) || (mData.getEpList() != null && mData.getEpList().size() > 0)) {
                        IntentUtil.getInstance().intentToMatchPlan(getActivity(), mEvaluateId, "", mUserId, mReferenceName, mData);
                    } else {
                        ToastMgr.show("学生用户可报名");
                    }
                }
            } else {
                ToastMgr.show("当前报名已截止");
            }


        } else {
            ToastMgr.show("未获取到相关比赛信息");
        }
    }

    /**
     * Only an OK result from the screen activity (request 1002) is handled. It stores the filters
     * and turns the returned one-based page into zero-based, so 3 becomes 2 and 0 stays 0. It then
     * clears the list and requests that page of screened works; other results go to the base
     * class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                dp = data.getIntExtra("dp", 0);
                pf = data.getIntExtra("pf", 0);
                hx = data.getIntExtra("hx", 0);
                page = data.getIntExtra("page", 0);
                tp = data.getIntExtra("tp", 0);
                date = data.getStringExtra("date");
                if (page > 0) {
                    page = page - 1;
                }
                Map<String, String> mMap = new HashMap<>();
                if (mSpecialAreaId != 0) {
                    mMap.put("specialAreaId", String.valueOf(mSpecialAreaId));
                } else if (mEvaluateId != 0) {
                    mMap.put("evaluateId", String.valueOf(mEvaluateId));
                }
                mMap.put("token", PersonalHelper.getInstance(getActivity()).getUserToken());
                dataList.clear();
                mAdapter.notifyDataSetChanged();
                showLoadingDialog(getActivity(), "数据加载中...   ");
                mPresenter.getScreenWork(mMap, dp, pf, hx, date, tp, page, 10);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Gives the host access to the evaluate details; the value is null until getEvaluatesById has
     * run.
     */
    public EvaluateNewBean getmEvaluateNewBean() {
        return mEvaluateNewBean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Frees the WebView when the fragment is destroyed; the null check covers a view that was
     * never bound or has already been unbound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wvDetailVersion2 != null) {
            wvDetailVersion2.destroy();
        }

    }


}
