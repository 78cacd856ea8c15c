/*
 * Shows one contest as an H5 page in a WebView, with a native star/share navigation bar and a
 * signup button around it. init reads the contest ids from the launching Intent and sets up the
 * WebView. It then either sends the user to log in first, or loads the page and asks mPresenter
 * for the contest detail and plan; a successful login result repeats those steps through reload.
 * The plan callback stores the plan and requests the detail again. Each of the two detail
 * callbacks fills a bean that setCollectAndShare needs. The newer detail uses the signup deadline
 * and the user type to decide how the signup button looks and what it does.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.newmatch.contract.MatchDetailContract;
import com.sh.iwantstudy.activity.newmatch.contract.MatchDetailModel;
import com.sh.iwantstudy.activity.newmatch.contract.MatchDetailPresenter;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.EvaluateApplyWorkBean;
import com.sh.iwantstudy.bean.EvaluateBean;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.bean.SignUpStateBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.iview.IMatchADetailView;
import com.sh.iwantstudy.presenter.MatchADetailPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.utils.web.CommonMatchWebViewClient;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

public class MatchDetailActivity extends SeniorBaseActivity<MatchDetailPresenter, MatchDetailModel>
        implements MatchDetailContract.View, IMatchADetailView {

    private static final String TAG = "MDA";

    NavigationBar mNavbar;
    WebView mWvNewMatch;
    RelativeLayout mLlSignupBtn;
    TextView mTvSignupState;
    /**
     * Contest id from the "evaluateId" extra; 0 means it was not supplied, in which case init
     * shows a failure toast instead of loading, though the visit report still sends "0".
     */
    private long mEvaluateId;
    /**
     * Both ids are passed unchanged to the WebView client; the group id defaults to -1 when its
     * extra is absent.
     */
    private long mFromEvaluateId;
    private long mEvaluateGroupId;
    /**
     * Newer contest detail; setCollectAndShare does nothing until both this and data are set, and
     * every signup click handler reads its limit and nomination flags.
     */
    EvaluateNewBean mEvaluateNewBean;
    /**
     * Collection id of this contest in the user's favourites, 0 when not collected; it decides
     * whether a star tap adds or removes, and it is the id sent on removal.
     */
    private long ifMyCollected;
    /**
     * Blog id sent when adding a favourite; null or 0 leaves the star without a listener.
     */
    private Long blogId;
    private EvaluateBean data;
    /**
     * Used here only for the collect and uncollect actions; mPresenter makes every other request.
     */
    private MatchADetailPresenter presenter;
    /**
     * Referral user id and name from the "reference" extras, forwarded into the plan, result and
     * study-user screens.
     */
    private String mUserId;
    private String mReferenceName;
    private EvaluateApplyWorkBean mEvaluateApplyWork;
    /**
     * Match plan from getMatchPlan; the plain signup path opens the plan screen only when this
     * exists and allows team applies or lists at least one entry.
     */
    private MatchPlanBean mData;

    @Override
    public void getMatchSignUp(SignUpStateBean data) {

    }

    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mNavbar.setTitle("");
        // The nav bar back button reports RESULT_REFRESH_OK, the same as onBackPressed, so the
        // caller gets that result however the screen is left.
        mNavbar.setOnBackListener(v -> {
            setResult(Config.RESULT_REFRESH_OK);
            finish();
        });
        mEvaluateGroupId = getIntent().getLongExtra("evaluateGroupId", -1);
        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);
        mFromEvaluateId = getIntent().getLongExtra("fromEvaluateId", 0);
        mUserId = getIntent().getStringExtra("reference");
        mReferenceName = getIntent().getStringExtra("referenceName");
        boolean needLogin = getIntent().getBooleanExtra("needLogin", false);
        presenter = new MatchADetailPresenter(this);
        initWebView();
        if (needLogin) {
            Intent intent = new Intent(this, UserInterfaceActivity.class);
            intent.putExtra("justLogin", true);
            startActivityForResult(intent, Config.CODE_REFRESH);
        } else {
            if (mEvaluateId == 0) {
                ToastMgr.show("获取比赛信息失败");
            } else {
                loadData();
                mPresenter.getMatchDetail(String.valueOf(mEvaluateId), PersonalHelper.getInstance(this).getUserToken());
                mPresenter.getMatchPlan(mEvaluateId, PersonalHelper.getInstance(this).getUserToken());

            }
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("match_id", mEvaluateId + "");
        mPresenter.postVisitPage(PersonalHelper.getInstance(this).getUserToken(), this.getClass().getName(), map);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request started by init triggers a reload; a cancelled login leaves the
        // page unloaded.
        if (resultCode == RESULT_OK && requestCode == Config.CODE_REFRESH) {
            reload();
        }
    }

    private void reload() {
        mPresenter.getMatchDetail(String.valueOf(mEvaluateId), PersonalHelper.getInstance(this).getUserToken());
        mPresenter.getMatchPlan(mEvaluateId, PersonalHelper.getInstance(this).getUserToken());
        // loadData never ran before login, so the page is loaded here with the new token.
        loadData();
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void setCollectionsLikeOrNotData(Object data) {
        // A non-null result marks the contest collected and keeps its id for a later removal; null
        // resets the id to 0, so the next star tap adds again.
        HomeCommonBean bean = (HomeCommonBean) data;
        if (bean != null) {
            ifMyCollected = bean.getId();
            mNavbar.setStarBackgroundResource(R.mipmap.icon_match_yes);
        } else {
            ifMyCollected = 0;
            mNavbar.setStarBackgroundResource(R.mipmap.icon_match_no);
        }
    }

    private void initWebView() {
        // JavaScript and DOM storage are enabled for the H5 page, and the wide viewport lets the
        // page's own viewport width apply.
        mWvNewMatch.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvNewMatch.getSettings().setJavaScriptEnabled(true);
        mWvNewMatch.getSettings().setDomStorageEnabled(true);
        mWvNewMatch.getSettings().setUseWideViewPort(true);


        mWvNewMatch.setWebViewClient(new CommonMatchWebViewClient(MatchDetailActivity.this, mEvaluateId, 0, mFromEvaluateId, mEvaluateGroupId) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //页面请求报名时，触发报名按钮
                if (url.contains("/catch/contest/ifsignup")) {

                    // performClick runs whichever listener getMatchDetail or getApplyState last
                    // set, so this link has no effect until a detail result arrives; returning
                    // true keeps the WebView from navigating to the URL.
                    mLlSignupBtn.performClick();
                    return true;
                }

                // Every other URL falls through to the shared client's handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void getAd(long id) {
                // The ad id comes from the shared client and is requested with the current token.
                mPresenter.getAd(id, PersonalHelper.getInstance(MatchDetailActivity.this).getUserToken());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the loading dialog and each finish dismisses it; onDestroy
                // also dismisses it in case the activity closes mid-load.
                showLoadingDialog(MatchDetailActivity.this, "页面加载中...   ");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                dismissDialog();
            }
        });
    }

    private void loadData() {
        // The token goes into the query string so the page loads for the logged-in user; the
        // string returned by UrlFactory.getH5LoadUrl is what gets loaded.
        String url = "https://h5.contest-site.example/contests/contest-class/"+String.valueOf(mEvaluateId)+"?token=" + PersonalHelper.getInstance(this).getUserToken();
        mWvNewMatch.loadUrl(UrlFactory.getH5LoadUrl(url));
    }

    @Override
    public void setErrorData(Object data) {
        String msg = (String) data;
        // Only a non-null String message is shown as a toast.
        if (msg != null) {
            ToastMgr.show(msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_detail;
    }

    @Override
    public void getMatchUrl(EvaluateBean data) {

    }


    //返回测试任务详细信息回调
    @Override
    public void getMatchDetail(EvaluateBean bean) {
        // A null bean leaves all state unchanged; otherwise the blog id, collect id and apply-work
        // record are stored, the star icon is set from the collect id, and the listeners are wired
        // if the newer detail has also arrived.
        if (bean != null) {
            data = bean;
            blogId = bean.getBlogId();
            ifMyCollected = bean.getIfMyCollected();
            mEvaluateApplyWork = bean.getEvaluateApplyWork();

            if (ifMyCollected > 0) {
                mNavbar.setStarBackgroundResource(R.mipmap.icon_match_yes);
            } else {
                mNavbar.setStarBackgroundResource(R.mipmap.icon_match_no);
            }
            setCollectAndShare();
        }
    }

    private void setCollectAndShare() {
        // Both detail callbacks call this because each supplies one of the two beans; whichever
        // arrives second installs the listeners.
        if (data == null || mEvaluateNewBean == null) {
            return;
        }
        // Without a blog id only the share listener is installed, and the star gets null.
        if (blogId == null || blogId == 0) {
            mNavbar.setOnMatchListener(
                    null,
                    v -> UMShareHelper.getInstance().shareEvaluate(
                            this,
                            mEvaluateId,
                            data,
                            new UMShareHelper.ShareSuccessCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onCopySuccess() {
                                    // On a recommended contest, copying a link first shows a
                                    // dialog about the referral channel; the Boolean is
                                    // null-checked before unboxing.
                                    if (mEvaluateNewBean != null && mEvaluateNewBean.getRecommend() != null && mEvaluateNewBean.getRecommend()) {
                                        CommonDialog dialog = new CommonDialog(MatchDetailActivity.this, R.style.MyRoundDialog, R.layout.dialog_common_1, "",
                                                "通过您“复制链接”生成的比赛链接进行报名的用户，报名时默认选择您为报名渠道。");
                                        dialog.show();
                                        dialog.setOnConfirmClickListener("复制链接", (View v1) -> {
                                            ToastMgr.show("复制链接成功");
                                            dialog.dismiss();
                                        });
                                    } else {
                                        ToastMgr.show("复制链接成功");
                                    }
                                }
                            }));
            return;
        }
        mNavbar.setOnMatchListener(
                v -> {
                    // Collecting needs a token; without one the user is sent to UnloginActivity
                    // instead.
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                        // With no favourite yet, the blog id is posted; otherwise the stored
                        // collection id is deleted. Example: with ifMyCollected 57, the action is
                        // DELETE_COLLECTIONS_DISLIKE for collection 57.
                        if (ifMyCollected == 0) {
                            //未收藏过
                            presenter.setCollectionId(blogId);
                            presenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                            presenter.performAction("POST_COLLECTIONS_LIKE");
                        } else {
                            //已收藏过
                            presenter.setCollectionId(ifMyCollected);
                            presenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                            presenter.performAction("DELETE_COLLECTIONS_DISLIKE");
                        }
                    } else {
                        startActivity(new Intent(this, UnloginActivity.class));
                    }
                },
                v -> UMShareHelper.getInstance().shareEvaluate(
                        this,
                        mEvaluateId,
                        data,
                        new UMShareHelper.ShareSuccessCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onCopySuccess() {
                                // Same copy-link handling as in the share-only branch above.
                                if (mEvaluateNewBean != null && mEvaluateNewBean.getRecommend() != null && mEvaluateNewBean.getRecommend()) {
                                    CommonDialog dialog = new CommonDialog(MatchDetailActivity.this, R.style.MyRoundDialog, R.layout.dialog_common_1, "",
                                            "通过您“复制链接”生成的比赛链接进行报名的用户，报名时默认选择您为报名渠道。");
                                    dialog.show();
                                    dialog.setOnConfirmClickListener("复制链接", (View v1) -> {
                                        ToastMgr.show("复制链接成功");
                                        dialog.dismiss();
                                    });
                                } else {
                                    ToastMgr.show("复制链接成功");
                                }
                            }
                        }))
        ;
    }

    @Override
    public void getAd(BannerBean bean) {
        if (bean != null) {
            IntentUtil.getInstance().intentToAdDetail(this, bean);
        }
    }


    @Override
    public void getMatchPlan(MatchPlanBean bean) {
        mData = bean;
        // The plan is stored first so the signup handlers can read it, and then the detail is
        // requested again by its numeric id.
        mPresenter.getMatchDetail(mEvaluateId, PersonalHelper.getInstance(this).getUserToken());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The WebView and both analytics SDKs get each resume and pause, so they follow the
        // activity's lifecycle.
        mWvNewMatch.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWvNewMatch.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    public void setErrorData(int code, Object data) {
        // Only an invalid token is handled; other codes are ignored here.
        if (code == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        }
    }

    @Override
    public void setVisitPage(Object data) {
        Log.e("match_id", "success+1");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    @Override
    public void onBackPressed() {
        // Same result as the nav bar back button set in init.
        setResult(Config.RESULT_REFRESH_OK);
        super.onBackPressed();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void setEvaluateResultWithToken(Object data) {

    }

    @Override
    public void getMatchDetail(EvaluateNewBean evaluateNewBean) {
        // The bean is stored before setCollectAndShare runs, because that method returns early
        // while this field is null.
        mEvaluateNewBean = evaluateNewBean;
        setCollectAndShare();
        // Signup is open while the current time is at or before getSignupEndAt. Example: end
        // 1,000,000 and now 999,000 gives -1,000, so the button branch runs.
        if (System.currentTimeMillis() - evaluateNewBean.getSignupEndAt() <= 0) {
            //报名没有截止，显示报名框
            //要获取报名状态
            if ("STUDY".equals(PersonalHelper.getInstance(this).getUserType())) {
                // Student users get a button only after getApplyState reports their registration;
                // other users see the plain signup label at once.
                mPresenter.getApplyState(mEvaluateId, 0, "USER", PersonalHelper.getInstance(this).getUserToken());
            } else {
                mLlSignupBtn.setVisibility(View.VISIBLE);
                mTvSignupState.setText("我要报名");
                mLlSignupBtn.setOnClickListener(v -> {
                    // Without a delivered plan, or with a null team-apply flag and no entries, the
                    // click only shows the toast.
                    if (mData != null && ((mData.getTeamApply() != null && mData.getTeamApply()) || (mData.getEpList() != null && mData.getEpList().size() > 0))) {
                        IntentUtil.getInstance().intentToMatchPlan(this, mEvaluateId, "", mUserId, mReferenceName, mData);
                    } else {
                        ToastMgr.show("学生用户可报名");
                    }
                });
            }

        } else {
            // After the deadline the button is hidden, but its listener still answers the
            // WebView's signup link with a closed-signup toast.
            mLlSignupBtn.setVisibility(View.GONE);
            mLlSignupBtn.setOnClickListener(v -> ToastMgr.show("当前报名已截止"));
        }
    }

    @Override
    public void getApplyState(GroupRegBean bean) {
        // DRAFT is checked on state before any verify value, so a draft wins over its verify
        // status. A verify value that matches none of the four cases leaves the button as it was.
        if ("DRAFT".equals(bean.getState())) {//草稿状态 无论是否填写过，都可以点击重新填写报名
            mLlSignupBtn.setVisibility(View.VISIBLE);
            mTvSignupState.setText("我要报名");
            mLlSignupBtn.setOnClickListener(v -> {

                // A contest is restricted only when ifSignupLimit is true and ifNomination is
                // false; a null in either flag counts as unrestricted. Example: limit true and
                // nomination false takes the restricted branch.
                if (mEvaluateNewBean.getIfSignupLimit() != null && mEvaluateNewBean.getIfNomination() != null && mEvaluateNewBean.getIfSignupLimit() && !mEvaluateNewBean.getIfNomination()) {
                    //比赛设置了进阶才能参加 并且不是进阶者  从前面的比赛进阶过来   进阶了的才能参加
                    if (mEvaluateNewBean == null || mEvaluateNewBean.getPrevEvaluates().size() <= 0) {
                        // With no earlier contests to qualify from, only a toast is shown;
                        // otherwise the section list opens with the newer detail bean.
                        ToastMgr.show("暂未获得报名资格");
                    } else {
                        //选择比赛页面
                        IntentUtil.getInstance().intentToEvaluateSectionList(this, 0, 0, "", mEvaluateNewBean);
                    }
                } else {
                    //比赛是普通比赛 可以直接参加
                    if (mData == null || (mData.getTeamApply() == null || !mData.getTeamApply()) && (mData.getEpList() == null || mData.getEpList().size() <= 0)) {
                        // This reads as mData null, or both team apply off (null or false) and no
                        // entries. Example: teamApply false with two entries opens the plan
                        // screen.
                        ToastMgr.show("当前比赛暂未开启报名");
                    } else {
                        IntentUtil.getInstance().intentToMatchPlan(this, mEvaluateId, "", mUserId, mReferenceName, mData);
                    }
                }

            });
        } else if ("Waiting".equals(bean.getVerify())) {//待审核状态
            // Pending and rejected registrations both open the study-user screen with the
            // apply-work record from the older detail, unless the contest is restricted.
            mLlSignupBtn.setVisibility(View.VISIBLE);
            mTvSignupState.setText("查看报名结果");
            mLlSignupBtn.setOnClickListener(v -> {
                if (mEvaluateNewBean.getIfSignupLimit() != null && mEvaluateNewBean.getIfNomination() != null && mEvaluateNewBean.getIfSignupLimit() && !mEvaluateNewBean.getIfNomination()) {
                    //比赛设置了进阶才能参加 并且不是进阶者  从前面的比赛进阶过来   进阶了的才能参加
                    ToastMgr.show("比赛晋级用户可报名");
                } else {
                    //比赛是普通比赛 可以直接参加
                    IntentUtil.getInstance().intentToStudyUser(this, mEvaluateId, 0, mEvaluateApplyWork, mUserId, mReferenceName);
                }
            });
        } else if ("NotPass".equals(bean.getVerify())) {//已拒绝状态
            mLlSignupBtn.setVisibility(View.VISIBLE);
            mTvSignupState.setText("查看报名结果");
            mLlSignupBtn.setOnClickListener(v -> {
                if (mEvaluateNewBean.getIfSignupLimit() != null && mEvaluateNewBean.getIfNomination() != null && mEvaluateNewBean.getIfSignupLimit() && !mEvaluateNewBean.getIfNomination()) {
                    //比赛设置了进阶才能参加 并且不是进阶者  从前面的比赛进阶过来   进阶了的才能参加
                    ToastMgr.show("比赛晋级用户可报名");
                } else {
                    //比赛是普通比赛 可以直接参加
                    IntentUtil.getInstance().intentToStudyUser(this, mEvaluateId, 0, mEvaluateApplyWork, mUserId, mReferenceName);
                }
            });
        } else if ("Pass".equals(bean.getVerify())) {//已通过状态
            mLlSignupBtn.setVisibility(View.VISIBLE);
            // A Pass with a state other than UNPAID or LIVE makes the button visible without
            // changing its label or listener.
            if ("UNPAID".equals(bean.getState())) {//未支付状态
                mTvSignupState.setText("查看报名结果");
                mLlSignupBtn.setOnClickListener(v -> {
                    if (mEvaluateNewBean.getIfSignupLimit() != null && mEvaluateNewBean.getIfNomination() != null && mEvaluateNewBean.getIfSignupLimit() && !mEvaluateNewBean.getIfNomination()) {
                        //比赛设置了进阶才能参加 并且不是进阶者  从前面的比赛进阶过来   进阶了的才能参加
                        ToastMgr.show("比赛晋级用户可报名");
                    } else {
                        //比赛是普通比赛 可以直接参加
                        IntentUtil.getInstance().intentToStudyUser(this, mEvaluateId, 0, mEvaluateApplyWork, mUserId, mReferenceName);
                    }
                });
            } else if ("LIVE".equals(bean.getState())) {//比赛开始 可以上传作品
                // Once the state is LIVE, the label changes and an unrestricted click opens the
                // group result screen in USER mode.
                mTvSignupState.setText("上传作品");
                mLlSignupBtn.setOnClickListener(v -> {
                    if (mEvaluateNewBean.getIfSignupLimit() != null && mEvaluateNewBean.getIfNomination() != null && mEvaluateNewBean.getIfSignupLimit() && !mEvaluateNewBean.getIfNomination()) {
                        //比赛设置了进阶才能参加 并且不是进阶者  从前面的比赛进阶过来   进阶了的才能参加
                        ToastMgr.show("比赛晋级用户可报名");
                    } else {
                        //比赛是普通比赛 可以直接参加
                        IntentUtil.getInstance().intentToGroupResult(this, mEvaluateId, 0, "USER");
                    }
                });
            }
        }
    }
}
