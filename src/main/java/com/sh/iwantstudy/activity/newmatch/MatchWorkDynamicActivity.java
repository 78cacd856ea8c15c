/*
 * Shows a fixed 作品 title and places MatchContentWorksFragment in fl_container. The lifecycle
 * callbacks report page visits to Umeng and Tencent analytics.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseCompatActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * The works of a competition or special area, opened
 * from the H5 link /catch/contest/works. MatchContentWorksFragment reads "evaluateId" and
 * "specialAreaId" from this screen's intent.
 */
public class MatchWorkDynamicActivity extends SeniorBaseCompatActivity {
    NavigationBar mNavbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_work_dynamic;
    }

    @Override
    protected void init() {
        mNavbar = (NavigationBar) findViewById(R.id.navbar);
        mNavbar.setTitle("作品");
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // No arguments Bundle is set, so the evaluateId and specialAreaId extras must be on the
        // intent that starts this activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new MatchContentWorksFragment()).commit();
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
