/*
 * Shows a single order of the current user. `init` reads the order id from the launching intent.
 * `onResume` asks the presenter for that order's detail each time the screen comes into view. The
 * presenter's answer arrives in `getUserOrderDetail`, which fills in the type label and icon, the
 * price, the pay-state text and colour, the detail list, the optional delivery list and the bottom
 * bar buttons. The pay button opens the payment screen with request code `GET_PAY`; when that
 * screen returns `RESULT_OK`, `onActivityResult` requests the detail again. Presenter errors
 * arrive in `setErrorData`.
 */
package com.sh.iwantstudy.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.contract.MineOrderDetailContract;
import com.sh.iwantstudy.activity.mine.contract.MineOrderDetailModel;
import com.sh.iwantstudy.activity.mine.contract.MineOrderDetailPresenter;
import com.sh.iwantstudy.adpater.UserOrderDetailAdapter;
import com.sh.iwantstudy.bean.UserOrderBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.NumberUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class MineOrderDetailActivity extends SeniorBaseActivity<MineOrderDetailPresenter,MineOrderDetailModel> implements MineOrderDetailContract.View {

    /**
     * The view fields are filled in by `MineOrderDetailActivity$$ViewBinder` and are not set
     * anywhere in this class.
     */
    NavigationBar mNavbar;
    TextView mTvOrderType;
    TextView mTvOrderPrice;
    TextView mTvOrderState;
    RecyclerView mRvOrderDetail;
    TextView mTvOrderGoDetail;
    Space mSpace;
    TextView mTvOrderGoPay;
    LinearLayout mLlBottomContainer;
    RecyclerView rvOrderSpExtend;
    LinearLayout llOrderSpExtend;

    /**
     * Set once in `init`. It stays 0 when the intent carries no `orderId` extra, and every detail
     * request sends it as it is.
     */
    private long orderId = 0;
    /**
     * Request code passed to the payment screen; `onActivityResult` refreshes the detail only for
     * results carrying this code.
     */
    private static final int GET_PAY = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("订单详情");
        mNavbar.setOnBackListener(v -> finish());

        // `getLongExtra` returns the default 0 when the extra is missing.
        orderId = getIntent().getLongExtra("orderId",0);
    }

    @Override
    public void setErrorData(int flag, Object o) {
        // The message object must be a `String` or null, because any other type fails the cast
        // with a `ClassCastException`.
        ToastMgr.show((String) o);
    }

    @Override
    public void getUserOrderDetail(UserOrderBean bean) {
        // Each known type code selects a label and a left icon. An unrecognised type leaves the
        // label's text and icon as they were.
        if("SP".equals(bean.getType())){
            mTvOrderType.setText("商品");
            Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.icon_user_order_goods_s);
            // `setCompoundDrawables`, unlike the `WithIntrinsicBounds` variant, draws a drawable
            // only if its bounds are set, so each branch sets the bounds to the drawable's minimum
            // size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOrderType.setCompoundDrawables( drawable, null, null, null );
        }else if("BSBM".equals(bean.getType()) || "TTBSBM".equals(bean.getType())){
            mTvOrderType.setText("比赛");
            Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.icon_user_order_match_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOrderType.setCompoundDrawables( drawable, null, null, null );
        }else if("BSTP".equals(bean.getType())){
            mTvOrderType.setText("送花");
            Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.icon_user_order_vote_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOrderType.setCompoundDrawables( drawable, null, null, null );
        }else if("ZTGM".equals(bean.getType())){
            mTvOrderType.setText("专题");
            Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.icon_user_order_article_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOrderType.setCompoundDrawables( drawable, null, null, null );
        }else if("LP".equals(bean.getType())){
            mTvOrderType.setText("赠送");
            Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.icon_user_order_give_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOrderType.setCompoundDrawables( drawable, null, null, null );
        }else if("SP_JZ".equals(bean.getType())){
            mTvOrderType.setText("证书");
            Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.icon_user_order_diploma_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOrderType.setCompoundDrawables( drawable, null, null, null );
        }
        // The total is always shown with a leading minus sign; `NumberUtil` decides how the number
        // itself is formatted.
        mTvOrderPrice.setText("-"+NumberUtil.getDoubleDecimalNumber(bean.getTotal()));
        // Only the codes `DZF`, `YZF` and `ZFSB` change the state text and its colour. Any other
        // code leaves both unchanged.
        if("DZF".equals(bean.getPayState())){
            mTvOrderState.setText("等待付款");
            mTvOrderState.setTextColor(ContextCompat.getColor(this,R.color.color_f99567));
        }else if("YZF".equals(bean.getPayState())){
            mTvOrderState.setText("交易成功");
            mTvOrderState.setTextColor(ContextCompat.getColor(this,R.color.color_a7a7a7));
        }else if("ZFSB".equals(bean.getPayState())){
            mTvOrderState.setText("未支付");
            mTvOrderState.setTextColor(ContextCompat.getColor(this,R.color.color_a7a7a7));
        }

        mRvOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        mRvOrderDetail.setNestedScrollingEnabled(false);

        // Chooses the title set for the detail list. `DZF` and `ZFSB` use `ORDER_TITLE_FAIL`.
        // `YZF` with a total of 0 also uses `ORDER_TITLE_FAIL`. `YZF` with non-empty dispatch
        // remarks uses `ORDER_TITLE_SUCCESS2`, and otherwise `ORDER_TITLE_SUCCESS`. Example: `YZF`
        // with total 30 and empty remarks gives `ORDER_TITLE_SUCCESS`. An unrecognised state sets
        // no adapter at all.
        if("DZF".equals(bean.getPayState()) || "ZFSB".equals(bean.getPayState())){
            // 待支付、支付失败的标题不区分类型
            mRvOrderDetail.setAdapter(new UserOrderDetailAdapter(this, Config.ORDER_TITLE_FAIL, bean));
        }else if("YZF".equals(bean.getPayState())){
            // 支付成功的标题根据金额和备注区分
            if (bean.getTotal() == 0) {
                mRvOrderDetail.setAdapter(new UserOrderDetailAdapter(this, Config.ORDER_TITLE_FAIL, bean));
        } else {
            if (!TextUtils.isEmpty(bean.getDisRemarks())) {
                // 展示派送信息
                mRvOrderDetail.setAdapter(new UserOrderDetailAdapter(this, Config.ORDER_TITLE_SUCCESS2, bean));

            } else {
                mRvOrderDetail.setAdapter(new UserOrderDetailAdapter(this, Config.ORDER_TITLE_SUCCESS, bean));
            }
        }
    }

        // Only goods (`SP`) and certificate (`SP_JZ`) orders that carry distribution data get the
        // extra list, which is built from the distribution object rather than the whole bean. This
        // method only ever makes the container visible and never hides it.
        if (("SP".equals(bean.getType()) || "SP_JZ".equals(bean.getType())) && bean.getDistribution() != null) {
        // 展示商品和证书派送信息
        llOrderSpExtend.setVisibility(View.VISIBLE);
        rvOrderSpExtend.setLayoutManager(new LinearLayoutManager(this));
        rvOrderSpExtend.setNestedScrollingEnabled(false);
        rvOrderSpExtend.setAdapter(new UserOrderDetailAdapter(this, Config.ORDER_TITLE_EXTEND, bean.getDistribution()));
    }

        // Paid and failed orders show only the detail button. The exception is a flower or topic
        // order whose `extId` is 0, which hides the whole bar because it has nothing to open.
        // Pending orders also show the pay button and the space between the two buttons. For any
        // other state the bar's visibility is left untouched.
        if("ZFSB".equals(bean.getPayState()) || "YZF".equals(bean.getPayState())){
        if(("BSTP".equals(bean.getType())||"ZTGM".equals(bean.getType())) && bean.getExtId() ==0){
            // 送花或专题类型且extId为0时，不显示底部栏
            mLlBottomContainer.setVisibility(View.GONE);
        }
        else {
            mLlBottomContainer.setVisibility(View.VISIBLE);
            mTvOrderGoDetail.setVisibility(View.VISIBLE);
            mTvOrderGoPay.setVisibility(View.GONE);
            mSpace.setVisibility(View.GONE);
        }
    }else if("DZF".equals(bean.getPayState())){
        // 待支付状态下，展示支付按钮
        mLlBottomContainer.setVisibility(View.VISIBLE);
        mTvOrderGoDetail.setVisibility(View.VISIBLE);
        mTvOrderGoPay.setVisibility(View.VISIBLE);
        mSpace.setVisibility(View.VISIBLE);
    }

        // The listener captures this call's `bean`, so each new detail result replaces it with one
        // that uses the latest data. Types not matched below, such as `LP`, do nothing when
        // tapped.
        mTvOrderGoDetail.setOnClickListener(v -> {
        if ("SP".equals(bean.getType())) {
            // 商品
            IntentUtil.getInstance().intentToCommodityWeb(this, bean.getExtId());
        } else if ("SP_JZ".equals(bean.getType())) {
            // 证书
            IntentUtil.getInstance().intentToCommodityWeb(this, bean.getExtId(), bean.getEhId());
        } else if ("BSBM".equals(bean.getType()) || "TTBSBM".equals(bean.getType())) {
            // 比赛
            IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(this, bean.getEvaluateId(),"AdminEvaluate");
        } else if ("BSTP".equals(bean.getType())) {
            // 站帖
            IntentUtil.getInstance().intentToPost(this, bean.getExtId(), "StudyEvaluate");
        } else if ("ZTGM".equals(bean.getType())) {
            // 专题
            IntentUtil.getInstance().intentToArticle(this, bean.getExtId(), 8L);
        }
    });

        // Passes `GET_PAY` so that the payment screen's result comes back to `onActivityResult`.
        mTvOrderGoPay.setOnClickListener(v -> IntentUtil.getInstance().intentToOrderPay(this,bean.getOrderNo(),bean.getName(),bean.getTotal(),GET_PAY));

        // This runs last so that it overrides the visibility set above: certificate orders never
        // show the bottom bar, whatever their pay state.
        if("SP_JZ".equals(bean.getType())){
        mLlBottomContainer.setVisibility(View.GONE);
    }

}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed. A cancelled payment, or a result for some other request code,
        // leaves the shown detail as it is.
        if(resultCode == Activity.RESULT_OK && requestCode == GET_PAY){
            mPresenter.getUserOrderDetail(orderId,PersonalHelper.getInstance(this).getUserToken());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics `onResume` call is paired with the matching `onPause` call in `onPause`.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        // Fetching on every resume means that coming back from any screen shows the order's
        // current state.
        mPresenter.getUserOrderDetail(orderId,PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
