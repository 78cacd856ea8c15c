/*
 * Bottom bar with three layouts sharing one view: a left and right button pair, a single upload
 * button, and a single confirm button. init inflates the layout into this LinearLayout and binds
 * the child views, so every setter needs construction to have finished. The upload and confirm
 * setters hide the left and right buttons and show their own area; nothing here shows the pair
 * again, so a caller switching back must call setLeftVisible and setRightVisible with VISIBLE.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ConfirmBar extends LinearLayout {

    private Context context;
    TextView tvConfirmLeft;
    TextView tvConfirmRight;
    RelativeLayout rlConfirmLeft;
    RelativeLayout rlConfirmRight;
    TextView tvConfirmUpload;
    ImageView ivConfirmUpload;
    RelativeLayout rlConfirmUpload;
    TextView tvConfirm;
    ImageView ivConfirm;
    RelativeLayout rlConfirm;

    public ConfirmBar(Context context) {
        super(context);
        init(context);
    }

    public ConfirmBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfirmBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_confirm_bar, this);
        ButterKnife.bind(this, view);
    }

    /**
     * The listener goes on the left container, so taps anywhere in it count, not just on the text.
     */
    public void setOnLeftClickListener(String str, OnClickListener onClickListener) {
        tvConfirmLeft.setText(str);
        rlConfirmLeft.setOnClickListener(onClickListener);
    }

    public void setOnLeftTextColor(int color) {
        tvConfirmLeft.setTextColor(color);
    }

    /**
     * A resId of 0 means no icon and clears every compound drawable on the left text, not only the
     * left one.
     */
    public void setOnLeftDrawable(int resId) {
        if (resId != 0) {
            Drawable drawable = getResources().getDrawable(resId);
            // setCompoundDrawables draws with the bounds already set, so without this the icon
            // would have zero size and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界,setBounds(x, y, 宽度, 长度)
            tvConfirmLeft.setCompoundDrawables(drawable, null, null, null);  // 设置图片从左边指定的位置
        } else {
            tvConfirmLeft.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setOnRightDrawable(int resId) {
        if (resId != 0) {
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界,setBounds(x, y, 宽度, 长度)
            tvConfirmRight.setCompoundDrawables(drawable, null, null, null);  // 设置图片从左边指定的位置
        } else {
            tvConfirmRight.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Unlike setOnRightClickListener, the listener goes on the right text view, not its container,
     * and the left button is hidden so the right one stands alone.
     */
    public void setOnUploadClickListener(String str, OnClickListener onClickListener) {
        setLeftVisible(GONE);
        tvConfirmRight.setText(str);
        tvConfirmRight.setOnClickListener(onClickListener);
    }

    public void setLeftVisible(int visibility) {
        rlConfirmLeft.setVisibility(visibility);
    }

    public void setRightVisible(int visibility) {
        rlConfirmRight.setVisibility(visibility);
    }

    public void setOnRightClickListener(String str, OnClickListener onClickListener) {
        tvConfirmRight.setText(str);
        rlConfirmRight.setOnClickListener(onClickListener);
    }

    public void setRightText(String str) {
        tvConfirmRight.setText(str);
    }

    public String getLeftText() {
        return tvConfirmLeft.getText().toString();
    }

    public String getRightText() {
        return tvConfirmRight.getText().toString();
    }

    /**
     * Shows only the upload area; its text and icon keep whatever the layout gives them.
     */
    public void setOnUploadClickListener(OnClickListener onClickListener) {
        setLeftVisible(GONE);
        setRightVisible(GONE);
        rlConfirmUpload.setVisibility(VISIBLE);
        rlConfirmUpload.setOnClickListener(onClickListener);
    }

    /**
     * Same pattern as the upload variant but for the confirm area, whose label is taken from str.
     */
    public void setOnConfirmClickListener(String str, OnClickListener onClickListener) {
        setLeftVisible(GONE);
        setRightVisible(GONE);
        tvConfirm.setText(str);
        rlConfirm.setVisibility(VISIBLE);
        rlConfirm.setOnClickListener(onClickListener);
    }
}
