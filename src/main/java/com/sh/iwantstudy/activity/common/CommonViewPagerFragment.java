/*
 * Shows a tab strip above a ViewPager whose tabs and pages come from two parallel lists. initData
 * wires the indicator and the pager together through TagAndContentAdapter. setTagList later
 * replaces both lists and refreshes the adapter, so it must run after initData has created the
 * adapter. Tab titles appear only for String tags, and pages only for fragments extending
 * SeniorLazyBaseFragment. Page changes are forwarded to an optional IIndicatorChangeListener.
 */
package com.sh.iwantstudy.activity.common;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.senior.SeniorLazyBaseFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class CommonViewPagerFragment<T, F> extends SeniorBaseFragment {


    /**
     * Both views are assigned by the generated view binder.
     */
    ScrollIndicatorView sivCommonIndicator;
    ViewPager vpCommonPager;
    private IndicatorViewPager indicatorViewPager;
    private List<T> mTagList = new ArrayList<>();
    private List<F> mFragmentList = new ArrayList<>();
    private IIndicatorChangeListener indicatorChangeListener;
    private TagAndContentAdapter tagAndContentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_viewpager;
    }

    @Override
    protected void initData() {
        // Selection bar in RGB 255, 97, 33 and 5 high; tab text moves between color_ff6121 when
        // selected and color_9B9B9B.
        sivCommonIndicator.setScrollBar(new ColorBar(getActivity(), Color.rgb(255, 97, 33), 5));
        sivCommonIndicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(getActivity(), R.color.color_ff6121, R.color.color_9B9B9B));
        indicatorViewPager = new IndicatorViewPager(sivCommonIndicator, vpCommonPager);
        // The pager uses the child fragment manager, not the activity's fragment manager.
        tagAndContentAdapter = new TagAndContentAdapter(mTagList, getChildFragmentManager());
        indicatorViewPager.setAdapter(tagAndContentAdapter);
        // Forwards page changes only while a listener is set; otherwise they are dropped.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                if (indicatorChangeListener != null) {
                    indicatorChangeListener.onIndicatorPageChange(preItem, currentItem);
                }
            }
        });
    }

    /**
     * fragmentList needs at least as many entries as tagList, because the page count comes from
     * the tags while pages are taken from the fragment list by the same index.
     */
    public void setTagList(List<T> tagList, List<F> fragmentList) {
        mTagList = tagList;
        mFragmentList = fragmentList;
        // The adapter receives only the tag list; it reads mFragmentList from the outer field when
        // it creates a page.
        tagAndContentAdapter.refresh(mTagList);
    }

    public List<F> getmFragmentList() {
        return mFragmentList;
    }

    public void setIndicatorChangeListener(IIndicatorChangeListener indicatorChangeListener) {
        this.indicatorChangeListener = indicatorChangeListener;
    }

    private class TagAndContentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<T> list;

        public TagAndContentAdapter(List<T> list, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.list = list;
        }

        public void refresh(List<T> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view; the root of tab_top must be a TextView for the cast
            // below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            T object = list.get(position);
            // A tag that is not a String leaves the text untouched, so a new tab stays blank.
            if (object instanceof String) {
                textView.setText((String) object);
            }
            // Text size 13 and padding of 30 horizontally and 5 vertically, applied on every bind.
            textView.setTextSize(13);
            textView.setPadding(30, 5, 30, 5);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            F f = mFragmentList.get(position);
            // A list item of any other type yields null for that page.
            if (f instanceof SeniorLazyBaseFragment) {
                return (Fragment) f;
            }
            return null;
        }

        @Override
        public Fragment getExitFragment(int position) {
            return super.getExitFragment(position);
        }
    }

    /**
     * Receives the previous and current page indexes on each change.
     */
    public interface IIndicatorChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }
}
