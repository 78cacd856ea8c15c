/*
 * Shows a paged list of HomeCommonBean rows fetched with the inherited mPresenter's
 * getNewsMyPointOfPraise, keeping the page number in its own field. initData sets up the adapter
 * and the XRecyclerView, then requests the current page. A pull refresh clears the list and
 * restarts at page 0, and load-more advances the page. Results are appended to mListIsGood, which
 * the adapter shares, and a delayed refresh redraws the list and ends the loading indicators. On
 * error, the page is stepped back or the list is emptied.
 */
package com.sh.iwantstudy.activity.news;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.NewsVisitorGoodAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.contract.news.NewsItemCommonContract;
import com.sh.iwantstudy.contract.news.NewsItemCommonModel;
import com.sh.iwantstudy.contract.news.NewsItemCommonPresenter;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class IsGoodFragment extends SeniorBaseFragment<NewsItemCommonPresenter, NewsItemCommonModel> implements NewsItemCommonContract.View {

    XRecyclerView plvNewsIsgood;

    private NewsVisitorGoodAdapter newsCommonRecyclerAdapter;
    private List<HomeCommonBean> mListIsGood = new ArrayList<>();
    /**
     * A zero-based page number that load-more increments, a pull refresh resets and setErrorData
     * decrements after page 0.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_isgood;
    }

    @Override
    protected void initData() {
        newsCommonRecyclerAdapter = new NewsVisitorGoodAdapter(getActivity(), mListIsGood, NewsVisitorGoodAdapter.Type.ISGOOD, NewsVisitorGoodAdapter.WITH_HEADVIEW);
        plvNewsIsgood.setLayoutManager(new LinearLayoutManager(getActivity()));
        plvNewsIsgood.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        plvNewsIsgood.setLoadingMoreProgressStyle(7);
        plvNewsIsgood.setArrowImageView(R.drawable.iconfont_downgrey);
        plvNewsIsgood.setAdapter(newsCommonRecyclerAdapter);
        plvNewsIsgood.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mListIsGood.clear();
                // The adapter is notified at once, so the old rows disappear while the new page-0
                // request is in flight.
                newsCommonRecyclerAdapter.notifyDataSetChanged();
                page = 0;
                mPresenter.getNewsMyPointOfPraise(page, PersonalHelper.getInstance(getActivity()).getUserToken());
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so from page 1 the call asks for page
                // 2.
                page++;
                mPresenter.getNewsMyPointOfPraise(page, PersonalHelper.getInstance(getActivity()).getUserToken());
            }
        });
        plvNewsIsgood.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(),70),0));
        // This first request uses the field's initial value, which is 0.
        mPresenter.getNewsMyPointOfPraise(page, PersonalHelper.getInstance(getActivity()).getUserToken());
    }

    /**
     * The two null checks are separate, so the loading indicators still stop even if the adapter
     * has not been created.
     */
    private void refresh(final NewsVisitorGoodAdapter.Type type) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (newsCommonRecyclerAdapter != null) {
                    newsCommonRecyclerAdapter.refresh(getActivity(), mListIsGood, type);
                }
                if (plvNewsIsgood != null) {
                    plvNewsIsgood.refreshComplete();
                    plvNewsIsgood.loadMoreComplete();
                }
            }
        }, 500);
    }

    @Override
    public void setNewsMyPointOfPraise(List<HomeCommonBean> commonBeanList) {
        // A null list is ignored and no refresh is scheduled for it; otherwise the rows are
        // appended after those already loaded.
        if (commonBeanList != null) {
            mListIsGood.addAll(commonBeanList);
            refresh(NewsVisitorGoodAdapter.Type.ISGOOD);
        }
    }

    @Override
    public void setErrorData(int errorCode, Object t) {
        // An error on the first page empties the list; a later page keeps loaded rows and steps
        // the page back so it is requested again.
        if (page > 0) {
            page--;
        } else {
            mListIsGood.clear();
        }
        refresh(NewsVisitorGoodAdapter.Type.ISGOOD);
        // t is expected to be a String. An exact match with the fixed message calls
        // showTokenInvalid, any other non-null text becomes a toast, and null shows nothing.
        String error = (String) t;
        if (error != null) {
            if ("\u7528\u6237Session\u5df2\u8fc7\u671f\uff0c\u8bf7\u60a8\u91cd\u65b0\u767b\u5f55".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
    }
}
