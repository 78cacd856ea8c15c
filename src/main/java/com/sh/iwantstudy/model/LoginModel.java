/*
 * Logs a user in by posting the params map as JSON and parsing the reply straight into a
 * UserLoginBean with Gson. A body code of 200 passes the bean to callBack.onResult, and any other
 * code passes its message to onError. Unlike the SeniorBaseModel-based models here, it builds the
 * request with OkHttpUtils.postString directly and sends the JSON without genRequestBodyStr.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.UserLoginBean;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class LoginModel implements ILoginModel {
    private static final String TAG = "LoginModel";

    /**
     * 登陆
     */
    @Override
    public void login(final Map<String, String> params, final ICallBack callBack) {
        // The url carries no token; the login data travels only in the JSON body built from
        // params.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/users/newLogin");
        // The full url is logged, but the params are not.
        Log.d(TAG, "login: " + url);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(JsonUtil.getJsonBody(params))
                .url(url)
                .build()
                .execute(new Callback<UserLoginBean>() {
                    @Override
                    public UserLoginBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            // Gson reads from charStream(), so the body is parsed as a stream
                            // instead of first being copied into a String as the other models do.
                            UserLoginBean result = new Gson().fromJson(response.body().charStream(), UserLoginBean.class);
                            return result;
                        } else
                            return null;
                    }


                    @Override
                    public void onError(Call call, Exception e) {
                        // The caller gets only the 连接失败: prefix; the exception message goes to the
                        // log and not to the callback.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(UserLoginBean response) {
                        if (response != null) {
                            // For example, a body code of 200 hands the whole UserLoginBean to
                            // onResult, while a body code such as 500 sends getMessage() to
                            // onError.
                            if (response.getCode() == 200)
                                callBack.onResult(response);
                            else
                                callBack.onError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Required through ILoginModel's base interface; login does nothing through it.
     */
    @Override
    public void getData(ICallBack back) {

    }
}
