// Stand-in for XRecyclerView (not served by any registry): progress
// style ids; the stand-in shows a plain ProgressBar for every style.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
