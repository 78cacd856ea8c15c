/*
 * Records each ProgressBar's progress in the start and end snapshots under one key. It then builds
 * an ObjectAnimator between the two values. Other views, views missing from a scene and bars whose
 * value did not change get no animator.
 */
package com.sh.iwantstudy.utils.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionValues;

/**
 * A transition that animates the progress of the
 * ProgressBars of a scene from the old value to the new one.
 */
public class ProgressTransition extends Transition {

    /**
     * Prefixed with the class name so it stays apart from other keys in the same values map.
     */
    private static final String PROGRESS = "ProgressTransition:progress";

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof ProgressBar) {
            transitionValues.values.put(PROGRESS, ((ProgressBar) transitionValues.view).getProgress());
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // A view present in only one of the scenes has a null snapshot, so there is nothing to
        // animate.
        if (startValues == null || endValues == null || !(endValues.view instanceof ProgressBar)) {
            return null;
        }
        Integer start = (Integer) startValues.values.get(PROGRESS);
        Integer end = (Integer) endValues.values.get(PROGRESS);
        if (start == null || end == null || start.equals(end)) {
            return null;
        }
        ProgressBar progressBar = (ProgressBar) endValues.view;
        // When animators are made the bar already shows the end value; resetting it keeps the end
        // value from showing before the animator's first frame.
        progressBar.setProgress(start);
        // Drives setProgress by property name, so 20 to 80 moves the bar through every value
        // between.
        return ObjectAnimator.ofInt(progressBar, "progress", start, end);
    }
}
