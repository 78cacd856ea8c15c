// Stand-in for TwinklingRefreshLayout (not served by any registry): a
// FrameLayout around one content view. Dragging down at the top past the header height (or
// startRefresh) refreshes; dragging up at the bottom (or startLoadMore) loads more. The header and
// footer show while the listener works, until finishRefreshing/finishLoadmore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;

public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final float headHeight;
    private final float bottomHeight;
    private final int touchSlop;
    private float downY;
    private float dragged;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both heights are fixed here at 80 dp for the header and 60 dp for the footer, and attrs
        // sets no option, unlike the library, which reads such options as the header height from
        // the layout's tr_ attributes.
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = 80 * density;
        bottomHeight = 60 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) removeView(headerView.getView());
        headerView = header;
        addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP));
        header.getView().setVisibility(GONE);
    }

    public void setBottomView(IBottomView bottom) {
        if (bottomView != null) removeView(bottomView.getView());
        bottomView = bottom;
        addView(bottom.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) bottomHeight, Gravity.BOTTOM));
        bottom.getView().setVisibility(GONE);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void startRefresh() {
        if (refreshing || loadingMore) return;
        refreshing = true;
        if (headerView != null) {
            headerView.getView().setVisibility(VISIBLE);
            headerView.startAnim(headHeight, headHeight);
        }
        moveContent(headHeight);
        if (listener != null) listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (refreshing || loadingMore) return;
        loadingMore = true;
        if (bottomView == null) setBottomView(new LoadingView(getContext()));
        bottomView.getView().setVisibility(VISIBLE);
        bottomView.startAnim(bottomHeight, bottomHeight);
        moveContent(-bottomHeight);
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        moveContent(0);
        if (headerView != null) {
            final IHeaderView header = headerView;
            header.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    header.reset();
                    header.getView().setVisibility(GONE);
                }
            });
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        moveContent(0);
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.reset();
            bottomView.getView().setVisibility(GONE);
        }
    }

    /** The content view: the child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (bottomView == null || child != bottomView.getView())) return child;
        }
        return null;
    }

    private void moveContent(float y) {
        View content = content();
        if (content != null) content.setTranslationY(y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loadingMore) return super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragged = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) return true;
                if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) return true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged = (ev.getY() - downY) / 2;
                if (dragged > 0 && enableRefresh) {
                    if (headerView != null) {
                        headerView.getView().setVisibility(VISIBLE);
                        // Both height arguments get headHeight in this stub, whereas the library
                        // passes its separate, larger maximum drag height first. The fraction is
                        // dragged / headHeight, so a 40 px drag with an 80 px header gives 0.5.
                        headerView.onPullingDown(dragged / headHeight, headHeight, headHeight);
                    }
                    moveContent(Math.min(dragged, headHeight * 2));
                } else if (dragged < 0 && enableLoadmore) {
                    if (bottomView != null) {
                        bottomView.getView().setVisibility(VISIBLE);
                        bottomView.onPullingUp(-dragged / bottomHeight, bottomHeight, bottomHeight);
                    }
                    moveContent(Math.max(dragged, -bottomHeight * 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged >= headHeight && enableRefresh) {
                    startRefresh();
                } else if (-dragged >= bottomHeight && enableLoadmore) {
                    startLoadMore();
                } else {
                    moveContent(0);
                    if (headerView != null && dragged > 0) {
                        headerView.onPullReleasing(dragged / headHeight, headHeight, headHeight);
                        headerView.reset();
                        headerView.getView().setVisibility(GONE);
                    }
                    if (bottomView != null && dragged < 0) {
                        bottomView.onPullReleasing(-dragged / bottomHeight, bottomHeight, bottomHeight);
                        bottomView.reset();
                        bottomView.getView().setVisibility(GONE);
                    }
                }
                dragged = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
