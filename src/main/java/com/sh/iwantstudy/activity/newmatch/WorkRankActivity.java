/*
 * Hosts a two-tab ranking screen. It reads an evaluate id and a showTeacherList flag from the
 * intent and builds a vote tab and a grade tab. On each tab selection it swaps the fragment in
 * fl_container for a new WorkRankTabFragment. That fragment is given the id and a type derived
 * from the tab text and the flag. changeFragment removes the previous fragment before adding the
 * next, so one tab fragment is attached at a time.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseCompatActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class WorkRankActivity extends SeniorBaseCompatActivity {
    NavigationBar mNavbar;
    TabLayout mTlWorkRank;
    /**
     * changeFragment matches tab text against these same literals, so a text that equals neither
     * falls back to TYPE_VOTE.
     */
    private String[] title = {"投票", "评分"};
    private long mEvaluateId;
    /**
     * Read from the "showTeacherList" extra, defaulting to false; it picks TYPE_GRADE over
     * TYPE_GRADE_NO_TEACHER for the grade tab.
     */
    private boolean mShowTeacherList;
    private WorkRankTabFragment currentFragment;
    private Map<Integer, WorkRankTabFragment> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workrank;
    }

    @Override
    protected void onResume() {
        // Analytics session reporting, paired with the calls in onPause.
        super.onResume();
        MobclickAgent.onResume(this);
        // 基于context的统计明确传参context
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // 基于context的统计明确传参context
        StatService.onPause(this);
    }


    @Override
    protected void init() {

        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);
        mShowTeacherList = getIntent().getBooleanExtra("showTeacherList", false);
        mNavbar.setTitle("");
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loop variable shadows the field; each tab is tagged with its own text.
        for (String title : title) {
            mTlWorkRank.addTab(mTlWorkRank.newTab().setText(title).setTag(title));
        }
        // Only selection is handled; reselecting the active tab does nothing, so its fragment is
        // not rebuilt.
        mTlWorkRank.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("TAG", "onTabSelected: " + tab.getPosition());
                changeFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // TabLayout selects the first tab added before this listener exists, so no callback fires
        // for it; this call loads the start tab explicitly.
        changeFragment(0);
    }


    /**
     * Example: position 1 has text "评分"; with mShowTeacherList false it gets
     * TYPE_GRADE_NO_TEACHER, with true TYPE_GRADE.
     */
    public void changeFragment(int position) {
        int fragmentType;
        if ("投票".equals(mTlWorkRank.getTabAt(position).getText())) {
            fragmentType = Config.TYPE_VOTE;
        } else if ("评分".equals(mTlWorkRank.getTabAt(position).getText()) && mShowTeacherList) {
            fragmentType = Config.TYPE_GRADE;
        } else if ("评分".equals(mTlWorkRank.getTabAt(position).getText()) && !mShowTeacherList) {
            fragmentType = Config.TYPE_GRADE_NO_TEACHER;
        } else {
            fragmentType = Config.TYPE_VOTE;
        }

        FragmentManager fm = getSupportFragmentManager();

        // On the first call nothing is attached yet, so only the add below runs.
        if (currentFragment != null) {
            fm.beginTransaction().remove(currentFragment).commitAllowingStateLoss();
        }
        FragmentTransaction ft = fm.beginTransaction();
        // A new fragment is built on every switch, so returning to a tab reloads it from scratch.
        WorkRankTabFragment rankTabFragment = new WorkRankTabFragment();
        rankTabFragment.newInstance(mEvaluateId, 0, fragmentType);
        map.put(position, rankTabFragment);
        ft.add(R.id.fl_container, rankTabFragment);
        // Allowing state loss avoids an exception when the commit comes after the activity state
        // is saved, at the cost that the change may not survive a restore.
        ft.commitAllowingStateLoss();
        currentFragment = rankTabFragment;
    }
}
