/*
 * The badge starts hidden and shows only for a positive count. setTargetView places it over a
 * target: a FrameLayout parent takes it directly, and any other parent gets the target wrapped in
 * a new FrameLayout holding both. Background and padding sizes are converted from dp with the
 * screen density.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count badge laid over the top right of
 * a target view; a count of 0 or less hides it.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These params apply once setTargetView adds the badge to a FrameLayout, where top|right
        // puts it in the target's corner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // 4 dp is 12 px at density 3.
        int padding = dip2px(4);
        setPadding(padding, 0, padding, 0);
        setBackground(9, Color.parseColor("#d3321b"));
        setVisibility(View.GONE);
    }

    /**
     * Rounded background; the radius is in dp.
     */
    public void setBackground(int dipRadius, int badgeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dip2px(dipRadius));
        drawable.setColor(badgeColor);
        // Resolves to View.setBackground(Drawable), not to this overload.
        setBackground(drawable);
    }

    public void setBadgeCount(int count) {
        if (count <= 0) {
            setText("");
            setVisibility(View.GONE);
        } else {
            setText(String.valueOf(count));
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the target and this badge into one FrameLayout, in the target's place in its parent.
     */
    public void setTargetView(View target) {
        // A view can have only one parent, so the badge leaves its old place first; this lets it
        // move from one target to another.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A FrameLayout already stacks its children, and the badge, added last, draws over the
        // target. A target wrapped by an earlier call also lands here, since its parent is now the
        // container, so it is never wrapped twice.
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        // The container takes the target's index and layout params, so its siblings keep their
        // layout, while the target inside just wraps its content.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        container.setLayoutParams(targetParams);
        target.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(target);
        container.addView(this);
        parent.addView(container, index);
    }

    private int dip2px(float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 9 dp at density 1.5 is 13.5,
        // giving 14.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
