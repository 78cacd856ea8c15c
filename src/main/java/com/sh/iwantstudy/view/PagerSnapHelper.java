package com.sh.iwantstudy.view;

/**
 * Snaps a horizontal RecyclerView one page at a time;
 * the support library's PagerSnapHelper does exactly that.
 */
public class PagerSnapHelper extends android.support.v7.widget.PagerSnapHelper {
}
