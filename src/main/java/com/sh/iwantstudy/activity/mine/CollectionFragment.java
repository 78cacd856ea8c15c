/*
 * Shows one tab of the user's collected items, with the kind of tab chosen by a title string read
 * from the fragment arguments. initView builds an adapter whose click handler opens the matching
 * detail screen, and wires pull-to-refresh and load-more to paged requests through the presenter.
 * Results come back into setData, which appends to the shared mData list, or into setErrorData,
 * which shows the message and steps the page back. An EventBus event carrying the same title can
 * replace the whole list. newInstance has to run before the fragment is created so that onCreate
 * can read the title.
 */
package com.sh.iwantstudy.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchADetailActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.adpater.MineCollectionAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.MineTabContentListEvent;
import com.sh.iwantstudy.iview.IMineActivityView;
import com.sh.iwantstudy.iview.IMineDetailView;
import com.sh.iwantstudy.presenter.MineDetailPresenter;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment implements IMineActivityView, IMineDetailView {
    private static final String TAG = "CollectionFragment";

    /**
     * Filled in by the generated view binder and set back to null when onDestroyView unbinds.
     */
    XRecyclerView mPlvCollectionDetail;

    private MineCollectionAdapter mAdapter;
    /**
     * Taken from the "TAG" argument. initView creates an adapter only when it equals one of the
     * three strings compared there, and multiRequest maps the same strings to presenter actions.
     */
    private String mTitle;
    private MineDetailPresenter mPresenter;

    /**
     * Handed to the adapter and only changed in place through clear and addAll, never reassigned.
     * The click handlers index into it by adapter position.
     */
    private List<HomeCommonBean> mData = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    /**
     * An instance method, despite its name: it stores the title under "TAG" in this fragment's
     * arguments. Call it on a fresh fragment before it is attached, because onCreate reads the
     * argument.
     */
    public void newInstance(String TAG) {
        Bundle args = new Bundle();
        args.putString("TAG", TAG);
        this.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, mTitle stays null.
        if (getArguments() != null) {
            mTitle = getArguments().getString("TAG");
        }
    }

    @Override
    protected void initView(View v) {
        // The presenter starts at page 0 with 10 items per page and the current user's token.
        // Refresh resets the page to 0 and load-more increments it.
        mPresenter = new MineDetailPresenter(this);
        mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
        mPresenter.setSize(10);
        mPresenter.setPage(0);

        // Each branch picks the adapter type and the click action for one of the three titles.
        // multiRequest checks the same three strings.
        if (mTitle.equals("\u4e13\u9898")) {
            mAdapter = new MineCollectionAdapter(getContext(), mData, MineCollectionAdapter.Type.ZHUANTI);
            mAdapter.setOnItemClickListener(new MineCollectionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, int type) {
                    // Opens the article screen using the clicked item's blog id and ext id.
                    IntentUtil.getInstance().intentToArticle(CollectionFragment.this.getContext(),
                            mData.get(position).getBlogId(),
                            mData.get(position).getExtId());
                }
            });
        } else if (mTitle.equals("\u6d3b\u52a8")) {
            mAdapter = new MineCollectionAdapter(getContext(), mData, MineCollectionAdapter.Type.ACTIVITY);
            mAdapter.setOnItemClickListener(new MineCollectionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, int type) {
                    // The item's activity id is passed as "extId", along with the fixed type
                    // "adminactivity".
                    Intent intent = new Intent(getContext(), PostDetailActivity.class);
                    intent.putExtra("id", mData.get(position).getBlogId());
                    intent.putExtra("extId", mData.get(position).getActivityId());
                    intent.putExtra("type", "adminactivity");
                    startActivity(intent);
                }
            });
        } else if (mTitle.equals("\u6bd4\u8d5b")) {
            mAdapter = new MineCollectionAdapter(getContext(), mData, MineCollectionAdapter.Type.MATCH);
            mAdapter.setOnItemClickListener(new MineCollectionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, int type) {
                    // The type comes from the adapter. Type 1 opens MatchADetailActivity with the
                    // share URL, evaluate id and evaluate type. Type 2 opens the version-2 match
                    // detail with only the evaluate id. Any other value does nothing.
                    if (type == 1) {
                        Intent intent = new Intent(getContext(), MatchADetailActivity.class);
                        intent.putExtra("shareUrl", mData.get(position).getShareUrl());
                        intent.putExtra("evaluateId", mData.get(position).getEvaluateId());
                        intent.putExtra("eType", mData.get(position).getEvaluateType());
                        startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(getContext(), MatchDetailVersion2Activity.class);
                        intent.putExtra("evaluateId", mData.get(position).getEvaluateId());
                        startActivity(intent);
                    }
                }
            });
        }
        mPlvCollectionDetail.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mPlvCollectionDetail.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mPlvCollectionDetail.setLoadingMoreProgressStyle(7);
        mPlvCollectionDetail.setArrowImageView(R.drawable.iconfont_downgrey);
        mPlvCollectionDetail.setAdapter(mAdapter);

        mPlvCollectionDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Emptying the list and notifying straight away removes the stale rows before page
                // 0 arrives in setData.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.setPage(0);
                if (mTitle != null) {
                    multiRequest(mTitle);
                }
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent. setErrorData steps it back if
                // the request fails, so the next load-more asks for that page again.
                mPresenter.setPage(mPresenter.getPage() + 1);
                if (mTitle != null) {
                    multiRequest(mTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView. EventBus finds onEvent by its method
        // name.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mPlvCollectionDetail, so nothing may touch the list view after this
        // point.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the request for the current page and size already set on the presenter. A title
     * matching none of the three cases sends nothing. The parameter shadows the field of the same
     * name.
     */
    private void multiRequest(String mTitle) {
        if (mTitle != null) {
            switch (mTitle) {
                case "\u4e13\u9898":
                    mPresenter.performAction("adminZhuanti");
                    break;
                case "\u6d3b\u52a8":
                    mPresenter.performAction("adminActivity");
                    break;
                case "\u6bd4\u8d5b":
                    mPresenter.performAction("adminEvaluate");
                    break;
            }
        }
    }

    /**
     * Only events whose title equals this tab's title are applied, so several tabs can listen for
     * the same event type. A matching event replaces the list: it is cleared first, then filled
     * with the event's data.
     */
    public void onEvent(MineTabContentListEvent event) {
        if (event != null && event.getTitle() != null && event.getTitle().equals(mTitle)) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mData.addAll(event.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends one page of results. Items are added only when the first one is a HomeCommonBean,
     * and only index 0 is checked. An empty page shows a toast and keeps the existing rows. For
     * example, a refresh that returns 10 items leaves mData at 10; a load-more that returns 0
     * items shows the toast and mData stays at 10.
     */
    @Override
    public void setData(Object data) {
        MineDataBean dataBean = (MineDataBean) data;
        List objectList = dataBean.getContent();
        if (objectList.size() > 0) {
            if (objectList.get(0) instanceof HomeCommonBean) {
                mData.addAll(objectList);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastMgr.show("没有更多了");
        }
        // Both completions are called whichever gesture started the request, so any running
        // indicator stops.
        mPlvCollectionDetail.refreshComplete();
        mPlvCollectionDetail.loadMoreComplete();
    }

    @Override
    public void setErrorData(Object errorBean) {
        // The error object is cast to a String. A null or empty message shows nothing. The fixed
        // session string checked below leads to showTokenInvalid; any other message is shown as a
        // toast.
        String msg = (String) errorBean;
        if (!TextUtils.isEmpty(msg)) {
            if ("用户Session已过期，请您重新登录".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
        // Steps back the increment that onLoadMore made. The guard keeps a failed refresh at page
        // 0. For example, a load-more that moved from page 2 to 3 and failed sets the page back to
        // 2.
        if (mPresenter.getPage() > 0) {
            mPresenter.setPage(mPresenter.getPage() - 1);
        }
        mPlvCollectionDetail.refreshComplete();
        mPlvCollectionDetail.loadMoreComplete();
    }

    @Override
    public void getActivityDetailSuccess(MineResultBean<MineActivityBean> bean) {

    }
}
