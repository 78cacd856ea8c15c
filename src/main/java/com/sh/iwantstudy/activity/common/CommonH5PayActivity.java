/*
 * Takes an existing order from the launching intent and lets the user pay it with Alipay or WeChat
 * from a pay window at the bottom of the screen. The window appears after a layout pass.
 * Confirming asks the presenter for prepay data, and setOrderPrePay stores the trade number and
 * either sends a WeChat pay request or runs the Alipay SDK on a worker thread. WeChat results
 * return by broadcast and Alipay results through mHandler, and both paths report the trade number
 * to the server with postPayNotify. The answer arrives in setPayNotify, which closes the page.
 * chooseType and mTradeNo carry state between these callbacks.
 */
package com.sh.iwantstudy.activity.common;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.OrderPreBean;
import com.sh.iwantstudy.contract.commonnew.CommonH5PayContract;
import com.sh.iwantstudy.contract.commonnew.CommonH5PayModel;
import com.sh.iwantstudy.contract.commonnew.CommonH5PayPresenter;
import com.sh.iwantstudy.listener.OnBlankClickListener;
import com.sh.iwantstudy.receiver.WeChatFinishReceiver;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.alipay.OrderInfoUtil2_0;
import com.sh.iwantstudy.utils.alipay.PayResult;
import com.sh.iwantstudy.view.ChoosePayWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 通用H5订单支付页
 */
public class CommonH5PayActivity extends SeniorBaseActivity<CommonH5PayPresenter, CommonH5PayModel>
        implements CommonH5PayContract.View {
    TextView tvCommonpayBottom;
    //当前订单id & 订单编号
    private Long orderId;
    private String orderNo;
    //账单名称 & 金额
    private String itemName;
    private double totalPrice;
    //支付方式选择窗口
    private ChoosePayWindow choosePayWindow;
    //微信支付接口
    private IWXAPI api;
    //微信支付成功/失败通知
    private WeChatFinishReceiver weChatFinishReceiver;
    //支付宝支付传递参数
    private String orderParam;
    //支付宝支付异步通知标识
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set by the confirm click to ALIPAY or WXPAY and read in setOrderPrePay to pick the payment
     * path; left unchanged when neither option is checked.
     */
    private String chooseType;
    /**
     * Trade number from the latest prepay answer, assigned only in setOrderPrePay; every pay
     * notify sends this value.
     */
    private String mTradeNo;
    private String serialNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commonpay;
    }

    @Override
    protected void init() {
        // Without an orderId extra the id is 0, and that 0 is still sent in the prepay request.
        orderId = getIntent().getLongExtra("orderId", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        itemName = getIntent().getStringExtra("itemName");
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0);
        // Created once here; setOrderPrePay uses it to send the WeChat pay request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        weChatFinishReceiver = new WeChatFinishReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.wechatpay.success");
        intentFilter.addAction("action.wechatpay.fail");
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(weChatFinishReceiver, intentFilter);
        weChatFinishReceiver.setWeChatFinishMessage(new WeChatFinishReceiver.IWeChatFinishMessage() {
            @Override
            public void transferMessage(String msg) {
                dismissDialog();
                // Both outcomes report the current trade number to the server; success also closes
                // the pay window first.
                if (msg.equals("action.wechatpay.success")) {
                    if (choosePayWindow != null && choosePayWindow.isShowing()) {
                        choosePayWindow.dismiss();
                    }
                    mPresenter.postPayNotify(mTradeNo);
                } else if (msg.equals("action.wechatpay.fail")) {
                    mPresenter.postPayNotify(mTradeNo);
                }
            }
        });
        choosePayWindow = new ChoosePayWindow(CommonH5PayActivity.this);
        // The listener is never removed, so any later layout pass while the window is hidden shows
        // it again and sets its listeners anew; the isShowing check keeps it from being shown
        // twice.
        tvCommonpayBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!choosePayWindow.isShowing()) {
                    choosePayWindow.showAtLocation(tvCommonpayBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // Plain double-to-string concatenation, e.g. 12.5 becomes "12.5" and 10
                    // becomes "10.0".
                    choosePayWindow.setPayAmount(totalPrice + "");
                    choosePayWindow.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //是否支付宝
                            if (choosePayWindow.getCbChoosepayAlipay().isChecked()) {
                                showLoadingDialog(CommonH5PayActivity.this, "数据加载中...   ");
                                chooseType = "ALIPAY";
                                mPresenter.getOrderPrePay(PersonalHelper.getInstance(CommonH5PayActivity.this).getUserToken(), orderId, "APP", "ALIY");
                            } else if (choosePayWindow.getCbChoosepayWechat().isChecked()) {
                                showLoadingDialog(CommonH5PayActivity.this, "数据加载中...   ");
                                chooseType = "WXPAY";
                                mPresenter.getOrderPrePay(PersonalHelper.getInstance(CommonH5PayActivity.this).getUserToken(), orderId, "APP", "WECHAT");
                            }
                        }
                    });
                    // Cancel and a tap outside the window both close the window and finish the
                    // activity.
                    choosePayWindow.setOnCancelListener(view -> {
                        if (choosePayWindow != null && choosePayWindow.isShowing()) {
                            choosePayWindow.dismiss();
                        }
                        finish();
                    });
                    choosePayWindow.setOnBlankClickListener(new OnBlankClickListener() {
                        @Override
                        public void performClick(View view, MotionEvent motionEvent) {
                            if (choosePayWindow != null && choosePayWindow.isShowing()) {
                                choosePayWindow.dismiss();
                            }
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setErrorData(int cmd, Object data) {
        dismissDialog();
        // Only code 1400 shows the server's message; other codes just close the loading dialog.
        switch (cmd) {
            case 1400:
                String errorMsg = (String) data;
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastMgr.show(errorMsg);
                }
                break;
        }
    }

    /**
     * Appends the server's signature to orderParam, so it needs the Alipay branch of
     * setOrderPrePay to have built orderParam first; a null result starts no payment.
     */
    @Override
    public void postPayResultToAliRSASign(Object payResultBean) {
        if (payResultBean != null) {
            String serverSign = (String) payResultBean;
            Log.e("serversign", serverSign);
            final String orderInfo = orderParam + "&sign=" + serverSign;
            com.tencent.mm.opensdk.utils.Log.e("orderInfo", orderInfo);
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(CommonH5PayActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.e("msp", result.toString());
                    // The result map travels as msg.obj; what is set to SDK_PAY_FLAG, but mHandler
                    // does not check it.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用

            Thread payThread = new Thread(payRunnable);
            // payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread and
            // only the Handler message returns to the main thread.
            payThread.start();
        }
    }

    /**
     * Same flow as postPayResultToAliRSASign, but the signature arrives as a string and is used
     * without a null check.
     */
    @Override
    public void setAliSign(String orderSign) {
        final String orderInfo = orderParam + "&sign=" + orderSign;
        com.tencent.mm.opensdk.utils.Log.e("orderInfo", orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CommonH5PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Called once the pay notify returns; the page closes whatever the value of success.
     */
    @Override
    public void setPayNotify(Boolean success) {
        finish();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main thread's looper and treats every message as an Alipay result map.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Log.e("resultInfo", payResult.getResult());
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultStatus = payResult.getResultStatus();
            // The server is notified before the status is inspected, so failed and cancelled
            // payments are reported as well.
            mPresenter.postPayNotify(mTradeNo);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                ToastMgr.show("支付成功");
                if (choosePayWindow != null && choosePayWindow.isShowing()) {
                    choosePayWindow.dismiss();
                }
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ToastMgr.show("支付失败");
                com.tencent.mm.opensdk.utils.Log.e("orderinfo", payResult.getResult() + " | " + payResult.getMemo() + " | ");
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in init.
        unregisterReceiver(weChatFinishReceiver);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key closes the pay window, but only Back also finishes the page and
        // consumes the event.
        if (choosePayWindow != null && choosePayWindow.isShowing()) {
            choosePayWindow.dismiss();
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // 页面访问统计
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // 页面访问统计
        StatService.onPause(this);
    }

    @Override
    public void setOrderPrePay(OrderPreBean orderPreBean) {
        // Stored before either branch runs so that the later pay notify from either path can send
        // it.
        mTradeNo = orderPreBean.getTradeNo();
        //微信支付
        if ("WXPAY".equals(chooseType)) {
            // Every PayReq field is copied from the server's prepay answer; extData carries the
            // trade number.
            PayReq request = new PayReq();
            request.appId = orderPreBean.getAppId();
            request.partnerId = orderPreBean.getPartnerId();
            request.prepayId = orderPreBean.getPrepayId();
            request.nonceStr = orderPreBean.getNonceStr();
            request.timeStamp = orderPreBean.getTimeStamp();
            request.packageValue = orderPreBean.getPackageValue();
            request.sign = orderPreBean.getSign();
            request.extData = orderPreBean.getTradeNo();
            api.sendReq(request);
        }
        //支付宝支付
        else if ("ALIPAY".equals(chooseType)) {
            // Within this method orderParam only feeds the log; it is kept for the sign callbacks,
            // which append a signature to it.
            Map<String, String> params = OrderInfoUtil2_0.buildOrder30mParamMap("YOUR_ALIPAY_APP_ID", orderPreBean.getName(), orderPreBean.getTotal() + "", orderPreBean.getName(), orderPreBean.getTradeNo());
            com.tencent.mm.opensdk.utils.Log.e("params", params.toString());
            orderParam = OrderInfoUtil2_0.buildOrderParam(params);
            com.tencent.mm.opensdk.utils.Log.e("orderParam", orderParam);
            Map<String, String> netParms = OrderInfoUtil2_0.buildOrder30mParamMap("YOUR_ALIPAY_APP_ID", orderPreBean.getName(), orderPreBean.getTotal() + "", orderPreBean.getName(), orderPreBean.getTradeNo());
            com.tencent.mm.opensdk.utils.Log.e("netParams", netParms.toString());
            // The SDK gets the server's parameter string joined to the server's sign, e.g.
            // "a=1&b=2" with sign "xyz" gives "a=1&b=2&sign=xyz".
            final String orderInfo = orderPreBean.getParam() + "&sign=" + orderPreBean.getSign();
            com.tencent.mm.opensdk.utils.Log.e("orderInfo", orderInfo);
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(CommonH5PayActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.e("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用

            Thread payThread = new Thread(payRunnable);
            // As in the sign callbacks, the blocking payV2 call runs off the main thread and
            // reports through mHandler.
            payThread.start();
        }
    }
}
