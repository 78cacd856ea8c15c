/*
 * Builds its own row in code: an arrow image, a hidden indeterminate spinner and a hint text,
 * switched among by the IHeaderView callbacks of TwinklingRefreshLayout. Pulling sets the hint and
 * turns the arrow according to whether the pull fraction has reached 1. startAnim swaps the arrow
 * for the spinner while refreshing, and reset restores the pulling state for the next pull.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * The app's pull-to-refresh header for
 * TwinklingRefreshLayout: an arrow that turns when the pull is far enough, a hint text, and a
 * spinner while refreshing.
 */
public class WyxRefreshView extends LinearLayout implements IHeaderView {

    private ImageView refreshArrow;
    private ProgressBar loadingView;
    private TextView refreshTextView;

    /**
     * The three hints: pull down to refresh, release to refresh, refreshing.
     */
    private String pullDownStr = "下拉刷新";
    private String releaseRefreshStr = "释放刷新";
    private String refreshingStr = "正在刷新";

    public WyxRefreshView(Context context) {
        this(context, null);
    }

    public WyxRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        refreshArrow = new ImageView(context);
        loadingView = new ProgressBar(context);
        loadingView.setIndeterminate(true);
        loadingView.setVisibility(GONE);
        // 24dp converted to pixels; both icons share this size, so the arrow and the spinner take
        // the same place.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(refreshArrow, new LayoutParams(size, size));
        addView(loadingView, new LayoutParams(size, size));
        refreshTextView = new TextView(context);
        refreshTextView.setText(pullDownStr);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A gap of half an icon, 12dp, between the icons and the text.
        textParams.leftMargin = size / 2;
        addView(refreshTextView, textParams);
    }

    /**
     * The arrow has no image until this is called.
     */
    public void setArrowResource(int resId) {
        refreshArrow.setImageResource(resId);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // A fraction of 1 or more means the pull has gone far enough, so the hint switches to
        // release and the arrow turns upside down.
        if (fraction < 1f) {
            refreshTextView.setText(pullDownStr);
            refreshArrow.setRotation(0);
        } else {
            refreshTextView.setText(releaseRefreshStr);
            refreshArrow.setRotation(180);
        }
        // Restores the arrow and hides the spinner on every pull.
        refreshArrow.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // While springing back, only dropping below 1 restores the pull hint; at 1 or more the
        // release state stays.
        if (fraction < 1f) {
            refreshTextView.setText(pullDownStr);
            refreshArrow.setRotation(0);
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        refreshTextView.setText(refreshingStr);
        refreshArrow.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Calls back at once, so the layout goes on with no closing animation of its own.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        refreshArrow.setRotation(0);
        refreshArrow.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        refreshTextView.setText(pullDownStr);
    }
}
