/*
 * Chooses its content from the TITLE extra. 推荐商品 hosts RecommendItemsFragment and 联合推荐 hosts
 * RecommendTabFragment, and each is given the evaluateId and specialAreaId extras. The same title
 * labels the bar, and the lifecycle callbacks report page visits to Umeng and Tencent analytics.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseCompatActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * The competition page opened from the H5 links
 * goodsrecommend ("推荐商品": the recommended goods list) and unionrecommend ("联合推荐": the
 * recommended users / orgs / brands tabs) of a competition or special area.
 */
public class MatchDCommonActivity extends SeniorBaseCompatActivity {
    NavigationBar mNavbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_dcommon;
    }

    @Override
    protected void init() {
        mNavbar = (NavigationBar) findViewById(R.id.navbar);
        String title = getIntent().getStringExtra("TITLE");
        // A missing id defaults to 0, and that 0 is passed on unchanged to the fragment.
        long evaluateId = getIntent().getLongExtra("evaluateId", 0);
        long specialAreaId = getIntent().getLongExtra("specialAreaId", 0);
        // A missing title gives an empty bar rather than passing null.
        mNavbar.setTitle(title == null ? "" : title);
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title must match exactly. Any other title, or none, leaves fl_container empty.
        if ("推荐商品".equals(title)) {
            RecommendItemsFragment fragment = new RecommendItemsFragment();
            fragment.newInstance(evaluateId, specialAreaId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        } else if ("联合推荐".equals(title)) {
            RecommendTabFragment fragment = new RecommendTabFragment();
            fragment.newInstance(evaluateId, specialAreaId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        }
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
