/*
 * Shows a competition section as an H5 page in an X5 WebView, either for a competition
 * (evaluateId) or a special area (specialAreaId); the competition id wins when both are set. init
 * configures the WebView and sends the presenter a parameter map with the chosen id and the user
 * token. A special-area page loads at once, while a competition page loads only after
 * getMatchSectionDetail returns a title. That callback also turns on the navigation bar's share
 * action with the returned title, description, cover and web flag.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.Bind;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.MatchSectionContract;
import com.sh.iwantstudy.activity.newmatch.contract.MatchSectionModel;
import com.sh.iwantstudy.activity.newmatch.contract.MatchSectionPresenter;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.utils.web.CommonMatchWebViewClient;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MatchSectionActivity extends SeniorBaseActivity<MatchSectionPresenter, MatchSectionModel> implements MatchSectionContract.View {

    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.wv_common)
    WebView mWvCommon;
    private long mEvaluateId;
    private long mSpecialAreaId;
    /**
     * Request parameters for the presenter: at most one id key, or none when both ids are 0, plus
     * "token".
     */
    private Map<String, String> data = new HashMap<>();
    private long mFromEvaluateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        mNavbar.setOnBackListener(view -> finish());
        mNavbar.setTitle("");
        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);
        mSpecialAreaId = getIntent().getLongExtra("specialAreaId", 0);
        mFromEvaluateId = getIntent().getLongExtra("fromEvaluateId", 0);
        mWvCommon.getSettings().setDefaultTextEncodingName("UTF-8");
        // JavaScript and DOM storage are enabled for the H5 pages, and the wide viewport lets a
        // page's viewport meta tag set its width.
        mWvCommon.getSettings().setJavaScriptEnabled(true);
        mWvCommon.getSettings().setDomStorageEnabled(true);
        mWvCommon.getSettings().setUseWideViewPort(true);
        // The client receives all three ids and 0, and any URL not handled here falls through to
        // its own handling.
        mWvCommon.setWebViewClient(new CommonMatchWebViewClient(this, mEvaluateId, mSpecialAreaId, mFromEvaluateId, 0) {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                Log.d("MATCHAPP", "shouldOverrideUrlLoading: " + url);
                // The page's chat link opens the native group chat instead
                if (url.contains("/catch/contest/somechat")) {
                    // Example: with evaluateId 12 the chat opens as "ZQ" for 12. With evaluateId 0
                    // and specialAreaId 5 it opens as "DLZQ" for 5. With both ids 0 the URL goes
                    // on to the parent client.
                    if (mEvaluateId != 0) {
                        IntentUtil.getInstance().intentToChatGroup(MatchSectionActivity.this, "ZQ", mEvaluateId);
                        return true;
                    } else if (mSpecialAreaId != 0) {
                        IntentUtil.getInstance().intentToChatGroup(MatchSectionActivity.this, "DLZQ", mSpecialAreaId);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        if (mEvaluateId != 0) {
            data.put("evaluateId", String.valueOf(mEvaluateId));
        } else if (mSpecialAreaId != 0) {
            Log.d("MATCHAPP", "init: specialAreaId=" + mSpecialAreaId);
            // The URL is built from the special area id and token and passed through
            // UrlFactory.getH5LoadUrl, and "&satype=separate" is appended after that call.
            mWvCommon.loadUrl(UrlFactory.getH5LoadUrl("https://h5.matchapp.example/contests/special-area/" + mSpecialAreaId + "?token=" + PersonalHelper.getInstance(MatchSectionActivity.this).getUserToken()) + "&satype=separate");
            data.put("specialAreaId", String.valueOf(mSpecialAreaId));
        }

        // Added in every case, so when both ids are 0 the request carries only the token.
        data.put("token", PersonalHelper.getInstance(MatchSectionActivity.this).getUserToken());
        mPresenter.getMatchSectionDetail(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_h5;
    }

    /**
     * Errors from the detail request are dropped here without any message.
     */
    @Override
    public void setErrorData(int errorId, Object errorData) {

    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void getMatchSectionDetail(EvaluateNewBean data) {
        // Without a non-empty title nothing happens, so in that case a competition gets neither a
        // page nor a share action.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getTitle())) {
                mNavbar.setOnMatchListener(null, view -> UMShareHelper.getInstance().shareMatchSection(this, mEvaluateId, mSpecialAreaId, data.getTitle(), data.getDescription(), data.getCoverUrl(), data.getWeb()));
                if (mEvaluateId != 0) {
                    // getWeb is a Boolean that may be null. Null or false adds nothing, while true
                    // appends "&satype=web" after the UrlFactory call.
                    Log.d("MATCHAPP", "init: evaluateId=" + mEvaluateId + (data.getWeb() == null || !data.getWeb() ? "" : "&satype=web") );
                    mWvCommon.loadUrl(UrlFactory.getH5LoadUrl("https://h5.matchapp.example/contests/special-area/" + mEvaluateId + "?token=" + PersonalHelper.getInstance(MatchSectionActivity.this).getUserToken()) + (data.getWeb() == null || !data.getWeb() ? "" : "&satype=web"));
                }
            }
        }
    }
}
