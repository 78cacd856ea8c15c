/*
 * Sends JSON POST requests that log a user in, fetch an upload token and save the user's details,
 * and reports each outcome through an ISeniorCallBack. Every method takes the same path:
 * genAdditionUrl decorates the endpoint URL, JsonUtil turns the parameter map into JSON,
 * genRequestBodyStr wraps it, the inherited OkHttpRequestPostStringHeader builder sends it, and an
 * anonymous Callback parses and routes the reply. Two status checks apply in turn. The HTTP status
 * decides whether the body is parsed at all, and the code inside the parsed ResultBean decides
 * between onResult and onError. The methods share no state besides TAG and can be called in any
 * order.
 */
package com.sh.iwantstudy.contract.completeinformation;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class CompleteInforModel extends SeniorBaseModel implements CompleteInformationContract.Model {

    private static final String TAG = "CompleteInforModel";
    /**
     * Posts the login parameters with no session token in the URL. On success the callback
     * receives the bean's data field, a LoginBean, which CompleteInforPresenter casts back to
     * LoginBean.
     */
    @Override
    public void login(Map<String, String> params, final ISeniorCallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learning-app.example/users/newLogin");
        Log.d(TAG, "login: " + url);
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .url(url)
                .build()
                .execute(
                        new Callback<ResultBean<LoginBean>>() {
                            @Override
                            public ResultBean<LoginBean> parseNetworkResponse(Response response) throws Exception {
                                // Only an HTTP 200 reply is read. Any other status returns null,
                                // and onResponse below skips a null bean, so neither callback
                                // method runs for that request.
                                if (response.code() == 200) {
                                    // string() reads the whole body and can be called only once
                                    // per response, so the text is kept in result for both the log
                                    // and the parse.
                                    String result = response.body().string();
                                    Log.d(TAG, "parseNetworkResponse: " + result);
                                    // The anonymous TypeToken subclass keeps the generic argument
                                    // LoginBean at runtime; with a plain ResultBean.class, Gson
                                    // would not know the type of the data field.
                                    Type type = new TypeToken<ResultBean<LoginBean>>() {
                                    }.getType();
                                    ResultBean<LoginBean> bean = new Gson().fromJson(result, type);
                                    return bean;
                                }
                                return null;
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                // An exception without a message is dropped here. callBack.onError
                                // is reached only when both e and its message are non-null, and
                                // then it gets Config.CODE_CONNECT_FAILED and a fixed text rather
                                // than the exception message.
                                if (e != null && e.getMessage() != null) {
                                    Log.e("error", e.getMessage());
                                    call.cancel();
                                    callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                }
                            }

                            @Override
                            public void onResponse(ResultBean<LoginBean> bean) {
                                // The server-level code inside the JSON decides the outcome. A
                                // code of 200 passes only the data payload on, and any other code
                                // passes the server's code and message to onError: for example, a
                                // body carrying code 401 ends in onError(401, message).
                                if (bean != null) {
                                    if (bean.getCode() == 200) {
                                        callBack.onResult(bean.getData());
                                    } else {
                                        callBack.onError(bean.getCode(), bean.getMessage());
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Substitutes the session token into the {token} placeholder before genAdditionUrl runs.
     * String.replace throws NullPointerException for a null replacement, so token must be
     * non-null. On a server code of 200, onResult receives the String in the bean's data field.
     */
    @Override
    public void getUploadToken(String token, Map<String, String> params, final ISeniorCallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learning-app.example/coverUploadToken?token={token}".replace("{token}", token));
        // the session token is masked in the log
        Log.d(TAG, "getCoverUploadToken: " + url.replace("token=" + token, "token=***"));
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url(url)
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .build()
                .execute(
                        new Callback<ResultBean<String>>() {
                            @Override
                            public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                                if (response.code() == 200) {
                                    String result = response.body().string();
                                    Log.d(TAG, "parseNetworkResponse: " + result);
                                    Type type = new TypeToken<ResultBean<String>>() {
                                    }.getType();
                                    ResultBean<String> bean = new Gson().fromJson(result, type);
                                    return bean;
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
                            public void onResponse(ResultBean<String> bean) {
                                if (bean != null) {
                                    if (bean.getCode() == 200) {
                                        callBack.onResult(bean.getData());
                                    } else {
                                        callBack.onError(bean.getCode(), bean.getMessage());
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Takes a Map<String, Object> and serializes it with JsonUtil.getJsonBody2, while the other
     * two methods take String-valued maps. On a server code of 200 it hands the whole
     * ResultBean<UserDetailBean> to onResult instead of getData().
     */
    @Override
    public void postUserInfor(String token, Map<String, Object> params, final ISeniorCallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learning-app.example/userdetails/my?token={token}".replace("{token}", token));
        // the session token is masked in the log
        Log.d(TAG, "setUserDetail: " + url.replace("token=" + token, "token=***"));
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody2(params)))
                .url(url)
                .build()
                .execute(
                        new Callback<ResultBean<UserDetailBean>>() {
                            @Override
                            public ResultBean<UserDetailBean> parseNetworkResponse(Response response) throws Exception {
                                if (response.code() == 200) {
                                    String result = response.body().string();
                                    Log.d(TAG, "parseNetworkResponse: " + result);
                                    Type type = new TypeToken<ResultBean<UserDetailBean>>() {
                                    }.getType();
                                    ResultBean<UserDetailBean> bean = new Gson().fromJson(result, type);
                                    return bean;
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
                            public void onResponse(ResultBean<UserDetailBean> bean) {
                                if (bean != null) {
                                    if (bean.getCode() == 200) {
                                        // The whole bean is passed here, not its data, so anything
                                        // that casts this result must expect a
                                        // ResultBean<UserDetailBean>; CompleteInforPresenter
                                        // ignores the value.
                                        callBack.onResult(bean);
                                    } else {
                                        callBack.onError(bean.getCode(), bean.getMessage());
                                    }
                                }
                            }
                        }
                );
    }
}
