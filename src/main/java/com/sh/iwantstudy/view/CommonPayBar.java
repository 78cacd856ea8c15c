/*
 * Custom bar that inflates the pay-bar layout into itself and shows a purchase price, optionally
 * with a struck-through original price. Each constructor calls init, which inflates and binds the
 * child views, so the setters work right after construction.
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

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommonPayBar extends RelativeLayout {

    /**
     * Package-private so the binder in this package can assign it.
     */
    TextView tvPayTitle;
    RelativeLayout rlPayRoot;
    TextView tvPayOrigin;
    LinearLayout llPayOrigin;

    public CommonPayBar(Context context) {
        super(context);
        init(context);
    }

    public CommonPayBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonPayBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_pay_bar, this);
        ButterKnife.bind(this, view);
    }

    public void setPurchasePrice(double price) {
        // The double is joined as Java prints it, so a price of 10 ends in ￥10.0 and 9.9 in ￥9.9.
        tvPayTitle.setText("购买：￥" + price);
    }
    /*
     *  originalPrice原价
     */
    public void setDiscountPurchasePrice(double price, double originalPrice) {
        llPayOrigin.setVisibility(View.VISIBLE);
        tvPayTitle.setText("折扣购买：￥" + price);
        tvPayOrigin.setText("￥" + originalPrice);
        // Replaces the paint flags rather than adding to them, leaving only strike-through and
        // anti-aliasing.
        tvPayOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Routes the listener to the inner root layout; the bar itself gets none.
        rlPayRoot.setOnClickListener(l);
    }
}
