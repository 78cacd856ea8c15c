/*
 * Hosts one of several find screens in the fr_container view, chosen by the "title" string in the
 * starting intent. init reads that title and sets the navigation bar. For the "机构" and "老师" titles
 * it also shows a two-tab header whose labels swap colours and backgrounds to mark the selected
 * tab. onClick switches tabs, creating each tab's fragment once and keeping it in map so later
 * switches reuse it. Every switch goes through changeFragment, which replaces whatever fragment
 * the container held.
 */
package com.sh.iwantstudy.activity.find;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.KaojiListFragment;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class FindDetailActivity extends SeniorBaseActivity {


    NavigationBar mNavbar;

    LinearLayout mLlTitleContainer;

    TextView mTvFdTeacher;

    TextView mTvFdOrg;



    /**
     * Caches tab fragments under the keys "teacher" and "org"; only these two keys are ever
     * written, and the article and match screens are not cached.
     */
    private Map<String, Fragment> map = new HashMap<>();

    private String mTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    protected void init() {
        mTitle = getIntent().getStringExtra("title");
        mNavbar.setOnBackListener((view) -> finish());
        mNavbar.setTitle(mTitle);
        // The title is compared with fixed strings; a title matching none of the four branches
        // puts no fragment in the container and leaves the header as the layout sets it.
        if ("机构".equals(mTitle)) {
            mLlTitleContainer.setVisibility(View.VISIBLE);
            // The org tab starts selected: the teacher label gets color_ff6121 text on the
            // unselected left shape, and the org label gets white text on the selected right
            // shape.
            mTvFdTeacher.setTextColor(ContextCompat.getColor(this, R.color.color_ff6121));
            mTvFdTeacher.setBackgroundResource(R.drawable.shape_column_left_no);

            mTvFdOrg.setTextColor(ContextCompat.getColor(this, R.color.white));
            mTvFdOrg.setBackgroundResource(R.drawable.shape_column_right_yes);

            mNavbar.setOnSearchListener((view) -> {
                IntentUtil.getInstance().intentToSearch(this);
            });

            FindOrgFragment f = new FindOrgFragment();
            map.put("org", f);
            changeFragment(f);
        } else if ("老师".equals(mTitle)) {
            mLlTitleContainer.setVisibility(View.VISIBLE);
            mTvFdTeacher.setTextColor(ContextCompat.getColor(this, R.color.white));
            mTvFdTeacher.setBackgroundResource(R.drawable.shape_column_left_yes);

            mTvFdOrg.setTextColor(ContextCompat.getColor(this, R.color.color_ff6121));
            mTvFdOrg.setBackgroundResource(R.drawable.shape_column_right_no);

            mNavbar.setOnSearchListener((view) -> {
                IntentUtil.getInstance().intentToSearch(this);
            });

            FindUserFragment f = new FindUserFragment();
            map.put("teacher", f);
            changeFragment(f);
        } else if ("文章".equals(mTitle)) {
            FindArticleFragment f = new FindArticleFragment();
            changeFragment(f);
        } else if ("比赛".equals(mTitle)) {
            KaojiListFragment k = new KaojiListFragment();
            k.newInstance("kaoji");
            changeFragment(k);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fd_teacher:
                mTvFdTeacher.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvFdTeacher.setBackgroundResource(R.drawable.shape_column_left_yes);

                mTvFdOrg.setTextColor(ContextCompat.getColor(this, R.color.color_ff6121));
                mTvFdOrg.setBackgroundResource(R.drawable.shape_column_right_no);
                // On the first tap of the teacher tab from the org screen, no fragment is stored
                // under "teacher", so one is made and kept; later taps reuse it.
                if (map.get("teacher") == null) {
                    FindUserFragment f = new FindUserFragment();
                    map.put("teacher", f);
                }
                changeFragment(map.get("teacher"));
                break;
            case R.id.tv_fd_org:
                mTvFdTeacher.setTextColor(ContextCompat.getColor(this, R.color.color_ff6121));
                mTvFdTeacher.setBackgroundResource(R.drawable.shape_column_left_no);

                mTvFdOrg.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvFdOrg.setBackgroundResource(R.drawable.shape_column_right_yes);
                if (map.get("org") == null) {
                    FindOrgFragment f = new FindOrgFragment();
                    map.put("org", f);
                }
                changeFragment(map.get("org"));
                break;
        }
    }


    /**
     * replace removes any fragment already in fr_container before adding this one; commit
     * schedules the change rather than running it at once.
     */
    public void changeFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fr_container, fragment);
        transaction.commit();
    }
}
