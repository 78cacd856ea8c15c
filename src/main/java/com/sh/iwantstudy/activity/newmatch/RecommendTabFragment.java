/*
 * Shows recommended users in four titled tabs and fetches each tab's list through the presenter,
 * which answers in getRecommendData or setErrorData. initData sets up the indicator and pager,
 * requests the first tab, and requests again on every page change; multiRequest turns a tab title
 * into a parameter map. Results are not handed to the pages directly: they are posted on EventBus
 * as a RecommendUserEvent tagged with currentTitle, the same title each page fragment receives
 * through newInstance. newInstance must run before the fragment is created, since onCreate reads
 * both ids from the arguments.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.RecommendUserContract;
import com.sh.iwantstudy.activity.newmatch.contract.RecommendUserEvent;
import com.sh.iwantstudy.activity.newmatch.contract.RecommendUserModel;
import com.sh.iwantstudy.activity.newmatch.contract.RecommendUserPresenter;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.RxManager;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendTabFragment extends SeniorBaseFragment<RecommendUserPresenter, RecommendUserModel> implements
		RecommendUserContract.View{

	private static final String TAG = "MineDetailTabFragment";
	ScrollIndicatorView mSivMoretabIndicator;
	ViewPager mVpHomepagePager;
	/**
	 * A title's place in this list is its pager position, and multiRequest maps each exact title
	 * string to a request type. A title renamed here but not in that switch gets action -1 and
	 * sends no request.
	 */
	private List<String> mTabList = Arrays.asList("全部", "机构", "老师", "品牌");
	/**
	 * A value of zero counts as absent. A request carries evaluateId when it is non-zero,
	 * otherwise specialAreaId when that is non-zero, and never both.
	 */
	private long mEvaluateId;
	private MyAdapter mTabAdapter;
	private IndicatorViewPager mIndicatorViewPager;
	/**
	 * Title of the tab whose request is in flight; both callbacks use it to tag the event they
	 * post.
	 */
	private String currentTitle;

	private long mSpecialAreaId;

	/**
	 * It returns nothing despite its name: it stores both ids as arguments on this instance, so it
	 * must be called before onCreate reads them.
	 */
	public void newInstance(long evaluateId, long specialAreaId) {
		Bundle bundle = new Bundle();
		bundle.putLong("evaluateId", evaluateId);
		bundle.putLong("specialAreaId", specialAreaId);
		setArguments(bundle);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments both ids stay 0, so requests carry only the token and the tab's
		// filter.
		if (getArguments() != null) {
			mEvaluateId = getArguments().getLong("evaluateId", 0);
			mSpecialAreaId = getArguments().getLong("specialAreaId", 0);
		}
	}


	@Override
	protected void initData() {
		showLoadingDialog(getContext(), "数据加载中...   ");

		// The first tab is requested directly here; after this, requests come from the page-change
		// listener.
		currentTitle = mTabList.get(0);
		multiRequest(currentTitle);

		// Underlines the selected tab with an orange colour bar.
		mSivMoretabIndicator.setScrollBar(new ColorBar(getActivity(), Color.rgb(254, 80, 10), 5));

		// Tab text colour moves between the two colour resources as the pages slide.
		mSivMoretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(getActivity(), R.color.color_ff6121, R.color.color_9B9B9B));

		mIndicatorViewPager = new IndicatorViewPager(mSivMoretabIndicator, mVpHomepagePager);
		// Keeps one page on each side of the visible one alive.
		mIndicatorViewPager.setPageOffscreenLimit(1);
		// Every page switch issues a fresh request for that tab and drops the one still on its way;
		// results are broadcast with currentTitle, the tab that asked.
		mIndicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
			Log.d(TAG, "onIndicatorPageChange: "+mTabList.get(currentItem));

			currentTitle = mTabList.get(currentItem);

			multiRequest(currentTitle);
		});

		// Uses the child fragment manager, so page fragments are owned by this fragment.
		mTabAdapter = new MyAdapter(mTabList, getChildFragmentManager());
		mIndicatorViewPager.setAdapter(mTabAdapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_common_tab1;
	}


	@Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, through the binder's unbind.
        ButterKnife.unbind(this);
    }

	/**
	 * Shows the loading dialog, maps the title to an action from 0 to 3, and builds a map holding
	 * the user token and one id (evaluateId first, else specialAreaId). Tab 1 adds type ORG, tab 2
	 * adds type TEACHER, tab 3 adds isBrand, and tab 0 adds no filter. Every tab calls
	 * getRecommendUnion with 0 and 10. Example: with evaluateId 0 and specialAreaId 7, the third
	 * title gives {token, specialAreaId=7, type=TEACHER}.
	 */
	private void multiRequest(String currentTitle) {
		showLoadingDialog(getContext(), "数据加载中...   ");
		// A reply still on its way belongs to the tab just left: it is dropped, so the one reply
		// that lands is the current tab's.
		mPresenter.mRxManager.clear();
		// The cleared manager is replaced with a fresh one before the new request is issued.
		mPresenter.mRxManager = new RxManager();
		if (currentTitle != null) {
			// -1 stays when the title matches no case, and the second switch then issues no
			// request.
			int action = -1;
			switch (currentTitle) {
				case "全部":
					action = 0;
					break;
				case "机构":
					action = 1;
					break;
				case "老师":
					action = 2;
					break;
				case "品牌":
					action = 3;
					break;
				default:
					break;
			}

			switch (action) {
				case 0:
					Map<String, String> mapAll = new HashMap<>();
					mapAll.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
					if (mEvaluateId != 0) {
						mapAll.put("evaluateId", String.valueOf(mEvaluateId));
					} else if (mSpecialAreaId != 0) {
						mapAll.put("specialAreaId", String.valueOf(mSpecialAreaId));
					}
					mPresenter.getRecommendUnion(mapAll, 0, 10);
					break;
				case 1:
					Map<String, String> map = new HashMap<>();
					map.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
					if (mEvaluateId != 0) {
						map.put("evaluateId", String.valueOf(mEvaluateId));
					} else if (mSpecialAreaId != 0) {
						map.put("specialAreaId", String.valueOf(mSpecialAreaId));
					}
					map.put("type", "ORG");
					mPresenter.getRecommendUnion(map, 0, 10);
					break;
				case 2:
					Map<String, String> mapS = new HashMap<>();
					mapS.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
					if (mEvaluateId != 0) {
						mapS.put("evaluateId", String.valueOf(mEvaluateId));
					} else if (mSpecialAreaId != 0) {
						mapS.put("specialAreaId", String.valueOf(mSpecialAreaId));
					}
					mapS.put("type", "TEACHER");
					mPresenter.getRecommendUnion(mapS, 0, 10);
					break;
				case 3:
					Map<String, String> mapBranch = new HashMap<>();
					mapBranch.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
					if (mEvaluateId != 0) {
						mapBranch.put("evaluateId", String.valueOf(mEvaluateId));
					} else if (mSpecialAreaId != 0) {
						mapBranch.put("specialAreaId", String.valueOf(mSpecialAreaId));
					}
					// isBrand is sent as the string "true".
					mapBranch.put("isBrand", String.valueOf(true));
					mPresenter.getRecommendUnion(mapBranch, 0, 10);
					break;
			}
		}
	}


	@Override
	public void getRecommendData(List<UserBean> recommendUserBeanList) {
		dismissDialog();
		EventBus.getDefault().post(new RecommendUserEvent(currentTitle, recommendUserBeanList));
	}

	@Override
	public void setErrorData(int err_code, Object data) {
		dismissDialog();
		EventBus.getDefault().post(new RecommendUserEvent(currentTitle, new ArrayList<>()));
	}

	/**
	 * Pager adapter that makes one tab view and one RecommendFragment for each title.
	 */
	private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

		private List<String> list;

		public MyAdapter(List<String> list, FragmentManager fragmentManager) {
			super(fragmentManager);
			this.list = list;
		}

		/**
		 * Swaps in new titles and redraws; because getItemPosition returns POSITION_NONE, every
		 * page is rebuilt.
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
				// Inflates tab_top only when no view is being reused. The root is cast to
				// TextView, so that layout's root must be one.
				convertView = LayoutInflater.from(RecommendTabFragment.this.getContext()).inflate(R.layout.tab_top, container, false);
			}
			TextView textView = (TextView) convertView;
			textView.setTextSize(18);
			textView.setText(list.get(position));
			textView.setPadding(20, 0, 20, 0);
			return convertView;
		}

		@Override
		public Fragment getFragmentForPage(int position) {
			// Creates a new page on each call with both ids and the title at this position, the
			// same string used as the event tag.
			RecommendFragment tabFragment = new RecommendFragment();
			tabFragment.newInstance(mEvaluateId, mSpecialAreaId, mTabList.get(position));
			return tabFragment;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every existing page as gone on
			// notifyDataSetChanged and create it again.
			return FragmentStatePagerAdapter.POSITION_NONE;
		}
	}
}
