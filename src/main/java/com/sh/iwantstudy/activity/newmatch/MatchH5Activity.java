/*
 * Opens the web page whose address arrives in the URL intent extra and keeps every link it follows
 * inside the same WebView. The navigation bar starts with a fixed title, which is replaced by the
 * page's own title once the page reports it. The WebView is paused and resumed together with the
 * activity, alongside the two analytics SDKs.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.graphics.PixelFormat;
import android.util.Log;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class MatchH5Activity extends SeniorBaseActivity {

    private static final String TAG = "MH5A";
    NavigationBar mNavbar;
    WebView mWvMatchH5;

    private String mURL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matchh5;
    }

    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mURL = getIntent().getStringExtra("URL");
        mNavbar.setTitle("机构");
        mNavbar.setOnBackListener(view -> {
            finish();
        });
        Log.d(TAG, "init: " + mURL);
        mWvMatchH5.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvMatchH5.getSettings().setJavaScriptEnabled(true);
        mWvMatchH5.getSettings().setDomStorageEnabled(true);//设置开启dom缓存
        mWvMatchH5.getSettings().setUseWideViewPort(true);//设置自适应的布局
        mWvMatchH5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWvMatchH5.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Each new page title replaces the previous one, so the bar always shows the title
                // of the page currently displayed.
                mNavbar.setSingleLineTitle(s);
            }
        });
        mWvMatchH5.loadUrl(mURL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the WebView pause and restart its page activity together
        // with the screen.
        mWvMatchH5.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWvMatchH5.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
