/*
 * Web page screen: the title comes from the "TAG" extra and the page from the "shareUrl" extra.
 * The page is shown in Tencent's WebView with JavaScript and DOM storage enabled.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.text.TextUtils;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseCompatActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * "参赛详情", the page of one of my competition entries
 * (its share page), titled by the "TAG" extra.
 */
public class MineMatchDetailActivity extends SeniorBaseCompatActivity {
    NavigationBar mNavbar;
    WebView mWvMineMatchDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_match_detail;
    }

    @Override
    protected void init() {
        mNavbar = (NavigationBar) findViewById(R.id.navbar);
        mWvMineMatchDetail = (WebView) findViewById(R.id.wv_mine_match_detail);
        String tag = getIntent().getStringExtra("TAG");
        mNavbar.setTitle(tag == null ? "" : tag);
        mNavbar.setOnBackListener(view -> finish());
        mWvMineMatchDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvMineMatchDetail.getSettings().setJavaScriptEnabled(true);
        mWvMineMatchDetail.getSettings().setDomStorageEnabled(true);
        // A wide viewport lets the page's viewport meta tag set its layout width.
        mWvMineMatchDetail.getSettings().setUseWideViewPort(true);
        // With a WebViewClient set, links load inside this view rather than in an outside browser.
        mWvMineMatchDetail.setWebViewClient(new WebViewClient());
        String shareUrl = getIntent().getStringExtra("shareUrl");
        // Without a shareUrl nothing is loaded, and the page stays blank.
        if (!TextUtils.isEmpty(shareUrl)) {
            mWvMineMatchDetail.loadUrl(shareUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed and paused with the screen, next to the statistics services'
        // paired calls.
        mWvMineMatchDetail.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWvMineMatchDetail.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
