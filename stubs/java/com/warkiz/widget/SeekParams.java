// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by any registry): the state while seeking.
package com.warkiz.widget;

public class SeekParams {
    public int progress;
}
