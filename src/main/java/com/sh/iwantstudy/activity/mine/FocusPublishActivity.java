/*
 * Shows a two-tab screen whose titles and pages depend on the "type" intent extra: TYPE_FOCUS
 * gives two FocusDetailFragment pages and TYPE_PUBLISH gives two PublishDetailFragment pages. init
 * sets the navbar title from the type, styles the ScrollIndicatorView and ties it to the ViewPager
 * through an IndicatorViewPager. It then installs MyAdapter, which reads type and the inflater set
 * in init to build each tab and page.
 */
package com.sh.iwantstudy.activity.mine;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FocusPublishActivity extends BaseActivity {
    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.siv_focus_indicator)
    ScrollIndicatorView mSivFocusIndicator;
    @Bind(R.id.vp_focus_detail)
    ViewPager mVpFocusDetail;

    private IndicatorViewPager mIndicatorViewPager;
    private LayoutInflater inflater;
    /**
     * Read once in init. Any value other than the two constants leaves the navbar title unset and
     * sets no text on the tabs.
     */
    private String type;

    /**
     * The intent extra key and its two accepted values; callers must pass one of these for the
     * tabs and pages to be filled.
     */
    public static final String TYPE = "type";
    public static final String TYPE_FOCUS = "focus";
    public static final String TYPE_PUBLISH = "publish";
    private String[] fTitles = {"我关注的", "关注我的"};
    private String[] pTitles = {"我的动态", "我的作品"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_focusdetail;
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra(TYPE);
        if (TYPE_FOCUS.equals(type)) {
            mNavbar.setTitle("我的关注");
        } else if (TYPE_PUBLISH.equals(type)) {
            mNavbar.setTitle("我的发表");
        }
        mNavbar.setOnBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // Bar drawn under the selected tab, in the given RGB colour at height 5.
        mSivFocusIndicator.setScrollBar(new ColorBar(this, Color.rgb(0xfe,
                0x50, 0x0a), 5));
        // Tab text moves between the selected and unselected colours as the pager scrolls.
        mSivFocusIndicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(this,
                R.color.main_selected, R.color.main_notselected));

        mIndicatorViewPager = new IndicatorViewPager(mSivFocusIndicator, mVpFocusDetail);
        // MyAdapter inflates its tabs with this inflater, so it must be set before setAdapter
        // below.
        inflater = LayoutInflater.from(getApplicationContext());

        mIndicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Both title arrays hold two entries, so this count of 2 fits either type.
         */
        @Override
        public int getCount() {
            return fTitles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused and only a missing one is inflated. The result is cast
            // to TextView, so tab_top's root must be a TextView.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setTextSize(18);
            if (TYPE_FOCUS.equals(type)) {
                // The modulo keeps the index inside the array: with 2 titles, position 1 maps to 1
                // and position 2 would wrap to 0.
                textView.setText(fTitles[position % fTitles.length]);
            } else if (TYPE_PUBLISH.equals(type)) {
                textView.setText(pTitles[position % pTitles.length]);
            }
            textView.setPadding(20, 0, 20, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            // Positions 0 and 1 map to the two list kinds for each type, e.g. focus page 1 gets
            // "followMe". An unrecognised type returns null.
            if (TYPE_FOCUS.equals(type) && position == 0) {
                fragment = new FocusDetailFragment(); ((FocusDetailFragment) fragment).newInstance("followMy");
            } else if (TYPE_FOCUS.equals(type) && position == 1) {
                fragment = new FocusDetailFragment(); ((FocusDetailFragment) fragment).newInstance("followMe");
            } else if (TYPE_PUBLISH.equals(type) && position == 0) {
                fragment = new PublishDetailFragment(); ((PublishDetailFragment) fragment).newInstance("dongtai");
            } else if (TYPE_PUBLISH.equals(type) && position == 1) {
                fragment = new PublishDetailFragment(); ((PublishDetailFragment) fragment).newInstance("zuopin");
            }
            return fragment;
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
         * pages are rebuilt rather than kept.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

    }
}
