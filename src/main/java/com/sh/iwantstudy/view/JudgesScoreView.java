/*
 * Shows ten tappable images, each tied by its id to a score from "1" to "10". The constructor
 * inflates the layout into this RelativeLayout, binds the ten ImageView fields and at once starts
 * two entrance effects. One effect slides images 2–5 and 7–10 right by multiples of a fifth of the
 * screen width while fading them out. The other scales every image and fades those same images
 * back in, with a 100 ms step per column. A tap maps the image id to a score string, hands it to
 * the registered ItemOnClickListener and then plays a short shrink-and-grow pulse on the tapped
 * image.
 */
package com.sh.iwantstudy.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * Images 1–5 and 6–10 are treated as two rows of five, both rows getting the same offsets and the
 * same column durations.
 */
public class JudgesScoreView extends RelativeLayout {

    /**
     * Package-private because the binder in the same package writes them directly; they stay null
     * until initView has bound the layout.
     */
    ImageView          ivAnimationScore1;
    ImageView          ivAnimationScore2;
    ImageView          ivAnimationScore3;
    ImageView          ivAnimationScore4;
    ImageView          ivAnimationScore5;
    ImageView          ivAnimationScore6;
    ImageView          ivAnimationScore7;
    ImageView          ivAnimationScore8;
    ImageView          ivAnimationScore9;
    ImageView          ivAnimationScore10;
    /**
     * Animation lengths in milliseconds: the entrance uses 100 for column one up to 500 for column
     * five, the slide uses 100 for every image and the tap pulse uses 500.
     */
    private static final int FIRST_DURATION  = 100;
    private static final int SECOND_DURATION = 200;
    private static final int THIRD_DURATION  = 300;
    private static final int THRUTH_DURATION = 400;
    private static final int FIFTH_DURATION  = 500;



    /**
     * Every constructor ends in initView, so the view animates as soon as it is built, whether
     * from code or from XML.
     */
    public JudgesScoreView(Context context) {
        super(context);
        initView(context);
    }

    public JudgesScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JudgesScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children to this view and returns
        // this, so view and this are the same object.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_judgescore, this);
        // Binding must come before the two animation calls, which use the image fields as their
        // animation targets.
        ButterKnife.bind(this, view);
        // Both effects are started in the same pass and run at the same time; the slide ends at
        // 100 ms while the fade-in runs on for up to 500 ms.
        translationXAndFadeOutAnimation();
        FadeInAndScaleAnimation();

    }

    /**
     * Called by the binder's listeners with the tapped image; ids of other views send nothing but
     * still get the pulse.
     */
    public void onClick(View v) {

        // Example: a tap on iv_animation_score7 sends "7"; the score is the number in the id,
        // passed as a String.
        switch (v.getId()) {
            case R.id.iv_animation_score1:
                // Without a registered listener the tap is not reported, but the pulse still
                // plays.
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick("1");
                }

                break;
            case R.id.iv_animation_score2:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick("2");
                }
                break;
            case R.id.iv_animation_score3:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick("3");
                }
                break;
            case R.id.iv_animation_score4:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick("4");
                }
                break;
            case R.id.iv_animation_score5:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick("5");
                }

                break;
            case R.id.iv_animation_score6:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick("6");
                }

                break;
            case R.id.iv_animation_score7:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick("7");
                }

                break;
            case R.id.iv_animation_score8:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick("8");
                }

                break;
            case R.id.iv_animation_score9:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick("9");
                }

                break;
            case R.id.iv_animation_score10:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick("10");
                }

                break;

        }
        // The pulse runs only after the listener returns, so a listener that throws stops it from
        // playing.
        clickAnimation(v);

    }


    /**
     * Receives the chosen score as the decimal string "1" to "10".
     */
    public interface ItemOnClickListener {
        void onClick(String score);
    }

    private ItemOnClickListener itemOnClickListener;

    /**
     * Only one listener is kept; a later call replaces it and null turns reporting off.
     */
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }



    /**
     * 缩小点击按钮
     */
    private void clickAnimation(View view) {
        // Scale goes 1 → 0.5 → 1 on both axes over 500 ms, so the image ends at full size even
        // though the entrance left it at 0.9.
        ObjectAnimator scaleY0 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f, 1f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        // play(...).with(...) starts both axes together so the image shrinks evenly.
        animSet.play(scaleY0).with(scaleY1);
        animSet.setDuration(FIFTH_DURATION);
        animSet.start();

    }

    /**
     * 左右平移按钮，消失
     */
    private void translationXAndFadeOutAnimation() {
        // This is the full display width in pixels, not this view's width, so the offsets below
        // depend on the screen rather than the layout.
        WindowManager windowManager =
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        //第一排
        // 均在0f的同一条线上，移动
        ObjectAnimator firstXTranslation1 =
                ObjectAnimator.ofFloat(ivAnimationScore1, "translationX", 0.0f, 0f);

        // Offsets divide before multiplying: for width 1082, width / 5 is 216, so images 2 to 5
        // end at 216, 432, 648 and 864 pixels, where 1082 * 4 / 5 would give 865.
        ObjectAnimator firstXTranslation2 =
                ObjectAnimator.ofFloat(ivAnimationScore2, "translationX", 0.0f, width / 5);
        // Fades image 2 from opaque to transparent during the slide; the fade-in started next in
        // initView brings it back.
        ObjectAnimator firstRotation2 = ObjectAnimator.ofFloat(ivAnimationScore2, "alpha", 1f, 0f);

        ObjectAnimator firstXTranslation3 =
                ObjectAnimator.ofFloat(ivAnimationScore3, "translationX", 0.0f, (width / 5) * 2);
        ObjectAnimator firstRotation3 = ObjectAnimator.ofFloat(ivAnimationScore3, "alpha", 1f, 0f);

        ObjectAnimator firstXTranslation4 =
                ObjectAnimator.ofFloat(ivAnimationScore4, "translationX", 0.0f, (width / 5) * 3);
        ObjectAnimator firstRotation4 = ObjectAnimator.ofFloat(ivAnimationScore4, "alpha", 1f, 0f);


        ObjectAnimator firstXTranslation5 =
                ObjectAnimator.ofFloat(ivAnimationScore5, "translationX", 0.0f, (width / 5) * 4);
        ObjectAnimator firstRotation5 = ObjectAnimator.ofFloat(ivAnimationScore5, "alpha", 1f, 0f);


        // The interpolator on the set is applied to all nine child animators, so each slide starts
        // slowly and speeds up; the translation is never undone, so images keep their offset after
        // the 100 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(firstXTranslation1).with(firstXTranslation2).with(firstRotation2)
                   .with(firstXTranslation3).with(firstRotation3).with(firstXTranslation4)
                   .with(firstRotation4).with(firstXTranslation5).with(firstRotation5);
        animatorSet.setDuration(FIRST_DURATION);
        // Starts at once, in parallel with the second row's set below.
        animatorSet.start();

        //第二排
        ObjectAnimator secondXTranslation6 =
                ObjectAnimator.ofFloat(ivAnimationScore6, "translationX", 0.0f, 0f);
        //以上代码不写也没问题

        ObjectAnimator secondXTranslation7 =
                ObjectAnimator.ofFloat(ivAnimationScore7, "translationX", 0.0f, width / 5);
        ObjectAnimator secondRotation7 = ObjectAnimator.ofFloat(ivAnimationScore7, "alpha", 1f, 0f);
        // The second row mirrors the first: images 7 to 10 get the same offsets as images 2 to 5,
        // and image 6, like image 1, keeps translation 0 and full alpha.
        ObjectAnimator secondXTranslation8 =
                ObjectAnimator.ofFloat(ivAnimationScore8, "translationX", 0.0f, (width / 5) * 2);
        ObjectAnimator secondRotation8 = ObjectAnimator.ofFloat(ivAnimationScore8, "alpha", 1f, 0f);
        ObjectAnimator secondXTranslation9 =
                ObjectAnimator.ofFloat(ivAnimationScore9, "translationX", 0.0f, (width / 5) * 3);
        ObjectAnimator secondRotation9 = ObjectAnimator.ofFloat(ivAnimationScore9, "alpha", 1f, 0f);
        ObjectAnimator secondXTranslation10 =
                ObjectAnimator.ofFloat(ivAnimationScore10, "translationX", 0.0f, (width / 5) * 4);
        ObjectAnimator secondRotation10 = ObjectAnimator.ofFloat(ivAnimationScore10, "alpha", 1f, 0f);


        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setInterpolator(new AccelerateInterpolator());
        animatorSet2.play(secondXTranslation6).with(secondXTranslation7).with(secondRotation7)
                    .with(secondXTranslation8).with(secondRotation8).with(secondXTranslation9)
                    .with(secondRotation9).with(secondXTranslation10).with(secondRotation10);
        animatorSet2.setDuration(FIRST_DURATION);
        animatorSet2.start();

    }

    /**
     * 按钮进场
     */
    private void FadeInAndScaleAnimation() {
        // Every image grows from 0.2 to 1 and settles at 0.9 of its size; image 1 has no alpha
        // animator because the slide never fades it.
        ObjectAnimator firstSC11 = ObjectAnimator.ofFloat(ivAnimationScore1, "scaleX", 0.2f, 1f ,0.9f);
        ObjectAnimator firstSC12 = ObjectAnimator.ofFloat(ivAnimationScore1, "scaleY", 0.2f, 1f ,0.9f);

        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.setInterpolator(new AccelerateInterpolator());

        animatorSet1.play(firstSC11).with(firstSC12);
        // Durations rise by 100 ms per column (100, 200, 300, 400, 500), so image 1 settles first
        // and image 5 last, giving a left-to-right ripple that images 6 to 10 repeat in the second
        // row.
        animatorSet1.setDuration(FIRST_DURATION);
        animatorSet1.start();


        ObjectAnimator firstSC21 = ObjectAnimator.ofFloat(ivAnimationScore2, "scaleX", 0.2f, 1f,0.9f);
        ObjectAnimator firstSC22 = ObjectAnimator.ofFloat(ivAnimationScore2, "scaleY", 0.2f, 1f,0.9f);
        // Fades image 2 back in over 200 ms; the slide's fade-out ends at 100 ms, after which only
        // this animator sets its alpha and it finishes at 1.
        ObjectAnimator firstSCRotation2 = ObjectAnimator.ofFloat(ivAnimationScore2, "alpha", 0f, 1f);

        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setInterpolator(new AccelerateInterpolator());

        animatorSet2.play(firstSC21).with(firstSC22).with(firstSCRotation2);
        animatorSet2.setDuration(SECOND_DURATION);
        animatorSet2.start();

        ObjectAnimator firstSC31 = ObjectAnimator.ofFloat(ivAnimationScore3, "scaleX", 0.2f, 1f,0.9f);
        ObjectAnimator firstSC32 = ObjectAnimator.ofFloat(ivAnimationScore3, "scaleY", 0.2f, 1f,0.9f);
        ObjectAnimator firstSCRotation3 = ObjectAnimator.ofFloat(ivAnimationScore3, "alpha", 0f, 1f);

        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.setInterpolator(new AccelerateInterpolator());

        animatorSet3.play(firstSC31).with(firstSC32).with(firstSCRotation3);
        animatorSet3.setDuration(THIRD_DURATION);
        animatorSet3.start();

        ObjectAnimator firstSC41 = ObjectAnimator.ofFloat(ivAnimationScore4, "scaleX", 0.2f, 1f,0.9f);
        ObjectAnimator firstSC42 = ObjectAnimator.ofFloat(ivAnimationScore4, "scaleY", 0.2f, 1f,0.9f);
        ObjectAnimator firstSCRotation4 = ObjectAnimator.ofFloat(ivAnimationScore4, "alpha", 0f, 1f);

        AnimatorSet animatorSet4 = new AnimatorSet();
        animatorSet4.setInterpolator(new AccelerateInterpolator());

        animatorSet4.play(firstSC41).with(firstSC42).with(firstSCRotation4);
        // THRUTH_DURATION is the 400 ms step for the fourth column.
        animatorSet4.setDuration(THRUTH_DURATION);
        animatorSet4.start();

        ObjectAnimator firstSC51 = ObjectAnimator.ofFloat(ivAnimationScore5, "scaleX", 0.2f, 1f,0.9f);
        ObjectAnimator firstSC52 = ObjectAnimator.ofFloat(ivAnimationScore5, "scaleY", 0.2f, 1f,0.9f);
        ObjectAnimator firstSCRotation5 = ObjectAnimator.ofFloat(ivAnimationScore5, "alpha", 0f, 1f);

        AnimatorSet animatorSet5 = new AnimatorSet();
        animatorSet5.setInterpolator(new AccelerateInterpolator());

        animatorSet5.play(firstSC51).with(firstSC52).with(firstSCRotation5);
        animatorSet5.setDuration(FIFTH_DURATION);
        animatorSet5.start();


        // Image 6 opens the second row like image 1: scale only, 100 ms, no alpha change.
        ObjectAnimator secondSC11 = ObjectAnimator.ofFloat(ivAnimationScore6, "scaleX", 0.2f, 1f,0.9f);
        ObjectAnimator secondSC12 = ObjectAnimator.ofFloat(ivAnimationScore6, "scaleY", 0.2f, 1f,0.9f);
        AnimatorSet animatorSet6 = new AnimatorSet();
        animatorSet6.setInterpolator(new AccelerateInterpolator());
        animatorSet6.play(secondSC11).with(secondSC12);
        animatorSet6.setDuration(FIRST_DURATION);
        animatorSet6.start();


        ObjectAnimator secondSC21 = ObjectAnimator.ofFloat(ivAnimationScore7, "scaleX", 0.2f, 1f,0.9f);
        ObjectAnimator secondSC22 = ObjectAnimator.ofFloat(ivAnimationScore7, "scaleY", 0.2f, 1f,0.9f);
        ObjectAnimator secondRotation2 = ObjectAnimator.ofFloat(ivAnimationScore7, "alpha", 0f, 1f);

        AnimatorSet animatorSet7 = new AnimatorSet();
        animatorSet7.setInterpolator(new AccelerateInterpolator());

        animatorSet7.play(secondSC21).with(secondSC22).with(secondRotation2);
        animatorSet7.setDuration(SECOND_DURATION);
        animatorSet7.start();


        ObjectAnimator secondSC31 = ObjectAnimator.ofFloat(ivAnimationScore8, "scaleX", 0.2f, 1f,0.9f);
        ObjectAnimator secondSC32 = ObjectAnimator.ofFloat(ivAnimationScore8, "scaleY", 0.2f, 1f,0.9f);
        ObjectAnimator secondRotation3 = ObjectAnimator.ofFloat(ivAnimationScore8, "alpha", 0f, 1f);

        AnimatorSet animatorSet8 = new AnimatorSet();
        animatorSet8.setInterpolator(new AccelerateInterpolator());

        animatorSet8.play(secondSC31).with(secondSC32).with(secondRotation3);
        animatorSet8.setDuration(THIRD_DURATION);
        animatorSet8.start();


        ObjectAnimator secondSC41 = ObjectAnimator.ofFloat(ivAnimationScore9, "scaleX", 0.2f, 1f,0.9f);
        ObjectAnimator secondSC42 = ObjectAnimator.ofFloat(ivAnimationScore9, "scaleY", 0.2f, 1f,0.9f);
        ObjectAnimator secondRotation4 = ObjectAnimator.ofFloat(ivAnimationScore9, "alpha", 0f, 1f);

        AnimatorSet animatorSet9 = new AnimatorSet();
        animatorSet9.setInterpolator(new AccelerateInterpolator());

        animatorSet9.play(secondSC41).with(secondSC42).with(secondRotation4);
        animatorSet9.setDuration(THRUTH_DURATION);
        animatorSet9.start();


        // Image 10 is the last and longest at 500 ms, so the whole entrance finishes 500 ms after
        // the animations start.
        ObjectAnimator secondSC51 = ObjectAnimator.ofFloat(ivAnimationScore10, "scaleX", 0.2f, 1f,0.9f);
        ObjectAnimator secondSC52 = ObjectAnimator.ofFloat(ivAnimationScore10, "scaleY", 0.2f, 1f,0.9f);
        ObjectAnimator secondRotation5 = ObjectAnimator.ofFloat(ivAnimationScore10, "alpha", 0f, 1f);

        AnimatorSet animatorSet10 = new AnimatorSet();
        animatorSet10.setInterpolator(new AccelerateInterpolator());

        animatorSet10.play(secondSC51).with(secondSC52).with(secondRotation5);
        animatorSet10.setDuration(FIFTH_DURATION);
        animatorSet10.start();

    }
}
