/*
 * Shows a teacher's homepage as four tabs above a container, and swaps the child fragment in
 * fl_container for the selected tab. The user id comes from the arguments through newInstance.
 * initData adds the tabs, hooks up selection, and shows the first child. Each tab change removes
 * the current child and adds a new one in a single transaction. currentFragment tracks the shown
 * child between calls. A HomepageEvent can switch to the activity or works tab from outside.
 */
package com.sh.iwantstudy.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;

import de.greenrobot.event.EventBus;

/**
 * 老师主页
 */

public class TeacherHomepageFragment extends BaseFragment {
    @Bind(R.id.tl_teacherhomepage)
    TabLayout mTlTeacherhomepage;
    /**
     * Array order matches the positions used by showFragment's switch and by onEvent's indices 2
     * and 3.
     */
    private String[] tTitles = {"主页", "评学", "动态", "作品"};
    /**
     * The child now in fl_container; it is removed before the next one is added and is reset in
     * onDestroyView.
     */
    private Fragment currentFragment;

    private String mUserId;

    /**
     * Stores the id as arguments, so it must be called before the fragment is attached.
     */
    public void newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacherhomepage;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // TabLayout selects the first tab added, but no listener is set yet, so no callback fires;
        // that is why the first child is shown explicitly below.
        mTlTeacherhomepage.addTab(mTlTeacherhomepage.newTab().setText(tTitles[0]));
        mTlTeacherhomepage.addTab(mTlTeacherhomepage.newTab().setText(tTitles[1]));
        mTlTeacherhomepage.addTab(mTlTeacherhomepage.newTab().setText(tTitles[2]));
        mTlTeacherhomepage.addTab(mTlTeacherhomepage.newTab().setText(tTitles[3]));

        mTlTeacherhomepage.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                showFragment(getChildFragmentManager(), position, mUserId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        showFragment(getChildFragmentManager(), 0,mUserId);
    }
    /**
     * An index outside 0 to 3 only removes the current child, which leaves the container empty
     * while currentFragment still refers to the removed child.
     */
    private void showFragment(FragmentManager fragmentManager, int fragment, String userId) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A child restored by the child fragment manager is taken as the current one.
        if (currentFragment == null) {
            currentFragment = fragmentManager.findFragmentById(R.id.fl_container);
        }
        // On the first start there is no current child, so there is nothing to remove.
        if (currentFragment != null) {
            ft.remove(currentFragment);
        }
        switch (fragment) {
            case 0://主页
                MineHomepageFragment mineHomepageFragment = new MineHomepageFragment();
                mineHomepageFragment.newInstance(mUserId);
                ft.add(R.id.fl_container, mineHomepageFragment);
                currentFragment = mineHomepageFragment;
                break;
            case 1://评学
                DianpingFragment dianpingFragment = new DianpingFragment();
                dianpingFragment.newInstance(userId);
                ft.add(R.id.fl_container, dianpingFragment);
                currentFragment = dianpingFragment;
                break;
            case 2://动态
                DongtaiFragment dongtaiFragment = new DongtaiFragment();
                // The same fragment class serves both the activity tab and the works tab, and the
                // key decides which list it shows.
                dongtaiFragment.newInstance("dongtai", userId);
                ft.add(R.id.fl_container, dongtaiFragment);
                currentFragment = dongtaiFragment;
                break;
            case 3://作品
                DongtaiFragment workFragment = new DongtaiFragment();
                workFragment.newInstance("zuopinji", userId);
                ft.add(R.id.fl_container, workFragment);
                currentFragment = workFragment;
                break;
        }
        // Allowing state loss lets a swap go ahead even after the state has been saved, at the
        // cost that it may be missing after a restore.
        ft.commitAllowingStateLoss();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Forgetting the child makes the next showFragment look it up again from the child
        // manager.
        currentFragment = null;
        EventBus.getDefault().unregister(this);
    }
    private void multiRequest(String title) {
        if (title != null) {
            switch (title) {

            }
        }
    }
    /**
     * Selecting a tab runs the listener and so swaps the child; if that tab is already selected,
     * only onTabReselected runs, which does nothing, so the child stays as it is.
     */
    public void onEvent(HomepageEvent event) {
        if ("动态".equals(event.getType())) {
            mTlTeacherhomepage.getTabAt(2).select();
        } else if ("作品".equals(event.getType())) {
            mTlTeacherhomepage.getTabAt(3).select();
        }
        mTlTeacherhomepage.setFocusable(true);
        mTlTeacherhomepage.setFocusableInTouchMode(true);
    }
}
