/*
 * Shows a contest or grading detail page. A web view displays the page at shareUrl, while the
 * presenter fetches the result data that drives the sign-up button, the favourite star and
 * sharing. init reads evaluateId, shareUrl and eType from the intent, loads the page at once when
 * shareUrl is present, and requests GET_MATCHRESULT. setEvaluateResultWithToken then stores
 * mapData, blogId and ifMyCollected, and loads the page from mapData.shareUrl if none came with
 * the intent. A RESULT_OK return from sign-up refetches the data and reloads the page.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.bean.EvaluateApplyWorkBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.iview.IMatchADetailView;
import com.sh.iwantstudy.presenter.MatchADetailPresenter;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import butterknife.Bind;

public class MatchADetailActivity extends BaseActivity implements IMatchADetailView {

    /**
     * Request code for MatchSignUpActivity, matched again in onActivityResult.
     */
    private static final int OPEN_MATCH = 0x01;
    private static final String TAG = "MatchADetailActivity";
    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.wv_matchdetail_content)
    WebView wvMatchdetailContent;
    @Bind(R.id.btn_matchdetail_signup)
    Button btnMatchdetailSignup;
    private long evaluateId;
    /**
     * Id of the user's existing favourite record, or 0 when there is none. A nonzero value makes
     * the star tap delete by this id instead of adding a new favourite.
     */
    private long ifMyCollected;
    /**
     * Id used to create a favourite; it is taken from mapData.blogId.
     */
    private long blogId;
    private MatchADetailPresenter presenter;
    /**
     * Sent to MatchSignUpActivity as an extra; it stays null until result data arrives.
     */
    private EvaluateApplyWorkBean evaluateApplyWork;
    private CustomProgressDialog mDialog;
    /**
     * Latest result data, and also the object the share button passes to UMShareHelper; null until
     * setEvaluateResultWithToken receives data.
     */
    private MapData mapData;
    private int applyState;
    private String succText;
    /**
     * "BiSai" or "PingJi" pick the title and the wording of the sign-up button; null falls back to
     * the BiSai title.
     */
    private String eType;
    /**
     * When the intent carries no shareUrl, this is filled from mapData.shareUrl once result data
     * arrives.
     */
    private String shareUrl;

    @Override
    protected void init() {
        // Defaults to 0 when the extra is missing. It is later sent as a string content id, so 42
        // becomes "42".
        evaluateId = getIntent().getLongExtra("evaluateId", 0);
        shareUrl  = getIntent().getStringExtra("shareUrl");
        eType = getIntent().getStringExtra("eType");
        // An eType other than the two known values leaves the navbar title as the layout set it.
        if (eType!=null){
            if (eType.equals("BiSai")){
                navbar.setTitle("比赛");
            }else if (eType.equals("PingJi")){
                navbar.setTitle("考级");
            }
        }else {
            navbar.setTitle("比赛");
        }
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first listener toggles the favourite and the second shares mapData.
        navbar.setOnMatchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(PersonalHelper
                        .getInstance(MatchADetailActivity.this)
                        .getUserToken())) {
                    // With no favourite record, one is added by blogId; otherwise the record with
                    // id ifMyCollected is deleted. ifMyCollected and the star change only when
                    // setCollectionsLikeOrNotData or setEvaluateResultWithToken runs.
                    if (ifMyCollected==0){
                        presenter.setCollectionId(blogId);
                        presenter.setToken(PersonalHelper
                                .getInstance(MatchADetailActivity.this)
                                .getUserToken());
                        presenter.performAction("POST_COLLECTIONS_LIKE");

                    }else {
                        presenter.setCollectionId(ifMyCollected);
                        presenter.setToken(PersonalHelper
                                .getInstance(MatchADetailActivity.this)
                                .getUserToken());
                        presenter.performAction("DELETE_COLLECTIONS_DISLIKE");

                    }
                } else {//未登录跳转至登录注册界面
                    // An empty token means the user is not logged in, so the login entry screen
                    // opens instead.
                    Intent intent = new Intent(MatchADetailActivity.this, UnloginActivity.class);
                    startActivity(intent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMShareHelper.getInstance().shareEvaluate(MatchADetailActivity.this,mapData);
            }
        });

        // Created before any page load, because the web client callbacks show and dismiss it.
        mDialog = new CustomProgressDialog(this);
        // With a shareUrl from the intent the page loads here; otherwise loading waits for
        // setEvaluateResultWithToken. genWebUrl combines the url with the user type.
        if (!TextUtils.isEmpty(shareUrl)) {
            Log.e("shareUrls", ContanctParamsUtil.genWebUrl(shareUrl,
                    PersonalHelper.getInstance(this).getUserType()));
            wvMatchdetailContent.loadUrl(ContanctParamsUtil.genWebUrl(shareUrl,
                    PersonalHelper.getInstance(MatchADetailActivity.this).getUserType()));
            wvMatchdetailContent.getSettings().setDefaultTextEncodingName("UTF-8");
            // JavaScript and DOM storage are enabled so the page's scripts can run.
            wvMatchdetailContent.getSettings().setJavaScriptEnabled(true);
            wvMatchdetailContent.getSettings().setDomStorageEnabled(true);
            wvMatchdetailContent.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d(TAG, "shouldOverrideUrlLoading: " + url);
                    // Links to these paths open in MatchActivityDetailActivity, with the whole url
                    // as the "catch" extra, instead of loading inside this web view.
                    if (url.contains("/catch/activity/userlist?activityid=")
                            || url.contains("/catch/contest/detail?contestid=")
                            || url.contains("/catch/contest/notice?contestid=")
                            || url.contains("/catch/contest/judgelist?contestid=")) {
                        Intent intent = new Intent(MatchADetailActivity.this, MatchActivityDetailActivity.class);
                        intent.putExtra("catch",url);
                        startActivity(intent);
                    } else if (url.contains("/catch/student/tiezi?blogid=")) {
                        // Splitting on '=' takes an id only when the url has exactly one '=' and
                        // the remainder is digits. For example, a url ending "tiezi?blogid=123"
                        // gives two parts and opens post 123, while a url with another parameter
                        // gives three parts and opens nothing.
                        String[] urls = url.split("[=]");
                        if (urls != null && urls.length == 2 && urls[1].matches("\\d+")) {
                            Intent intent = new Intent(MatchADetailActivity.this, PostDetailActivity.class);
                            intent.putExtra("type", "StudyEvaluate");
                            intent.putExtra("id", Long.parseLong(urls[1]));
                            startActivity(intent);
                        }
                    } else {
                        // Every other url gets the default handling; the two branches above return
                        // true, so the web view does not load those urls itself.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The isShowing guards let several page starts or finishes happen without
                    // showing or dismissing the dialog twice.
                    if (mDialog != null && !mDialog.isShowing()) {
                        mDialog.show();
                        mDialog.setMessage("数据加载中");
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            });
        }
        // The navbar listeners above use presenter only when tapped, which happens after init has
        // assigned it here.
        presenter = new MatchADetailPresenter(this);
        presenter.setContentId("" + evaluateId);
        presenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        // The id and token are set first so performAction runs with current values;
        // onActivityResult repeats these three steps to refresh.
        presenter.performAction("GET_MATCHRESULT");
        //根据用户类型设置是否显示报名按钮
        if (PersonalHelper.getInstance(this).getUserType().equals("STUDY")) {
            btnMatchdetailSignup.setVisibility(View.VISIBLE);

        } else if (PersonalHelper.getInstance(this).getUserType().equals("TEACHER")) {
            btnMatchdetailSignup.setVisibility(View.GONE);
        } else if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
            btnMatchdetailSignup.setVisibility(View.GONE);
        }

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * A non-null HomeCommonBean means a favourite now exists, and its id is kept so the next tap
     * deletes it. Null resets the id to 0, so the next tap adds a favourite.
     */
    @Override
    public void setCollectionsLikeOrNotData(Object data) {
        HomeCommonBean mapList = (HomeCommonBean) data;
        if (mapList != null) {
            ifMyCollected = mapList.getId();
            navbar.setStarBackgroundResource(R.mipmap.icon_match_yes);
        } else {
            ifMyCollected = 0;
            navbar.setStarBackgroundResource(R.mipmap.icon_match_no);
        }
    }

    @Override
    public void setEvaluateResultWithToken(Object data) {
        mapData = (MapData) data;
        // Null data changes nothing here, so the button, star and page keep their previous state.
        if (mapData != null) {
            applyState = mapData.applyState;
            succText = mapData.getSuccText();
            // applyState 5 disables the button and shows the ended-registration label and
            // background; other states leave the button as it is.
            if (applyState == 5) {
                btnMatchdetailSignup.setText("报名已结束");
                btnMatchdetailSignup.setBackgroundResource(R.drawable.btn_notconfirm_bg_judge);
                btnMatchdetailSignup.setEnabled(false);
            }
            blogId = mapData.blogId;
            ifMyCollected = mapData.ifMyCollected;
            // Any positive ifMyCollected shows the filled star; 0 or less shows the empty one.
            if (ifMyCollected>0){
                navbar.setStarBackgroundResource(R.mipmap.icon_match_yes);
            }else {
                navbar.setStarBackgroundResource(R.mipmap.icon_match_no);
            }

            evaluateApplyWork = mapData.evaluateApplyWork;
            // When evaluateApply is present, the button label switches according to eType; a null
            // or unknown eType keeps the current label.
            if (mapData.evaluateApply!=null){
                if (eType!=null){
                    if (eType.equals("BiSai")){
                        btnMatchdetailSignup.setText("我的报名信息");
                    }else if (eType.equals("PingJi")){
                        btnMatchdetailSignup.setText("我的考级");
                    }
                }
            }


            // Once shareUrl is set it is non-empty, so later calls, such as the refresh after
            // sign-up, skip this block and do not load the page again. The client installed here
            // repeats the one in init.
            if (TextUtils.isEmpty(shareUrl)) {
                shareUrl = mapData.shareUrl;
                wvMatchdetailContent.loadUrl(ContanctParamsUtil.genWebUrl(shareUrl,
                        PersonalHelper.getInstance(MatchADetailActivity.this).getUserType()));
                wvMatchdetailContent.getSettings().setDefaultTextEncodingName("UTF-8");
                wvMatchdetailContent.getSettings().setJavaScriptEnabled(true);
                wvMatchdetailContent.getSettings().setDomStorageEnabled(true);
                wvMatchdetailContent.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.d(TAG, "shouldOverrideUrlLoading: " + url);
                        if (url.contains("/catch/activity/userlist?activityid=")
                                || url.contains("/catch/contest/detail?contestid=")
                                || url.contains("/catch/contest/notice?contestid=")
                                || url.contains("/catch/contest/judgelist?contestid=")) {
                            Intent intent = new Intent(MatchADetailActivity.this, MatchActivityDetailActivity.class);
                            intent.putExtra("catch",url);
                            startActivity(intent);
                        } else if (url.contains("/catch/student/tiezi?blogid=")) {
                            String[] urls = url.split("[=]");
                            if (urls != null && urls.length == 2 && urls[1].matches("\\d+")) {
                                Intent intent = new Intent(MatchADetailActivity.this, PostDetailActivity.class);
                                intent.putExtra("type", "StudyEvaluate");
                                intent.putExtra("id", Long.parseLong(urls[1]));
                                startActivity(intent);
                            }
                        } else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (mDialog != null && !mDialog.isShowing()) {
                            mDialog.show();
                            mDialog.setMessage("数据加载中");
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                });
            }

            // Logged after the block above, so this shows the shareUrl in use whether it came from
            // the intent or from mapData.
            Log.e("shareUrl", ContanctParamsUtil.genWebUrl(shareUrl,
                    PersonalHelper.getInstance(this).getUserType()));

        }

    }


    /**
     * Errors are matched by message text. One exact session-expired message shows the
     * token-invalid prompt, any other non-null message becomes a toast, and null is ignored. The
     * data must be a String.
     */
    @Override
    public void setErrorData(Object data) {
        String msg = (String) data;
        if (msg != null) {
            if ("用户Session已过期，请您重新登录".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    /**
     * Invoked by the debounced sign-up click. A logged-in user opens MatchSignUpActivity for a
     * result, with evaluateId, succText, eType and evaluateApplyWork as extras; these can still be
     * unset if the result data has not arrived. A user without a token goes to UnloginActivity
     * instead.
     */
    public void onClick() {
        //报名
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(MatchADetailActivity.this).getUserToken())) {
            Intent intent = new Intent(this, MatchSignUpActivity.class);
            intent.putExtra("evaluateId", evaluateId);
            intent.putExtra("succText", succText);
            intent.putExtra("eType", eType);

            intent.putExtra("evaluateApplyWork", evaluateApplyWork);
            startActivityForResult(intent, OPEN_MATCH);
        } else {
            Intent intent = new Intent(this, UnloginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from sign-up refreshes; any other result leaves the data and
        // page unchanged.
        if (requestCode ==OPEN_MATCH &&resultCode ==RESULT_OK){
            presenter.setContentId("" + evaluateId);
            presenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            presenter.performAction("GET_MATCHRESULT");

            // Reloading the page makes the web content reflect the new state alongside the
            // refetched button and star data.
            wvMatchdetailContent.reload();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matchdetail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported to both analytics agents in matching pairs.
        MobclickAgent.onResume(this);
        StatService.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing before dropping the reference keeps a dialog that is still showing from
        // outliving its activity window.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }

    }



}
