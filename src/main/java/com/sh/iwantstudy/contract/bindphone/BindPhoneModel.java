/*
 * Sends the phone-binding requests over OkHttp as JSON POSTs and turns each reply into a call on
 * the supplied ISeniorCallBack. getVerifyCode posts params to the registration-code url without a
 * token, while bindPhone adds the token to the query string. Both pass the url through
 * genAdditionUrl and parse an HTTP 200 body with Gson into a ResultBean. The body's code then
 * decides the outcome: 200 calls onResult with the data, and any other code calls onError, as does
 * a non-200 HTTP status that left the bean null.
 */
package com.sh.iwantstudy.contract.bindphone;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class BindPhoneModel extends SeniorBaseModel implements BindPhoneContract.Model {

    private static final String TAG = "BindPhoneModel";

    @Override
    public void getVerifyCode(Map<String, String> params, final SeniorOkHttpBaseModel.ISeniorCallBack iSeniorCallBack) {
        String url = "https://api.campus-service.example/users/reg_code";
        String value = ContanctParamsUtil.genAdditionUrl(url);
        // This url carries no token, so the full value is logged, unlike in bindPhone.
        Log.d(TAG, "getRegisterVerificationCode: " + value);
        // JsonUtil.getJsonBody turns params into JSON, and genRequestBodyStr yields the string
        // content sent with the UTF-8 JSON media type.
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .url(value)
                .build()
                .execute(
                        new Callback<ResultBean<Object>>() {
                            @Override
                            public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                                // A non-200 status returns null, which onResponse reports as an
                                // error.
                                if (response.code() == 200) {
                                    String string = response.body().string();
                                    Log.d(TAG, "parseNetworkResponse: " + string);
                                    // The anonymous TypeToken subclass keeps the generic argument
                                    // for Gson; with Object as the data type, the payload stays in
                                    // Gson's default maps or lists.
                                    Type type = new TypeToken<ResultBean<Object>>() {
                                    }.getType();
                                    return new Gson().fromJson(string, type);
                                }
                                return null;
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                // Only an exception with a non-null message is logged and
                                // forwarded; a failure without a message reaches no callback.
                                if (e != null && e.getMessage() != null) {
                                    Log.e("error", e.getMessage());
                                    call.cancel();
                                    iSeniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                }
                            }

                            @Override
                            public void onResponse(ResultBean<Object> bean) {
                                // The early return keeps a null bean from reaching the getCode
                                // call below.
                                if (bean == null) {
                                    iSeniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                    return;
                                }
                                // The body code decides the outcome: code 200 reports success with
                                // data, while code 400 and its message, for example, reach onError
                                // as (400, message).
                                if (bean.getCode() == 200) {
                                    iSeniorCallBack.onResult(bean.getData());
                                } else {
                                    iSeniorCallBack.onError(bean.getCode(), bean.getMessage());
                                }

                            }
                        }
                );
    }

    @Override
    public void bindPhone(String token, Map<String, String> params, final SeniorOkHttpBaseModel.ISeniorCallBack iSeniorCallBack) {
        // The token goes into the query string as given, with no encoding here.
        String url = "https://api.campus-service.example/users/bindPhone?token=" + token;
        String value = ContanctParamsUtil.genAdditionUrl(url);
        // the url carries the user token, so it is not logged
        Log.d(TAG, "bindPhone");
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .url(value)
                .build()
                .execute(
                        new Callback<ResultBean<AddScoreBean>>() {
                            @Override
                            public ResultBean<AddScoreBean> parseNetworkResponse(Response response) throws Exception {
                                if (response.code() == 200) {
                                    String string = response.body().string();
                                    Log.d(TAG, "parseNetworkResponse: " + string);
                                    Type type = new TypeToken<ResultBean<AddScoreBean>>() {
                                    }.getType();
                                    return new Gson().fromJson(string, type);
                                }
                                // A null here is reported as an error in onResponse.
                                return null;
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                // Same rule as getVerifyCode: no callback for a failure without a
                                // message.
                                if (e != null && e.getMessage() != null) {
                                    Log.e("error", e.getMessage());
                                    call.cancel();
                                    // Connection failures use CODE_CONNECT_FAILED, the same code
                                    // and message as a null bean, so the view cannot tell them
                                    // apart by code.
                                    iSeniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                }
                            }

                            @Override
                            public void onResponse(ResultBean<AddScoreBean> bean) {
                                if (bean == null) {
                                    iSeniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                    return;
                                }
                                if (bean.getCode() == 200) {
                                    // getData may be null when the body has no data; the presenter
                                    // passes it on, cast to AddScoreBean.
                                    iSeniorCallBack.onResult(bean.getData());
                                } else {
                                    iSeniorCallBack.onError(bean.getCode(), bean.getMessage());
                                }

                            }
                        }
                );
    }

}
