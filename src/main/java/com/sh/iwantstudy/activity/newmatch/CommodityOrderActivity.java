/*
 * Runs the order screen for a single commodity, from loading its details through paying for it
 * with Alipay or WeChat. init reads the commodity id from the intent and asks the presenter for
 * details, and the presenter answers through the View callbacks. getCommodityDetail fills the form
 * and the extra-info list. A confirm tap validates the form, uploads any locally picked pictures
 * to Qiniu (counted in mHandelr), then saves the order. saveOrder opens the payment window, the
 * chosen channel fetches a serial number, and the payment result arrives through mHandler (Alipay)
 * or a broadcast (WeChat). Both routes end in getCheckOrderNo and then the success screen. Shared
 * fields such as chooseType, serialNumber, orderParam, QiNiuToken and mPicPlayerPosition carry
 * state between these asynchronous steps.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.CommodityOrderContract;
import com.sh.iwantstudy.activity.newmatch.contract.CommodityOrderModel;
import com.sh.iwantstudy.activity.newmatch.contract.CommodityOrderPresenter;
import com.sh.iwantstudy.adpater.CommodityExtAdapter;
import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.bean.MultiMatchInfoBean;
import com.sh.iwantstudy.bean.WeChatBean;
import com.sh.iwantstudy.receiver.WeChatFinishReceiver;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.NumberUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.PictureUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.alipay.OrderInfoUtil2_0;
import com.sh.iwantstudy.utils.alipay.PayResult;
import com.sh.iwantstudy.view.ChoosePayWindow;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PopupCityPicker;
import com.sh.iwantstudy.view.ShopPurchaseView;
import com.sh.iwantstudy.view.SingleMultiChoiceDialog;
import com.sh.iwantstudy.view.recyclerview.NoScrollVerticalLinearLayoutManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommodityOrderActivity
        extends SeniorBaseActivity<CommodityOrderPresenter, CommodityOrderModel>
        implements CommodityOrderContract.View {

    @Override
    protected int getLayoutId() {return R.layout.activity_commodity_order;}

    /**
     * Tag put on the Alipay result message. mHandler does not switch on it and treats every
     * message it receives as a payment result.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * These view fields are package-visible so the generated ViewBinder can assign them before
     * init runs.
     */
    NavigationBar mNavbar;
    TextView      mTvCommodityShop;
    ImageView     mIvCommodityCover;
    TextView      mTvCommodityTitle;
    TextView      mTvCommodityStock;
    TextView      mTvCommodityPrice;
    ShopPurchaseView mSpvCommodityCount;
    TextView      mTvCommodityConfirm;
    TextView      mTvCommodityTotal;
    EditText      mEtCommodityOrderName;
    EditText      mEtCommodityOrderPhone;
    EditText      mEtCommodityOrderAddress;
    EditText      mEtCommodityOrderRemark;
    RecyclerView  mRvCommodityExt;
    View          mVAdditionLine;

    private ChoosePayWindow choosePayWindow;

    /**
     * Set in setOrderSerialNumberInfo. Both payment success paths later pass it to
     * getCheckOrderNo, so it must be set before any result arrives.
     */
    private String serialNumber;  //支付流水号
    private String orderNo;
    /**
     * Read from the intent with 0 as the default, so 0 means no value was passed. It is sent
     * unchanged with every saveOrderOneShop call.
     */
    private Long   ehId;
    private WeChatFinishReceiver weChatFinishReceiver;

    /**
     * Unsigned Alipay order string built in setOrderSerialNumberInfo. postPayResultToAliRSASign
     * appends the server signature to it, so it must be built before the signature returns.
     */
    private String orderParam;
    private String                 itemName;
    private double                 totalPrice;
    /**
     * Either "ALIPAY" or "WXPAY", set when the payment window's confirm is tapped. It selects the
     * branch taken when the serial number arrives.
     */
    private String                 chooseType;
    private CommodityOrderResultBean mData;
    private CommodityBean            mCommodityData;

    /**
     * The adapter gets this same list instance, so rows edited here and then notified show up in
     * the list directly.
     */
    private List<MultiMatchInfoBean> mExtData = new ArrayList<>();;
    private CommodityExtAdapter      mCommodityExtAdapter;
    private LinkedHashMap<String, String> playerMap = new LinkedHashMap<>();
    TextView mTvCommodityOrderAddress;
    RelativeLayout mRlCommodityOrderContainer;

    /**
     * Null until the city picker returns a choice. They are passed to the picker as the
     * preselection and sent as-is when saving the order.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    private long mCommodityId;

    @Override
    protected void init() {
        setTheme(R.style.ActionSheetStyleIOS7);
        mNavbar.setTitle("确认订单");
        mNavbar.setOnBackListener(view -> finish());

        // Both extras default to 0 when the intent lacks them.
        mCommodityId = getIntent().getLongExtra("commodityId", 0l);
        ehId = getIntent().getLongExtra("ehId",0l);

        // Stock text is hidden in both branches. A non-zero ehId also hides the quantity picker,
        // so the quantity stays at whatever the picker holds by default.
        if (ehId!=0)
        {
            mTvCommodityStock.setVisibility(View.GONE);
            mSpvCommodityCount.setVisibility(View.GONE);
        }else
            mTvCommodityStock.setVisibility(View.GONE);

        mPresenter.getCommodityDetail(mCommodityId,
                                      PersonalHelper.getInstance(this).getUserToken());

        choosePayWindow = new ChoosePayWindow(this);
        // Closing the payment window, whether or not payment finished, reloads the details so
        // stock, price and limits are current for another attempt.
        choosePayWindow.setOnDismissListener(() -> {
            mPresenter.getCommodityDetail(mCommodityId,
                                          PersonalHelper.getInstance(this).getUserToken());
        });
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Registered here and unregistered in onDestroy. These two calls must stay paired, or the
        // receiver leaks or the unregister fails.
        weChatFinishReceiver = new WeChatFinishReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.wechatpay.success");
        intentFilter.addAction("action.wechatpay.fail");
        registerReceiver(weChatFinishReceiver, intentFilter);
        // WeChat reports its result through these broadcasts. Success closes the window and
        // verifies the order by serialNumber, and failure just reloads the details.
        weChatFinishReceiver.setWeChatFinishMessage(action -> {
            dismissDialog();
            if (action.equals("action.wechatpay.success")) {
                if (choosePayWindow != null && choosePayWindow.isShowing()) {
                    choosePayWindow.dismiss();
                }
                mPresenter.getCheckOrderNo(serialNumber, "WXPAY");
            } else if (action.equals("action.wechatpay.fail")) {
                mPresenter.getCommodityDetail(mCommodityId,
                                              PersonalHelper.getInstance(this).getUserToken());
            }
        });
    }

    @Override
    public void getCommodityDetail(CommodityBean commodityBean) {
        this.mCommodityData = commodityBean;
        mTvCommodityShop.setText(commodityBean.getShopName());
        mTvCommodityTitle.setText(commodityBean.getTitle());
        mTvCommodityPrice.setText("￥" + commodityBean.getPrice());
        mTvCommodityStock.setText("库存 " + commodityBean.getStock());
        PicassoUtil.loadImage(commodityBean.getPic(), mIvCommodityCover);

        // The total is the unit price times the current quantity. For example, price "12.5" with
        // quantity 2 gives 25.0, which NumberUtil formats. parseDouble throws if the price text is
        // not numeric.
        mTvCommodityTotal.setText(
                "￥" + NumberUtil.getDoubleDecimalNumber(
                        Double.parseDouble(commodityBean.getPrice()) * mSpvCommodityCount.getCurrentCount()));

        // 数量变换
        mSpvCommodityCount.setShopPurchaseResultListener(currentCount ->
                mTvCommodityTotal.setText("￥" + NumberUtil.getDoubleDecimalNumber(
                        Double.parseDouble(commodityBean.getPrice()) * mSpvCommodityCount.getCurrentCount()))
        );

        // The cap is the smaller of the per-order limit and the stock, or just the stock when
        // there is no limit. For example, limit 3 with stock 10 gives 3, and limit 5 with stock 2
        // gives 2.
        int maxStockCount = (commodityBean
                .getOneBuyCountLimit()==null
                ? commodityBean.getStock()
                : commodityBean.getOneBuyCountLimit() < commodityBean.getStock()
                ? commodityBean.getOneBuyCountLimit()
                : commodityBean.getStock()).intValue();

        mSpvCommodityCount.setMaxCount(maxStockCount);

        // With no stock the count is forced to 0, which onViewClicked then refuses to submit.
        if(commodityBean.getStock()==0)
        {
            mSpvCommodityCount.setCurrentCount(0);
        }

        // Hides the soft keyboard and makes the container focusable so focus can leave the edit
        // fields while the picker is open.
        mTvCommodityOrderAddress.setOnClickListener(v -> {
            closeKeyboard();
            mRlCommodityOrderContainer.setFocusable(true);
            mRlCommodityOrderContainer.setFocusableInTouchMode(true);

            // The previous choice is passed back in as the preselection. The label shows the three
            // parts joined with no separator.
            PopupCityPicker popPicker = new PopupCityPicker(
                    CommodityOrderActivity.this,
                    (province, city, district) -> {
                        mProvince = province;
                        mCity = city;
                        mDistrict = district;
                        mTvCommodityOrderAddress.setText(String.format("%s%s%s", mProvince, mCity, mDistrict));
                    },
                    mProvince,
                    mCity,
                    mDistrict);
            popPicker.showPopPicker(mTvCommodityConfirm);
        });

        // The extra-info rows come as a JSON array of MultiMatchInfoBean. The list is cleared
        // first so a reload replaces the old rows instead of appending to them.
        if (!TextUtils.isEmpty(commodityBean.getExtInfo())) {
            mExtData.clear();
            Type type = new TypeToken<List<MultiMatchInfoBean>>() {}.getType();
            List<MultiMatchInfoBean> list = new Gson().fromJson(commodityBean.getExtInfo(),
                                                                type);
            mExtData.addAll(list);

            mRvCommodityExt.setLayoutManager(
                    new NoScrollVerticalLinearLayoutManager(CommodityOrderActivity.this));
            mCommodityExtAdapter = new CommodityExtAdapter(this, mExtData);
            mRvCommodityExt.setAdapter(mCommodityExtAdapter);

            // The row's options arrive as one comma-separated string; for example "A,B,C" becomes
            // three radio choices. Confirm needs a checked button (-1 means none), then writes the
            // choice into that row and redraws only that row.
            mCommodityExtAdapter.setiSingleChoiceFinish((items, position) -> {
                String[] itemsSingle = items.split("\\,");
                com.tencent.mm.opensdk.utils.Log.e("items", "" + itemsSingle.length);
                SingleMultiChoiceDialog singleChoiceDialog = new SingleMultiChoiceDialog(
                        CommodityOrderActivity.this,
                        "请选择如下选项",
                        itemsSingle,
                        SingleMultiChoiceDialog.Category.Single);
                singleChoiceDialog.show();
                singleChoiceDialog.addItems();
                singleChoiceDialog.setOnConfirmClickListener(v -> {
                    if (singleChoiceDialog.getRgDialogChoice().getCheckedRadioButtonId() != -1) {
                        mExtData.get(position).setSelectName(
                                singleChoiceDialog.getSelectText());
                        mCommodityExtAdapter.notifyItemChanged(position);
                        singleChoiceDialog.dismiss();
                    } else {
                        ToastMgr.show("请至少选择一个项目");
                    }
                });
                singleChoiceDialog.setOnCancelClickListener(v -> {
                    singleChoiceDialog.dismiss();
                });
            });

            // Same flow for multi-choice rows, except confirm is accepted only when the joined
            // selection text is non-empty.
            mCommodityExtAdapter.setiMultiChoiceFinish((items, position) -> {
                String[] itemsMulti = items.split("\\,");
                SingleMultiChoiceDialog singleChoiceDialog = new SingleMultiChoiceDialog(
                        CommodityOrderActivity.this,
                        "请选择如下选项",
                        itemsMulti,
                        SingleMultiChoiceDialog.Category.Multi);
                singleChoiceDialog.show();

                singleChoiceDialog.addMultiItems();
                singleChoiceDialog.setOnConfirmClickListener(v -> {
                    if (!TextUtils.isEmpty(singleChoiceDialog.getSelectMultiText())) {
                        mExtData.get(position).setSelectName(
                                singleChoiceDialog.getSelectMultiText());
                        mCommodityExtAdapter.notifyItemChanged(position);
                        singleChoiceDialog.dismiss();
                    } else {
                        ToastMgr.show("请至少选择一个项目");
                    }
                });
                singleChoiceDialog.setOnCancelClickListener(v -> {
                    singleChoiceDialog.dismiss();
                });
            });

            // Remembers which row asked for a picture, because the gallery callback is shared and
            // reads this position to know where to store the path.
            mCommodityExtAdapter.setiPicFinish((code, position) -> {
                mPicPlayerPosition = position;
                showGallery(mOnPlayerHanlderResultCallback);
            });

            mRvCommodityExt.addItemDecoration(
                    new CommonDecoration(this, DensityUtil.dip2px(this, 12), 0));
            // The list and its separator line stay hidden unless the commodity has extra info.
            mRvCommodityExt.setVisibility(View.VISIBLE);
            mVAdditionLine.setVisibility(View.VISIBLE);
        }
    }
    /*********************************************************************************************
     * 保存订单的回调
     * @param data
     */
    @Override
    public void saveOrder(CommodityOrderResultBean data) {
        // Keeps the order number, name and total for the payment steps. totalPrice later becomes
        // the Alipay amount.
        mData = data;
        orderNo = data.getOrderNo();
        itemName = data.getName();
        totalPrice = data.getTotal();

        // Opens the payment window only once a non-empty order number exists and the window is not
        // already open, so a repeated callback does not stack windows.
        if (!TextUtils.isEmpty(orderNo) && !choosePayWindow.isShowing()) {
            choosePayWindow.showAtLocation(mTvCommodityConfirm, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The amount shown is the text already on the total label, not the server's total.
            choosePayWindow.setPayAmount(mTvCommodityTotal.getText().toString());

            // If neither channel box is checked, the tap does nothing. Otherwise the chosen type
            // is stored before the request, because setOrderSerialNumberInfo branches on it.
            choosePayWindow.setOnConfirmListener(v -> {
                if (choosePayWindow.getCbChoosepayAlipay().isChecked()) {
                    showLoadingDialog(CommodityOrderActivity.this, "数据加载中...   ");
                    chooseType = "ALIPAY";
                    mPresenter.getOrderSerialNumberInfo("APP",
                                                        orderNo,
                                                        "ALIPAY",
                                                        PersonalHelper.getInstance(
                                                                CommodityOrderActivity.this).getUserToken());
                } else if (choosePayWindow.getCbChoosepayWechat().isChecked()) {
                    showLoadingDialog(CommodityOrderActivity.this, "数据加载中...   ");
                    chooseType = "WXPAY";
                    mPresenter.getOrderSerialNumberInfo("APP",
                                                        orderNo,
                                                        "WXPAY",
                                                        PersonalHelper.getInstance(
                                                                CommodityOrderActivity.this).getUserToken());
                }
            });
        }
    }
    /*******************************************************************************************
     *服务器返回支付宝签名后回调
     * @param serverSign
     */
    @Override
    public void postPayResultToAliRSASign(Object serverSign) {
        // Appends the server's signature to the locally built orderParam. The null check means a
        // missing signature leaves the payment un-started.
        if (serverSign != null) {
            String sign = (String) serverSign;
            Log.e("serversign", sign);
            final String orderInfo = orderParam + "&" + "sign=" + sign;//客户端生成的参数orderInfo+服务器传给客户端的签名sign
            com.tencent.mm.opensdk.utils.Log.e("orderInfo", orderInfo);
            // payV2 blocks while the Alipay flow runs, so it runs on its own thread. The result
            // map is handed to mHandler to be handled on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(CommodityOrderActivity.this);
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
    /**********************************************************************************************
     * 微信验签返回后，调起微信
     * @param wechatOrderInfo
     */
    @Override
    public void setWeChatOrderInfo(Object wechatOrderInfo) {
        // Copies the server's prepay fields into a WeChat PayReq. extData carries the out-trade
        // number along with the request.
        WeChatBean weChatBean = (WeChatBean) wechatOrderInfo;
        if (weChatBean != null) {
            PayReq request = new PayReq();//调起微信app支付
            request.appId = weChatBean.getAppId();
            request.partnerId = weChatBean.getPartnerId();
            request.prepayId = weChatBean.getPrepayId();
            request.nonceStr = weChatBean.getNonceStr();
            request.timeStamp = weChatBean.getTimeStamp();
            request.packageValue = weChatBean.getPackageValue();
            request.sign = weChatBean.getSign();
            request.extData = weChatBean.getOutTradeNo();

            // The outcome comes back through the success or fail broadcast handled in init, not as
            // a return value here.
            api.sendReq(request);
        }
    }
    /********************************************************************************************
     * 查询订单接口回调，跳转支付成功页面
     * @param result
     */
    @Override
    public void setCheckOrderNo(Object result) {
        // The verification result itself is not inspected. Reaching this callback is what moves
        // the user on, passing orderNo rather than the serial number, and this screen closes.
        Intent intent = new Intent(CommodityOrderActivity.this,
                                   CommoditySuccessActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        CommodityOrderActivity.this.finish();
    }
    /*********************************************************************************************
     * 获取七牛云token回调
     * @param token
     */
    @Override
    public void setUploadTokenData(Object token) {
        // UploadPic reads this token. It is requested each time a picture is picked, so it is
        // normally set before confirm is tapped.
        QiNiuToken = (String) token;
    }
    /********************************************************************************************
     * 微信支付宝订单号回调
     * @param data
     */
    @Override
    public void setOrderSerialNumberInfo(WeChatBean data) {
        // The serial number is stored before branching because both channels' later success paths
        // need it.
        serialNumber = data.getOutTradeNo();
        if ("ALIPAY".equals(chooseType)) {
            // The item name serves as both subject and body. totalPrice turns into text through
            // string concatenation, so 25.0 becomes "25.0".
            Map<String, String> params = OrderInfoUtil2_0.buildOrder30mParamMap("YOUR_ALIPAY_APP_ID",
                                                                                               itemName,
                                                                                               "" +
                                                                                               totalPrice,
                                                                                               itemName,
                                                                                               serialNumber);
            com.tencent.mm.opensdk.utils.Log.e("params", params.toString());
            // Kept as the exact string that the returned signature will be appended to in
            // postPayResultToAliRSASign.
            orderParam = OrderInfoUtil2_0.buildOrderParam(params);
            com.tencent.mm.opensdk.utils.Log.e("orderParam", orderParam);
            //发送给服务器签名的参数
            Map<String, String> netParams = OrderInfoUtil2_0.buildOrder30mParamMap("YOUR_ALIPAY_APP_ID",
                                                                                   itemName,
                                                                                   "" +
                                                                                   totalPrice,
                                                                                   itemName,
                                                                                   serialNumber);
            com.tencent.mm.opensdk.utils.Log.e("netParams", netParams.toString());
            mPresenter.postPayResultToAliRSASign(PersonalHelper.getInstance(this).getUserToken(),
                                                 netParams.toString());
        } else if ("WXPAY".equals(chooseType)) {
            // Same PayReq mapping as setWeChatOrderInfo, built from the serial-number response.
            PayReq request = new PayReq();//调起微信app支付
            request.appId = data.getAppId();
            request.partnerId = data.getPartnerId();
            request.prepayId = data.getPrepayId();
            request.nonceStr = data.getNonceStr();
            request.timeStamp = data.getTimeStamp();
            request.packageValue = data.getPackageValue();
            request.sign = data.getSign();
            request.extData = data.getOutTradeNo();

            api.sendReq(request);
        }
    }
    /*******************************************************************************************
     * 服务器调用错误
     * @param errorStatus
     * @param exception
     */
    @Override
    public void setErrorData(int errorStatus, Object exception) {
        // Only status 1400 is handled, and its payload is expected to be a message string. Other
        // statuses are ignored here.
        if (errorStatus == 1400) {
            String errorStr = (String) exception;
            // On the out-of-stock message the details are reloaded, so the stock and quantity cap
            // shrink before the user retries.
            if ("库存不足".equals(errorStr)) {
                ToastMgr.show(errorStr);
                mPresenter.getCommodityDetail(mCommodityId,
                                              PersonalHelper.getInstance(this).getUserToken());
            } else {
                ToastMgr.show(errorStr);
            }
        }
    }
    public void onViewClicked(View view) {
        // Taps before the details have loaded are ignored.
        if (mCommodityData != null) {
            String count = String.valueOf(mSpvCommodityCount.getCurrentCount());
            String name = mEtCommodityOrderName.getText().toString();
            String phone = mEtCommodityOrderPhone.getText().toString();
            String address = mEtCommodityOrderAddress.getText().toString();
            String remark = mEtCommodityOrderRemark.getText().toString();

            Map<String, String> extInfo = new HashMap<>();

            // Checks run in order: quantity, then name, then phone. Only the first failure is
            // shown. Address and remark may be empty.
            if ("0".equals(count)) {
                ToastMgr.show("当前购买数量为0，无法下单");
            } else if (TextUtils.isEmpty(name)) {
                ToastMgr.show("请输入姓名");
            } else if (TextUtils.isEmpty(phone)) {
                ToastMgr.show("请输入电话号码");
            } else {
                // When there is extra info, every row must be filled. extInfo then becomes the
                // adapter's own map, which the picture steps also write into.
                if (mCommodityExtAdapter != null) {
                    if (!mCommodityExtAdapter.isAllOk()) {
                        ToastMgr.show("请完善信息");
                        return;
                    }
                    extInfo = mCommodityExtAdapter.getData();
                }

                // Only the row of the most recently picked picture is checked. A local path such
                // as "/storage/.../a.jpg" sends the order through UploadPic and mHandelr. An
                // "http" path, or no picture at all, saves right away.
                if (mPicPlayerPosition != -1 && !TextUtils.isEmpty(
                            mExtData.get(mPicPlayerPosition).getPicPath()) && !mExtData.get(
                            mPicPlayerPosition).getPicPath().startsWith("http")) {       //已选择过扩展图片
                        showLoadingDialog(CommodityOrderActivity.this, "上传中...   ");
                        UploadPic(mExtData);
                } else {
                    mPresenter.saveOrderOneShop(String.valueOf(mCommodityId),
                                                PersonalHelper.getInstance(this).getUserToken(),
                                                count,
                                                name,
                                                phone,
                                                address,
                                                remark,
                                                extInfo,
                                                mProvince,
                                                mCity,
                                                mDistrict,
                                                ehId
                    );
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init.
        unregisterReceiver(weChatFinishReceiver);
    }
/*******************************************************************************************
 *支付宝支付结果处理
 */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by payV2 in postPayResultToAliRSASign.
            PayResult result = new PayResult((Map<String, String>) msg.obj);
            Log.e("resultInfo", result.getResult());
            String          resultStatus = result.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastMgr.show("支付成功");
                // On success it closes the payment window and verifies the order by serialNumber
                // under "ALIPAY". Any other status shows a failure and reloads the details.
                if (choosePayWindow != null && choosePayWindow.isShowing()) {
                    choosePayWindow.dismiss();
                }
                dismissDialog();
                mPresenter.getCheckOrderNo(serialNumber, "ALIPAY");
            } else {
                ToastMgr.show("支付失败");
                dismissDialog();
                mPresenter.getCommodityDetail(mCommodityId,
                                              PersonalHelper.getInstance(
                                                      CommodityOrderActivity.this).getUserToken());
            }
            super.handleMessage(msg);
        }
    };

    private IWXAPI                   api;
    private String                   QiNiuToken;

    /**********************************************************************************************
     * 图片选择
     */
    private int                         mPicPlayerPosition  = -1;

    /**
     * Stores the first picked photo's local path on the remembered row and in the adapter map
     * under the row's name. It then redraws the row and requests a fresh upload token for the
     * later upload.
     */
    private GalleryFinal.OnHanlderResultCallback mOnPlayerHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                    if (mPicPlayerPosition != -1) {
                        mExtData.get(mPicPlayerPosition)
                            .setPicPath(resultList.get(
                                0).getPhotoPath()); //把手机本地所选图片的地址存储下来
                        mCommodityExtAdapter.getData()
                            .put(
                                    mExtData.get(mPicPlayerPosition)
                            .getName(),        //存储标题
                                    mExtData.get(mPicPlayerPosition)
                            .getPicPath());
                        mCommodityExtAdapter.notifyItemChanged(mPicPlayerPosition);    //刷新
                        mPresenter.getQiNiuUploadToken(PersonalHelper.getInstance(
                            CommodityOrderActivity.this).getUserToken());
                    }
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {

                }
        };

    /**
     * Runs on a new thread and visits every row of type "3". Each such row sends exactly one
     * message 1 to mHandelr, either at once if its path is already a URL or when its upload
     * completes. mHandelr compares that count with the number of type-"3" rows to know when all
     * are done.
     */
    private void UploadPic(final List<MultiMatchInfoBean> resultList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (resultList != null) {
                    UploadManager uploadManager = new UploadManager();
                    try {
                        for (int i = 0; i < resultList.size(); i++) {
                            if ("3".equals(resultList.get(i).getType())) {
                                if (resultList.get(i).getPicPath() != null && resultList.get(i)
                                                                                       .getPicPath()
                                                                                       .startsWith(
                                                                                               "http")) {
                                    mHandelr.sendMessage(
                                            mHandelr.obtainMessage(1));
                                } else {
                                    // Compresses the picture and writes it to a file before
                                    // upload. The key comes from FileUtil.genMatchStuInfoUrl using
                                    // the user id, the row index i and the image size.
                                    Bitmap mBtimapCompress = PictureUtil.getSmallBitmap(
                                            resultList.get(i)
                                                      .getPicPath());
                                    File file = PictureUtil.bitmapTofile(
                                            mBtimapCompress);
                                    com.tencent.mm.opensdk.utils.Log.e("photoInfo", file.getName());

                                    String stuurl = FileUtil.genMatchStuInfoUrl(
                                            PersonalHelper.getInstance(
                                                    CommodityOrderActivity.this)
                                                    .getUserId(),
                                            i,
                                            FileUtil.getImageWidthHeight(
                                                    resultList.get(i)
                                                              .getPicPath()));
                                    com.tencent.mm.opensdk.utils.Log.e("stuurl",
                                          stuurl);
                                    // put returns before the upload completes, and complete is
                                    // called later. QiNiuToken must already hold the token from
                                    // setUploadTokenData.
                                    uploadManager.put(file,
                                                      stuurl,
                                                      QiNiuToken,
                                                      new UpCompletionHandler() {
                                                          @Override
                                                          public void complete(
                                                                  String key,
                                                                  ResponseInfo info,
                                                                  JSONObject response) {
                                                              com.tencent.mm.opensdk.utils.Log.e("info", String.valueOf(response));
                                                              if (info.isOK()) {
                                                                  if (!TextUtils.isEmpty(response.toString())) {
                                                                      String        stuReloadurl = response.toString();
                                                                      // 返回内容中"stu"后的一位数字即图片下标
                                                                      final int picPosition = Integer.parseInt(
                                                                          stuReloadurl.substring(
                                                                          stuReloadurl.indexOf(
                                                                          "stu")
                                                                          + 3,
                                                                          stuReloadurl.indexOf(
                                                                          "stu")
                                                                          + 3 + 1));

                                                                      // Replaces the local path with the returned URL.
                                                                      // replacePlayerNetData then sends the URL, and a
                                                                      // later retry treats this row as already uploaded.
                                                                      resultList.get(picPosition)
                                                                              .setPicPath(
                                                                                      "http://cdn.media.example/"
                                                                              + response.optString("key"));

                                                                      com.tencent.mm.opensdk.utils.Log.e("success",
                                                                            "success" + picPosition +
                                                                            " " + resultList.get(
                                                                              picPosition).getPicPath());
                                                                  }
                                                              } else {
                                                                  com.tencent.mm.opensdk.utils.Log.e("fail",
                                                                        "fail" + String.valueOf(response));
                                                              }
                                                              // Sent whether or not the upload succeeded, so the
                                                              // count in mHandelr still reaches its total.
                                                              mHandelr.sendMessage(
                                                                      mHandelr.obtainMessage(1));
                                                          }

                                                      }, null);

                                    // The compressed bitmap is released once it has been written
                                    // to a file.
                                    if (mBtimapCompress != null) {
                                        mBtimapCompress.recycle();
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
    /**
     * commodityPicCount counts completed picture rows. commodityPicTotalCount is recomputed on
     * each message as the number of type-"3" rows.
     */
    private int     commodityPicCount       = 0, commodityPicTotalCount = 0;
    private Handler mHandelr                = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // For example, with two picture rows the second message makes the
                            // count 2, which equals the total of 2. The count is reset to 0 so a
                            // later confirm counts from zero, then the order is saved.
                            commodityPicCount++;
                            commodityPicTotalCount = replacePlayerNetData();
                            if(commodityPicCount == commodityPicTotalCount){
                commodityPicCount = 0;
                dismissDialog();
                    String              count    = String.valueOf(
                            mSpvCommodityCount.getCurrentCount());
                    String              name     = mEtCommodityOrderName.getText().toString();
                    String              phone    = mEtCommodityOrderPhone.getText().toString();
                    String              address  = mEtCommodityOrderAddress.getText().toString();
                    String              remark   = mEtCommodityOrderRemark.getText().toString();
                    // By now replacePlayerNetData has written every picture row's current path,
                    // uploaded URLs included, into this map.
                    Map<String, String> extInfo  = mCommodityExtAdapter.getData();

                mPresenter.saveOrderOneShop(String.valueOf(mCommodityId), PersonalHelper.getInstance(
                        CommodityOrderActivity.this).getUserToken(), count, name, phone, address,
                                                remark, extInfo, mProvince, mCity, mDistrict,ehId);

                            }
                            break;
                    }
                    super.handleMessage(msg);
        }
    };

    /**
     * Copies each type-"3" row's picture path into the adapter map under the row's name, and
     * returns how many such rows exist. Rows with the same name overwrite each other in the map
     * but are still counted.
     */
    private int replacePlayerNetData() {
        int count = 0;
        for (int i = 0; i < mExtData.size(); i++) {
            if ("3".equals(mExtData.get(i)
                                   .getType())) {
                mCommodityExtAdapter.getData()
                                    .put(mExtData.get(i)
                                                 .getName(),
                                         mExtData.get(i)
                                                 .getPicPath());
                count++;
            }
        }
        return count;
    }

    private void closeKeyboard() {
        // peekDecorView returns null when the window has no decor view yet. In that case there is
        // no keyboard to hide and nothing is done.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The analytics resume calls here pair with the pause calls in onPause.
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
