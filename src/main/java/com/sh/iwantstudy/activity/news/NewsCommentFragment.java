/*
 * Lists the signed-in user's comments or replies, chosen by the TAG extra, in a pull-to-refresh
 * list under an optional tab strip. Tab changes, pull-down and load-more all either clear or page
 * the shared mListComment and ask BroadCommentPresenter to fetch with the current token, page size
 * 10, the chosen address and an action string. Results come back through the IBroadCommentView
 * callbacks setAllData, setTeacherData and setErrorData. Those callbacks append to the list or
 * clear it, then schedule refresh, which hands the list and action to the adapter after a delay
 * and stops the list's loading indicators.
 */
package com.sh.iwantstudy.activity.news;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.homepage.HomePageCateGoryFragment;
import com.sh.iwantstudy.adpater.NewsBroadCommentAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.iview.IBroadCommentView;
import com.sh.iwantstudy.presenter.BroadCommentPresenter;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentFragment extends BaseFragment implements IBroadCommentView {

    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    private MyAdapter myAdapter;

    /**
     * Every request sets token, size, page and URL on this presenter before performAction, so its
     * stored page number is the only paging state that load-more builds on.
     */
    private BroadCommentPresenter iBasePresenter;

    /**
     * These three view fields are package-private so the generated ViewBinder can assign them and
     * null them on unbind.
     */
    ScrollIndicatorView sivNewsCommentIndicator;

    ViewPager vpNewsCommentDetail;

    XRecyclerView plvNewsComment;

    /**
     * Shared by both tabs and every request: refreshes and tab changes clear it, each result page
     * is appended, and the adapter is always handed this same list.
     */
    private List<HomeCommonBean> mListComment = new ArrayList<>();
    private NewsBroadCommentAdapter newsBroadCommentAdapter;
    /**
     * Set from the TAG extra in initData and stays null for any other tag.
     */
    private String destinationUrl;
    /**
     * Either "ACTION_ALL" or "ACTION_TEACHER"; it goes to the presenter with each request and to
     * the adapter with each refresh.
     */
    private String action;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_comment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

        // The hosting activity's intent supplies the tag, and the comment tag and reply tag select
        // different endpoints.
        String tag = getActivity().getIntent().getStringExtra("TAG");
        if ("评论".equals(tag)) {
            destinationUrl = "https://api.lessons.example/blog_comments/me";
        } else if ("回复".equals(tag)) {
            destinationUrl = "https://api.lessons.example/comments_comments/me";
        }

        sivNewsCommentIndicator.setScrollBar(new ColorBar(getActivity(), Color.rgb(254, 80, 10), 5));

        sivNewsCommentIndicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(getActivity(), R.color.main_selected, R.color.main_notselected));

        indicatorViewPager = new IndicatorViewPager(sivNewsCommentIndicator, vpNewsCommentDetail);

        // Keeps one page on each side of the current page alive.
        indicatorViewPager.setPageOffscreenLimit(1);

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItemPosition, int currentItemPosition) {
                Log.e("i1", currentItemPosition + "");
                // Tab 0 loads with ACTION_ALL and any other position with ACTION_TEACHER. Both
                // branches empty the list before restarting at page 0, so the previous tab's rows
                // disappear at once.
                if (currentItemPosition == 0) {
                    action = "ACTION_ALL";
                    mListComment.clear();
                    newsBroadCommentAdapter.refresh(getActivity(), mListComment, action);
                    iBasePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
                    iBasePresenter.setSize(10);
                    iBasePresenter.setPage(0);
                    iBasePresenter.setUrl(destinationUrl);
                    iBasePresenter.performAction(action);
                } else {
                    action = "ACTION_TEACHER";
                    mListComment.clear();
                    newsBroadCommentAdapter.refresh(getActivity(), mListComment, action);
                    iBasePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
                    iBasePresenter.setSize(10);
                    iBasePresenter.setPage(0);
                    iBasePresenter.setUrl(destinationUrl);
                    iBasePresenter.performAction(action);
                }
            }
        });
        inflate = LayoutInflater.from(getActivity().getApplicationContext());
        // Teacher accounts and the reply tag get a single tab with the strip hidden; only a
        // non-teacher viewing comments sees both tabs.
        if ("TEACHER".equals(PersonalHelper.getInstance(getActivity()).getUserType())) {
            myAdapter = new MyAdapter(getChildFragmentManager(), new String[]{"全部"});
            sivNewsCommentIndicator.setVisibility(View.GONE);
        } else {
            if (tag.equals("评论")) {
                myAdapter = new MyAdapter(getChildFragmentManager(), new String[]{"全部", "老师"});
                sivNewsCommentIndicator.setVisibility(View.VISIBLE);
            } else if (tag.equals("回复")) {
                myAdapter = new MyAdapter(getChildFragmentManager(), new String[]{"全部"});
                sivNewsCommentIndicator.setVisibility(View.GONE);
            }
        }

        indicatorViewPager.setAdapter(myAdapter);

        iBasePresenter = new BroadCommentPresenter(this);
        newsBroadCommentAdapter = new NewsBroadCommentAdapter(getActivity(), mListComment, action, NewsBroadCommentAdapter.WITH_HEADVIEW);
        plvNewsComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        plvNewsComment.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        plvNewsComment.setLoadingMoreProgressStyle(7);
        plvNewsComment.setArrowImageView(R.drawable.iconfont_downgrey);
        plvNewsComment.setAdapter(newsBroadCommentAdapter);
        plvNewsComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mListComment.clear();
                newsBroadCommentAdapter.refresh(getActivity(), mListComment, action);
                iBasePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
                iBasePresenter.setSize(10);
                iBasePresenter.setPage(0);
                iBasePresenter.setUrl(destinationUrl);
                iBasePresenter.performAction(action);
            }

            @Override
            public void onLoadMore() {
                iBasePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
                iBasePresenter.setSize(10);
                // Pages start at 0 and grow by one per load-more: after the first load at page 0,
                // the next call asks for page 1 with 10 items. A pull-down resets the count to 0.
                int tempPage = iBasePresenter.getPage() + 1;
                iBasePresenter.setPage(tempPage);
                iBasePresenter.setUrl(destinationUrl);
                iBasePresenter.performAction(action);
            }
        });

        plvNewsComment.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 70), 0));

        // Sets the default action and requests the first page of 10 right away, without waiting
        // for a tab change.
        action = "ACTION_ALL";
        iBasePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
        iBasePresenter.setSize(10);
        iBasePresenter.setPage(0);
        iBasePresenter.setUrl(destinationUrl);
        iBasePresenter.performAction(action);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view torn down before initData created the adapter.
        if(newsBroadCommentAdapter!=null){
            newsBroadCommentAdapter.stopPreRecorder(R.mipmap.icon_voice_left);
        }
        // Nulls the bound views, which is why refresh checks them before use.
        ButterKnife.unbind(this);
        if (iBasePresenter != null) {
            iBasePresenter.destroy();
        }
    }

    @Override
    public void setData(Object t) {

    }

    @Override
    public void setAllData(Object data) {
        // The cast is unchecked, so the presenter must pass a List of HomeCommonBean. Appending
        // rather than replacing lets load-more pages pile up after page 0.
        List<HomeCommonBean> dataList = (List<HomeCommonBean>) data;
        mListComment.addAll(dataList);
        refresh();
    }

    @Override
    public void setTeacherData(Object data) {
        List<HomeCommonBean> dataList = (List<HomeCommonBean>) data;
        mListComment.addAll(dataList);
        refresh();
    }

    @Override
    public void setSystemBroadData(Object t) {

    }

    @Override
    public void setErrorData(Object t) {
        // An error empties the list. Only a message exactly equal to the session-expired text
        // leads to showTokenInvalid; any other non-null message is shown as a toast.
        mListComment.clear();
        refresh();
        String error = (String) t;
        if (error != null) {
            if ("用户Session已过期，请您重新登录".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
    }

    private void refresh() {
        // The Handler posts to the calling thread's looper. After 500 ms the runnable checks that
        // the adapter and list still exist, because the view may have been unbound in the
        // meantime. It then rebinds the adapter and ends both the refresh and load-more
        // indicators, whichever one started the request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (newsBroadCommentAdapter != null && plvNewsComment != null) {
                    newsBroadCommentAdapter.refresh(getActivity(), mListComment, action);
                    plvNewsComment.refreshComplete();
                    plvNewsComment.loadMoreComplete();
                }
            }
        }, 500);
    }

    /**
     * Supplies tab labels from name_arr and a new HomePageCateGoryFragment for each page. The
     * comments themselves are shown in plvNewsComment, which is driven by the tab position rather
     * than by these pages.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private String[] name_arr;

        public MyAdapter(FragmentManager fragmentManager, String[] name_arr) {
            super(fragmentManager);
            this.name_arr = name_arr;
        }

        @Override
        public int getCount() {
            return name_arr.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index inside the array; for example, position 3 with two names
            // reads index 1.
            textView.setText(name_arr[position % name_arr.length]);
            textView.setPadding(20, 0, 20, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return new HomePageCateGoryFragment();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed on a data-set
            // change, so each page is rebuilt.
            return PagerAdapter.POSITION_NONE;
        }


    }
}
