/*
 * Shows a contest organisation page in a WebView, loading the "URL" intent extra with JavaScript,
 * wide viewport and overview mode turned on. Its WebViewClient watches navigations: an agency link
 * is not loaded but opens HomepageOrgActivity for the organisation number taken from the link's
 * query. Other links are left to the WebView's default handling.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.org.HomepageOrgActivity;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 比赛机构
 */
public class MatchGroupOrgActivity extends SeniorBaseActivity {

    NavigationBar mNavbar;
    WebView mWvMatchGroup;
    private String mURL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_group_org;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("比赛机构");
        mNavbar.setOnBackListener(view -> finish());

        mURL = getIntent().getStringExtra("URL");
        mWvMatchGroup.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvMatchGroup.getSettings().setJavaScriptEnabled(true);
        mWvMatchGroup.getSettings().setUseWideViewPort(true);
        mWvMatchGroup.getSettings().setLoadWithOverviewMode(true);
        mWvMatchGroup.loadUrl(mURL);
        mWvMatchGroup.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("TAG", "shouldOverrideUrlLoading: "+url);
                // 机构链接改为打开机构主页
                if (url.contains("/catch/contest/agency")){
                    // Splitting on & gives one segment per parameter;
                    // "a/catch/contest/agency?x=1&orgNum=88" yields "a/catch/contest/agency?x=1"
                    // and "orgNum=88". Because indexOf is used rather than a prefix test, orgNum=
                    // right after the question mark is still found.
                    String[] split = url.split("[&]");
                    for (String s : split) {
                        if (s.contains("orgNum=")){
                            // Seven is the length of "orgNum=", so "orgNum=88" gives "88", which
                            // becomes the userId extra.
                            String userId = s.substring(s.indexOf("orgNum=")+7,s.length());
                            Log.d("TAG", "shouldOverrideUrlLoading: "+userId);
                            Intent intent = new Intent(MatchGroupOrgActivity.this, HomepageOrgActivity.class);
                            intent.putExtra("userId",userId);
                            startActivity(intent);
                            // Returning true stops the WebView from loading the agency link
                            // itself.
                            return true;
                        }
                    }
                }
                // An agency link with no orgNum= segment also falls through here and loads like
                // any other link.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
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
}
