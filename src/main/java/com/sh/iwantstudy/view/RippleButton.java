/*
 * Draws an expanding translucent circle on top of the normal Button drawing, starting from the
 * point where an enabled button is pressed. A press records the touch point and starts a 300 ms
 * animator that grows the radius from zero to the distance of the farthest corner. Each update
 * stores the radius and redraws, and onDraw paints the circle while the radius is positive.
 */
package com.sh.iwantstudy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * 点击时带水波纹的按钮 (the get-code buttons of the login/register
 * screens, driven by CountDownButtonHelper like any Button)
 */
public class RippleButton extends Button {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Touch point the ripple grows from, in view coordinates.
     */
    private float mX;
    private float mY;
    private float mRadius;
    private ValueAnimator mAnimator;

    public RippleButton(Context context) {
        this(context, null);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RippleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // White at alpha 0x33, about 20% opaque, so the button's text stays readable under the
        // circle.
        mPaint.setColor(0x33FFFFFF);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isEnabled()) {
            mX = event.getX();
            mY = event.getY();
            startRipple();
        }
        // The event always goes on to Button, so clicks and pressed states work as in any Button.
        return super.onTouchEvent(event);
    }

    private void startRipple() {
        // A new press cancels the running ripple and starts over from the new point.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Example: on a 200×80 button pressed at (50, 20), the farthest corner is 150 across and
        // 60 down, so the radius ends near 161.6 and the circle covers the whole button.
        float max = (float) Math.hypot(Math.max(mX, getWidth() - mX), Math.max(mY, getHeight() - mY));
        mAnimator = ValueAnimator.ofFloat(0, max);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(animation -> {
            mRadius = (float) animation.getAnimatedValue();
            // On the last frame the radius is cleared, so the finished circle disappears instead
            // of staying filled.
            if (animation.getAnimatedFraction() >= 1f) {
                mRadius = 0;
            }
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRadius > 0) {
            canvas.drawCircle(mX, mY, mRadius, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
