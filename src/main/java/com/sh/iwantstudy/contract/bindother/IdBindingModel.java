/*
 * Sends the two binding requests over OkHttp and turns each reply into a call on the supplied
 * ISeniorCallBack. bindState issues a GET and bindOther a JSON POST; both put the token in the
 * query string and pass the url through genAdditionUrl. Each callback first parses an HTTP 200
 * body with Gson into a ResultBean. onResponse then checks the body's own code: 200 delivers the
 * data through onResult, and any other code or a null bean goes to onError.
 */
package com.sh.iwantstudy.contract.bindother;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.BindingStateBean;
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

public class IdBindingModel extends SeniorBaseModel implements IdBindingContract.Model {

    private static final String TAG = "IdBindingModel";

    @Override
    public void bindState(String token, final SeniorOkHttpBaseModel.ISeniorCallBack iSeniorCallBack) {
        // The token is appended to the query string exactly as given, with no encoding here.
        String url = "https://api.campus-service.example/users/bindState?token=" + token;
        String value = ContanctParamsUtil.genAdditionUrl(url);
        // the url carries the user token, so it is not logged
        Log.d(TAG, "bindState");
        OkHttpRequestGetHeader()
                .url(value)
                .build()
                .execute(
                        new Callback<ResultBean<BindingStateBean>>() {
                            @Override
                            public ResultBean<BindingStateBean> parseNetworkResponse(Response response) throws Exception {
                                // A non-200 status yields a null bean, which onResponse reports
                                // through onError.
                                if (response.code() == 200) {
                                    String string = response.body().string();
                                    Log.d(TAG, "parseNetworkResponse: " + string);
                                    // The anonymous TypeToken subclass keeps the generic argument,
                                    // so Gson builds data as a BindingStateBean rather than a
                                    // generic map.
                                    Type type = new TypeToken<ResultBean<BindingStateBean>>() {
                                    }.getType();
                                    return new Gson().fromJson(string, type);
                                }
                                return null;
                            }

                            // Only an exception with a non-null message is logged and forwarded;
                            // one without a message produces no callback at all.
                            @Override
                            public void onError(Call call, Exception e) {
                                if (e != null && e.getMessage() != null) {
                                    Log.e("error", e.getMessage());
                                    call.cancel();
                                    iSeniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                }
                            }

                            // Two status levels are checked: the HTTP status in
                            // parseNetworkResponse and the code field in the parsed body. For
                            // example, a 200 response whose body holds code 401 and a message
                            // reaches onError as (401, message).
                            @Override
                            public void onResponse(ResultBean<BindingStateBean> bean) {
                                if (bean == null) {
                                    iSeniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                } else if (bean.getCode() == 200) {
                                    iSeniorCallBack.onResult(bean.getData());
                                } else {
                                    iSeniorCallBack.onError(bean.getCode(), bean.getMessage());
                                }

                            }
                        }
                );
    }

    @Override
    public void bindOther(String token, Map<String, String> params, final SeniorOkHttpBaseModel.ISeniorCallBack iSeniorCallBack) {
        String url = "https://api.campus-service.example/users/bindOther?token=" + token;
        String value = ContanctParamsUtil.genAdditionUrl(url);
        // the url carries the user token, so it is not logged
        Log.d(TAG, "bindOther");
        // Posts params as JSON: JsonUtil.getJsonBody converts the map, and genRequestBodyStr
        // produces the string sent as the request content with the UTF-8 JSON media type.
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .url(value)
                .build()
                .execute(
                        new Callback<ResultBean<Object>>() {
                            @Override
                            public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                                if (response.code() == 200) {
                                    String string = response.body().string();
                                    Log.d(TAG, "parseNetworkResponse: " + string);
                                    Type type = new TypeToken<ResultBean<Object>>() {
                                    }.getType();
                                    return new Gson().fromJson(string, type);
                                }
                                return null;
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                // Same rule as in bindState: a failure without a message is
                                // dropped without any callback.
                                if (e != null && e.getMessage() != null) {
                                    Log.e("error", e.getMessage());
                                    call.cancel();
                                    iSeniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                }
                            }

                            @Override
                            public void onResponse(ResultBean<Object> bean) {
                                // Failure routing matches bindState: a null bean gives
                                // CODE_CONNECT_FAILED with the fixed message, body code 200 gives
                                // onResult, and anything else forwards the server's code and
                                // message.
                                if (bean == null) {
                                    iSeniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                } else if (bean.getCode() == 200) {
                                    // getData may hold anything, including null; the presenter
                                    // ignores it and only signals success.
                                    iSeniorCallBack.onResult(bean.getData());
                                } else {
                                    iSeniorCallBack.onError(bean.getCode(), bean.getMessage());
                                }

                            }
                        }
                );
    }

}
