/*
 * A two-tab screen. A ScrollIndicatorView tab strip and a ViewPager are joined by an
 * IndicatorViewPager. MyAdapter takes the tab labels from mTabList and creates a new
 * MatchApplyListFragment for each page, set up with mEvaluateId and the status "LIVE" for the
 * first page or "UNPAID" for the second. mEvaluateId comes from the arguments written by
 * newInstance. It is -1 when the key is absent and 0 when there are no arguments at all.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.Arrays;
import java.util.List;

public class MatchApplyFragment extends SeniorBaseFragment {
    ScrollIndicatorView mSivMoretabIndicator;
    ViewPager mVpHomepagePager;

    private IndicatorViewPager mIndicatorViewPager;
    private MyAdapter mTabAdapter;
    /**
     * The label order must match the page positions in getFragmentForPage; getCount returns this
     * list's size, which is 2.
     */
    private List<String> mTabList = Arrays.asList("已报名", "未完成");
    private long mEvaluateId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_tab;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEvaluateId = getArguments().getLong("EvaluateId", -1);
        }
    }

    public void newInstance(long EvaluateId) {
        Bundle args = new Bundle();
        args.putLong("EvaluateId", EvaluateId);
        setArguments(args);
    }

    @Override
    protected void initData() {

        // The selected tab is underlined with a colour bar of thickness 5 in the RGB colour
        // FE500A.
        mSivMoretabIndicator.setScrollBar(new ColorBar(getActivity(), Color.rgb(0xFE, 0x50, 0x0A), 5));
        // Tab text colour moves between the two colour resources as the pager swipes.
        mSivMoretabIndicator.setOnTransitionListener(new
                OnTransitionTextListener().setColorId(getActivity(),
                R.color.color_ff6121, R.color.color_9B9B9B));

        mIndicatorViewPager = new IndicatorViewPager(mSivMoretabIndicator, mVpHomepagePager);
        // Keeps one page on each side of the current page alive.
        mIndicatorViewPager.setPageOffscreenLimit(1);

        // The child fragment manager is used, so the page fragments belong to this fragment.
        mTabAdapter = new MyAdapter(mTabList, getChildFragmentManager());
        mIndicatorViewPager.setAdapter(mTabAdapter);
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<String> list;

        public MyAdapter(List<String> list, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.list = list;
        }

        /**
         * Replaces the labels and notifies the pager. Because getItemPosition returns
         * POSITION_NONE, the pages are rebuilt as well.
         */
        public void refresh(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // A new view is inflated only when no recycled view is given. The cast below
                // requires the root of tab_top to be a TextView.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setText(list.get(position));
            textView.setPadding(20, 0, 20, 0);
            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale on notifyDataSetChanged, so the pager
            // recreates its pages instead of keeping the old ones.
            return FragmentPagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new list fragment is created on every call. Position 0 shows "LIVE" entries and
            // position 1 shows "UNPAID" entries for the same mEvaluateId.
            MatchApplyListFragment matchApplyFragment = new MatchApplyListFragment();
            if (position == 0) {
                matchApplyFragment.newInstance(mEvaluateId, "LIVE");
            } else if (position == 1) {
                matchApplyFragment.newInstance(mEvaluateId, "UNPAID");
            }
            return matchApplyFragment;
        }
    }
}
