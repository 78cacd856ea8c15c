/*
 * Fetches a user's detail record, and a simple result from a URL template the caller supplies,
 * both keyed by a user identifier, and reports them through ICallBack. Each request parses the
 * body with Gson in parseNetworkResponse. On an application code of 200, the whole parsed bean,
 * not only its data, goes to onResult. getData does nothing.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户详情，我的信息
 */
public class UserDetailModel implements IUserDetailModel {

    private static final String TAG = "UserDetailModel";
    @Override
    public void getData(ICallBack callBack) {
    }

    @Override
    public void getUserDetail(String user, final ICallBack callBack) {
        // user fills the {user_number} placeholder. No token is added; only genAdditionUrl is
        // applied.
        String u = "https://api.edu-platform.example/users/{user_number}/userdetail".replace("{user_number}", user);
        u = ContanctParamsUtil.genAdditionUrl(u);
        Log.d(TAG, "getUserDetail: " + u);
        OkHttpUtils.get().url(u).build().execute(new Callback<ResultBean<UserDetailBean>>() {

            @Override
            public ResultBean<UserDetailBean> parseNetworkResponse(Response response) throws Exception {
                // A non-200 HTTP status gives null here without reading the body.
                if (response.code() == 200) {
                    String str = response.body().string();
                    Type type = new TypeToken<ResultBean<UserDetailBean>>() {
                    }.getType();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    return new Gson().fromJson(str, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // Failures whose exception has no message produce no callback.
                if (null != e && null != e.getMessage()) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean<UserDetailBean> response) {
                // A null result, which means a non-200 HTTP status, ends silently with neither
                // onResult nor onError.
                if (response == null)
                    return;
                if (response.getCode() == 200) {
                    // The caller gets the whole ResultBean, so it has to read getData itself.
                    callBack.onResult(response);
                } else {
                    callBack.onError(response.getMessage());
                }
            }
        });
    }

    @Override
    public void getNumber(String url, String userId, final ICallBack callBack) {
        // url is a URL template. Its {userId} placeholder is filled with userId.
        String u = url.replace("{userId}", userId);
        u = ContanctParamsUtil.genAdditionUrl(u);
        OkHttpUtils.get().url(u).build().execute(new Callback<SimpleResultBean>() {

            @Override
            public SimpleResultBean parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    // Gson reads straight from the body's character stream here, so the body is
                    // neither turned into a string nor logged.
                    return new Gson().fromJson(response.body().charStream(), SimpleResultBean.class);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if (null != e && null != e.getMessage()) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(SimpleResultBean response) {
                // The outcome rules match getUserDetail: null is ignored, code 200 passes the
                // SimpleResultBean itself, and other codes pass its message.
                if (response == null)
                    return;
                if (response.getCode() == 200) {
                    callBack.onResult(response);
                } else {
                    callBack.onError(response.getMessage());
                }
            }
        });
    }
}
