/*
 * Lets ImageView measure normally, then replaces the measured height with the measured width, so
 * the view is always square whatever height its layout asks for.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView as high as it is wide, for the
 * picture grids.
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring through ImageView first makes the width reflect the parent's limits and the
        // drawable.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the height follows the measured width
        int width = getMeasuredWidth();
        // Example: measured at 300 by 180, it ends up 300 by 300.
        setMeasuredDimension(width, width);
    }
}
