/*
 * Sends three JSON POST requests through OkHttpUtils (login, cover upload token and user detail
 * update) and reports each outcome to the caller's ISeniorCallBack. Each request builds its URL
 * with ContanctParamsUtil.genAdditionUrl and serializes the given map with JsonUtil.getJsonBody as
 * the body. Gson parses the reply only when the HTTP status is 200. onResponse then checks the
 * parsed bean's own code to choose onResult or onError. A transport failure that carries a message
 * becomes Config.CODE_CONNECT_FAILED. The three methods share no state, and each request owns its
 * own anonymous Callback.
 */
package com.sh.iwantstudy.contract.other;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.UserLoginBean;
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

public class CompleteInforModel implements CompleteInformationContract.Model {
    private static final String TAG = "CompleteInforModel";


    @Override
    public void login(Map<String, String> maps, ISeniorCallBack callbcak) {
        // The login URL carries no token, so unlike the other two requests it is written to the
        // log.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnapp.example/users/newLogin");
        Log.d(TAG, "login: " + url);

        // The body is the whole map as one JSON object, sent with a fixed UTF-8 JSON content type.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(JsonUtil.getJsonBody(maps))
                .url(url).build().execute(new Callback<UserLoginBean>() {
            @Override
            public UserLoginBean parseNetworkResponse(Response response) throws Exception {
                // Any HTTP status other than 200 leaves this null, and onResponse skips null, so
                // the callback then hears neither onResult nor onError.
                UserLoginBean loginBean = null;
                if (response.code() == 200) {
                    String s = response.body().string();
                    Gson gson = new Gson();
                    loginBean = gson.fromJson(s, UserLoginBean.class);
                }
                return loginBean;
            }

            @Override
            public void onError(Call call, Exception e) {
                // An exception with no message is dropped here without notifying the callback.
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    // The callback gets a fixed connection-failure text, not the exception's
                    // message.
                    callbcak.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                }
            }

            @Override
            public void onResponse(UserLoginBean response) {
                if (response != null) {
                    // The JSON code is checked apart from the HTTP status: an HTTP 200 reply whose
                    // body has code 401 goes to onError(401, message).
                    if (response.getCode() == 200) {
                        // The whole UserLoginBean is passed, because CompleteInforPresenter casts
                        // the result to that type.
                        callbcak.onResult(response);
                    } else {
                        callbcak.onError(response.getCode(), response.getMessage());
                    }
                }
            }
        });
    }


    @Override
    public void getUploadToken(String token, Map<String, String> maps, SeniorOkHttpBaseModel.ISeniorCallBack callback) {
        // The token replaces the {token} placeholder before genAdditionUrl runs, so token "abc"
        // gives ".../coverUploadToken?token=abc".
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnapp.example/coverUploadToken?token={token}".replace("{token}", token));
        // the url carries the user's token, so it is not logged
        Log.d(TAG, "getCoverUploadToken");

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8")).
                url(url).
                content(JsonUtil.getJsonBody(maps)).build().
                execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        ResultBean<String> data = null;
                        if (response.code() == 200) {
                            String s = response.body().string();
                            // The raw reply body is logged in full.
                            Log.d(TAG, "parseNetworkResponse: " + s);
                            // A TypeToken is needed because generic type erasure would otherwise
                            // leave Gson unable to tell that the data field is a String.
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            Gson gson = new Gson();
                            data = gson.fromJson(s, type);
                        }
                        return data;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callback.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<String> response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                // Only the payload string is passed on, which matches the
                                // presenter's cast to String.
                                callback.onResult(response.getData());
                            } else {
                                callback.onError(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });

    }

    @Override
    public void postUserInfor(String token, Map<String, String> maps, ISeniorCallBack callback) {
        // The token is put into the query in the same way as for the upload-token request.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnapp.example/userdetails/my?token={token}".replace("{token}", token));
        // the url carries the user's token, so it is not logged
        Log.d(TAG, "setUserDetail");
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(JsonUtil.getJsonBody(maps))
                .url(url).build().
                execute(new Callback<ResultBean<UserDetailBean>>() {
                    @Override
                    public ResultBean<UserDetailBean> parseNetworkResponse(Response response) throws Exception {
                        ResultBean<UserDetailBean> detailBeen = null;
                        if (response.code() == 200) {
                            String s = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + s);
                            // The TypeToken keeps the UserDetailBean type argument so that Gson
                            // builds the nested object.
                            Type type = new TypeToken<ResultBean<UserDetailBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            detailBeen = gson.fromJson(s, type);
                        }
                        return detailBeen;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callback.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<UserDetailBean> response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                // The whole ResultBean is passed, but the presenter ignores the
                                // payload and only signals success.
                                callback.onResult(response);
                            } else {
                                callback.onError(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });
    }
}
