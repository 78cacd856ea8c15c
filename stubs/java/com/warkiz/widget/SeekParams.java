// Stand-in for IndicatorSeekBar (not served by any registry): the state while seeking.
package com.warkiz.widget;

public class SeekParams {
    public int progress;
}
