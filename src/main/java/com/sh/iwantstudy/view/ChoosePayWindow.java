/*
 * Shows a bottom popup where the user picks one of two payment options, sees the total, and
 * confirms or closes. The constructor inflates the layout, binds the views and configures the
 * popup, so callers may use the listener setters right after construction. onClick keeps the two
 * check boxes from both being ticked. Callers read the choice back through the two check box
 * getters.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.listener.OnBlankClickListener;

/**
 * 底部菜单
 */

public class ChoosePayWindow extends PopupWindow {
    @Bind(R.id.iv_choosepay_close)
    ImageView ivChoosepayClose;
    @Bind(R.id.iv_choosepay_alipay)
    ImageView ivChoosepayAlipay;
    @Bind(R.id.cb_choosepay_alipay)
    CheckBox cbChoosepayAlipay;
    @Bind(R.id.rl_choosepay_alipay)
    RelativeLayout rlChoosepayAlipay;
    @Bind(R.id.tv_choosepay_total)
    TextView tvChoosepayTotal;
    @Bind(R.id.btn_choosepay_confirm)
    Button btnChoosepayConfirm;
    @Bind(R.id.ll_choosepay_root)
    LinearLayout llChoosepayRoot;
    @Bind(R.id.iv_choosepay_wechat)
    ImageView ivChoosepayWechat;
    @Bind(R.id.cb_choosepay_wechat)
    CheckBox cbChoosepayWechat;
    @Bind(R.id.rl_choosepay_wechat)
    RelativeLayout rlChoosepayWechat;
    @Bind(R.id.v_choosepay_wechat)
    View vChoosepayWechat;
    private Context context;

    /**
     * Optional; while null, an outside tap just dismisses the window.
     */
    private OnBlankClickListener onBlankClickListener;

    public ChoosePayWindow (Activity context) {
        super(context);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout_* attributes in the XML are not
        // applied; the popup size comes from setWidth and setHeight below.
        View mMenuView = inflater.inflate(R.layout.pop_choosepay, null);

        // Binding must come before any setter or public method touches the fields, which are null
        // until then.
        ButterKnife.bind(this, mMenuView);

        // 设置popupWindow的布局
        this.setContentView(mMenuView);
        // 设置弹窗占据屏幕大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置允许获取焦点
        this.setFocusable(true);
        // 设置弹窗的背景
        this.setAnimationStyle(R.style.AnimBottom);
        // 0x80000000 is black at alpha 0x80 (128 of 255), so content behind shows through dimmed.
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));

        // Resizes the popup when the soft keyboard opens instead of letting the keyboard cover it.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置触摸监听
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // getTop is measured from the sheet's parent while event.getY is measured from the
                // root, so the comparison holds only while ll_choosepay_root is a direct child of
                // the inflated root.
                int height = mMenuView.findViewById(R.id.ll_choosepay_root).getTop();
                int y = (int) event.getY();
                // Only ACTION_DOWN is tested; with the sheet top at 600px, a press at y=450
                // notifies the listener and dismisses, while a press at y=700 is ignored here.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y < height) {//判断当触摸在弹出框外部时消失弹出框
                        // The listener runs before dismiss, so it sees the window still showing.
                        if (onBlankClickListener != null) {
                            onBlankClickListener.performClick(view, event);
                        }

                        dismiss();
                    }
                }
                // Consumes every touch that reaches the root, whether or not it dismissed the
                // window.
                return true;
            }
        });
    }

    /**
     * Replaces any earlier listener; the confirm button has no other handler.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        btnChoosepayConfirm.setOnClickListener(listener);
    }

    /**
     * This replaces the debounced handler set during binding, so afterwards a close tap runs only
     * this listener and the window stays open unless the listener dismisses it.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        ivChoosepayClose.setOnClickListener(listener);
    }
    public void setOnBlankClickListener(OnBlankClickListener onBlankClickListener) {
        this.onBlankClickListener = onBlankClickListener;
    }

    /**
     * Appends the yuan sign to the text as given, e.g. "12.50" shows as "12.50元"; a null amount
     * shows as "null元".
     */
    public void setPayAmount(String amount) {
        tvChoosepayTotal.setText(amount+"元");
    }

    /**
     * Reached from the five ids wired in the binder; after any case, at most one check box is
     * ticked.
     */
    @OnClick({R.id.iv_choosepay_close, R.id.cb_choosepay_alipay, R.id.rl_choosepay_alipay,
    R.id.cb_choosepay_wechat, R.id.rl_choosepay_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            // A row tap toggles its own box, then clears the other; e.g. with cbChoosepayWechat
            // ticked, tapping rl_choosepay_alipay ticks cbChoosepayAlipay and unticks
            // cbChoosepayWechat.
            case R.id.rl_choosepay_alipay:
                cbChoosepayAlipay.setChecked(!cbChoosepayAlipay.isChecked());
                if (cbChoosepayWechat.isChecked()) {
                    cbChoosepayWechat.setChecked(false);
                }

                break;
            // A tap on the box itself has already toggled it before the click listener runs, so
            // only the other box is cleared; unticking leaves both boxes off.
            case R.id.cb_choosepay_alipay:
                if (cbChoosepayWechat.isChecked()) {
                    cbChoosepayWechat.setChecked(false);
                }
                break;
            case R.id.rl_choosepay_wechat:
                cbChoosepayWechat.setChecked(!cbChoosepayWechat.isChecked());
                if (cbChoosepayAlipay.isChecked()) {
                    cbChoosepayAlipay.setChecked(false);
                }
                break;
            case R.id.cb_choosepay_wechat:
                if (cbChoosepayAlipay.isChecked()) {
                    cbChoosepayAlipay.setChecked(false);
                }
                break;
            // Runs only while the binding's handler is still on the close icon.
            case R.id.iv_choosepay_close:
                dismiss();
                break;
        }
    }

    /**
     * Callers check isChecked on both boxes to find the choice; both may be unticked.
     */
    public CheckBox getCbChoosepayAlipay() {
        return cbChoosepayAlipay;
    }

    public CheckBox getCbChoosepayWechat() {
        return cbChoosepayWechat;
    }
}
