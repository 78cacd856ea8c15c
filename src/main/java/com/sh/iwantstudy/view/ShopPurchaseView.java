/*
 * Quantity picker for shop purchases, built from minus, count and add text views inflated into
 * this LinearLayout. totalCount holds the quantity and starts at 1. Every change, whether from a
 * click or from setCurrentCount, updates the count text and then reports the new value to the
 * optional listener. maxCount caps the value the add button can reach, and -1 means there is no
 * cap.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.ToastMgr;

/**
 * 类需求：商城商品购买数量
 */
public class ShopPurchaseView extends LinearLayout {
    /**
     * Optional. Every reporting step checks it for null.
     */
    private IShopPurchaseResultListener iShopPurchaseResultListener;

    public interface IShopPurchaseResultListener{
        void onShopPurchaseResult(int count);
    }
    TextView tvShoppurchaseMinus;
    TextView tvShoppurchaseCount;
    TextView tvShoppurchaseAdd;
    private View mContentView;
    /**
     * Shown in the count view as soon as init runs.
     */
    private int totalCount = 1;
    private int maxCount = -1; //控制可购买的最大数量

    public ShopPurchaseView(Context context) {
        super(context);
        init(context);
    }

    public ShopPurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopPurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_shoppurchase, this);
        // The fields are null until this binding has run, so init must finish before any other
        // method uses them.
        ButterKnife.bind(this, mContentView);
        tvShoppurchaseCount.setText(totalCount+"");
    }

    public int getCurrentCount(){
        return totalCount;
    }

    public void setMaxCount(int count){
        maxCount = count;
    }

    /**
     * The value is applied as given, with no check against zero or maxCount. If count is above
     * maxCount, the add button neither raises it nor shows the limit message.
     */
    public void setCurrentCount(int count){
        totalCount = count;
        tvShoppurchaseCount.setText(totalCount+"");
        if (iShopPurchaseResultListener != null){
            iShopPurchaseResultListener.onShopPurchaseResult(totalCount);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shoppurchase_minus:
                // Example: 3 becomes 2 and 1 becomes 0. At 0 or below the count is set to 0, so a
                // tap never makes it negative.
                if (totalCount > 1) {
                    totalCount--;
                }else {
                    totalCount = 0;
                }
                tvShoppurchaseCount.setText(totalCount+"");
                if (iShopPurchaseResultListener != null){
                    iShopPurchaseResultListener.onShopPurchaseResult(totalCount);
                }
                break;
            case R.id.tv_shoppurchase_add:
                // With maxCount 3, a tap at 3 shows the limit message and the check below leaves
                // the count at 3. A tap at 2 raises it to 3 with no message.
                if (totalCount == maxCount){
                    ToastMgr.show("已达到最大购买数量上限");
                }
                if (maxCount == -1 || totalCount < maxCount) {
                    totalCount++;
                }
                tvShoppurchaseCount.setText(totalCount+"");
                // The listener is notified even when the count did not change.
                if (iShopPurchaseResultListener != null){
                    iShopPurchaseResultListener.onShopPurchaseResult(totalCount);
                }
                break;
        }
    }

    public IShopPurchaseResultListener getShopPurchaseResultListener() {
        return iShopPurchaseResultListener;
    }

    public void setShopPurchaseResultListener(IShopPurchaseResultListener iShopPurchaseResultListener) {
        this.iShopPurchaseResultListener = iShopPurchaseResultListener;
    }
}
