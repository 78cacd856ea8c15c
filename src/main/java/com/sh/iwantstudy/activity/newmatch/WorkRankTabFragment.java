/*
 * Shows work rankings as tabs: a scroll indicator over a ViewPager whose pages are
 * WorkRankFragment instances. newInstance stores the evaluate id, special-area id and type as
 * arguments, and onCreate reads them back. initData styles the indicator, chooses three titles for
 * Config.TYPE_VOTE and Config.TYPE_GRADE_NO_TEACHER or four titles otherwise, and requests the
 * first tab's list; each tab change requests again. multiRequest resets the presenter's RxManager,
 * builds the query and calls the presenter method matching the title and mType. The reply comes
 * back through getWorkRank, which tags it with a board type from currentTitle and posts it on
 * EventBus; setErrorData handles failures, and both close the loading dialog.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.WorkRankContract;
import com.sh.iwantstudy.activity.newmatch.contract.WorkRankModel;
import com.sh.iwantstudy.activity.newmatch.contract.WorkRankPresenter;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.RxManager;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkRankTabFragment extends SeniorBaseFragment<WorkRankPresenter, WorkRankModel> implements WorkRankContract.View {


    @Bind(R.id.siv_moretab_indicator)
    ScrollIndicatorView mSivMoretabIndicator;
    @Bind(R.id.vp_homepage_pager)
    ViewPager mVpHomepagePager;

    private MyAdapter mTabAdapter;
    private IndicatorViewPager mIndicatorViewPager;
    /**
     * Zero means not given: multiRequest sends specialAreaId when it is non-zero, otherwise
     * evaluateId when that is non-zero, otherwise neither.
     */
    private long mEvaluateId, mSpecialAreaId;
    /**
     * Title of the selected tab; set in initData and on every page change, and read by getWorkRank
     * to label the reply it receives.
     */
    private String currentTitle;

    /**
     * The change listener indexes this array by page position even when the three-title list is
     * shown; that works because those three titles equal the first three here.
     */
    private String[] mTabTitles = new String[]{"总榜", "周榜", "月榜", "评委榜"};//横向滑动标题
    private String[] mVoteTabTitles = new String[]{"总榜", "周榜", "月榜"};//横向滑动标题  投票榜不用评委榜
    private int mType;//1.投票，2.评分

    private static final String TAG = "WRTF";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_tab1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay 0 and mType keeps Java's default 0, not the
        // Config.TYPE_VOTE fallback used below.
        if (getArguments() != null) {
            mEvaluateId = getArguments().getLong("evaluateId", 0);
            mSpecialAreaId = getArguments().getLong("specialAreaId", 0);
            mType = getArguments().getInt("type", Config.TYPE_VOTE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * An instance method, not a factory: create the fragment with new and call this before it is
     * attached, so onCreate finds these three keys.
     */
    public void newInstance(long evaluateId, long specialAreaId, int scoreOrVote) {
        Bundle bundle = new Bundle();
        bundle.putLong("evaluateId", evaluateId);
        bundle.putLong("specialAreaId", specialAreaId);
        bundle.putInt("type", scoreOrVote);
        setArguments(bundle);
    }

    @Override
    protected void initData() {

        currentTitle = mTabTitles[0];

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSivMoretabIndicator.getLayoutParams();
        // Each side gets a tenth of the window width, so the tabs span the middle 80%: on a 1080
        // px wide window, 108 px left and 108 px right.
        layoutParams.setMargins(DensityUtil.getWindowWidth(getContext())/10, 0, DensityUtil.getWindowWidth(getContext())/10, 0);
        mSivMoretabIndicator.setLayoutParams(layoutParams);

        mSivMoretabIndicator.setScrollBar(new ColorBar(getActivity(), Color.rgb(0xfe, 0x50, 0x0a), 5));
        mSivMoretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(getActivity(), R.color.color_ff6121, R.color.color_c0c0c0));
        mSivMoretabIndicator.setScrollBar(new DrawableBar(getActivity(), R.mipmap.icon_home_title));

        mIndicatorViewPager = new IndicatorViewPager(mSivMoretabIndicator, mVpHomepagePager);
        mIndicatorViewPager.setPageOffscreenLimit(1);
        // Fires on every tab switch: the new position picks the title, which both chooses the
        // request and labels the reply that comes back.
        mIndicatorViewPager.setOnIndicatorPageChangeListener((preItemPosition, currentItemPosition) -> {
            Log.d(TAG, "onIndicatorPageChange: " + mTabTitles[currentItemPosition]);
            currentTitle = mTabTitles[currentItemPosition];
            multiRequest(currentTitle);
        });
        // 注意这里的FragmentManager要使用getChildFragmentManager
        if (mType == Config.TYPE_VOTE || mType == Config.TYPE_GRADE_NO_TEACHER) {
            mTabAdapter = new MyAdapter(mVoteTabTitles, getChildFragmentManager());
        } else {
            mTabAdapter = new MyAdapter(mTabTitles, getChildFragmentManager());
        }

        mIndicatorViewPager.setAdapter(mTabAdapter);

        // Loads the list for the first tab, 总榜, when the screen starts.
        multiRequest(currentTitle);

    }

    /**
     * Shows the loading dialog, which getWorkRank or setErrorData closes, then sends one request
     * chosen by title and mType; for example 月榜 with a type other than Config.TYPE_VOTE calls
     * getMonthGradeRank.
     */
    private void multiRequest(String title) {

        showLoadingDialog(getContext(), "数据加载中...   ");
        // A reply still on its way belongs to the tab just left: it is dropped, so the one reply
        // that lands is the current tab's.
        mPresenter.mRxManager.clear();
        mPresenter.mRxManager = new RxManager();
        Map<String, String> map = new HashMap<>();
        // specialAreaId wins when both are set; with both at 0 the query carries only the token.
        if (mSpecialAreaId != 0) {
            map.put("specialAreaId", String.valueOf(mSpecialAreaId));
        } else if (mEvaluateId != 0) {
            map.put("evaluateId", String.valueOf(mEvaluateId));
        }
        map.put("token", PersonalHelper.getInstance(getContext()).getUserToken());

        // A null title, or one the switch does not list, sends nothing.
        if (title != null) {
            switch (title) {
                case "周榜":
                    // Only Config.TYPE_VOTE uses the vote boards; every other type,
                    // Config.TYPE_GRADE_NO_TEACHER included, uses the grade boards.
                    if (mType == Config.TYPE_VOTE) {
                        mPresenter.getWeekRank(map, 0, 10);
                    } else {
                        mPresenter.getWeekGradeRank(map, 0, 10);
                    }
                    break;
                case "月榜":

                    if (mType == Config.TYPE_VOTE) {
                        mPresenter.getMonthRank(map, 0, 10);
                    } else {
                        mPresenter.getMonthGradeRank(map, 0, 10);
                    }

                    break;
                case "总榜":
                    if (mType == Config.TYPE_VOTE) {
                        mPresenter.getTotalRank(map, 0, 10);
                    } else {
                        mPresenter.getTotalGradeRank(map, 0, 10);
                    }
                    break;
                case "评委榜":
                    // The jury board is requested only for types other than Config.TYPE_VOTE; with
                    // the vote type nothing is sent.
                    if (mType != Config.TYPE_VOTE) {
                        mPresenter.getJuryGradeRank(map, 0, 10);
                    }
                    break;
            }
        }


    }

    /**
     * Closes the dialog first. A token-invalid key goes to showTokenInvalid; any other key toasts
     * o, which must be a String when it is not null.
     */
    @Override
    public void setErrorData(int key, Object o) {

        dismissDialog();
        if (key == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            if (o != null) {
                ToastMgr.show((String) o);
            }
        }

    }

    /**
     * Turns currentTitle into a board type, e.g. 周榜 gives Config.TYPE_WEEK, and posts it with the
     * list as a NewMatchEvent; a title that matches none keeps Config.TYPE_TOTAL.
     */
    @Override
    public void getWorkRank(List<HomePageCommonBean> homePageCommonBeans) {

        int boardType = Config.TYPE_TOTAL;
        if (currentTitle.equals(mTabTitles[0])) {//总
            boardType = Config.TYPE_TOTAL;
        } else if (currentTitle.equals(mTabTitles[1])) {//周
            boardType = Config.TYPE_WEEK;
        } else if (currentTitle.equals(mTabTitles[2])) {//月
            boardType = Config.TYPE_MONTH;
        } else if (currentTitle.equals(mTabTitles[3])) {//评委
            boardType = Config.TYPE_JURY;
        }

        EventBus.getDefault().post(new NewMatchEvent(boardType, homePageCommonBeans));
        dismissDialog();
    }

    @Override
    public void blogVote(long id, WorkVoteBean blogVoteBean) {

    }

    @Override
    public void deleteBlogVote(long id) {

    }


    @Override
    public void postBlogVote(long id, long voteId) {

    }

    @Override
    public void postContinuousPraise(long id, int count,long hearted) {

    }

    @Override
    public void postScoreToServer(long id, UploadScore uploadScore) {

    }

    /**
     * Builds one WorkRankFragment per title. The page number passed to it is position + 1, so it
     * lines up with boardType in getWorkRank.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Titles for the tabs; its length is the page count, and the count is zero when it is
         * null.
         */
        private String[] list;

        public MyAdapter(String[] list, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.list = list;
        }

        /**
         * Swaps the titles and notifies; since getItemPosition returns POSITION_NONE, every page
         * is rebuilt.
         */
        public void refresh(String[] list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list != null ? list.length : 0;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates only when no old tab view is passed in; the cast below needs the layout's
            // root to be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.tab_top, container, false);
            }

            TextView textView = (TextView) convertView;
            textView.setTextSize(16);
            textView.setText(list[position]);
            textView.setPadding(20, 0, 20, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new fragment on each call, handed the same ids and type as this tab fragment.
            WorkRankFragment workRankFragment = new WorkRankFragment();
            workRankFragment.newInstance(mEvaluateId, mSpecialAreaId, position + 1, mType);
            return workRankFragment;
        }

        /**
         * Tells ViewPager that no page keeps its place, so after notifyDataSetChanged it drops and
         * recreates every page.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }


}
