/*
 * Runs checkout for one order passed in by intent, letting the user pick Alipay or WeChat Pay in a
 * bottom popup. On confirm, the presenter fetches a trade number for the order.
 * setOrderSerialNumberInfo then either builds Alipay order parameters and asks the server to sign
 * them, or sends a WeChat PayReq straight away. For Alipay, postPayResultToAliRSASign runs the
 * Alipay SDK on a worker thread, and the result comes back through mHandler. Success on either
 * path (status 9000, or a success broadcast caught by WeChatFinishReceiver) asks the presenter to
 * check the order, and setCheckOrderNo closes the screen with RESULT_OK. chooseType, serialNumber
 * and orderParam carry state between these asynchronous callbacks, so each must be set before the
 * callback that reads it.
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

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.WeChatBean;
import com.sh.iwantstudy.contract.commonnew.CommonPayContract;
import com.sh.iwantstudy.contract.commonnew.CommonPayModel;
import com.sh.iwantstudy.contract.commonnew.CommonPayPresenter;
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

public class CommonPayActivity extends SeniorBaseActivity<CommonPayPresenter, CommonPayModel> implements CommonPayContract.View{

    @Bind(R.id.tv_commonpay_bottom)
    TextView tvCommonpayBottom;

    /**
     * Created in init and used only to send PayReq objects; WeChat's answer comes back as a
     * broadcast, not through this handle.
     */
    private IWXAPI api;

    private ChoosePayWindow choosePayWindow;

    private String orderNo;
    private String itemName;
    private double totalPrice;
    /**
     * Trade number stored by setOrderSerialNumberInfo; both success paths pass it to
     * getCheckOrderNo, so it stays null if a success arrives before that callback.
     */
    private String serialNumber;

    /**
     * Either "ALIPAY" or "WXPAY", set on confirm before the trade-number request so
     * setOrderSerialNumberInfo knows which branch to take.
     */
    private String chooseType;

    private WeChatFinishReceiver weChatFinishReceiver;

    /**
     * Unsigned Alipay order string; postPayResultToAliRSASign appends the server signature to it.
     */
    private String orderParam;


    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created on the main thread, so messages posted from the Alipay worker thread are handled on
     * the UI thread, where toasts and popup changes are allowed; msg.what is never checked, so
     * every message is treated as a pay result.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Log.e("resultInfo", payResult.getResult());
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastMgr.show("支付成功");
                if (choosePayWindow != null && choosePayWindow.isShowing()) {
                    choosePayWindow.dismiss();
                }
                //在此查询订单号check
                mPresenter.getCheckOrderNo(serialNumber, "ALIPAY");

            } else {
                // Any other status code only shows a toast and leaves the popup open.
                ToastMgr.show("支付失败");
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void init() {
        orderNo = getIntent().getStringExtra("orderNo");
        itemName = getIntent().getStringExtra("itemName");
        // Defaults to 0.0 if the caller sent no price, and the popup then shows "0.0".
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0.00);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");

        //初始化接收器
        weChatFinishReceiver = new WeChatFinishReceiver();
        IntentFilter weChatFilter = new IntentFilter();
        weChatFilter.addAction("action.wechatpay.success");
        weChatFilter.addAction("action.wechatpay.fail");

        // Unregistered in onDestroy; the two calls must stay paired, because unregistering a
        // receiver that was never registered throws.
        registerReceiver(weChatFinishReceiver, weChatFilter);

        weChatFinishReceiver.setWeChatFinishMessage(new WeChatFinishReceiver.IWeChatFinishMessage() {
            @Override
            public void transferMessage(String message) {
                // Runs for both outcomes so the loading dialog shown on confirm is cleared; a
                // failure does nothing more and keeps the popup open.
                dismissDialog();
                if (message.equals("action.wechatpay.success")) {
                    if (choosePayWindow != null && choosePayWindow.isShowing()) {
                        choosePayWindow.dismiss();
                    }
                    //在此查询订单号check
                    mPresenter.getCheckOrderNo(serialNumber, "WXPAY");
                } else if (message.equals("action.wechatpay.fail")) {

                }
            }
        });

        choosePayWindow = new ChoosePayWindow(this);

        // showAtLocation needs the anchor view laid out and attached, so the popup is shown from a
        // layout callback; the isShowing check stops a repeated layout pass from showing it and
        // wiring its listeners again.
        ViewTreeObserver vto2 = tvCommonpayBottom.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!choosePayWindow.isShowing()) {
                    choosePayWindow.showAtLocation(tvCommonpayBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // Uses Java's double-to-string form, so 12.5 shows as "12.5" and 10 shows as
                    // "10.0".
                    choosePayWindow.setPayAmount("" + totalPrice);
                    choosePayWindow.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If both boxes are checked, Alipay wins; if neither is checked, the
                            // click does nothing and no dialog appears.
                            if (choosePayWindow.getCbChoosepayAlipay().isChecked()) {
                                showLoadingDialog(CommonPayActivity.this, "数据加载中...   ");
                                chooseType = "ALIPAY";
                                mPresenter.getOrderSerialNumberInfo("APP", orderNo, "ALIPAY", PersonalHelper.getInstance(CommonPayActivity.this).getUserToken());
                            } else if (choosePayWindow.getCbChoosepayWechat().isChecked()) {
                                showLoadingDialog(CommonPayActivity.this, "数据加载中...   ");
                                chooseType = "WXPAY";
                                mPresenter.getOrderSerialNumberInfo("APP", orderNo, "WXPAY", PersonalHelper.getInstance(CommonPayActivity.this).getUserToken());
                            }
                        }
                    });
                    // Cancel closes without calling setResult, so the caller receives the default
                    // RESULT_CANCELED.
                    choosePayWindow.setOnCancelListener(view -> {
                        if (choosePayWindow != null && choosePayWindow.isShowing()) {
                            choosePayWindow.dismiss();
                        }
                        finish();
                    });

                    // A tap outside the popup behaves like cancel.
                    choosePayWindow.setOnBlankClickListener(new OnBlankClickListener() {
                        @Override
                        public void performClick(View v, MotionEvent event) {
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
    protected int getLayoutId() {
        return R.layout.activity_commonpay;
    }

    @Override
    public void setErrorData(int code, Object obj) {
        // Only code 1400 with a non-empty string is shown; all other codes are ignored.
        if (code == 1400) {
            String errorInfo = (String) obj;
            if (!TextUtils.isEmpty(errorInfo)) {
                ToastMgr.show(errorInfo);
            }
        }
    }

    /**
     * With a null signature nothing happens and the loading dialog stays up. Otherwise the
     * signature is appended to orderParam, e.g. "a=1&b=2" with "xyz" gives "a=1&b=2&sign=xyz".
     */
    @Override
    public void postPayResultToAliRSASign(Object obj) {
        if (obj != null) {
            String serverSign = (String) obj;
            Log.e("serversign", serverSign);
            final String orderInfo = orderParam + "&sign=" + serverSign;

            com.tencent.mm.opensdk.utils.Log.e("orderInfo", orderInfo);
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the user finishes in Alipay, which is why it runs on its
                    // own thread and reports back through mHandler.
                    PayTask alipay = new PayTask(CommonPayActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.e("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void setWeChatOrderInfo(Object obj) {
        // Fills the same PayReq as the WXPAY branch of setOrderSerialNumberInfo; extData carries
        // the trade number.
        WeChatBean weChatBean = (WeChatBean) obj;
        if (weChatBean != null) {
            PayReq req = new PayReq();
            req.appId = weChatBean.getAppId();//微信开放平台申请到的app_id
            req.partnerId = weChatBean.getPartnerId();//在微信商户平台申请的商户账号
            req.prepayId = weChatBean.getPrepayId();// 获取到的预支付会话id
            req.nonceStr = weChatBean.getNonceStr();//随机字符串
            req.timeStamp = weChatBean.getTimeStamp();//时间戳
            req.packageValue = weChatBean.getPackageValue();
            req.sign = weChatBean.getSign();//签名
            req.extData = weChatBean.getOutTradeNo();
            api.sendReq(req);
        }
    }

    @Override
    public void setCheckOrderNo(Object interPayResultRsp) {
        com.tencent.mm.opensdk.utils.Log.e("ss", interPayResultRsp.toString());

        dismissDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setOrderSerialNumberInfo(WeChatBean weChatBean) {
        // Stored before branching, because the Alipay order and both later order checks use it.
        serialNumber = weChatBean.getOutTradeNo();
        if ("ALIPAY".equals(chooseType)) {
            // Encoded into orderParam and kept until the signature arrives.
            Map<String, String> params = OrderInfoUtil2_0.buildOrder30mParamMap("ALIPAY_APP_ID", itemName,""+totalPrice,itemName, serialNumber);
            com.tencent.mm.opensdk.utils.Log.e("params", params.toString());
            orderParam = OrderInfoUtil2_0.buildOrderParam(params);
            com.tencent.mm.opensdk.utils.Log.e("orderParam", orderParam);

            // Built with the same arguments; its Map.toString form is what the server is asked to
            // sign.
            Map<String, String> netParams = OrderInfoUtil2_0.buildOrder30mParamMap("ALIPAY_APP_ID", itemName,""+totalPrice,itemName, serialNumber);
            com.tencent.mm.opensdk.utils.Log.e("netParams", netParams.toString());
            mPresenter.postPayResultToAliRSASign(PersonalHelper.getInstance(this).getUserToken(), netParams.toString());

        } else if ("WXPAY".equals(chooseType)) {
            PayReq req = new PayReq();
            req.appId = weChatBean.getAppId();//微信开放平台申请到的app_id
            req.partnerId = weChatBean.getPartnerId();//在微信商户平台申请的商户账号
            req.prepayId = weChatBean.getPrepayId();// 获取到的预支付会话id
            req.nonceStr = weChatBean.getNonceStr();//随机字符串
            req.timeStamp = weChatBean.getTimeStamp();//时间戳
            req.packageValue = weChatBean.getPackageValue();
            req.sign = weChatBean.getSign();//签名
            req.extData = weChatBean.getOutTradeNo();
            api.sendReq(req);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(weChatFinishReceiver);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release closes the popup; only Back also finishes the activity and consumes the
        // event.
        if (choosePayWindow != null && choosePayWindow.isShowing()) {
            choosePayWindow.dismiss();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each analytics resume call here is matched by a pause call in onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

}
