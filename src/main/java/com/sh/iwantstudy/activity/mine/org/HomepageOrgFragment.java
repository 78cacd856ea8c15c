/*
 * Hosts an organisation homepage with three tabs titled from orgTitles, and swaps a child fragment
 * into fl_container for the chosen tab. The user id arrives as the "userId" argument set by
 * newInstance, is read in onCreate and is handed to each child fragment. initData builds the tabs
 * and wires selection to showFragment. showFragment reports the tab title to the host activity
 * through SelectTabListener, then replaces the single child held in currentFragment. onClickAlbum
 * and onClickAllMatch let the host jump to tabs 1 and 2 by selecting them, which runs the same
 * path.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseFragment;

public class HomepageOrgFragment extends SeniorBaseFragment {
    /**
     * The one child fragment currently in fl_container; showFragment removes it before adding the
     * next one.
     */
    private Fragment currentFragment;
    private String[] orgTitles = {"主页", "相册", "动态"};
    private String mUserId;
    private SelectTabListener mSelectTabListener;
    TabLayout mTlOrgHomepage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orghp_content;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must implement SelectTabListener, otherwise attaching fails with an exception,
        // so mSelectTabListener is set for any attached instance.
        if (!(context instanceof SelectTabListener)) {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        } else {
            mSelectTabListener = (SelectTabListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Dropping the reference means the next showFragment after the view is rebuilt does not
        // try to remove the fragment that belonged to the old view.
        currentFragment = null;
    }

    /**
     * Stores the id in this instance's arguments; call it before the fragment is added so that
     * onCreate can read "userId".
     */
    public void newInstance(String reference) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", reference);
        setArguments(bundle);
    }

    @Override
    protected void initData() {
        // Tabs are added in orgTitles order, so a tab's position is the index that showFragment
        // expects.
        for (String title : orgTitles) {
            mTlOrgHomepage.addTab(mTlOrgHomepage.newTab().setText(title));
        }
        mTlOrgHomepage.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // The listener is attached only after the tabs exist, so the first tab's content is shown
        // by this direct call rather than by a selection callback.
        showFragment(getChildFragmentManager(), 0, mUserId);
    }

    /**
     * 点击需要转到机构相册页面，调用该方法，不需要再次重新创建
     */
    public void onClickAlbum() {
        // Selecting tab 1 fires onTabSelected, which builds a fresh album fragment; if that tab is
        // already selected, only the empty reselect callback runs.
        if (mTlOrgHomepage.getTabAt(1) != null) {
            mTlOrgHomepage.getTabAt(1).select();
            mTlOrgHomepage.setFocusable(true);
            mTlOrgHomepage.setFocusableInTouchMode(true);
        }
    }

    /**
     * 点击需要转到机构动态页面，调用该方法，不需要再次重新创建
     */
    public void onClickAllMatch() {
        if (mTlOrgHomepage.getTabAt(2) != null) {
            mTlOrgHomepage.getTabAt(2).select();
            mTlOrgHomepage.setFocusable(true);
            mTlOrgHomepage.setFocusableInTouchMode(true);
        }
    }

    /**
     * index must be 0, 1 or 2, because orgTitles[index] is read before the switch and a larger
     * value throws. For example, index 1 reports the second title to the host, removes the current
     * child, adds a new album fragment and records it as currentFragment, all in one committed
     * transaction.
     */
    private void showFragment(FragmentManager fragmentManager, int index, String userId) {
        if (mSelectTabListener != null) {
            Log.d("TAG", "showFragment: " + orgTitles[index]);
            mSelectTabListener.select(orgTitles[index]);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.remove(currentFragment);
        }
        switch (index) {
            case 0:
                //Content
                HomepageOrgContentFragment homepageOrgContentFragment = new HomepageOrgContentFragment();
                homepageOrgContentFragment.newInstance(mUserId);
                transaction.add(R.id.fl_container, homepageOrgContentFragment);
                currentFragment = homepageOrgContentFragment;
                break;
            case 1:
                //Album
                HomepageOrgAlbumFragment homepageOrgAlbumFragment = new HomepageOrgAlbumFragment();
                homepageOrgAlbumFragment.newInstance(mUserId);
                transaction.add(R.id.fl_container, homepageOrgAlbumFragment);
                currentFragment = homepageOrgAlbumFragment;
                break;
            case 2:
                //All Match
                HomepageOrgAllMatchWorkFragment homepageOrgAllMatchFragment = new HomepageOrgAllMatchWorkFragment();
                homepageOrgAllMatchFragment.newInstance(userId);
                transaction.add(R.id.fl_container, homepageOrgAllMatchFragment);
                currentFragment = homepageOrgAllMatchFragment;
                break;
            default:
                break;
        }
        transaction.commit();
    }

    public interface SelectTabListener {
        void select(String title);
    }
}
