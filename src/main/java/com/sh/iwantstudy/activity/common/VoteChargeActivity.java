/*
 * Runs a vote top-up dialog. The user types or picks a ticket count, sees the amount, and pays
 * with Alipay or WeChat Pay through a payment window. Requests go through the presenter and
 * answers return via the View callbacks. `init` asks for the current vote count. Confirm posts an
 * order. The order callback then either gets a server signature and runs Alipay's `PayTask` on a
 * worker thread, whose result returns via `mHandler`, or sends a WeChat `PayReq`, whose outcome
 * returns by broadcast. Both success paths swap the input row for the result row and ask the
 * presenter to check `orderNo`. Closing afterwards posts a `PayVoteEvent`.
 */
package com.sh.iwantstudy.activity.common;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.PopVoteChargeAdapter;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.NumberBean;
import com.sh.iwantstudy.bean.OrderBean;
import com.sh.iwantstudy.bean.WeChatBean;
import com.sh.iwantstudy.bean.upload.PayVoteEvent;
import com.sh.iwantstudy.contract.vote.VoteChargeContract;
import com.sh.iwantstudy.contract.vote.VoteChargeModel;
import com.sh.iwantstudy.contract.vote.VoteChargePresenter;
import com.sh.iwantstudy.receiver.WeChatFinishReceiver;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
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

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 线上投票充值
 **/
public class VoteChargeActivity extends SeniorBaseActivity<VoteChargePresenter, VoteChargeModel> implements VoteChargeContract.View, View.OnLayoutChangeListener {


    ImageView ivVoteClose;
    LinearLayout llVoteClose;
    ImageView ivVotePophead;
    TextView tvVoteHint;
    TextView tvVoteCounts;
    LinearLayout llVoteHint;
    EditText etVoteInput;
    TextView tvVoteTotal;
    LinearLayout llVoteMain;
    RecyclerView rvVoteQuick;
    RelativeLayout rlRootOut;
    Button btnVoteConfirm;
    RelativeLayout rlRootContainer;
    LinearLayout llVoteInput;
    TextView tvVoteResultinfo;
    LinearLayout llVoteResultinfo;


    private PopVoteChargeAdapter popVoteChargeAdapter;
    /**
     * Filled in by `init`. Used only to derive `keyHeight`.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * A quarter of the screen height, for example 1920 / 4 = 480 px. A layout shift larger than
     * this is treated as the soft keyboard opening or closing.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    /**
     * Intent extra, default 0. It is passed back unchanged inside `PayVoteEvent` when the dialog
     * closes after a payment.
     */
    private int position = 0;

    private ChoosePayWindow choosePayWindow;
    /**
     * Set by whichever order callback ran last. The success handlers for both payment methods send
     * this number for checking.
     */
    private String orderNo;
    /**
     * Unsigned Alipay order string built in `onPostVoteAliPayOrder`. `postPayResultToAliRSASign`
     * later appends the server signature to it, so it must be set before that callback runs.
     */
    private String orderParam;
    /**
     * The `what` value that marks Alipay results posted to `mHandler`.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    private WeChatFinishReceiver weChatFinishReceiver;
    private long blogId;


    @Override
    protected int getLayoutId() {
        return R.layout.pop_votecharge;
    }

    @Override
    protected void init() {
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 4;//软件盘弹起后所占高度阀值
        position = this.getIntent().getIntExtra("position", 0);


        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        weChatFinishReceiver = new WeChatFinishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.wechatpay.success");
        filter.addAction("action.wechatpay.fail");
        // The registration here is paired with `unregisterReceiver` in `onDestroy`.
        registerReceiver(weChatFinishReceiver, filter);
        weChatFinishReceiver.setWeChatFinishMessage(new WeChatFinishReceiver.IWeChatFinishMessage() {
            @Override
            public void transferMessage(String message) {
                // Clears the loading dialog shown when WeChat was chosen, whatever the outcome.
                dismissDialog();
                if (message.equals("action.wechatpay.success")) {
                    if (choosePayWindow != null && choosePayWindow.isShowing()) {
                        choosePayWindow.dismiss();
                    }
                    llVoteInput.setVisibility(View.GONE);
                    llVoteResultinfo.setVisibility(View.VISIBLE);
                    // Same success handling as the Alipay path, but tags the check with "WXPAY".
                    mPresenter.getCheckOrderNo(orderNo,"WXPAY");
                } else if (message.equals("action.wechatpay.fail")) {

                }
            }
        });


        etVoteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any positive number is formatted to two decimals with "#.00". For example "5"
                // gives "5.00" and "0.5" gives ".50". Clearing a non-positive entry re-enters this
                // watcher with empty text, which blanks the total. An empty total blocks confirm
                // in `onViewClicked`.
                if(!TextUtils.isEmpty(editable.toString())){
                    double i  = Double.parseDouble(editable.toString());
                    if(!(i>0)){
                        etVoteInput.setText("");
                        ToastMgr.show("请输入大于0的整数");
                    }else{
                        DecimalFormat decimalFormat = new DecimalFormat("#.00");
                        String p = decimalFormat.format(i);
                        tvVoteTotal.setText( p+"");
                        // Keeps the raw entry. The close button later parses it as the ticket
                        // count for the event.
                        tvVoteResultinfo.setText(editable.toString());
                    }
                }else{
                    tvVoteTotal.setText("");
                }
            }
        });
        // Quick-pick values from the intent. Choosing one writes it into the input, so it goes
        // through the same watcher as typed text.
        String[] stringExtra = this.getIntent().getStringArrayExtra("VoteData");
        List<String> data = Arrays.asList(stringExtra);
        popVoteChargeAdapter = new PopVoteChargeAdapter(this, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVoteQuick.setLayoutManager(linearLayoutManager);
        rvVoteQuick.setAdapter(popVoteChargeAdapter);
        popVoteChargeAdapter.setiPopChooseResultListener(new PopVoteChargeAdapter.IPopChooseResultListener() {
            @Override
            public void getResult(String result) {
                etVoteInput.setText(result);
            }
        });
        blogId = this.getIntent().getLongExtra("blogId", 0);
        // Asks for the current vote count for this `blogId`. The answer arrives in
        // `onGetVotedCounts`.
        mPresenter.getVotedCounts(blogId, PersonalHelper.getInstance(this).getUserToken());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_vote_close:
                // The event is posted only when the result row is visible, which happens only
                // after a payment success path. The count comes from `tvVoteResultinfo` and is
                // parsed as a `long`.
                if (!TextUtils.isEmpty(tvVoteResultinfo.getText().toString())) {
                    if(llVoteResultinfo.getVisibility()==View.VISIBLE){
                        long countTicket = Long.parseLong(tvVoteResultinfo.getText().toString());
                        EventBus.getDefault().post(new PayVoteEvent(position, blogId, countTicket));
                    }
                }
                finish();
                break;
            case R.id.btn_vote_confirm:
                // The total text acts as the gate. It is non-empty only after the watcher accepted
                // a positive number.
                if (!TextUtils.isEmpty(tvVoteTotal.getText().toString())) {
                    choosePayWindow = new ChoosePayWindow(this);
                    if (!choosePayWindow.isShowing()) {
                        choosePayWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        choosePayWindow.setPayAmount(tvVoteTotal.getText().toString());
                        choosePayWindow.setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The Alipay branch shows no loading dialog.
                                // `postPayResultToAliRSASign` dismisses one only if it happens to
                                // be showing.
                                if (choosePayWindow.getCbChoosepayAlipay().isChecked()) {
                                    long countTicket = Long.parseLong(etVoteInput.getText().toString());
                                    mPresenter.postVoteAliPayOrder(blogId, PersonalHelper.getInstance(VoteChargeActivity.this).getUserToken(), countTicket);
                                } else if (choosePayWindow.getCbChoosepayWechat().isChecked()) {
                                    long countTicket = Long.parseLong(etVoteInput.getText().toString());
                                    // The WeChat branch shows a loading dialog. The broadcast
                                    // receiver's `dismissDialog` is what closes it.
                                    showLoadingDialog(VoteChargeActivity.this, "数据加载中...   ");
                                    mPresenter.postVoteWeChatPayOrder(blogId, PersonalHelper.getInstance(VoteChargeActivity.this).getUserToken(), countTicket);
                                }
                            }
                        });
                    }
                } else {
                    ToastMgr.show("请输入整数票数");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The handler is created on the main thread together with the activity, so `handleMessage`
     * runs there. That lets the result of the worker-thread `payV2` call update views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    Log.e("resultInfo", payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastMgr.show("支付成功");
                        // On success, the payment window closes and the result row replaces the
                        // input. This makes the close button post the `PayVoteEvent`.
                        if (choosePayWindow != null && choosePayWindow.isShowing()) {
                            choosePayWindow.dismiss();
                        }

                        llVoteInput.setVisibility(View.GONE);
                        llVoteResultinfo.setVisibility(View.VISIBLE);


                        // Asks the presenter to check the same `orderNo` that was used to build
                        // the Alipay order.
                        mPresenter.getCheckOrderNo(orderNo,"ALIPAY");

                    } else {
                        ToastMgr.show("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        // Registered in `onResume` so `onLayoutChange` sees every resize of the outer root,
        // including those caused by the keyboard.
        rlRootOut.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    // 关键代码：监听布局的变化，计算是否是软键盘弹起还收起
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
// old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
        com.tencent.mm.opensdk.utils.Log.e("bottom", oldBottom + " " + bottom);
// 现在认为只要控件将Activity向上推的高度超过了1/4屏幕高，就认为软键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            // Without the vertical-centre rule, the container sits at the top of its
            // `RelativeLayout` parent with 15dp side margins, keeping the input above the
            // keyboard.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,0);
            layoutParams.setMargins(DensityUtil.dip2px(this,15),0,DensityUtil.dip2px(this,15),2);
            rlRootContainer.setLayoutParams(layoutParams);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
// 恢复初始状况
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
            // Restores vertical centring and the zero bottom margin.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
            layoutParams.setMargins(DensityUtil.dip2px(this,15),0,DensityUtil.dip2px(this,15),0);
            rlRootContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the `registerReceiver` call in `init`.
        unregisterReceiver(weChatFinishReceiver);
    }
    @Override
    public void onGetVotedCounts(Object object) {
        // A positive count is shown as a number. Zero or negative shows a single space, so the
        // view stays blank.
        NumberBean numberBean = (NumberBean) object;
        if (numberBean != null) {
            if (numberBean.number > 0) {
                tvVoteCounts.setText(numberBean.number+"");
            } else {
                tvVoteCounts.setText(" ");
            }
        }
    }

    @Override
    public void onPostVoteAliPayOrder(Object object) {
        MapData data = (MapData) object;
        OrderBean mapData = data.getOrder();

        if (mapData != null) {
            orderNo = mapData.getOutTradeNo();
            com.tencent.mm.opensdk.utils.Log.e("orderNo",""+orderNo);
            if (!TextUtils.isEmpty(orderNo)) {
                // Builds the Alipay order parameters from the server's order fields. `orderParam`
                // stores the unsigned string form for use after signing.
                Map<String, String> paramMap = OrderInfoUtil2_0.buildOrder30mParamMap("YOUR_ALIPAY_APP_ID", mapData.getItemName(), mapData.getTotal(), mapData.getDescription(), mapData.getOutTradeNo());
                com.tencent.mm.opensdk.utils.Log.e("params", paramMap.toString());
                orderParam = OrderInfoUtil2_0.buildOrderParam(paramMap);
                com.tencent.mm.opensdk.utils.Log.e("orderParam", orderParam);
                // A second map with the same inputs is built. Its `toString` text is sent to the
                // server, and the server's signature comes back in `postPayResultToAliRSASign`.
                Map<String, String> paramMap1 = OrderInfoUtil2_0.buildOrder30mParamMap("YOUR_ALIPAY_APP_ID", mapData.getItemName(), mapData.getTotal(), mapData.getDescription(), mapData.getOutTradeNo());
                com.tencent.mm.opensdk.utils.Log.e("netParams", paramMap1.toString());
                mPresenter.postPayResultToAliRSASign(PersonalHelper.getInstance(this).getUserToken(), paramMap1.toString());
            }
        }
    }

    @Override
    public void onPostVoteWeChatPayOrder(Object object) {
        WeChatBean weChatBean = (WeChatBean) object;
        if (weChatBean != null) {
            orderNo = weChatBean.getOutTradeNo();
            com.tencent.mm.opensdk.utils.Log.e("orderNo",""+orderNo);
            PayReq request = new PayReq();
            request.appId = weChatBean.getAppId();
            request.partnerId = weChatBean.getPartnerId();
            request.prepayId = weChatBean.getPrepayId();
            request.nonceStr = weChatBean.getNonceStr();
            request.timeStamp = weChatBean.getTimeStamp();
            request.packageValue = weChatBean.getPackageValue();
            request.sign = weChatBean.getSign();
            // `extData` carries the out-trade number along with the request. `sendReq` hands the
            // payment to the WeChat app, and success or failure comes back as a broadcast to
            // `weChatFinishReceiver`.
            request.extData = weChatBean.getOutTradeNo();
            api.sendReq(request);
        }
    }

    @Override
    public void postPayResultToAliRSASign(Object object) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (object != null) {
            String orderInfo = "";
            String serversign = (String) object;
            Log.e("serversign", serversign);
            // Produces the final order string in the form `orderParam + "&sign=" + signature`.
            orderInfo = orderParam + "&sign=" + serversign;
            com.tencent.mm.opensdk.utils.Log.e("orderInfo", orderInfo);
            final String finalOrderInfo = orderInfo;
            // `payV2` blocks until the payment UI finishes, so it runs on its own thread. Its
            // result map is handed to `mHandler` with `SDK_PAY_FLAG`.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
// 构造PayTask 对象
                    PayTask alipay = new PayTask(VoteChargeActivity.this);
// 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(finalOrderInfo, true);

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
    }

    @Override
    public void setCheckOrderNo(Object object) {

    }

    @Override
    public void setErrorData(int requestCode, Object object) {

    }
}
