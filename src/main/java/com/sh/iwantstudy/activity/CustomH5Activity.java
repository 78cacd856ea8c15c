/*
 * Opens the page from the targetUrl extra in a com.tencent.smtt WebView, after putting the current
 * user id in place of {userNumber}. For the USER_CORE position it also appends the user token and
 * adds a share action. Links to student or teacher home pages are intercepted and routed to native
 * home screens through IntentUtil; every other link goes to CommonJumpWebViewClient. Back walks
 * web history before closing.
 */
package com.sh.iwantstudy.activity;

import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.utils.web.CommonJumpWebViewClient;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class CustomH5Activity extends BaseActivity {

    NavigationBar navbar;
    WebView wvCustomh5;
    private static final String TAG = "CH5A";

    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The bar's back button pops WebView history first and finishes only when there is no page
        // to return to.
        navbar.setOnBackListener(view -> {
            if (wvCustomh5.canGoBack()) {
                wvCustomh5.goBack();
            } else {
                finish();
            }
        });
        // userId stays null for an empty id, and "" + null is the text "null", so a logged-out
        // user gets "null" in place of {userNumber}; a missing targetUrl extra makes replace
        // throw.
        String userId = null;
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserId())) {
            userId = PersonalHelper.getInstance(this).getUserId();
        }

        // 替换链接中的{userNumber}参数
        String targetUrl = getIntent().getStringExtra("targetUrl").replace("{userNumber}", "" + userId);
        String title = getIntent().getStringExtra("title");
        String position = getIntent().getStringExtra("position");
        String media = getIntent().getStringExtra("media");         // 分享内容

        // An empty or missing title clears the bar title.
        if (!TextUtils.isEmpty(title)) {
            navbar.setTitle(title);
        } else {
            navbar.setTitle("");
        }
        Log.e("targetUrl", targetUrl);
        wvCustomh5.getSettings().setDefaultTextEncodingName("UTF-8");
        wvCustomh5.getSettings().setJavaScriptEnabled(true);
        wvCustomh5.getSettings().setUseWideViewPort(true);
        wvCustomh5.getSettings().setLoadWithOverviewMode(true);
        // The token joins with "&" when a query exists, else with "?"; for example "a/b?x=1"
        // becomes "a/b?x=1&token=T" and "a/b" becomes "a/b?token=T".
        if ("USER_CORE".equals(position)) {
            if (targetUrl.contains("?")) {
                wvCustomh5.loadUrl(targetUrl + "&token=" + PersonalHelper.getInstance(this).getUserToken());
            } else {
                wvCustomh5.loadUrl(targetUrl + "?token=" + PersonalHelper.getInstance(this).getUserToken());
            }
            // The share action uses the substituted URL without the token, plus the media extra.
            navbar.setOnMatchListener(null, view -> {
                UMShareHelper.getInstance().shareScoreDraw(this, targetUrl, media);
            });
        } else {
            wvCustomh5.loadUrl(targetUrl);
        }
        // 设置WebViewClient类
        wvCustomh5.setWebViewClient(new CommonJumpWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading: " + url);
                // The URL is split on "=", so ".../catch/student/home?userid=42" gives two parts
                // and opens the student home for "42". With any other "=" there are more parts and
                // no screen opens, yet true is returned either way.
                if (url.contains("/catch/student/home?userid=")) {
                    String[] ss = url.split("[=]");
                    if (ss.length == 2) {
                        IntentUtil.getInstance().intentToHomepage(CustomH5Activity.this, "STUDY", ss[1]);
                    }
                    return true;
                } else if (url.contains("/catch/teacher/home?userid=")) {
                    String[] ss = url.split("[=]");
                    if (ss.length == 2) {
                        IntentUtil.getInstance().intentToHomepage(CustomH5Activity.this, "TEACHER", ss[1]);
                    }
                    return true;
                } else {
                    // All other URLs get CommonJumpWebViewClient's handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customh5;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView and both analytics SDKs follow the activity's resume and pause.
        wvCustomh5.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wvCustomh5.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
