/*
 * Implements the order model against the server in two ways. Detail, order creation and
 * serial-number lookup call Api's apiService and return Observables with RxSchedulers.io_main
 * applied. Alipay signing, WeChat payment data, the duplicate check and the upload token go
 * through request builders inherited from SeniorBaseModel: each builds a URL, passes it through
 * ContanctParamsUtil.genAdditionUrl, logs it, and on completion calls the given ISeniorCallBack
 * with the reply's data or with an error code and message. In those callbacks success needs the
 * body's own code field to be 200.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BaseStringData;
import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.WeChatBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseStringCallBack;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import rx.Observable;

/**
 * Each callback-based method reports only through its callBack argument; none returns a result.
 */
public class CommodityOrderModel extends SeniorBaseModel implements CommodityOrderContract.Model {

    /**
     * Fixed platform and version strings go with every Observable call in this class.
     */
    @Override
    public Observable<ResultBean<CommodityBean>> getCommodityDetail(long CommodityId, String token) {
        return Api.getInstance().apiService
                .getCommodityDetail(CommodityId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<CommodityBean>>io_main());
    }

    @Override
    public Observable<ResultBean<CommodityOrderResultBean>> saveOrderOneShop(String shopId, String token, String phone, String name, String address, String address_detail, String info, Map<String, String> school, String post_message, String pay_type, String couponId, Long sourceId) {
        // sourceId must not be null, since comparing it with 0 unboxes it. Zero builds the order
        // body without a source id; any other value adds it as the last constructor argument.
        if (sourceId == 0) {
            return Api.getInstance().apiService
                    .saveOrderOneShop(new RxCommodityOrderBean(shopId, phone, name, address, address_detail, info, school, post_message, pay_type, couponId), token, "ANDROID", "2.9.5")
                    .compose(RxSchedulers.<ResultBean<CommodityOrderResultBean>>io_main());
        } else {
            return Api.getInstance().apiService
                    .saveOrderOneShop(new RxCommodityOrderBean(shopId, phone, name, address, address_detail, info, school, post_message, pay_type, couponId,sourceId), token, "ANDROID", "2.9.5")
                    .compose(RxSchedulers.<ResultBean<CommodityOrderResultBean>>io_main());
        }
    }

    @Override
    public void postPayResultToAliRSASign(String orderNo, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // The token goes into the query string as given; the order number travels in the JSON body
        // instead.
        String url = new StringBuffer()
                .append("https://api.sample-host.example/pay/ali_rsaSign_string")//支付宝支付
                .append("?token=")
                .append(token)
                .toString();
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("postAliRSASign:", url);
        // POSTs a JSON string body that genRequestBodyStr builds from the order number.
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(orderNo))
                .build()
                .execute(new Callback<ResultBean>() {
                    @Override
                    public ResultBean parseNetworkResponse(Response response) throws Exception {
                        ResultBean result;
                        Gson gson = new Gson();
                        if (response.code() == 200) {
                            String isoStr = response.body().string();
                            Log.e("postAliRSASign", "parseNetworkResponse: " + isoStr);
                            // A raw ResultBean type, so data comes out as whatever Gson makes of
                            // untyped JSON, such as a String, Double, List or Map.
                            Type type = new TypeToken<ResultBean>() {
                            }.getType();
                            result = gson.fromJson(isoStr, type);
                        } else {
                            result = null;
                        }
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The callback is told only when the exception and its message are both
                        // non-null; otherwise nothing is reported.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();

                            // Unlike the WeChat and duplicate-check errors, this message carries
                            // the exception text.
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean response) {
                        if (response != null) {
                            // Checks the code inside the body, not the HTTP status; e.g. HTTP 200
                            // with body code 500 goes to onError with code 500 and the body's
                            // message.
                            if (response.getCode() == 200) {
                                callBack.onResult(response.getData());
                            } else {
                                callBack.onError(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });


    }

    @Override
    public void getWeChatOrderInfo(String orderNo, String token, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {

        String url = new StringBuffer()
                .append("https://api.sample-host.example/orders/wxPay")
                .append("?orderNo=")
                .append(orderNo)
                .append("&token=")
                .append(token)
                .toString();
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getWeChatOrderInfo:", url);
        // GET with a 30000 ms connect timeout, the same as the duplicate check and the upload
        // token.
        OkHttpRequestGetHeader()
                .url(url).build()
                .connTimeOut(30000)
                .execute(new Callback<ResultBean<WeChatBean>>() {

                    @Override
                    public ResultBean<WeChatBean> parseNetworkResponse(Response response) throws Exception {
                        ResultBean<WeChatBean> result;
                        Gson gson = new Gson();
                        if (response.code() == 200) {
                            String isoStr = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + isoStr);
                            Type type = new TypeToken<ResultBean<WeChatBean>>() {
                            }.getType();
                            // Typed as ResultBean<WeChatBean>, so data reaches callBack.onResult
                            // as a WeChatBean.
                            result = gson.fromJson(isoStr, type);
                        } else {
                            result = null;
                        }
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();

                            // Reports a fixed text, without the exception's message.
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<WeChatBean> response) {
                        // A null reply, which comes from a non-200 status, reaches neither
                        // onResult nor onError.
                        if (response != null) {
                            if (response.getCode() == 200) {
                                callBack.onResult(response.getData());
                            } else {
                                callBack.onError(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });
    }


    @Override
    public void getCheckOrderNo(String orderNo, String type, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String url = new StringBuffer()
                .append("https://api.sample-host.example/orders/checkOrderNo")//查重
                .append("?outTradeNo=")
                .append(orderNo)
                .append("&type=")
                .append(type)
                .toString();
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getCheckOrderNo:", url);
        OkHttpRequestGetHeader()
                .url(url).build()
                .connTimeOut(30000)
                .execute(new Callback<ResultBean<Boolean>>() {

                    @Override
                    public ResultBean<Boolean> parseNetworkResponse(Response response) throws Exception {
                        ResultBean<Boolean> result;
                        Gson gson = new Gson();
                        if (response.code() == 200) {
                            String isoStr = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + isoStr);
                            Type type = new TypeToken<ResultBean<Boolean>>() {
                            }.getType();
                            // Here data is a Boolean, passed to callBack.onResult as it is.
                            result = gson.fromJson(isoStr, type);
                        } else {
                            result = null;
                        }
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();

                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Boolean> response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                callBack.onResult(response.getData());
                            } else {
                                callBack.onError(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void getQiNiuUploadToken(String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // genAdditionUrl runs on this bare URL, and the token is joined with & only afterwards in
        // the request below.
        String url = "https://api.sample-host.example/uploadToken";
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getQiNiuUploadToken", url);
        OkHttpRequestGetHeader()
                .url(url + "&token=" + token).build()
                .connTimeOut(30000)
                .execute(new BaseStringCallBack() {

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();

                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseStringData response) {
                        // BaseStringCallBack hands over a BaseStringData; code 200 sends its data
                        // to onResult, and other codes send code and msg to onError.
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.code, response.msg);
                        }
                    }
                });
    }

    @Override
    public Observable<ResultBean<WeChatBean>> getOrderSerialNumberInfo(String type, String orderNo, String payType, String token) {
        Map<String, String> map = new HashMap<>(); //查询参数列表
        map.put("type", type);
        map.put("token", token);
        map.put("tradeType", payType);
        map.put("orderNo", orderNo);
        map.put("platform", "ANDROID");
        map.put("version", "2.9.5");
        return Api.getInstance().apiService
                .getOrderSerialNumberInfo(map)
                .compose(RxSchedulers.<ResultBean<WeChatBean>>io_main());
    }


}
