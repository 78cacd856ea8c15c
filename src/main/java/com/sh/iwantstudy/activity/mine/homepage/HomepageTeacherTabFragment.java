/*
 * Shows a three-tab strip for a teacher's homepage and keeps one child fragment in the
 * fl_container area that matches the selected tab. The user id arrives through newInstance's
 * arguments, is read in onCreate, and is handed to each child that showFragment builds. initData
 * needs the tab strip already bound: it adds the tabs, routes tab selection to showFragment and
 * shows the first tab. currentFragment records the child that is added now, so the next swap can
 * remove it. EventBus events and onClickAllMatch select tabs from outside, and those selections
 * take the same path through the listener.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.DianpingFragment;
import com.sh.iwantstudy.activity.mine.DongtaiFragment;
import com.sh.iwantstudy.activity.mine.HomepageEvent;
import com.sh.iwantstudy.senior.SeniorBaseFragment;

import de.greenrobot.event.EventBus;

public class HomepageTeacherTabFragment extends SeniorBaseFragment {
    /**
     * Filled by the view binder and set to null by unbind, so it is usable only between binding
     * and onDestroyView.
     */
    TabLayout mTlTeacherhomepage;
    /**
     * The child now in fl_container. showFragment removes it in the same transaction that adds the
     * next child, so only one child from this fragment stays added.
     */
    private Fragment currentFragment;
    /**
     * The order of this array fixes positions 0, 1 and 2, and both showFragment's switch and
     * onEvent's index 2 depend on it, so reordering the titles means changing those places too.
     */
    private String[] tTitles = {"主页", "评学", "动态"};
    private String mUserId;
    private SelectTabListener mSelectTabListener;


    /**
     * Not static: it sets arguments on an instance that already exists, so call it before onCreate
     * reads "userId". Without it mUserId stays null and null is passed to every child.
     */
    public void newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    public interface SelectTabListener {
        void select(String selecttTilte);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with unregister in onDestroyView, so each recreated view
        // registers again.
        EventBus.getDefault().register(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacherhomepage;
    }

    @Override
    protected void initData() {
        for (String string : tTitles) {
            mTlTeacherhomepage.addTab(mTlTeacherhomepage.newTab().setText(string));
        }
        // The listener is set after the tabs are added, so adding the tabs does not fire it, and
        // the first child comes from the explicit showFragment call below.
        mTlTeacherhomepage.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                showFragment(getChildFragmentManager(), position, mUserId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected does nothing, so the child shown now is not
            // rebuilt.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Takes any child that is already in the container, for example one the fragment manager
        // restored, so the first showFragment removes it instead of adding a second child on top.
        currentFragment = getChildFragmentManager().findFragmentById(R.id.fl_container);
        showFragment(getChildFragmentManager(), 0, mUserId);
    }


    private void multiRequest(String title) {
        if (title != null) {
            title.getClass();
        }

    }

    /**
     * Each call builds a new child for the position in one transaction: it removes the current
     * child, adds the new one to fl_container and records it. Example: selecting position 2
     * removes the child shown now and adds a DongtaiFragment created with "dongtai" and the user
     * id.
     */
    private void showFragment(FragmentManager fragmentManager, int position, String userId) {
        if (mSelectTabListener != null) {
            Log.d("TAG", "showFragment: "+tTitles[position]);
            mSelectTabListener.select(tTitles[position]);
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            fragmentTransaction.remove(currentFragment);
        }
        switch (position) {
            case 0:
                HomepageTeacherFragment homepageTeacherFragment = new HomepageTeacherFragment();
                homepageTeacherFragment.newInstance(mUserId);
                fragmentTransaction.add(R.id.fl_container, homepageTeacherFragment);
                currentFragment = homepageTeacherFragment;
                break;
            case 1:
                DianpingFragment dianpingFragment = new DianpingFragment();
                dianpingFragment.newInstance(userId);
                fragmentTransaction.add(R.id.fl_container, dianpingFragment);
                currentFragment = dianpingFragment;
                break;
            case 2:
                DongtaiFragment dongtaiFragment = new DongtaiFragment();
                dongtaiFragment.newInstance("dongtai", userId);
                fragmentTransaction.add(R.id.fl_container, dongtaiFragment);
                currentFragment = dongtaiFragment;
                break;
        }
        // commit schedules the transaction rather than running it at once, so the new child
        // appears on a later pass of the main thread.
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared so that initData on a recreated view takes the current child from the container
        // again and does not keep a reference to the old one.
        currentFragment = null;
        EventBus.getDefault().unregister(this);

    }


    /**
     * EventBus delivers each HomepageEvent here by the onEvent method name while the fragment is
     * registered. A type equal to the third title selects tab 2, whose listener then shows that
     * child. Focus is requested for every event, whatever its type.
     */
    public void onEvent(HomepageEvent event) {

        if ("动态".equals(event.getType())) {
            if (mTlTeacherhomepage.getTabAt(2) != null)
                mTlTeacherhomepage.getTabAt(2).select();
        }
        mTlTeacherhomepage.setFocusable(true);
        mTlTeacherhomepage.setFocusableInTouchMode(true);
    }

    /**
     * getTabAt returns null outside 0 to 2, so a call with pos 5 does nothing. Selecting the tab
     * that is already selected counts as a reselect and does not swap the child.
     */
    public void onClickAllMatch(int pos) {
        if (mTlTeacherhomepage.getTabAt(pos) != null) {
            mTlTeacherhomepage.getTabAt(pos).select();
            mTlTeacherhomepage.setFocusable(true);
            mTlTeacherhomepage.setFocusableInTouchMode(true);
        }
    }

}
