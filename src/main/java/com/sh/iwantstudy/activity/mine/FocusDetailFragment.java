package com.sh.iwantstudy.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.adpater.FocusDetailAdapter;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.MineTabContentListEvent;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.iview.IMineDetailView;
import com.sh.iwantstudy.presenter.MineDetailPresenter;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:关注粉丝栏
 */

public class FocusDetailFragment extends BaseFragment implements IMineDetailView,FocusDetailAdapter.OnTvFocusClickListener{
    private static final String TAG = "FocusDetailFragment";
    /**
     * 我关注的
     */
    public static final int TYPE_FOLLOW_MY = 1;
    /**
     * 关注我的
     */
    public static final int TYPE_FOLLOW_ME = 2;

    /**
     * Set by the view binder and cleared by ButterKnife.unbind in onDestroyView, which is why
     * setData and setErrorData check it for null.
     */
    XRecyclerView mPlvFocusDetail;
    private FocusDetailAdapter mAdapter;
    /**
     * Passed to the adapter's constructor; every change made here is followed by
     * notifyDataSetChanged or refresh so the list redraws.
     */
    private List<UserBean> mData = new ArrayList<>();
    private MineDetailPresenter mPresenter;
    /**
     * True only between a load-more request and its answer; setErrorData uses it to know the page
     * number was advanced.
     */
    private boolean mLoadingMore;
    private String mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focusdetail;
    }

    /**
     * Must be called before the fragment is created: onCreate reads TAB_TITLE from these
     * arguments, and without them mTitle stays null and initView sets up nothing.
     */
    public void newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("TAB_TITLE", title);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("TAB_TITLE");
        }
    }

    @Override
    protected void initView(View rootView) {
        mPresenter = new MineDetailPresenter(this);
        // Only the two known tab titles choose an adapter mode; the list setup and the presenter's
        // token, page size 10 and starting page 0 all depend on a non-null title.
        if (mTitle != null) {
            if (mTitle.equals("我关注的")) {
                mAdapter = new FocusDetailAdapter(getContext(), mData, TYPE_FOLLOW_MY, this);
            } else if (mTitle.equals("关注我的")) {
                mAdapter = new FocusDetailAdapter(getContext(), mData, TYPE_FOLLOW_ME, this);
            }
            mPlvFocusDetail.setLayoutManager(new LinearLayoutManager(getContext()));
            mPlvFocusDetail.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            mPlvFocusDetail.setLoadingMoreProgressStyle(7);
            mPlvFocusDetail.setArrowImageView(R.drawable.iconfont_downgrey);
            mPlvFocusDetail.setAdapter(mAdapter);
            mPlvFocusDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh starts again from page 0 and empties the list first, because setData
                    // appends rather than replaces.
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    mPresenter.setPage(0);
                    multiRequest(mTitle);
                }

                @Override
                public void onLoadMore() {
                    // The page is advanced before the request is sent; a failed request makes
                    // setErrorData step it back.
                    mPresenter.setPage(mPresenter.getPage() + 1);
                    mLoadingMore = true;
                    multiRequest(mTitle);
                }
            });
            // Item spacing of 10 dp, converted to pixels for the current screen density.
            mPlvFocusDetail.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(),10),0));
            mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
            mPresenter.setSize(10);
            mPresenter.setPage(0);
        }
    }

    @Override
    protected void initData() {
        // Undone in onDestroyView; between the two calls, onEvent receives MineTabContentListEvent
        // posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The parameter shadows the field. Each tab title maps to a presenter action name, and any
     * other title sends no request.
     */
    private void multiRequest(String mTitle) {
        if (mTitle != null) {
            //请求
            switch (mTitle) {
                case "我关注的":
                    mPresenter.performAction("followMy");
                    break;
                case "关注我的":
                    mPresenter.performAction("followMe");
                    break;
            }
        }
    }

    /**
     * Replaces the list with the event's users instead of appending, and only when the event's
     * title equals this tab's title, so one event reaches just one tab.
     */
    public void onEvent(MineTabContentListEvent event) {
        if (event != null && event.getTitle() != null && event.getTitle().equals(mTitle)) {
            Log.d(TAG, "onEvent: 接收---->" + event.getTitle());
            Log.d(TAG, "onEvent: 现有---->" + mTitle);
            mData.clear();
            mData.addAll(event.getUserData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setData(Object o) {
        // Only MineDataBean answers are read. An empty content list shows a no-more toast, and a
        // non-empty one is appended only if its first element is a UserBean; for example, page 2
        // returning 10 users grows a 20-item list to 30.
        if (o instanceof MineDataBean) {
            mLoadingMore = false;
            List content = ((MineDataBean) o).getContent();
            if (content.size() > 0) {
                if (content.get(0) instanceof UserBean) {
                    mData.addAll(content);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                ToastMgr.show("没有更多了");
            }
        }
        // Both spinners are stopped whatever the answer, since either a refresh or a load-more may
        // be waiting.
        if (mPlvFocusDetail != null) {
            mPlvFocusDetail.refreshComplete();
            mPlvFocusDetail.loadMoreComplete();
        }
    }

    @Override
    public void setErrorData(Object o) {
        // A failed load-more steps the page back, so the next load-more asks for it again.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPresenter.setPage(mPresenter.getPage() - 1);
        }
        // Posting with zero delay runs the spinner reset on a later turn of the current thread's
        // looper, after this call returns.
        new Handler().postDelayed(() -> {
            if (mPlvFocusDetail != null) {
                mPlvFocusDetail.refreshComplete();
                mPlvFocusDetail.loadMoreComplete();
            }
        },0);
        // The error payload is read as message text. An empty or null text shows nothing, and the
        // session-expired message opens the token-invalid flow instead of a toast.
        String text = (String) o;
        if (!TextUtils.isEmpty(text)) {
            if ("用户Session已过期，请您重新登录".equals(text)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(text);
            }
        }
    }

    @Override
    public void onClick(int type, Boolean isAttention, int position) {
        if (type == TYPE_FOLLOW_MY) {
            if (isAttention) {
                mPresenter.setUserId(String.valueOf(mData.get(position).getNumber()));
                mPresenter.performAction("followDelete");
            }
            else {
                mPresenter.setUserId(String.valueOf(mData.get(position).getNumber()));
                mPresenter.performAction("follows");
            }
            mData.get(position).setIfFollow(!isAttention);
            mAdapter.refresh(getContext(), mData);
        } else if (type == FocusDetailFragment.TYPE_FOLLOW_ME) {
            if (!isAttention) {
                mPresenter.setUserId(String.valueOf(mData.get(position).getNumber()));
                mPresenter.performAction("follows");
            }
            else {
                mPresenter.setUserId(String.valueOf(mData.get(position).getNumber()));
                mPresenter.performAction("followDelete");
            }
            mData.get(position).setIfFollow(!isAttention);
            mAdapter.refresh(getContext(), mData);
        }
    }
}
