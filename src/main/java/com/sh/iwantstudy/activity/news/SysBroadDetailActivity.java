/*
 * Renders the msg extra as an HTML string in the platform WebView under a fixed 系统通知 title. It
 * reports page visits to Umeng and Tencent analytics in onResume and onPause.
 */
package com.sh.iwantstudy.activity.news;

import android.view.View;
import android.webkit.WebView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * The whole text ("msg" extra, HTML) of a picture notice
 * of the system notices, opened from its picture or 查看全文.
 */
public class SysBroadDetailActivity extends BaseActivity {

    NavigationBar navbar;
    WebView wvSysBroadDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sys_broad_detail;
    }

    @Override
    protected void init() {
        navbar = (NavigationBar) findViewById(R.id.navbar);
        wvSysBroadDetail = (WebView) findViewById(R.id.wv_sys_broad_detail);
        navbar.setTitle("系统通知");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String msg = getIntent().getStringExtra("msg");
        // UTF-8 is given both as the default encoding and in the load call, so the notice text is
        // decoded the same way in both places.
        wvSysBroadDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        // The base URL is null, so relative links and images in the notice cannot resolve.
        // JavaScript stays at the WebView default, which is off.
        wvSysBroadDetail.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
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
