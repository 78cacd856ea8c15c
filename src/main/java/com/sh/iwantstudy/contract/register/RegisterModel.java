/*
 * Sends the register screen's account requests as JSON POSTs and turns each reply into one call on
 * the given ISeniorCallBack. Every method follows the same path. A fixed endpoint goes through
 * ContanctParamsUtil.genAdditionUrl, and the map becomes a JSON body wrapped by genRequestBodyStr.
 * An okhttp callback then parses the reply with Gson into a ResultBean, whose code decides between
 * onResult and onError. Transport failures report Config.CODE_CONNECT_FAILED. Apart from the TAG
 * constant the class holds no fields, so the methods may be called in any order.
 */
package com.sh.iwantstudy.contract.register;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.LoginBean;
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

/**
 * OkHttpRequestPostStringHeader and genRequestBodyStr come from SeniorBaseModel. This class only
 * supplies the endpoint, the body and the reply handling.
 */
public class RegisterModel extends SeniorBaseModel implements RegisterContract.Model {
    private static final String TAG = "RegisterModel";

    /**获取注册验证码*/
    @Override
    public void getRegisterVerificationCode(Map<String, String> map, final SeniorOkHttpBaseModel.ISeniorCallBack callback) {
        // The fixed endpoint goes through genAdditionUrl. The logged string is exactly the URL the
        // request is then sent to.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/users/reg_code");
        Log.d(TAG, "getRegisterVerificationCode: "+url);
        // JsonUtil.getJsonBody turns the map into JSON and genRequestBodyStr shapes it into the
        // posted content. The media type marks the body as UTF-8 JSON.
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(map)))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<Object>>() {
                    // Only HTTP status 200 yields a parsed ResultBean, and every other status
                    // returns null. The body is read once here as a string, logged, then parsed.
                    @Override
                    public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            // The anonymous TypeToken subclass keeps the generic
                            // ResultBean<Object> type available at run time so Gson can build the
                            // envelope. A plain class literal would lose the type argument.
                            Type type = new TypeToken<ResultBean<Object>>() {}.getType();
                            ResultBean<Object> result = new Gson().fromJson(string, type);
                            return result;
                        }
                        return null;
                    }

                    // Only a non-null exception with a message is reported. A null e, or one whose
                    // getMessage() is null, returns without any callback. When reported, the call
                    // is cancelled and the caller gets CODE_CONNECT_FAILED with a fixed text, not
                    // the exception's own message.
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callback.onError(Config.CODE_CONNECT_FAILED,"连接失败:");/**连接失败*/
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Object> bean) {
                        // A null bean stops here with no callback at all. Envelope code 200 hands
                        // only getData() to onResult. Any other code passes the server's code and
                        // message to onError, so code 400 with message m becomes onError(400, m).
                        if (bean == null) return;
                        if(bean.getCode() == 200){
                            callback.onResult(bean.getData());
                        }else{
                            callback.onError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    /**获取忘记密码验证码*/
    @Override
    public void getForgetVerificationCode(Map<String, String> map, final SeniorOkHttpBaseModel.ISeniorCallBack callback) {
        // Same request building and reply handling as the registration code call, against the
        // forgot-password code endpoint.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/users/for_code");
        Log.d(TAG, "getForgetVerificationCode: "+url);
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(map)))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<Object>>() {
                    @Override
                    public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            Type type = new TypeToken<ResultBean<Object>>() {}.getType();
                            ResultBean<Object> result = new Gson().fromJson(string, type);
                            return result;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callback.onError(Config.CODE_CONNECT_FAILED,"连接失败:");/**连接失败*/
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Object> bean) {
                        // A null envelope, from a non-200 HTTP status, is skipped here. Envelope
                        // code 200 is a success, any other is passed on with the server's message.
                        if(bean!=null){
                            if (bean.getCode() == 200) {
                                callback.onResult(bean.getData());
                            } else {
                                callback.onError(bean.getCode(), bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**忘记密码*/
    @Override
    public void forgetPassword(Map<String, String> map, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // Request building matches the other methods, but success handling below differs from
        // them.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/users/forget");
        Log.d(TAG, "forgetPassword: "+url);
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(map)))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<Object>>() {
                    @Override
                    public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            Type type = new TypeToken<ResultBean<Object>>() {}.getType();
                            ResultBean<Object> result = new Gson().fromJson(string, type);
                            return result;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:");/**连接失败*/
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Object> response) {
                        // A null response ends here with no callback. Otherwise code 200 counts as
                        // success and any other code goes to onError with the server's message.
                        if (response == null) return;
                        if(response.getCode() == 200){
                            // Unlike the other methods, success passes the whole ResultBean rather
                            // than getData(). RegisterPresenter.forgetPassword ignores the value,
                            // so it only acts as a signal.
                            callBack.onResult(response);
                        }else{
                            callBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    /**新逻辑注册*/
    @Override
    public void newRegister(Map<String, String> map, final SeniorOkHttpBaseModel.ISeniorCallBack callback) {
        // The reply envelope here is typed ResultBean<AddScoreBean>, so the data handed on is an
        // AddScoreBean.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/users/newRegister");
        Log.d(TAG, "newRegister: "+url);
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(map)))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<AddScoreBean>>() {
                    @Override
                    public ResultBean<AddScoreBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            // Naming AddScoreBean in the TypeToken makes Gson build the data field
                            // as that type. RegisterPresenter.newRegister casts the onResult value
                            // to AddScoreBean and depends on this.
                            Type type = new TypeToken<ResultBean<AddScoreBean>>() {}.getType();
                            ResultBean<AddScoreBean> result = new Gson().fromJson(string, type);
                            return result;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // The fixed failure code lets the presenter treat this the same as the
                            // other requests' connection failures.
                            callback.onError(Config.CODE_CONNECT_FAILED,"连接失败:");/**连接失败*/
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<AddScoreBean> bean) {
                        if (bean == null) return;
                        // Only the AddScoreBean data goes to onResult; the envelope's code and
                        // message are dropped on success.
                        if(bean.getCode() == 200){
                            callback.onResult(bean.getData());
                        }else{
                            callback.onError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    /**第三方登陆*/
    @Override
    public void otherLogin(Map<String, String> map, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // Third-party login endpoint, whose reply is typed ResultBean<LoginBean>.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/users/otherLogin");
        Log.d(TAG, "otherLogin: "+url);
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url(url)
                .content(genRequestBodyStr(JsonUtil.getJsonBody(map)))
                .build()
                .execute(new Callback<ResultBean<LoginBean>>() {
                    @Override
                    public ResultBean<LoginBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            // LoginBean in the TypeToken is what lets RegisterPresenter.otherLogin
                            // cast the result to LoginBean.
                            Type type = new TypeToken<ResultBean<LoginBean>>() {}.getType();
                            ResultBean<LoginBean> result = new Gson().fromJson(string, type);
                            return result;
                        }
                        return null;
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:");/**连接失败*/
                        }
                    }
                    @Override
                    public void onResponse(ResultBean<LoginBean> loginBeanResultBean) {
                        // Follows the same envelope rule as the other replies. A null bean gives
                        // no callback, code 200 hands getData() to onResult, and any other code
                        // goes to onError with the server's code and message.
                        if(loginBeanResultBean!=null){
                            if(loginBeanResultBean.getCode() == 200){
                                callBack.onResult(loginBeanResultBean.getData());
                            }else{
                                callBack.onError(loginBeanResultBean.getCode(), loginBeanResultBean.getMessage());
                            }
                        }
                    }
                });
    }
}
