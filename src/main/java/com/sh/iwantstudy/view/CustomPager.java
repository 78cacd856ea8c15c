/*
 * Makes a ViewPager as tall as its content. A normal measure pass runs first. The current page's
 * fragment view is then measured with no limit. The pager is measured again with an AT_MOST height
 * equal to that fragment height plus the first child's height plus 50dp.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CustomPager extends ViewPager {

    public CustomPager(Context context) {
        super(context);
    }

    public CustomPager(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //判断spec为哪种类型
        int wrap_content = MeasureSpec.getMode(heightMeasureSpec);
        // The first child's measured height is added to the current page's height. With no child
        // yet, the first pass's measurement stands.
        View view = getChildAt(0);
        if (view == null) {
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        int newWidth;
        // When the height is wrap_content, the width is pinned exactly to the first pass's
        // measured width; otherwise the caller's width spec is reused unchanged.
        if (wrap_content == MeasureSpec.AT_MOST) {
            newWidth = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        } else {
            newWidth = widthMeasureSpec;

        }
        // The adapter must return a Fragment from instantiateItem, or the cast throws; a fragment
        // whose view isn't created yet adds 0.
        int fragmentHeight = measureFragment(((Fragment) getAdapter().instantiateItem(CustomPager.this, getCurrentItem())).getView());
        // Example: fragment 300px, child 200px, density 2 (50dp = 100px) gives a 600px limit.
        int newHeight = fragmentHeight + measuredHeight + (int) TypedValue.applyDimension(TypedValue
                .COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int mode = MeasureSpec.AT_MOST;
        int newHeightSpec = MeasureSpec.makeMeasureSpec(newHeight, mode);

        super.onMeasure(newWidth, newHeightSpec);
    }

    public int measureFragment(View view) {

        if (view == null) {
            return 0;
        }
        int unspecified = MeasureSpec.UNSPECIFIED;
        int h = MeasureSpec.makeMeasureSpec(unspecified, unspecified);
        int w = MeasureSpec.makeMeasureSpec(unspecified, unspecified);
        // Both specs are unspecified, so this yields the view's natural height.
        view.measure(h, w);
        int measuredHeight = view.getMeasuredHeight();
        return measuredHeight;

    }


}
