/*
 * A ProgressBar forced into the horizontal style with a fixed maximum of 100, so setProgress takes
 * the share directly. For example, setProgress(35) fills 35 percent.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar showing a vote option's share
 * (0..100); the reached part takes the colour set with setReachedBarColor.
 */
public class NumberProgressBar extends ProgressBar {

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style is passed as defStyleAttr, so XML attributes still apply on top of
        // it.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }

    public void setReachedBarColor(int color) {
        // Tints only the progress layer; the background track keeps its own colour.
        setProgressTintList(ColorStateList.valueOf(color));
    }
}
