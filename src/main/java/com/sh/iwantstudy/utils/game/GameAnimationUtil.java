/*
 * Makes an ImageView bob up and down forever. translationY moves from -15 to 15 and back to -15
 * over each 2000 ms cycle. The animator is not returned, so callers get no handle to stop it.
 */
package com.sh.iwantstudy.utils.game;

import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class GameAnimationUtil {
    public static void showGameHintAnimation(ImageView iv) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv, "translationY", -15f, 15F, -15);
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
    }
}
