/*
 * Answers, for HeaderScrollView, whether the current page's scrolling view sits at its top; the
 * container forwards the page set on it here and asks isTop() before it pulls its header back
 * down.
 */
package com.sh.iwantstudy.view.nestedview;

import android.view.View;

/**
 * Knows the scrollable view of the current page of a
 * HeaderScrollView and tells whether that view is scrolled to its top.
 */
public class HeaderScrollHelper {

    /** A page that scrolls inside a HeaderScrollView names its scrolling view. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    /**
     * Null until a page is set; while it is null, isTop() reports true.
     */
    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    /** True when there is no scrollable view or it cannot scroll further up. */
    public boolean isTop() {
        View scrollableView = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return scrollableView == null || !scrollableView.canScrollVertically(-1);
    }
}
