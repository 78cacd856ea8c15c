/*
 * Shows one of two things, chosen by an int type held in the arguments: an HTML string in a
 * WebView, or a list of users in an XRecyclerView. The creating activity calls one of the
 * newInstance overloads to fill the arguments, onCreate copies them into fields, and initView sets
 * up the matching view. For the activity attend list the fragment pages with its own presenter.
 * Pull-to-refresh resets to page 0 and load-more asks for the next page. setActivityAttendList
 * appends the rows, and setErrorData rolls a failed page back.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.adpater.AttendPersonAdapter;
import com.sh.iwantstudy.bean.MatchShowBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.iview.IMatchActivityDetailView;
import com.sh.iwantstudy.presenter.MatchActivityDetailPresenter;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CustomProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchActivityDetailFragment extends BaseFragment implements IMatchActivityDetailView {
    /**
     * Values stored under "type". mType is -1 until onCreate reads the arguments, and initView
     * configures neither view for any value other than these three.
     */
    public static final int TYPE_ATTEND_MATCH = 1000;
    public static final int TYPE_ATTEND_ACTIVITY = 2000;
    public static final int TYPE_MESSAGE = 3000;
    WebView mTvContent;
    XRecyclerView mPlvAttendPerson;
    ScrollView mScrollContainer;
    private String mBannerUrl;
    private String mId;
    private String mContent;
    private int mType = -1;
    /**
     * Backing list handed to AttendPersonAdapter. It is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    private List<UserBean> mData = new ArrayList<>();
    private AttendPersonAdapter mAdapter;
    private MatchActivityDetailPresenter mPresenter;
    private CustomProgressDialog mDialog;

    /**
     * Stores the list under "attendPerson". The cast requires the list object to be Serializable,
     * or it throws. The activity calls this before adding the fragment.
     */
    public void newInstance(List<UserBean> attendPersons, int type, String id, String bannerUrl) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("attendPerson", (Serializable) attendPersons);
        bundle.putInt("type", type);
        bundle.putString("id", id);
        bundle.putString("bannerUrl", bannerUrl);
        setArguments(bundle);
    }

    /**
     * Text variant: content becomes the WebView's HTML in initView. No id or banner is stored, so
     * mId and mBannerUrl stay null.
     */
    public void newInstance(String content, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The rows are copied into mData instead of keeping the argument list, so later
            // appends and clears never touch the arguments.
            List<UserBean> attendPersons = (List<UserBean>) getArguments().getSerializable("attendPerson");
            if (attendPersons != null) {
                mData.clear();
                mData.addAll(attendPersons);
            }
            mContent = getArguments().getString("content");
            // getInt returns 0 when "type" is missing, and 0 matches none of the three types.
            mType = getArguments().getInt("type");
            mId = getArguments().getString("id");
            mBannerUrl = getArguments().getString("bannerUrl");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matchactivityattend;
    }

    @Override
    protected void initView(View parentView) {
        mDialog = new CustomProgressDialog(getContext());
        mPresenter = new MatchActivityDetailPresenter(this);
        // Page 0 and size 10 match the request the activity already made, so the first load-more
        // asks for page 1.
        mPresenter.setPage(0);
        mPresenter.setSize(10);
        if (mType == TYPE_MESSAGE) {
            mTvContent.getSettings().setJavaScriptEnabled(true);
            mTvContent.getSettings().setDefaultTextEncodingName("UTF-8");
            // The HTML is loaded as text/html in UTF-8 with no base URL. Only then are the scroll
            // container and the WebView made visible.
            mTvContent.loadDataWithBaseURL(null, mContent, "text/html", "utf-8", null);
            mScrollContainer.setVisibility(View.VISIBLE);
            mTvContent.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_ATTEND_MATCH || mType == TYPE_ATTEND_ACTIVITY) {
            mPlvAttendPerson.setVisibility(View.VISIBLE);
            mAdapter = new AttendPersonAdapter(getContext(), mData, mType);
            mPlvAttendPerson.setAdapter(mAdapter);
            mPlvAttendPerson.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Without an id the list still shows the rows from the arguments, but no banner,
            // refresh or paging is set up.
            if (mId != null) {
                mPresenter.setId(mId);
                // The judge list comes complete from the activity's request, so pull-refresh and
                // load-more are both turned off.
                if (mType == TYPE_ATTEND_MATCH) {
                    mPlvAttendPerson.setPullRefreshEnabled(false);
                    mPlvAttendPerson.setLoadingMoreEnabled(false);
                    // An optional banner becomes a full-width header image that keeps its aspect
                    // ratio. 1100 and 500 are the size passed to the resize helper.
                    if (!TextUtils.isEmpty(mBannerUrl)) {
                        ImageView imageView = new ImageView(getContext());
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        imageView.setLayoutParams(lp);
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(mBannerUrl, 1100, 500, imageView);
                        mPlvAttendPerson.addHeaderView(imageView);
                    }
                } else if (mType == TYPE_ATTEND_ACTIVITY) {
                    mPlvAttendPerson.setRefreshProgressStyle(22);
                    mPlvAttendPerson.setLoadingMoreProgressStyle(7);
                    mPlvAttendPerson.setArrowImageView(R.mipmap.ptr_rotate_arrow);
                    mPlvAttendPerson.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            // Refresh goes back to page 0 and empties the list before the request,
                            // so the reply replaces the old rows instead of being added after
                            // them.
                            mPresenter.setPage(0);
                            mData.clear();
                            mAdapter.notifyDataSetChanged();
                            if (mDialog != null) {
                                // The dialog is shown only when it is hidden, so repeated pulls
                                // never call show twice.
                                if (!mDialog.isShowing()) {
                                    mDialog.show();
                                    mDialog.setMessage("数据加载中...   ");
                                }
                            }
                            mPresenter.performAction("activity");
                        }

                        @Override
                        public void onLoadMore() {
                            if (mDialog != null) {
                                if (!mDialog.isShowing()) {
                                    mDialog.show();
                                    mDialog.setMessage("数据加载中...   ");
                                }
                            }
                            // For example, after page 0 the first load-more requests page 1. If
                            // that request fails, setErrorData moves the page back to 0, so the
                            // next load-more asks for page 1 again.
                            mPresenter.setPage(mPresenter.getPage() + 1);
                            mPresenter.performAction("activity");
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound, the presenter is released, and the dialog is dismissed and set to
        // null. The null checks on mDialog in the callbacks rely on this.
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setActivityAttendList(List<UserBean> attendPersons) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // A non-empty reply is appended to whatever mData holds. An empty or null page is treated
        // as the end and shows the no-more toast.
        if (attendPersons != null && attendPersons.size() > 0) {
            mData.addAll(attendPersons);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastMgr.show("没有更多了...");
        }
        // Both loading indicators are ended because this method cannot tell whether a refresh or a
        // load-more started the request.
        mPlvAttendPerson.refreshComplete();
        mPlvAttendPerson.loadMoreComplete();
    }

    @Override
    public void setMatchShowData(MatchShowBean bean) {

    }

    @Override
    public void setErrorData(Object errMsg) {
        // A failed page is asked for again on the next load-more.
        if (mPresenter.getPage() > 0) {
            mPresenter.setPage(mPresenter.getPage() - 1);
        }
        // Posted with zero delay, so the indicators are reset after the current message has
        // finished rather than during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPlvAttendPerson.refreshComplete();
                mPlvAttendPerson.loadMoreComplete();
            }
        }, 0);
        // Message handling matches the activity: null or empty shows nothing, and the
        // session-expired text calls showTokenInvalid instead of showing a toast.
        String message = (String) errMsg;
        if (!TextUtils.isEmpty(message)) {
            if ("用户Session已过期，请您重新登录".equals(message)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(message);
            }
        }
    }
}
