package com.sh.iwantstudy.view.pulldownscroll;

import android.view.View;
import android.view.animation.Animation;

/**
 * Contract for the header that PullDownScrollView drags. The four constants are the pull states
 * passed to changeElasticState, and the scroll view is in exactly one of them at a time.
 */
public interface IPullDownElastic {
	static final int RELEASE_To_REFRESH = 0;
	static final int PULL_To_REFRESH = 1;
	static final int REFRESHING = 2;
	static final int DONE = 3;

	/**
	 * 获取视差View的实际高度
	 * 
	 * @return
	 */
	public int getElasticHeight();

	/**
	 * //改变视差View的状态
	 * 
	 * @param state
	 *            视差状态
	 * @param isAnim
	 *            是否带动画
	 */
	public void changeElasticState(int state, boolean isAnim);

	/**
	 * 视差View是否显示箭头
	 * 
	 * @param visibility
	 */
	public void showArrow(int visibility);

	/**
	 * 视差View是否显示进度条
	 * 
	 * @param visibility
	 */
	public void showProgressBar(int visibility);

	/**
	 * 是否显示最后刷新时间
	 * 
	 * @param visibility
	 */
	public void showLastUpdate(int visibility);

	/**
	 * 视差View显示文字提示
	 * 
	 * @param tips
	 */
	public void setTips(String tips);

	/**
	 * 视差View显示最后刷新时间文字
	 * 
	 * @param ts
	 */
	public void setLastUpdateText(String ts);

	/**
	 * 清除动画
	 */
	public void clearAnimation();

	/**
	 * 视差View开始动画
	 * 
	 * @param animation
	 */
	public void startAnimation(Animation animation);

	/**
	 * 返回视差View本身
	 * 
	 * @return
	 */
	public View getElasticLayout();
}
