/*
 * Shows a match's sign-up page in a WebView and turns taps on it, or on the native sign-up button,
 * into the app's own sign-up screens. init reads the match id, sign-up state, restriction flags
 * and referrer from the intent, sets the button label and visibility, then loads the sign-up URL
 * with the user token appended. Links to the sign-up list or registration pages are intercepted
 * and routed to MatchDDetailActivity or NewMatchInfoActivity. The button goes through signUp to
 * NewMatchResultActivity or NewMatchInfoActivity. When a screen started with request code 12
 * returns RESULT_OK, this one closes with RESULT_OK as well.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.matchnew.NewMatchInfoActivity;
import com.sh.iwantstudy.activity.matchnew.NewMatchResultActivity;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public class MatchSignUpStateActivity extends SeniorBaseActivity {
    /**
     * The state extra is matched against these whole strings with equals. Here STATE_LIVE selects
     * the uploaded-works label and the result screen, and STATE_DIE selects the chargeID
     * registration path.
     */
    public static final String STATE_LIVE = "ifsignup=0";
    public static final String STATE_DIE = "ifsignup=1";
    public static final String STATE_UNPAID = "ifsignup=2";
    public static final String STATE_FREE_WAITING_VERIFY = "ifsignup=99";
    private static final String TAG = "MSSA";
    TextView mTvSignupState;
    RelativeLayout mLlSignupBtn;
    NavigationBar mNavbar;
    WebView mWvMatchSignup;
    private long mEvaluateId;
    private String mState;
    /**
     * mIfSignupLimit together with a false mIfNomination blocks every sign-up path with the same
     * toast, before the state is looked at.
     */
    private boolean mIfSignupLimit;
    private boolean mIfNomination;
    private boolean mIfNeedPay;
    private Serializable mEvaluateApplyWork;
    private String mSignUpUrl;
    /**
     * Compared with System.currentTimeMillis in signUp, so it is read as epoch milliseconds; 0
     * means no end time was passed, and the deadline check is skipped.
     */
    private long mSignupEndAt;
    private String mUserId;
    private String mReferenceName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_signup_state;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("比赛报名");
        mNavbar.setOnBackListener(v -> finish());
        if ("STUDY".equals(PersonalHelper.getInstance(this).getUserType())) {
            mLlSignupBtn.setVisibility(View.VISIBLE);
        } else {
            mLlSignupBtn.setVisibility(View.GONE);
        }
        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);
        mState = getIntent().getStringExtra("state");
        mIfSignupLimit = getIntent().getBooleanExtra("ifSignupLimit", false);
        mIfNomination = getIntent().getBooleanExtra("ifNomination", false);
        mIfNeedPay = getIntent().getBooleanExtra("ifNeedPay", false);
        mEvaluateApplyWork = getIntent().getSerializableExtra("evaluateApplyWork");
        mSignUpUrl = getIntent().getStringExtra("signUpUrl");
        mSignupEndAt = getIntent().getLongExtra("signUpEndTime", 0);
        mUserId = getIntent().getStringExtra("reference");
        mReferenceName = getIntent().getStringExtra("referenceName");
        // Any state other than STATE_LIVE, including a missing one, shows the plain sign-up label.
        if (STATE_LIVE.equals(mState)) {
            mTvSignupState.setText("已报名（上传作品）");
        } else {
            mTvSignupState.setText("我要报名");
        }
        // Recomputes the visibility chosen above: a paid match already in STATE_DIE hides the
        // button even for STUDY users, and otherwise only STUDY users see it.
        if (STATE_DIE.equals(mState) && mIfNeedPay) {
            mLlSignupBtn.setVisibility(View.GONE);
        } else if ("STUDY".equals(PersonalHelper.getInstance(this).getUserType())) {
            mLlSignupBtn.setVisibility(View.VISIBLE);
        } else {
            mLlSignupBtn.setVisibility(View.GONE);
        }
        // The token is joined with &, so the format assumes signUpUrl already has a query part;
        // the WebView loads the result of genAdditionUrl, not this string.
        String urlStr = String.format("%s&token=%s", mSignUpUrl, PersonalHelper.getInstance(this).getUserToken());
        String url = ContanctParamsUtil.genAdditionUrl(urlStr);
        // the loaded url carries the user token, so only the base url is logged
        Log.d(TAG, String.valueOf(mSignUpUrl));
        mWvMatchSignup.loadUrl(url);
        mWvMatchSignup.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvMatchSignup.getSettings().setJavaScriptEnabled(true);
        mWvMatchSignup.getSettings().setDomStorageEnabled(true);
        mWvMatchSignup.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading: " + url);
                // Returning true keeps the WebView on its current page and opens the native
                // sign-up list for this match instead.
                if (url.contains("/catch/contest/signup")) {
                    Intent intent = new Intent(MatchSignUpStateActivity.this, MatchDDetailActivity.class);
                    intent.putExtra("TITLE", "报名列表");
                    intent.putExtra("evaluateId", mEvaluateId);
                    startActivity(intent);
                    return true;
                } else if (url.contains("/catch/contest/Registration")) {
                    if ("STUDY".equals(PersonalHelper.getInstance(MatchSignUpStateActivity.this).getUserType())) {
                        if (mIfSignupLimit && !mIfNomination) {
                            ToastMgr.show("比赛晋级用户可报名");
                        } else if (STATE_DIE.equals(mState)) {
                            // Pulls chargeID from the query. For example,
                            // …/catch/contest/Registration?id=5&chargeID=37 splits on ? and & into
                            // the path, id=5 and chargeID=37, and the last piece splits on = to
                            // give 37. An empty value or the text null becomes 0, and a later
                            // chargeID piece overrides an earlier one.
                            String[] split = url.split("[?&]");
                            long chargeId = 0;
                            for (String s : split) {
                                if (s.contains("chargeID=")) {
                                    chargeId = Long.parseLong(
                                            (TextUtils.isEmpty(s.split("[=]", -1)[1]) || "null".equals(s.split("[=]", -1)[1]))
                                                    ? "0" : s.split("[=]", -1)[1]);
                                }
                            }
                            // With no usable chargeID, the tap does nothing further.
                            if (chargeId != 0) {
                                Intent intent = new Intent(MatchSignUpStateActivity.this, NewMatchInfoActivity.class);
                                intent.putExtra("evaluateId", mEvaluateId);
                                intent.putExtra("evaluateApplyWork", mEvaluateApplyWork);
                                intent.putExtra("reference", mUserId);
                                intent.putExtra("chargeId", chargeId);
                                intent.putExtra("referenceName", mReferenceName);
                                // Uses request code 12 like signUp, so a successful registration
                                // started from either path closes this screen.
                                startActivityForResult(intent, 12);
                            }
                        } else {
                            ToastMgr.show("请点击下方按钮！");
                        }
                    } else if ("TEACHER".equals(PersonalHelper.getInstance(MatchSignUpStateActivity.this).getUserType())) {
                        ToastMgr.show("老师身份不能报名比赛");
                    } else if ("ORG".equals(PersonalHelper.getInstance(MatchSignUpStateActivity.this).getUserType())) {
                        ToastMgr.show("机构身份不能报名比赛");
                    }
                    return true;
                }
                // All other URLs fall back to the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 12 is acted on; a cancelled result or any other request code
        // leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 12:
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Called by the view binder's debounced click listener on the sign-up button.
     */
    public void onClick() {
        signUp();
    }

    private void signUp() {
        // The checks run in this order: the promotion restriction first, then an existing
        // STATE_LIVE sign-up, then the deadline, and finally a new sign-up. A STATE_LIVE sign-up
        // therefore reaches the result screen even after the end time.
        if ("STUDY".equals(PersonalHelper.getInstance(this).getUserType())) {
            if (mIfSignupLimit && !mIfNomination) {
                ToastMgr.show("比赛晋级用户可报名");
            } else if (STATE_LIVE.equals(mState)) {
                Intent intent = new Intent(MatchSignUpStateActivity.this, NewMatchResultActivity.class);
                intent.putExtra("evaluateApplyWork", mEvaluateApplyWork);
                intent.putExtra("evaluateId", mEvaluateId);
                intent.putExtra("referenceName", mReferenceName);
                startActivityForResult(intent, 12);
            } else if (mSignupEndAt != 0 && System.currentTimeMillis() - mSignupEndAt >= 0) {
                ToastMgr.show("比赛报名已结束");
            } else {
                // Unlike the WebView registration path, no chargeId is passed here.
                Intent intent = new Intent(MatchSignUpStateActivity.this, NewMatchInfoActivity.class);
                intent.putExtra("evaluateId", mEvaluateId);
                intent.putExtra("evaluateApplyWork", mEvaluateApplyWork);
                intent.putExtra("reference", mUserId);
                intent.putExtra("referenceName", mReferenceName);
                startActivityForResult(intent, 12);
            }
        } else if ("TEACHER".equals(PersonalHelper.getInstance(this).getUserType())) {
            ToastMgr.show("老师身份不能报名比赛");
        } else if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
            ToastMgr.show("机构身份不能报名比赛");
        }
    }

    @Override
    protected void onResume() {
        // Pairs with onPause, so the analytics services see each visit to this screen start and
        // end.
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
        //腾讯
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
        //腾讯
        StatService.onPause(this);
    }
}
