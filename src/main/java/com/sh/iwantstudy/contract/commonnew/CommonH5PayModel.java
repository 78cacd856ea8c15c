/*
 * Carries out the web-page payment requests. Three go through Api.getInstance().apiService as
 * Observables composed with RxSchedulers.io_main(). The RSA-sign request is built by hand with the
 * OkHttp builder from SeniorBaseModel: the raw response is parsed with Gson inside
 * parseNetworkResponse, and the outcome is reported to the caller's ISeniorCallBack. Request
 * bodies are wrapped in upload beans, and postAliSign and postPayNotify send no token.
 */
package com.sh.iwantstudy.contract.commonnew;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.OrderPreBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.upload.RxOrderInfoBean;
import com.sh.iwantstudy.bean.upload.RxOrderPayNotifyBean;
import com.sh.iwantstudy.bean.upload.RxOrderPreBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import rx.Observable;

public class CommonH5PayModel extends SeniorBaseModel implements CommonH5PayContract.Model {

    @Override
    public Observable<ResultBean<OrderPreBean>> getOrderPrePay(String token, Long type, String channel, String remark) {
        RxOrderPreBean rxOrderInfoBean = new RxOrderPreBean(type, channel, remark);
        // Token, platform and app version are separate arguments here, not a header map as in the
        // gift model.
        return Api.getInstance().apiService.postOrderPrePay(rxOrderInfoBean, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public void postPayResultToAliRSASign(String token, String content, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String rsaSignStringUrl = "https://api.appserver.example/pay/ali_rsaSign_string";
        // The token goes in the query string, not in a header, and genAdditionUrl then extends the
        // URL further.
        StringBuffer stringBuffer = new StringBuffer().append(rsaSignStringUrl)
                .append("?").append("token=")
                .append(token);
        String url = ContanctParamsUtil.genAdditionUrl(stringBuffer.toString());
        Log.e("postAliRSASign:", rsaSignStringUrl);
        // content is wrapped by genRequestBodyStr from SeniorBaseModel and posted as UTF-8 JSON.
        OkHttpRequestPostStringHeader().url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(content))
                .build().execute(new Callback<ResultBean>() {

            @Override
            public ResultBean parseNetworkResponse(Response response) throws Exception {
                // Only HTTP 200 bodies are parsed; any other HTTP status makes this method return
                // null.
                if (response.code() == 200) {
                    String string = response.body().string();
                    Log.e("postAliRSASign", "parseNetworkResponse: " + string);
                    // The body is parsed as a raw ResultBean, so the data it holds has no specific
                    // type.
                    Type mType = new TypeToken<ResultBean>() {
                    }.getType();
                    ResultBean bean = new Gson().fromJson(string, mType);
                    return bean;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if (null != e && null != e.getMessage()) {
                    Log.e("error", e.getMessage());
                    // The call is cancelled before the failure is reported to the callback.
                    call.cancel();
                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean response) {
                // This checks the code inside the JSON body, not the HTTP status. Code 200 passes
                // the data on, and any other code passes the server's code and message.
                if (response.getCode() == 200) {
                    seniorCallBack.onResult(response.getData());
                } else {
                    seniorCallBack.onError(response.getCode(), response.getMessage());
                }
            }

        });
    }

    @Override
    public Observable<ResultBean<String>> postAliSign(Map<String, String> content) {
        // The whole map is wrapped in an RxOrderInfoBean body.
        RxOrderInfoBean rxOrderInfoBean = new RxOrderInfoBean(content);
        return Api.getInstance().apiService.postAliSign(rxOrderInfoBean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<Boolean>> postPayNotify(String orderNo) {
        // Only the order number is sent, wrapped in an RxOrderPayNotifyBean body.
        RxOrderPayNotifyBean rxOrderPayNotifyBean = new RxOrderPayNotifyBean(orderNo);
        return Api.getInstance().apiService.postOrderPayNotify(rxOrderPayNotifyBean)
                .compose(RxSchedulers.io_main());
    }

}
