/*
 * Behaves exactly as an ImageView: each of the three constructors passes its arguments unchanged
 * to the matching ImageView constructor, and nothing is overridden.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView used in list rows and screens.
 * Callers use only ImageView members.
 */
public class RecyclerImageView extends ImageView {

    public RecyclerImageView(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one layout inflation calls, so the view can be declared in
     * XML.
     */
    public RecyclerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
