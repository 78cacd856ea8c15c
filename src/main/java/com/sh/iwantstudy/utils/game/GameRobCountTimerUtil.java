/*
 * Shows a countdown on an ImageView. It swaps background images each time an animation repeats,
 * then hides the view and calls the static listener. The ScaleAnimation scales from 1.0 to 1.0, so
 * it acts only as a one-second timer. sCurCount and the listener are static, so every call shares
 * them.
 */
package com.sh.iwantstudy.utils.game;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.sh.iwantstudy.R;

public class GameRobCountTimerUtil {
    /**
     *  正在抢背课文倒计时
     */
    private static final int DEFAULT_REPEAT_COUNT = 3;
    private static final String LAST_SECOND_TEXT = "Go";
    private static int sCurCount = 3;

    private static OnLoadFinishListener onLoadFinishListener;

    /**
     * 在图片上显示倒计时，结束后通知监听
     * @param animationViewTv
     * @param <T>
     */
    public static <T extends ImageView> void start(final T animationViewTv, int count) {
        // The count sets both the repeat count and the counter. The first image is always
        // game_rob_3, and the image only changes when the counter reaches 2 and 1.
        sCurCount = count;
        animationViewTv.setBackgroundResource(R.mipmap.game_rob_3);
        animationViewTv.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f,
                1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // With count 3 the animation runs four times. Repeats at 1 s, 2 s and 3 s bring the
        // counter to 2, 1 and 0, showing game_rob_2 and then game_rob_1 (0 changes nothing). The
        // end callback fires at about 4 s.
        scaleAnimation.setRepeatCount(sCurCount);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Puts back the first image and hides the view. onFinish always receives true.
                animationViewTv.setBackgroundResource(R.mipmap.game_rob_3);
                animationViewTv.setVisibility(View.GONE);
                if (onLoadFinishListener != null) {
                    onLoadFinishListener.onFinish(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                sCurCount--;

                if (sCurCount == 1) {
                    animationViewTv.setBackgroundResource(R.mipmap.game_rob_1);
                } else if (sCurCount == 2) {
                    animationViewTv.setBackgroundResource(R.mipmap.game_rob_2);
                }
            }
        });

        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.addAnimation(scaleAnimation);
        animationViewTv.startAnimation(mAnimationSet);
    }

    /**
     * Uses the default count of 3.
     */
    public static <T extends ImageView> void start(final T animationViewTv) {
        start(animationViewTv, DEFAULT_REPEAT_COUNT);

    }

    public static GameRobCountTimerUtil.OnLoadFinishListener getOnLoadFinishListener() {
        return onLoadFinishListener;
    }

    /**
     * The listener is read only when the animation ends, so setting it any time before then is
     * enough. It stays registered for every later countdown until it is replaced.
     */
    public static void setOnLoadFinishListener(GameRobCountTimerUtil.OnLoadFinishListener onLoadFinishListener) {
        GameRobCountTimerUtil.onLoadFinishListener = onLoadFinishListener;
    }

    public interface OnLoadFinishListener {
        void onFinish(boolean isSuccess);
    }
}
