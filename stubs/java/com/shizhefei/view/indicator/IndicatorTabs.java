// Stand-in for ViewPagerIndicator (not served by any registry): the tab row shared by
// ScrollIndicatorView and FixedIndicatorView.
package com.shizhefei.view.indicator;

import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

class IndicatorTabs {
    private final Indicator host;
    private final ViewGroup hostView;
    final LinearLayout tabs;
    private final boolean fixed;
    private Indicator.IndicatorAdapter adapter;
    private int current;
    Indicator.OnItemSelectedListener selectedListener;
    Indicator.OnIndicatorItemClickListener clickListener;
    Indicator.OnTransitionListener transitionListener;
    ScrollBar scrollBar;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild(true);
        }
    };

    IndicatorTabs(Indicator host, ViewGroup hostView, LinearLayout tabs, boolean fixed) {
        this.host = host;
        this.hostView = hostView;
        this.tabs = tabs;
        this.fixed = fixed;
    }

    void setAdapter(Indicator.IndicatorAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        rebuild(false);
    }

    private void rebuild(boolean reuse) {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) old.add(tabs.getChildAt(i));
        tabs.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, reuse && i < old.size() ? old.get(i) : null, tabs);
            if (tab.getParent() instanceof ViewGroup) ((ViewGroup) tab.getParent()).removeView(tab);
            if (fixed) {
                tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else if (tab.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                tabs.addView(tab);
            } else {
                tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener == null || !clickListener.onItemClick(v, position)) host.setCurrentItem(position, true);
                }
            });
        }
        if (current >= count) current = Math.max(0, count - 1);
        refresh();
    }

    /** Returns true when the selection changed. */
    boolean setCurrentItem(int item) {
        if (item < 0 || item >= tabs.getChildCount() || item == current) return false;
        int pre = current;
        current = item;
        refresh();
        if (selectedListener != null) selectedListener.onItemSelected(tabs.getChildAt(item), item, pre);
        return true;
    }

    int getCurrentItem() {
        return current;
    }

    void refresh() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == current);
            // Only 0 or 1 is passed, and only when the selection changes; the library also reports
            // fractional percents while a page is being dragged.
            if (transitionListener != null) transitionListener.onTransition(tab, i, i == current ? 1f : 0f);
        }
        hostView.invalidate();
    }

    /** Draws the scroll bar under the selected tab. */
    void drawBar(Canvas canvas) {
        if (scrollBar == null || current >= tabs.getChildCount()) return;
        View tab = tabs.getChildAt(current);
        int ox = tabs == hostView ? 0 : tabs.getLeft();
        int oy = tabs == hostView ? 0 : tabs.getTop();
        scrollBar.draw(canvas, ox + tab.getLeft(), oy + tab.getTop(), ox + tab.getRight(), oy + tab.getBottom());
    }
}
