/*
 * Runs a countdown on an ImageView by repeating a one-second ScaleAnimation from 1.0 to 1.0, so
 * the view never visibly scales and the animation works only as a timer. Each repeat swaps the
 * background image, and the end of the animation hides the view. sCurCount is shared static state,
 * so starting a second countdown before the first ends resets the count that both listeners
 * decrement.
 */
package com.sh.iwantstudy.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.sh.iwantstudy.R;

public class GameCountTimerUtil {
    private static int sCurCount = 5;
    private static final String LAST_SECOND_TEXT = "Go";
    private static final int DEFAULT_REPEAT_COUNT = 5;

    public static <T extends ImageView> void start(final T v) {
        start(v, DEFAULT_REPEAT_COUNT);
    }

    public static <T extends ImageView> void start(final T v, int repeatCount) {
        sCurCount = repeatCount - 1;
        //开始动画时设置初始倒数的数字图片
        v.setBackgroundResource(R.mipmap.game_step_ready);
        v.setVisibility(View.VISIBLE);
        ScaleAnimation animation = new ScaleAnimation(
                1.0f, 1.0f,
                1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With repeatCount 5, sCurCount starts at 4, so the animation plays 5 times: the ready
        // image, then repeats bring the count to 3, 2, 1 and 0, showing step3, step2, step1 and
        // go; a larger repeatCount keeps the ready image until the count reaches 3.
        animation.setRepeatCount(sCurCount);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //全部结束后设置图片为不可见
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //动画每次重复前，设置倒数计时的当前值
                sCurCount--;
                if (sCurCount == 0) {
                    v.setBackgroundResource(R.mipmap.game_step_go);
                } else if (sCurCount == 1) {
                    v.setBackgroundResource(R.mipmap.game_step1);
                } else if (sCurCount == 2) {
                    v.setBackgroundResource(R.mipmap.game_step2);
                } else if (sCurCount == 3) {
                    v.setBackgroundResource(R.mipmap.game_step3);
                }
            }
        });
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        v.startAnimation(set);
    }
}
