// Stand-in for ViewPagerIndicator (not served by any registry): the mark drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {
    /** Draws inside the bounds of the selected tab. */
    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
