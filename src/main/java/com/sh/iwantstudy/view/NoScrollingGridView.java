/*
 * Adds only the two constructors, which pass straight through to the corelibs class, so the grid
 * can be referenced from this package.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the corelibs grid that
 * shows all its rows (no scrolling of its own); the work is done in
 * com.corelibs.views.NoScrollingGridView.
 */
public class NoScrollingGridView extends com.corelibs.views.NoScrollingGridView {

    public NoScrollingGridView(Context context) {
        super(context);
    }

    public NoScrollingGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
