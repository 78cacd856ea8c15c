/*
 * Sends password and third-party login requests as JSON POSTs and turns each reply into a call on
 * the caller's callback. Both methods follow one path: build the URL through ContanctParamsUtil,
 * serialize the parameter map as the body, and parse a 200 HTTP reply with Gson into
 * ResultBean<LoginBean>. The bean's data then goes to onResult when its own code is 200, or its
 * code and message go to onError. No state is shared between calls.
 */
package com.sh.iwantstudy.contract.login;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class LoginModel implements LoginContract.Model {

    private static final String TAG = "LoginModel";

    /**
     * 登录
     */
    @Override
    public void login(Map<String, String> params, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.sample-app.example/users/newLogin");
        Log.d(TAG, "login: " + url);
        // execute with a callback runs the request asynchronously, so login returns before any
        // callback method is invoked.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(JsonUtil.getJsonBody(params))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<LoginBean>>() {
                    @Override
                    public ResultBean<LoginBean> parseNetworkResponse(Response response) throws Exception {
                        // Only HTTP 200 bodies are parsed; any other status yields null, and if
                        // that null reaches onResponse it is skipped, so the caller's callback
                        // hears nothing in that case.
                        if (response.code() == 200) {
                            // An OkHttp body can be read only once, so its text is kept in msg
                            // before parsing.
                            String msg = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + response.code());
                            // The anonymous TypeToken subclass keeps the generic argument
                            // LoginBean, which Gson needs to build data as a LoginBean rather than
                            // as a map.
                            Type type = new TypeToken<ResultBean<LoginBean>>() {
                            }.getType();
                            return new Gson().fromJson(msg, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Both the exception and its message must be non-null for the caller to be
                        // told; otherwise this handler does nothing. Each reported connection
                        // failure carries Config.CODE_CONNECT_FAILED and a fixed message, not the
                        // exception text.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<LoginBean> bean) {
                        if (bean != null) {
                            // Two status levels apply: the HTTP status checked during parsing, and
                            // the application code inside the body checked here. For example, an
                            // HTTP 200 reply whose JSON carries code 401 reaches onError(401,
                            // message).
                            if (bean.getCode() == 200) {
                                callBack.onResult(bean.getData());
                            } else {
                                callBack.onError(bean.getCode(), bean.getMessage());
                            }
                        }
                    }
                });

    }

    /**
     * 第三方登录
     */
    @Override
    public void otherLogin(Map<String, String> params, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.sample-app.example/users/otherLogin");
        Log.d(TAG, "otherLogin: " + url);
        // Uses the same parsing, error and code rules as login, so a change to reply handling
        // there applies here too.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url(url)
                .content(JsonUtil.getJsonBody(params))
                .build()
                .execute(new Callback<ResultBean<LoginBean>>() {
                    @Override
                    public ResultBean<LoginBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String msg = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + response.code());
                            Type type = new TypeToken<ResultBean<LoginBean>>() {
                            }.getType();
                            return new Gson().fromJson(msg, type);
                        }
                        return null;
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
                    public void onResponse(ResultBean<LoginBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                callBack.onResult(bean.getData());
                            } else {
                                callBack.onError(bean.getCode(), bean.getMessage());
                            }
                        }
                    }
                });

    }
}
