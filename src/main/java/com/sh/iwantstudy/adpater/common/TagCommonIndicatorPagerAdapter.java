/*
 * Supplies tabs and pages to an IndicatorViewPager from two parallel lists: list gives each tab's
 * text, and fragmentList gives the page fragment at the same index. getCount uses only list, so
 * fragmentList needs at least as many entries when it is not null. refresh swaps both lists and
 * the context, then notifies the pager so it rebuilds.
 */
package com.sh.iwantstudy.adpater.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorLazyBaseFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class TagCommonIndicatorPagerAdapter<T, F> extends IndicatorViewPager.IndicatorFragmentPagerAdapter
{
	private List<T> list;
	private List<F> fragmentList;
	private Context context;

	public TagCommonIndicatorPagerAdapter(Context context, List<T> list, List<F> fragmentList, FragmentManager fm) {
		super(fm);
		this.context = context;
		this.list = list;
		this.fragmentList = fragmentList;
	}

	public void refresh(Context context, List<T> list, List<F> fragmentList) {
		this.context = context;
		this.list = list;
		this.fragmentList = fragmentList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container) {
		// A recycled tab view is reused as is. A new one is inflated from tab_top and cast
		// straight to TextView, so that layout's root must be a TextView.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
		}
		TextView tvTab = (TextView) convertView;
		T t = list.get(position);
		if (t instanceof String)
		{
			String s = (String) t;

			tvTab.setText(s);
		}
		// Size and padding are set on every call, including for non-String items, whose text is
		// left untouched.
		tvTab.setTextSize(18);
		tvTab.setPadding(100, 10, 100, 10);
		return convertView;
	}

	@Override
	public Fragment getFragmentForPage(int position) {
		// Returns a page only when the entry is a SeniorLazyBaseFragment; a null fragmentList or
		// any other entry type gives null.
		if (fragmentList != null)
		{
			F f = fragmentList.get(position);
			if (f instanceof SeniorLazyBaseFragment)
			{
				return ((Fragment) f);
			}
		}
		return null;
	}
}
