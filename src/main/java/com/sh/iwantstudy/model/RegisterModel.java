/*
 * Sends the registration and password-recovery requests as JSON POSTs through OkHttpUtils, one
 * method per endpoint. Each method builds its URL, passes it through
 * ContanctParamsUtil.genAdditionUrl, turns the body map into JSON with JsonUtil.getJsonBody and
 * attaches an anonymous Callback. That Callback parses the reply with Gson only when the HTTP
 * status is 200 and returns null otherwise, so onResponse gets either a parsed bean or null. The
 * two verification-code requests report only by toast, while register, forgetPassword and
 * newRegister give results or error text to the caller's ICallBack.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleResultBean;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Unlike the models built on SeniorBaseModel, it calls OkHttpUtils directly and sends the JSON
 * from JsonUtil.getJsonBody without passing it through genRequestBodyStr.
 */
public class RegisterModel implements IRegisterModel {
    /**
     * Empty body, so calling it never invokes back.
     */
    @Override
    public void getData(ICallBack back) {

    }

    private static final String TAG = "RegisterModel";

    /**
     * There is no ICallBack here, so the caller learns the outcome only through the toasts this
     * method shows.
     */
    @Override
    public void getRegisterVerificationCode(Map<String, String> body) {
        String url = "https://api.learnhub.example/users/reg_code";
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getRegisterVerificationCode: " + url);

        // The media type, body and URL are set before build(), and execute() then runs the request
        // and hands the reply to the anonymous Callback below.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8")).
                content(JsonUtil.getJsonBody(body)).url(url).build().
                execute(new Callback<SimpleResultBean>() {
                    @Override
                    public SimpleResultBean parseNetworkResponse(Response response) throws Exception {
                        // Only HTTP 200 is parsed; any other status returns null, and onResponse
                        // below then shows nothing.
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            // The body is read once, as a character stream passed straight to
                            // Gson.
                            SimpleResultBean resultBean = gson.fromJson(response.body().charStream(), SimpleResultBean.class);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // An exception with no message is skipped entirely: no log, no cancel and
                        // no toast.
                        if ((e != null && e.getMessage() != null)) {
                            Log.e("error", e.getMessage());
                            // 连接失败
                            call.cancel();
                            ToastMgr.show("网络异常,请稍后重新获取");
                        }
                    }

                    @Override
                    public void onResponse(SimpleResultBean response) {
                        // A business code of 200 shows nothing; any other code toasts the server's
                        // message, e.g. code 400 toasts whatever response.getMessage() holds.
                        if (response != null && response.getCode() != 200) {
                            ToastMgr.show(response.getMessage());
                        }
                    }
                });
    }

    /**
     * On success callBack receives only the AddScoreBean from getData, not the whole ResultBean,
     * so the caller cannot read the code or message.
     */
    @Override
    public void register(Map<String, String> body, ICallBack callBack) {
        String url = "https://api.learnhub.example/users/register";
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "register: " + url);

        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8")).
                content(JsonUtil.getJsonBody(body)).url(url).build().
                execute(new Callback<ResultBean<AddScoreBean>>() {
                    @Override
                    public ResultBean<AddScoreBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            String result = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + result);

                            // The anonymous TypeToken subclass keeps the generic argument, so Gson
                            // binds the payload to AddScoreBean rather than to a generic map.
                            Type type = new TypeToken<ResultBean<AddScoreBean>>() {
                            }.getType();

                            ResultBean<AddScoreBean> resultBean = gson.fromJson(result, type);
                            return resultBean;
                        }

                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if ((e != null && e.getMessage() != null)) {
                            Log.e("error", e.getMessage());
                            // 连接失败
                            call.cancel();
                            // The error text is the prefix, a colon and the exception message,
                            // e.g. "连接失败:timeout" for a message of "timeout".
                            callBack.onError("连接失败" + ":" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<AddScoreBean> response) {
                        // A null result, from a non-200 HTTP status, is reported through onError.
                        if (response != null) {
                            // This is the code inside the JSON body, a second check after the HTTP
                            // 200 that parseNetworkResponse already required.
                            if (response.getCode() == 200) {
                                callBack.onResult(response.getData());
                            } else {
                                callBack.onError(response.getMessage());
                            }
                        } else {
                            callBack.onError("连接失败");
                        }
                    }
                });
    }

    /**
     * Same flow as getRegisterVerificationCode against the for_code endpoint: no callback, and
     * toasts for network errors and for non-200 business codes.
     */
    @Override
    public void getForgetVerificationCode(Map<String, String> body) {
        String url = "https://api.learnhub.example/users/for_code";
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getForgetVerificationCode: " + url);

        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8")).
                content(JsonUtil.getJsonBody(body)).url(url).build().
                execute(new Callback<SimpleResultBean>() {
                    @Override
                    public SimpleResultBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            SimpleResultBean resultBean = gson.fromJson(response.body().charStream(), SimpleResultBean.class);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if ((e != null && e.getMessage() != null)) {
                            Log.e("error", e.getMessage());
                            // 连接失败
                            call.cancel();
                            ToastMgr.show("网络异常,请稍后重新获取");
                        }
                    }

                    @Override
                    public void onResponse(SimpleResultBean response) {
                        if (response != null && response.getCode() != 200) {
                            ToastMgr.show(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike register, success passes the whole ResultBean<Object> to callBack, so the caller
     * reads the code, message and data itself.
     */
    @Override
    public void forgetPassword(Map<String, String> body, ICallBack callBack) {
        String url = "https://api.learnhub.example/users/forget";
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "forgetPassword: " + url);

        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8")).
                content(JsonUtil.getJsonBody(body)).url(url).build().
                execute(new Callback<ResultBean<Object>>() {
                    @Override
                    public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            String result = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + result);

                            // ResultBean<Object> leaves the payload untyped, so Gson decodes it
                            // into its default maps, lists, strings, numbers or booleans.
                            Type type = new TypeToken<ResultBean<Object>>() {
                            }.getType();

                            ResultBean<Object> resultBean = gson.fromJson(result, type);

                            return resultBean;
                        }

                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if ((e != null && e.getMessage() != null)) {
                            Log.e("error", e.getMessage());
                            // 连接失败
                            call.cancel();
                            callBack.onError("连接失败" + ":" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Object> response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                callBack.onResult(response);
                            } else {
                                callBack.onError(response.getMessage());
                            }
                        } else {
                            callBack.onError("连接失败");
                        }
                    }
                });
    }

    /**
     * Same request and result handling as register, posted to the newRegister endpoint; success
     * gives callBack the AddScoreBean payload.
     */
    @Override
    public void newRegister(Map<String, String> body, ICallBack callBack) {
        String url = "https://api.learnhub.example/users/newRegister";
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "newRegister: " + url);

        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8")).
                content(JsonUtil.getJsonBody(body)).url(url).build().
                execute(new Callback<ResultBean<AddScoreBean>>() {
                    @Override
                    public ResultBean<AddScoreBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            String result = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + result);

                            Type type = new TypeToken<ResultBean<AddScoreBean>>() {
                            }.getType();

                            ResultBean<AddScoreBean> resultBean = gson.fromJson(result, type);
                            return resultBean;
                        }


                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if ((e != null && e.getMessage() != null)) {
                            Log.e("error", e.getMessage());
                            // 连接失败
                            call.cancel();
                            callBack.onError("连接失败" + ":" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<AddScoreBean> response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                callBack.onResult(response.getData());
                            } else {
                                callBack.onError(response.getMessage());
                            }
                        } else {
                            callBack.onError("连接失败");
                        }
                    }
                });

    }
}
