/*
 * Displays content from the intent in a com.tencent.smtt WebView: TITLE labels the bar and TYPE
 * decides how "content" is loaded. Encoding, JavaScript, DOM storage and wide-viewport settings
 * are applied before anything loads. The WebView is paused and resumed with the activity.
 */
package com.sh.iwantstudy.activity;

import android.graphics.PixelFormat;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class CommonH5Activity extends SeniorBaseActivity {

    NavigationBar mNavbar;
    WebView mWvCommon;
    private String mType;
    private String mContent;
    private String mTitle;

    @Override
    protected void init() {

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        mNavbar.setOnBackListener(view -> {
            finish();
        });
        mType = getIntent().getStringExtra("TYPE");
        mContent = getIntent().getStringExtra("content");
        mTitle = getIntent().getStringExtra("TITLE");
        mNavbar.setTitle(mTitle);
        mWvCommon.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvCommon.getSettings().setJavaScriptEnabled(true);
        mWvCommon.getSettings().setDomStorageEnabled(true);
        mWvCommon.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this view.
        mWvCommon.setWebViewClient(new WebViewClient());
        // Switching on a null TYPE throws, so callers must always pass it; an unrecognised type
        // loads nothing.
        switch (mType) {
            case "TEXT":
                // TEXT accepts either a URL or raw HTML: anything starting with "http" (including
                // https) is loaded as a URL, while "<p>hi</p>" would be rendered in place as UTF-8
                // HTML.
                if (mContent.startsWith("http")) {
                    mWvCommon.loadUrl(mContent);
                } else {
                    mWvCommon.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null);
                }
                break;
            case "URL":
                mWvCommon.loadUrl(mContent);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_h5;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWvCommon.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWvCommon.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
