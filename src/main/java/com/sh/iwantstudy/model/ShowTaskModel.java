/*
 * Asks the server whether a task should be shown for the user identified by token and hands the
 * answer to an ICallBack. ifShowTask builds the request URL, parses the JSON body with Gson in the
 * network parse step, then sorts the outcome into onResult or onError in onResponse. getData does
 * nothing.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.IfShowTaskBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class ShowTaskModel implements IShowTaskModel {

    private static final String TAG = "ShowTaskModel";
    @Override
    public void getData(final ICallBack callBack) {
    }

    @Override
    public void ifShowTask(String token, final ICallBack callBack) {
        String url = "https://api.edu-platform.example/users/" + "task?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        OkHttpUtils.get().url(url).build().execute(new Callback<ResultBean<IfShowTaskBean>>() {
            @Override
            public ResultBean<IfShowTaskBean> parseNetworkResponse(Response response) throws Exception {
                // Any HTTP status other than 200 yields null here without reading the body, and
                // onResponse turns that null into a failure.
                if (response.code() == 200) {
                    String str = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    Type type = new TypeToken<ResultBean<IfShowTaskBean>>() {
                    }.getType();
                    return new Gson().fromJson(str, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(ResultBean<IfShowTaskBean> response) {
                // There are three outcomes: null from parsing means the HTTP status was not 200;
                // an application code of 200 delivers only the data part; any other code passes
                // the server message.
                if (response == null) {
                    callBack.onError("Request failed");
                } else if (response.getCode() == 200) {
                    callBack.onResult(response.getData());
                } else {
                    callBack.onError(response.getMessage());
                }
            }
        });
    }
}
