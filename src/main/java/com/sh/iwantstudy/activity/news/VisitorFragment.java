/*
 * Pages through my homepage's visitors with NewsCommonPresenter. load sets the token, a size of 10
 * and the page, then calls performAction. Results come back in setData, which appends to the
 * shared list, or in setErrorData, which empties it. Both then call refresh, which rebinds the
 * adapter after 500 ms and stops the refresh and load-more spinners. Pull-to-refresh clears the
 * list and loads page 0, and load-more asks for one page past the presenter's current page.
 */
package com.sh.iwantstudy.activity.news;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.adpater.NewsVisitorGoodAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.iview.IBaseView;
import com.sh.iwantstudy.presenter.NewsCommonPresenter;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The 访客 page of NewsDetailActivity, the users who
 * visited my homepage, in pages of 10 appended to mListVisitor.
 */
public class VisitorFragment extends BaseFragment implements IBaseView {

    /**
     * Set to null in onDestroyView, so a delayed refresh that fires afterwards finds it gone and
     * does nothing.
     */
    XRecyclerView plvNewsVisitor;

    private NewsVisitorGoodAdapter newsVisitorAdapter;
    private List<HomeCommonBean> mListVisitor = new ArrayList<>();
    private NewsCommonPresenter iBasePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visitor;
    }

    @Override
    protected void initView(View view) {
        plvNewsVisitor = (XRecyclerView) view.findViewById(R.id.plv_news_visitor);
    }

    @Override
    protected void initData() {
        iBasePresenter = new NewsCommonPresenter(this, NewsVisitorGoodAdapter.Type.VISTOR);
        newsVisitorAdapter = new NewsVisitorGoodAdapter(getActivity(), mListVisitor, NewsVisitorGoodAdapter.Type.VISTOR, NewsVisitorGoodAdapter.WITH_HEADVIEW);
        plvNewsVisitor.setLayoutManager(new LinearLayoutManager(getActivity()));
        plvNewsVisitor.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        plvNewsVisitor.setLoadingMoreProgressStyle(7);
        plvNewsVisitor.setArrowImageView(R.drawable.iconfont_downgrey);
        plvNewsVisitor.setAdapter(newsVisitorAdapter);
        plvNewsVisitor.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and the adapter rebound before page 0 is requested, so the
                // old rows disappear at once.
                mListVisitor.clear();
                newsVisitorAdapter.refresh(getActivity(), mListVisitor, NewsVisitorGoodAdapter.Type.VISTOR);
                load(0);
            }

            @Override
            public void onLoadMore() {
                load(iBasePresenter.getPage() + 1);
            }
        });
        plvNewsVisitor.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 70), 0));
        load(0);
    }

    private void load(int page) {
        // The token is read again on every call, so a fresh login is picked up without recreating
        // the fragment.
        iBasePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
        iBasePresenter.setSize(10);
        iBasePresenter.setPage(page);
        iBasePresenter.performAction();
    }

    private void refresh() {
        // Every result, good or bad, passes through here, so both spinners stop either way, 500 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // These checks cover a refresh that fires after onDestroyView has cleared the list
                // view.
                if (newsVisitorAdapter != null && plvNewsVisitor != null) {
                    newsVisitorAdapter.refresh(getActivity(), mListVisitor, NewsVisitorGoodAdapter.Type.VISTOR);
                    plvNewsVisitor.refreshComplete();
                    plvNewsVisitor.loadMoreComplete();
                }
            }
        }, 500);
    }

    @Override
    public void setData(Object data) {
        // This is an unchecked cast, so the presenter must hand over a List<HomeCommonBean>. An
        // empty page appends nothing and only stops the spinners.
        List<HomeCommonBean> dataList = (List<HomeCommonBean>) data;
        mListVisitor.addAll(dataList);
        refresh();
    }

    @Override
    public void setErrorData(Object t) {
        // Any error clears the whole list, not just the page that failed.
        mListVisitor.clear();
        refresh();
        String error = (String) t;
        // A null message clears the list and shows nothing else.
        if (error != null) {
            // An expired token is recognised by this exact server message text, not by a code.
            if ("用户Session已过期，请您重新登录".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        plvNewsVisitor = null;
        if (iBasePresenter != null) {
            iBasePresenter.destroy();
        }
    }
}
