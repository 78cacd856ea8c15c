/*
 * Sends the payment page's four server requests and hands each result back to a caller.
 * getCheckOrderNo and getWeChatOrderInfo issue GET requests, and postPayResultToAliRSASign issues
 * a JSON POST, each through the OkHttp callback library. In each, parseNetworkResponse turns an
 * HTTP 200 body into a ResultBean with Gson, and onResponse then splits that bean by its own code
 * field into the ISeniorCallBack's onResult or onError. getOrderSerialNumberInfo instead returns
 * an Rx Observable from the shared Api service and leaves subscribing to the caller. No state is
 * kept between calls; each request builds its own Gson and callback.
 */
package com.sh.iwantstudy.contract.commonnew;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.WeChatBean;
import com.sh.iwantstudy.constant.Config;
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
 * Describe:公共支付页面
 */
public class CommonPayModel extends SeniorBaseModel implements CommonPayContract.Model {

    @Override
    public void getCheckOrderNo(String outTradeNo, String type, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // The query is built by string concatenation and then passed through
        // ContanctParamsUtil.genAdditionUrl; only that result is requested and logged.
        StringBuffer params = new StringBuffer().append("https://api.learnapp.example/orders/checkOrderNo").
                append("?outTradeNo=").append(outTradeNo).
                append("&type=").
                append(type);
        String urlStr = ContanctParamsUtil.genAdditionUrl(params.toString());
        Log.e("getCheckOrderNo:", urlStr);
        // 30 * 1000 is a 30,000 ms connect timeout; the POST below sets none and keeps the
        // builder's default.
        OkHttpRequestGetHeader()
                .url(urlStr)
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<Boolean>>() {

                    @Override
                    public ResultBean<Boolean> parseNetworkResponse(Response response) throws Exception {
                        // Only HTTP 200 bodies are parsed; any other status returns null, and
                        // onResponse drops a null bean, so for a 500 reply the callback hears
                        // nothing.
                        if (response.code() == 200) {
                            String data = response.body().string();

                            Log.e("TAG", "parseNetworkResponse: " + data);

                            // The anonymous TypeToken subclass keeps the Boolean type argument
                            // that erasure would otherwise lose, so Gson builds data as a Boolean
                            // rather than an untyped value.
                            Type mType = new TypeToken<ResultBean<Boolean>>() {
                            }.getType();
                            ResultBean<Boolean> bean = new Gson().fromJson(data, mType);
                            return bean;

                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The callback is told only when both the exception and its message are
                        // non-null; otherwise nothing is logged and seniorCallBack is not called.
                        // The call is cancelled before the error is passed on.
                        if (e!=null&&e.getMessage()!=null){
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }

                    }

                    @Override
                    public void onResponse(ResultBean<Boolean> bean) {

                        if (bean != null) {
                            // This is the body's own code, separate from the HTTP status checked
                            // in parseNetworkResponse: an HTTP 200 reply whose body carries code
                            // 401 goes to onError(401, message).
                            if (bean.getCode() == 200) {
                                seniorCallBack.onResult(bean.getData());
                            } else {
                                seniorCallBack.onError(bean.getCode(), bean.getMessage());
                            }
                        }

                    }


                });
    }

    /**
     * Posts params as a JSON body built by genRequestBodyStr, with the token placed in the query
     * string.
     */
    @Override
    public void postPayResultToAliRSASign(String token, String params, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String url = new StringBuffer().append("https://api.learnapp.example/pay/ali_rsaSign_string").append("?token=").append(token).toString();
        String urlStr = ContanctParamsUtil.genAdditionUrl(url);
        // the token is kept out of the log
        Log.e("postAliRSASign:", "https://api.learnapp.example/pay/ali_rsaSign_string");
        OkHttpRequestPostStringHeader()
                .url(urlStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(params))
                .build()
                .execute(new Callback<ResultBean>() {

                    @Override
                    public ResultBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String data = response.body().string();

                            Log.e("postAliRSASign", "parseNetworkResponse: " + data);

                            // The raw ResultBean type has no type argument, so data holds whatever
                            // Gson's untyped mapping gives (a String, number, map or list), and
                            // onResult receives exactly that.
                            Type mType = new TypeToken<ResultBean>() {
                            }.getType();
                            ResultBean bean = new Gson().fromJson(data, mType);
                            return bean;

                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // Unlike the two GET methods, this error message has the exception's
                            // text appended.
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(ResultBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                seniorCallBack.onResult(bean.getData());
                            } else {
                                seniorCallBack.onError(bean.getCode(), bean.getMessage());
                            }
                        }
                    }


                });
    }

    @Override
    public void getWeChatOrderInfo(String orderNo, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        StringBuffer params = new StringBuffer().append("https://api.learnapp.example/orders/wxPay").
                append("?orderNo=").append(orderNo).
                append("&token=").
                append(token);
        String urlStr = ContanctParamsUtil.genAdditionUrl(params.toString());
        // the token is kept out of the log
        Log.e("getWeChatOrderInfo:", "https://api.learnapp.example/orders/wxPay?orderNo=" + orderNo);
        OkHttpRequestGetHeader()
                .url(urlStr)
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<WeChatBean>>() {

                    @Override
                    public ResultBean<WeChatBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String data = response.body().string();

                            Log.e("TAG", "parseNetworkResponse: " + data);

                            // Same GET pattern as getCheckOrderNo, but data is parsed as a
                            // WeChatBean, which is what onResult receives.
                            Type mType = new TypeToken<ResultBean<WeChatBean>>() {
                            }.getType();
                            ResultBean<WeChatBean> bean = new Gson().fromJson(data, mType);
                            return bean;

                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e!=null&&e.getMessage()!=null){
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }

                    }

                    @Override
                    public void onResponse(ResultBean<WeChatBean> bean) {

                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                seniorCallBack.onResult(bean.getData());
                            } else {
                                seniorCallBack.onError(bean.getCode(), bean.getMessage());
                            }
                        }

                    }


                });
    }


    @Override
    public Observable<ResultBean<WeChatBean>> getOrderSerialNumberInfo(String type, String orderNo, String tradeType, String token) {
        // The parameters go as one map; platform and version are fixed at ANDROID and 2.9.5, the
        // same values GroupCommonModel sends.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("token", token);
        map.put("tradeType", tradeType);
        map.put("orderNo", orderNo);
        map.put("platform", "ANDROID");
        map.put("version", "2.9.5");
        // The Observable is returned unsubscribed and composed with RxSchedulers.io_main(); the
        // body code is not checked here, so the subscriber must test bean.getCode() itself.
        return Api.getInstance().apiService.getOrderSerialNumberInfo(map)
                .compose(RxSchedulers.io_main());
    }

}
