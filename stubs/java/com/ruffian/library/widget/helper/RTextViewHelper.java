// Stand-in for RWidgetHelper (not served by any registry): sets an RTextView's left
// icon and its text colours for the normal, pressed and disabled states. The border has no width
// set, so its colour is only kept.
package com.ruffian.library.widget.helper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class RTextViewHelper {
    private final TextView view;
    private int borderColorNormal;

    public RTextViewHelper(TextView view) {
        this.view = view;
    }

    public RTextViewHelper setIconNormal(Drawable icon) {
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return this;
    }

    public RTextViewHelper setTextColor(int normal, int pressed, int unable) {
        view.setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{unable, pressed, normal}));
        return this;
    }

    public RTextViewHelper setBorderColorNormal(int color) {
        borderColorNormal = color;
        return this;
    }
}
