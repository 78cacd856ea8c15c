/*
 * Sends the logout request as a JSON POST built from the given params, with platform and version
 * added to the URL, and only logs the outcome: the code of a parsed answer or the error message.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Tells the server that the user logs out (users/logout,
 * body with the token). Nobody waits for the answer, it is only logged.
 */
public class LogoutModel extends SeniorBaseModel implements ILogoutModel {
    private static final String TAG = "LogoutModel";

    @Override
    public void getData(ICallBack back) {

    }

    @Override
    public void logout(Map<String, String> params) {
        // genAdditionUrl appends platform and version as query parameters.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.lessonhub.example/users/logout");
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .url(url)
                .build()
                .execute(new Callback<ResultBean>() {
                    @Override
                    public ResultBean parseNetworkResponse(Response response) throws Exception {
                        // Any status other than 200 yields null, which onResponse then skips, so
                        // such answers leave no log line.
                        if (response.code() == 200) {
                            return new Gson().fromJson(response.body().string(), ResultBean.class);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // e may be null here, so the message falls back to empty.
                        Log.e(TAG, "logout: " + (e != null ? e.getMessage() : ""));
                    }

                    @Override
                    public void onResponse(ResultBean response) {
                        if (response != null) {
                            Log.d(TAG, "logout: " + response.getCode());
                        }
                    }
                });
    }
}
