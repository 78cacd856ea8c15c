/*
 * Displays one goods item in a Tencent X5 WebView. init sets up the view, then loads the inline
 * HTML from the picDetail extra or, failing that, the url extra. onResume and onPause pass the
 * lifecycle on to the WebView and to the Umeng and Tencent analytics.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.text.TextUtils;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseCompatActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * The detail of a recommended goods item of the "Href"
 * kind: its picture detail (html) when it has one, else its link.
 */
public class CommodityDetailActivity extends SeniorBaseCompatActivity {
    NavigationBar mNavbar;
    WebView mWvCommodityDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected void init() {
        mNavbar = (NavigationBar) findViewById(R.id.navbar);
        mWvCommodityDetail = (WebView) findViewById(R.id.wv_commodity_detail);
        mNavbar.setTitle("商品详情");
        mNavbar.setOnBackListener(view -> finish());
        mWvCommodityDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvCommodityDetail.getSettings().setJavaScriptEnabled(true);
        mWvCommodityDetail.getSettings().setDomStorageEnabled(true);
        mWvCommodityDetail.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to an
        // outside browser.
        mWvCommodityDetail.setWebViewClient(new WebViewClient());
        String picDetail = getIntent().getStringExtra("picDetail");
        String url = getIntent().getStringExtra("url");
        // picDetail takes priority over url. If both are empty, nothing is loaded and the page
        // stays blank.
        if (!TextUtils.isEmpty(picDetail)) {
            // With a null base URL, relative links and images in the HTML have nothing to resolve
            // against.
            mWvCommodityDetail.loadDataWithBaseURL(null, picDetail, "text/html", "UTF-8", null);
        } else if (!TextUtils.isEmpty(url)) {
            mWvCommodityDetail.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming and pausing the WebView together with the screen lets it stop its page work
        // while the screen is hidden.
        mWvCommodityDetail.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWvCommodityDetail.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
