package com.sh.iwantstudy.activity.news;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.adpater.NewsBroadCommentAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.iview.IBroadCommentView;
import com.sh.iwantstudy.presenter.BroadCommentPresenter;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers (missing class): the 系统通知 page of NewsDetailActivity, the system,
 * customer service and other notices (notifications/me) in pages of 10, shown by
 * NewsBroadCommentAdapter in its ACTION_BROAD mode.
 */
public class SystemBroadCastFragment extends BaseFragment implements IBroadCommentView {

    XRecyclerView plvNewsBroadcomment;

    private List<HomeCommonBean> mListBroad = new ArrayList<>();
    private NewsBroadCommentAdapter newsBroadCommentAdapter;
    private BroadCommentPresenter iBasePresenter;
    private String action = BroadCommentPresenter.ACTION_BROAD;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broadcomment;
    }

    @Override
    protected void initView(View view) {
        plvNewsBroadcomment = (XRecyclerView) view.findViewById(R.id.plv_news_broadcomment);
    }

    @Override
    protected void initData() {
        iBasePresenter = new BroadCommentPresenter(this);
        newsBroadCommentAdapter = new NewsBroadCommentAdapter(getActivity(), mListBroad, action, 1);
        plvNewsBroadcomment.setLayoutManager(new LinearLayoutManager(getActivity()));
        plvNewsBroadcomment.setRefreshProgressStyle(22);
        plvNewsBroadcomment.setLoadingMoreProgressStyle(7);
        plvNewsBroadcomment.setArrowImageView(R.drawable.iconfont_downgrey);
        plvNewsBroadcomment.setAdapter(newsBroadCommentAdapter);
        plvNewsBroadcomment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mListBroad.clear();
                newsBroadCommentAdapter.refresh(getActivity(), mListBroad, action);
                load(0);
            }

            @Override
            public void onLoadMore() {
                load(iBasePresenter.getPage() + 1);
            }
        });
        plvNewsBroadcomment.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 70), 0));
        load(0);
    }

    private void load(int page) {
        iBasePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
        iBasePresenter.setSize(10);
        iBasePresenter.setPage(page);
        iBasePresenter.performAction(action);
    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (newsBroadCommentAdapter != null && plvNewsBroadcomment != null) {
                    newsBroadCommentAdapter.refresh(getActivity(), mListBroad, action);
                    plvNewsBroadcomment.refreshComplete();
                    plvNewsBroadcomment.loadMoreComplete();
                }
            }
        }, 500);
    }

    @Override
    public void setData(Object t) {

    }

    @Override
    public void setAllData(Object t) {

    }

    @Override
    public void setTeacherData(Object t) {

    }

    @Override
    public void setSystemBroadData(Object t) {
        List<HomeCommonBean> dataList = (List<HomeCommonBean>) t;
        mListBroad.addAll(dataList);
        refresh();
    }

    @Override
    public void setErrorData(Object t) {
        mListBroad.clear();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (newsBroadCommentAdapter != null) {
            newsBroadCommentAdapter.stopPreRecorder(R.mipmap.icon_voice_left);
        }
        plvNewsBroadcomment = null;
        if (iBasePresenter != null) {
            iBasePresenter.destroy();
        }
    }
}
