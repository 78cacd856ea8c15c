/*
 * A LinearLayout that adds pull-down-to-refresh behaviour to one scrollable child.
 * setPullDownElastic puts the header at index 0, hidden above the content by a negative top
 * margin. onInterceptTouchEvent takes over a downward drag only when the child is scrolled to its
 * top. handleHeadElastic then moves the header and steps the state through PULL_To_REFRESH,
 * RELEASE_To_REFRESH, REFRESHING and DONE, and changeHeaderViewByState reflects each state on the
 * header. A release past the threshold calls the RefreshListener, and the host must call
 * finishRefresh to animate the header back out of view.
 */
package com.sh.iwantstudy.view.pulldownscroll;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 功能：下拉刷新滚动控件 注意：只能包含一个子控件且该子控件支持滚动行为(如：ListView ExpandableListView
 * ScrollView) 刷新样式：自由设置
 */
public class PullDownScrollView extends LinearLayout {
	private static final String TAG = "PullDownScrollView";
	/**
	 * The drag distance is divided by this before it is compared with the header height. With a 90
	 * px header, release-to-refresh is reached at 270 px of finger travel, because 270 / 3 = 90.
	 */
	private static final int RATIO = 3;

	/**
	 * This is only a placeholder. setPullDownElastic replaces it with the negative of the real
	 * header height, which is where the header sits while hidden.
	 */
	private int refreshTargetTop = -(90); // 下拉头部回滚的距离
	private int headContentHeight; // 下拉头部的实际高度
	/**
	 * The int default 0 equals RELEASE_To_REFRESH, so the first drag goes through that branch in
	 * handleHeadElastic and moves straight to PULL_To_REFRESH or DONE.
	 */
	private int state;// 下拉刷新的状态
	private int preY = 0;
	/**
	 * This is set where interception starts, not at ACTION_DOWN. All later drag distances are
	 * measured from this point.
	 */
	private int startY;
	private boolean isElastic = false;// 是否在下拉
	private IPullDownElastic mElastic;// 视差控件

	private RefreshListener refreshListener; // 回调接口

	private RotateAnimation animation;
	private RotateAnimation reverseAnimation;

	// for guide to show loading
	private String note_release_to_refresh = "释放立即刷新";
	private String note_pull_to_refresh = "下拉刷新";
	private String note_refreshing = "正在刷新...";
	private String note_done = "刷新完成";

	public PullDownScrollView(Context context) {
		super(context);
		init();
	}

	public PullDownScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	// 动画效果
	private void init() {
		// The arrow flips from 0 to -180 degrees about its centre when the pull passes the
		// threshold. setFillAfter keeps it flipped once the animation ends.
		animation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(250);
		animation.setFillAfter(true);
		// -180 -> 0
		reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);
	}

	/**
	 * 刷新监听接口
	 */
	public static interface RefreshListener {
		public void onRefresh(PullDownScrollView view);
	}

	// --------------------------------APIS----------------------------------------------//

	/**
	 * 设置刷新监听接口，一般设置为宿主
	 * 
	 * @param listener
	 */
	public void setRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	/**
	 * 设置视差View
	 * 
	 * @param mElastic
	 */
	public void setPullDownElastic(IPullDownElastic mElastic) {
		// This must be called before any touch handling, because both the interception and
		// handleHeadElastic do nothing while mElastic is null.
		this.mElastic = mElastic;
		headContentHeight = this.mElastic.getElasticHeight();
		refreshTargetTop = -headContentHeight;
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headContentHeight);
		lp.topMargin = refreshTargetTop;
		// Index 0 makes the header the first child, and canScroll relies on this when it reads the
		// content at index 1.
		addView(this.mElastic.getElasticLayout(), 0, lp);
	}

	/**
	 * 设置刷新动态提示
	 * 
	 * @param note_pull_to_refresh
	 *            下拉刷新
	 * @param note_release_to_refresh
	 *            释放立即刷新
	 * @param note_refreshing
	 *            正在刷新
	 * @param note_done
	 *            刷新完成
	 */
	public void setRefreshTips(String note_pull_to_refresh, String note_release_to_refresh, String note_refreshing,
			String note_done) {
		this.note_pull_to_refresh = note_pull_to_refresh;
		this.note_release_to_refresh = note_release_to_refresh;
		this.note_refreshing = note_refreshing;
		this.note_done = note_done;
	}

	// 当前只要够满就会回调该函数
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// preY is the reference point for deciding whether the drag has gone far enough
			// downward to intercept.
			preY = (int) ev.getY();
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			int currY = (int) ev.getY();
			// Interception needs a downward move of at least a ninth of the header height. For a
			// 90 px header that is 10 px. Returning true sends the rest of the gesture to
			// onTouchEvent.
			if (!isElastic && canScroll() && (currY - preY >= headContentHeight / 9)) {
				if (refreshListener != null && mElastic != null) {
					isElastic = true;
					startY = (int) ev.getY();
					return true;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		handleHeadElastic(ev);
		return super.onTouchEvent(ev);

	}

	private void handleHeadElastic(MotionEvent event) {
		if (refreshListener == null || mElastic == null) {
			return;
		}
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The following ifs run one after another on purpose, so a state changed by one can be
			// checked by the next in the same event. Each pair of transitions is arranged so it
			// does not flip back within that event.
			if (state != IPullDownElastic.REFRESHING && isElastic) {
				if (state == IPullDownElastic.RELEASE_To_REFRESH) {
					if (((y - startY) / RATIO < headContentHeight) && (y - startY) > 0) {
						state = IPullDownElastic.PULL_To_REFRESH;
						changeHeaderViewByState(state, true);
					} else if (y - startY <= 0) {
						state = IPullDownElastic.DONE;
						changeHeaderViewByState(state, false);
					}
				}
				if (state == IPullDownElastic.DONE) {
					if (y - startY > 0) {
						state = IPullDownElastic.PULL_To_REFRESH;
						changeHeaderViewByState(state, false);
					}
				}
				if (state == IPullDownElastic.PULL_To_REFRESH) {
					if ((y - startY) / RATIO >= headContentHeight) {
						state = IPullDownElastic.RELEASE_To_REFRESH;
						changeHeaderViewByState(state, false);
					} else if (y - startY <= 0) {
						state = IPullDownElastic.DONE;
						changeHeaderViewByState(state, false);
					}
				}
				// The header moves at half the finger speed. A 270 px drag with a 90 px header
				// gives a margin of -90 + 135 = 45.
				if (y - startY > 0) {
					// 可以继续优化，做到刚好能转180就行了
					int topMargin = (y - startY) / 2;
					// Passing true applies the margin at once on every move, with no animation.
					setMargin(refreshTargetTop + topMargin, true);
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:

			break;
		case MotionEvent.ACTION_UP:
			if (state != IPullDownElastic.REFRESHING && isElastic) {
				// DONE and PULL_To_REFRESH both animate the header back to hidden. Only
				// RELEASE_To_REFRESH leaves it fully shown at margin 0 and starts the refresh.
				if (state == IPullDownElastic.DONE) {
					setMargin(refreshTargetTop, false);
				}
				if (state == IPullDownElastic.PULL_To_REFRESH) {
					state = IPullDownElastic.DONE;
					setMargin(refreshTargetTop, false);
					changeHeaderViewByState(state, false);
				}
				if (state == IPullDownElastic.RELEASE_To_REFRESH) {
					state = IPullDownElastic.REFRESHING;
					setMargin(0, false);
					changeHeaderViewByState(state, true);
					onRefresh();
				}
			}
			// This is cleared on every ACTION_UP, so a new gesture must pass interception again.
			isElastic = false;
			break;
		default:
			break;
		}
	}

	/**
	 * When isInvalidte is true the margin is applied immediately. Otherwise a 300 ms ValueAnimator
	 * moves from the current margin to the target and reapplies the layout params on each frame.
	 */
	private void setMargin(int topMargin, boolean isInvalidte) {
		final LayoutParams lp = (LayoutParams) mElastic.getElasticLayout().getLayoutParams();
		int oldTopMargin = lp.topMargin;
		lp.topMargin = topMargin;
		if (isInvalidte) {
			// 此时只是topMargin的值在不停的改变，并不是动画效果
			mElastic.getElasticLayout().setLayoutParams(lp);
			mElastic.getElasticLayout().invalidate();
		} else {
			// 相当于layout_params变更
			ValueAnimator valueAnimator = ValueAnimator.ofInt(oldTopMargin, topMargin);
			valueAnimator.setTarget(PullDownScrollView.this);
			valueAnimator.setDuration(300).start();
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					lp.topMargin = (Integer) animation.getAnimatedValue();
					// 此时才是动画（布局也动态变化）
					mElastic.getElasticLayout().setLayoutParams(lp);
					mElastic.getElasticLayout().invalidate();
				}
			});
		}
	}

	/**
	 * 改变视差View状态
	 * 
	 * @param state
	 */
	private void changeHeaderViewByState(int state, boolean needAmin) {
		// The header's own changeElasticState runs first. The shared arrow, progress and tip
		// settings below are then applied for the same state.
		mElastic.changeElasticState(state, needAmin);
		switch (state) {
		case IPullDownElastic.RELEASE_To_REFRESH:
			mElastic.showArrow(View.VISIBLE);
			mElastic.showProgressBar(View.GONE);
			mElastic.showLastUpdate(View.GONE);
			mElastic.setTips(note_release_to_refresh);
			mElastic.clearAnimation();
			mElastic.startAnimation(animation);
			break;
		case IPullDownElastic.PULL_To_REFRESH:
			mElastic.showArrow(View.VISIBLE);
			mElastic.showProgressBar(View.GONE);
			mElastic.showLastUpdate(View.GONE);
			mElastic.setTips(note_pull_to_refresh);
			mElastic.clearAnimation();
			if (needAmin) {
				mElastic.startAnimation(reverseAnimation);
			}
			break;
		case IPullDownElastic.REFRESHING:
			mElastic.showArrow(View.GONE);
			mElastic.showProgressBar(View.VISIBLE);
			mElastic.showLastUpdate(View.GONE);
			mElastic.setTips(note_refreshing);
			mElastic.clearAnimation();
			break;
		case IPullDownElastic.DONE:
			// DONE with animation is the finished-refresh look, showing the done tip with no
			// arrow. Without animation it resets to the pull-to-refresh look, ready for the next
			// drag.
			if (needAmin) {
				mElastic.showArrow(View.GONE);
				mElastic.showProgressBar(View.GONE);
				mElastic.showLastUpdate(View.GONE);
				mElastic.setTips(note_done);
				mElastic.clearAnimation();
			} else {
				mElastic.showArrow(View.VISIBLE);
				mElastic.showProgressBar(View.GONE);
				mElastic.showLastUpdate(View.GONE);
				mElastic.setTips(note_pull_to_refresh);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 刷新回调
	 */
	private void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh(this);
		}
	}

	/**
	 * 完成刷新，通知外层函数刷新完成
	 */
	public void finishRefresh(String last_updatestring) {
		if (mElastic == null) {
			return;
		}
		// Only a refresh that was really running gets the done tip. Otherwise the header goes back
		// to its pull-to-refresh look.
		boolean isRefreshing = state == IPullDownElastic.REFRESHING;
		state = IPullDownElastic.DONE;
		mElastic.setLastUpdateText(last_updatestring);
		changeHeaderViewByState(state, isRefreshing);
		// 此时直接moveToHead即可
		setMargin(refreshTargetTop, false);
	}

	/**
	 * 判断是否可以刷新
	 * 
	 * @return
	 */
	private boolean canScroll() {
		// Index 1 is checked because the header added by setPullDownElastic takes index 0.
		if (getChildCount() > 1) {// 因为头部就占了一个
			final View childView = getChildAt(1);
			if (childView instanceof AbsListView) {
				AbsListView absListView = (AbsListView) childView;
				// The list counts as at its top when it is empty, or when its first row is
				// position 0 and its top lies within 3 px of the list's top padding.
				boolean condition1 = absListView.getChildCount() == 0
						|| Math.abs(absListView.getChildAt(0).getTop() - absListView.getListPaddingTop()) < 3;
				boolean condition2 = absListView.getFirstVisiblePosition() == 0;
				return condition1 && condition2;
			} else if (childView instanceof ScrollView) {
				return (((ScrollView) childView).getScrollY() == 0);
			}
		}
		// Any other child type falls through to the public overload, which returns false here, so
		// a pull cannot start unless a subclass overrides it.
		return canScroll(this);
	}

	public boolean canScroll(PullDownScrollView paramPullDownScrollView) {
		return false;
	}

	/******************************* For Debug ******************************************/

	private void printMotionEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN) {

		}
	}

}
