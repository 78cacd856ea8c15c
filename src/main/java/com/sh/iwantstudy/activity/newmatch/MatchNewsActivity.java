/*
 * Shows one news item passed in through the Type and Content intent extras, then reports the visit
 * to the server. Content is either a web address or an HTML string, and Type decides how it is
 * read. After loading, the presenter receives the user token, this class's name, and the type and
 * content. Its answer comes back through setVisitPage, which only logs.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.contract.StatisticsContract;
import com.sh.iwantstudy.contract.StatisticsModel;
import com.sh.iwantstudy.contract.StatisticsPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

public class MatchNewsActivity extends SeniorBaseActivity<StatisticsPresenter, StatisticsModel> implements StatisticsContract.View {

    NavigationBar mNavbar;
    WebView mWvMatchNews;

    private String mTitle;
    private String mType;
    private String mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matchnews;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWvMatchNews.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWvMatchNews.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mTitle = getIntent().getStringExtra("Title");
        mType = getIntent().getStringExtra("Type");
        mContent = getIntent().getStringExtra("Content");
        mNavbar.setSingleLineTitle("新闻");
        mNavbar.setOnBackListener(view -> {
            finish();
        });

        mWvMatchNews.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvMatchNews.getSettings().setJavaScriptEnabled(true);
        mWvMatchNews.getSettings().setDomStorageEnabled(true);//设置开启dom缓存
        mWvMatchNews.getSettings().setUseWideViewPort(true);//设置自适应的布局
        // A plain WebViewClient makes links open inside this WebView rather than in an external
        // browser.
        mWvMatchNews.setWebViewClient(new WebViewClient());

        // With null or empty content nothing is loaded and the page stays blank, but the visit is
        // still reported below.
        if (!TextUtils.isEmpty(mContent)) {
            // NEW and unknown types follow one rule: content starting with http is loaded as a
            // URL, and anything else is rendered as HTML. NEW_TEXT always renders as HTML, so a
            // NEW_TEXT item whose content is a web address shows that address as text instead of
            // opening it.
            if ("NEW".equals(mType)) {
                if (mContent.startsWith("http")) {
                    mWvMatchNews.loadUrl(mContent);
                } else {
                    mWvMatchNews.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null);
                }
            } else if ("NEW_TEXT".equals(mType)) {
                mWvMatchNews.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null);
            } else {
                if (mContent.startsWith("http")) {
                    mWvMatchNews.loadUrl(mContent);
                } else {
                    mWvMatchNews.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null);
                }
            }
        }
        // LinkedHashMap keeps the entries in insertion order, content then type, and either value
        // may be null.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("mContent", mContent);
        param.put("mType", mType);
        mPresenter.postVisitPage(PersonalHelper.getInstance(this).getUserToken(), this.getClass().getName(), param);
    }

    @Override
    public void setVisitPage(Object o) {
        Log.e("NewsContent", "success+1");
    }

    @Override
    public void setErrorData(int code, Object o) {

    }
}
