/*
 * Each addHeart call adds a new ImageView at the bottom centre, animates it up and out, and
 * removes it when the animation ends. Several hearts can therefore be in flight at once, and none
 * are left behind.
 */
package com.sh.iwantstudy.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sh.iwantstudy.R;

/**
 * The "like" area of a post; every addHeart() lets one
 * heart rise from the bottom and fade out.
 */
public class GoodLiveLayout extends RelativeLayout {

    public GoodLiveLayout(Context context) {
        super(context);
    }

    public GoodLiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodLiveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.icon_detail_isgood);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // The heart rises the full height of the layout. Before the first layout the height is 0,
        // so a fixed 200 px is used instead.
        float rise = getHeight() > 0 ? getHeight() : 200;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, "translationY", 0, -rise),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        // Both animations run together for 1.5 s, so the heart becomes fully transparent exactly
        // as it reaches the top.
        set.setDuration(1500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs when the set is cancelled, so the view is removed
                // either way.
                removeView(heart);
            }
        });
        set.start();
    }
}
