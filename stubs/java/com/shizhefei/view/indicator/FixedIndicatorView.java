// Stand-in for ViewPagerIndicator (not served by any registry): a tab row whose tabs share the width.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private final IndicatorTabs tabs;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tabs = new IndicatorTabs(this, this, this, true);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        tabs.setAdapter(adapter);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        tabs.selectedListener = listener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        tabs.clickListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        tabs.transitionListener = listener;
        tabs.refresh();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        tabs.scrollBar = scrollBar;
        invalidate();
    }

    /**
     * The anim flag is ignored, so the bar jumps straight to the new tab; the library can animate
     * the move.
     */
    @Override
    public void setCurrentItem(int item, boolean anim) {
        tabs.setCurrentItem(item);
    }

    @Override
    public int getCurrentItem() {
        return tabs.getCurrentItem();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        tabs.drawBar(canvas);
    }
}
