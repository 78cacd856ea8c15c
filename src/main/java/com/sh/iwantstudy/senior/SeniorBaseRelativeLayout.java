/*
 * Base RelativeLayout whose three constructors all inflate getLayoutId() into the view itself and
 * bind ButterKnife fields to it.
 */
package com.sh.iwantstudy.senior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class SeniorBaseRelativeLayout extends RelativeLayout {
    protected Context context;
    public SeniorBaseRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public SeniorBaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeniorBaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected abstract int getLayoutId();

    public void init(Context context) {
        this.context = context;
        // getLayoutId() runs during the superclass constructor, before subclass fields are
        // initialized, so it must return a value that does not depend on them.
        View mView = LayoutInflater.from(context).inflate(getLayoutId(), this);
        ButterKnife.bind(this, mView);
    }


}
