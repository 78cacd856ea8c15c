// Stand-in for HeaderViewPager (not served by any registry): the interface a page
// implements to name its scrolling view.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
