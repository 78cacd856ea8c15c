/*
 * Shows one of four list fragments in a single container, chosen by the title from the launching
 * intent. The same title is shown in the navigation bar, and a user id from the intent is handed
 * to the chosen fragment. Analytics sessions from two libraries start on resume and stop on pause.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.homepage.EvaluateAwardFragment;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 机构主页的页面2
 */

public class HomepageCommonDetailActivity extends SeniorBaseActivity {

    @Bind(R.id.navbar)
    NavigationBar mNavbar;

    private String mTitle;
    private String mUserId;


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);

    }

    /**
     * Both analytics services are paused here to match the resume calls above.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_common_detail;
    }

    @Override
    protected void init() {
        // The title extra is required: if it is missing, the equals checks below throw
        // NullPointerException.
        mTitle = getIntent().getStringExtra("title");
        mUserId=getIntent().getStringExtra("userId");
        mNavbar.setTitle(mTitle);
        mNavbar.setOnBackListener(new NavigationBar.OnBackListener() {
            @Override
            public void onBack(View v) {
                finish();
            }
        });

        // Each branch compares the title with a fixed string constant and passes mUserId through
        // the fragment's newInstance. A title that matches none of the constants leaves the
        // container empty.
        if (mTitle.equals("\u63a8\u8350\u6bd4\u8d5b")) {
            RecommendMatchFragment fragment = new RecommendMatchFragment();
            fragment.newInstance(mUserId);
            changeFragment(fragment);
        } else if (mTitle.equals("\u63a8\u8350\u54c1\u724c")) {
            RecommendBrandFragment fragment = new RecommendBrandFragment();
            fragment.newInstance(mUserId);
            changeFragment(fragment);
        } else if (mTitle.equals("\u53c2\u52a0\u6bd4\u8d5b")) {
            EvaluateAwardFragment fragment = new EvaluateAwardFragment();
            fragment.newInstance(mUserId);
            changeFragment(fragment);
        } else if (mTitle.equals("\u6211\u7684\u6bd4\u8d5b")) {//单个机构中的所有比赛
            HomepageOrgAllMatchFragment fragment = new HomepageOrgAllMatchFragment();
            fragment.newInstance(mUserId);
            changeFragment(fragment);
        }

    }

    //替换Fragment
    public void changeFragment(Fragment fragment) {
        // Replaces whatever fragment is in fr_container. commit schedules the change rather than
        // applying it at once.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fr_container, fragment);
        fragmentTransaction.commit();
    }

}
