/*
 * Subclasses implement only onStateChanged; onOffsetChanged is final, so the offset-to-state
 * mapping can't be overridden.
 */
package com.sh.iwantstudy.listener;

import android.support.design.widget.AppBarLayout;

/**
 * Turns AppBarLayout offsets into EXPANDED /
 * COLLAPSED / IDLE and reports each change of state once.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts at IDLE, so a first offset in the middle range is not reported, while a first offset
     * of 0 is reported as EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
