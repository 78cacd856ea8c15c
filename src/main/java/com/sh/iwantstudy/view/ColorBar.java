/*
 * A compound bar that inflates a left, centre and right layout into itself and offers setters for
 * their text. Every constructor calls init, so the fields are bound whether the view is created in
 * code or from XML. The right and centre sections become visible through their setters. The right
 * container also takes a caller's click listener.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ColorBar extends RelativeLayout {

    @Bind(R.id.tv_color_left)
    TextView tvColorLeft;
    @Bind(R.id.ll_color_left)
    LinearLayout llColorLeft;
    @Bind(R.id.tv_color_right)
    TextView tvColorRight;
    @Bind(R.id.ll_color_right)
    LinearLayout llColorRight;
    @Bind(R.id.ll_color_center)
    LinearLayout llColorCenter;
    @Bind(R.id.tv_color_center)
    TextView tvColorCenter;

    public ColorBar(Context context) {
        super(context);
        init(context);
    }

    public ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the layout's views as children of the bar and returns the
        // bar itself, so binding searches the bar.
        View view=inflater.inflate(R.layout.common_color_layout,this);
        ButterKnife.bind(this, view);
    }

    public void setLeftText(String text){
        tvColorLeft.setText(text);
    }

    public void setRightText(String text, View.OnClickListener listener){
        // Showing the section here spares callers a separate visibility call; the listener goes on
        // the whole container, not just the text.
        llColorRight.setVisibility(VISIBLE);
        tvColorRight.setText(text);
        llColorRight.setOnClickListener(listener);
    }

    public void setRightTextEnableUnderLine(boolean isEnable){
        if(isEnable){
            // setFlags replaces every paint flag, clearing anti-alias along with the rest, which
            // is why the next line sets it back.
            tvColorRight.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG);
            tvColorRight.getPaint().setAntiAlias(true);
        }else{
            // Zero drops every paint flag, anti-alias included, not only the underline.
            tvColorRight.getPaint().setFlags(0);
        }
    }

    /**
     * Only changes visibility; the centre text keeps whatever was set before.
     */
    public void showCenterText(boolean isEnable){
        if(isEnable){
            llColorCenter.setVisibility(VISIBLE);
        }else{
            llColorCenter.setVisibility(GONE);
        }
    }

    public void showCenterText(String text){
        llColorCenter.setVisibility(VISIBLE);
        tvColorCenter.setText(text);
    }
}
