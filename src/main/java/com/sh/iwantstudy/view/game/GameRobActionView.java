/*
 * Drives the control area of a timed rob-answer round through three display groups: a 3-2-1
 * count-down, a rob-answer button with its own timer, and a reading-over button with its own
 * timer. The constructors inflate the layout into this view and bind the fields, and callers then
 * invoke the state methods. Each start method shows one group and hides the other two, while each
 * over method stops its timer and hides only its own group. Timer ends are reported through the
 * CountDownView.OnLoadingFinishListener that the caller passes in.
 */
package com.sh.iwantstudy.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.game.GameRobCountTimerUtil;

/**
 * 抢答的操作区
 */

public class GameRobActionView extends RelativeLayout {

    ImageView ivGameRobActionCountDownBg;
    ImageView ivGameRobActionCountDownTitle;
    RelativeLayout rlGameRobActionCountDown;
    ImageView ivGameRobActionQb;
    CountDownView cdvGameRobActionQb;
    RelativeLayout rlGameRobActionQb;
    ImageView ivGameRobActionReadingOver;
    CountDownView cdvGameRobActionReadingOver;
    RelativeLayout rlGameRobActionReadingOver;
    RelativeLayout rlGameRobActionRoot;

    public GameRobActionView(Context context) {
        super(context);
        init(context);
    }

    public GameRobActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameRobActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout to it and returns it, and
        // ButterKnife.bind then searches it through GameRobActionView$$ViewBinder. Every
        // constructor calls this method, so the fields are set before any other method runs.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_game_rob_action, this));
    }


    /**
     * 进行3,2,1倒计时的逻辑
     */
    public void onCountDown3Logic() {
        //3,2,1倒计时
        rlGameRobActionCountDown.setVisibility(VISIBLE);
        //抢答
        rlGameRobActionQb.setVisibility(GONE);
        //读完
        rlGameRobActionReadingOver.setVisibility(GONE);
        // GameRobCountTimerUtil is called statically with the title image. The listener registered
        // just after hides the count-down group when the timer reports finishing, whatever the
        // isFinish value.
        GameRobCountTimerUtil.start(ivGameRobActionCountDownTitle);
        GameRobCountTimerUtil.setOnLoadFinishListener(new GameRobCountTimerUtil.OnLoadFinishListener() {
            @Override
            public void onFinish(boolean isFinish) {
                rlGameRobActionCountDown.setVisibility(GONE);
                invalidate();
            }
        });
        invalidate();
    }

    /**
     * 抢答开始时的逻辑
     */
    public void onQBStartLogic(int maxTime, CountDownView.OnLoadingFinishListener onLoadingFinishListener) {
        //3,2,1倒计时
        rlGameRobActionCountDown.setVisibility(GONE);
        //抢答
        rlGameRobActionQb.setVisibility(VISIBLE);
        //读完
        rlGameRobActionReadingOver.setVisibility(GONE);
        // The loading time is set before start so the timer runs for maxTime, and the caller's
        // finish listener is attached afterwards.
        cdvGameRobActionQb.setLoadingTime(maxTime);
        cdvGameRobActionQb.start();
        cdvGameRobActionQb.setOnLoadingFinishListener(onLoadingFinishListener);
        invalidate();
    }

    /**
     * 抢答结束时的逻辑
     */
    public void onQBOverLogic() {
        // Only the rob-answer group is hidden here; the count-down and reading-over groups keep
        // their current visibility.
        cdvGameRobActionQb.over();
        rlGameRobActionQb.setVisibility(GONE);
        invalidate();
    }

    /**
     * 朗读开始时显示读完按钮并开始倒计时
     */
    public void onReadingStartLogic(int maxTime, CountDownView.OnLoadingFinishListener onLoadingFinishListener) {
        //3,2,1倒计时
        rlGameRobActionCountDown.setVisibility(GONE);
        //抢答
        rlGameRobActionQb.setVisibility(GONE);
        //读完
        rlGameRobActionReadingOver.setVisibility(VISIBLE);
        cdvGameRobActionReadingOver.setLoadingTime(maxTime);
        cdvGameRobActionReadingOver.start();
        cdvGameRobActionReadingOver.setOnLoadingFinishListener(onLoadingFinishListener);
        invalidate();
    }

    /**
     * 停止读完倒计时并隐藏读完按钮
     */
    public void onReadingOverLogic() {
        // Stops the reading timer and hides only the reading-over group, mirroring onQBOverLogic.
        cdvGameRobActionReadingOver.over();
        rlGameRobActionReadingOver.setVisibility(GONE);
        invalidate();
    }

    /**
     * Clicks are taken on the whole rob-answer container, not just its image.
     */
    public void setOnQBClickListener(OnClickListener onQBClickListener) {
        this.rlGameRobActionQb.setOnClickListener(onQBClickListener);
    }

    /**
     * Despite the parameter name, this listener is attached to the reading-over container.
     */
    public void setOnReadingOverClickListener(OnClickListener onQBClickListener) {
        this.rlGameRobActionReadingOver.setOnClickListener(onQBClickListener);
    }

}
