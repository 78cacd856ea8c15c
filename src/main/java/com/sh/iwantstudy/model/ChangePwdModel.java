/*
 * Posts a password-change request as JSON and reports the parsed ResultBean<Object> to the caller.
 * The map is serialized with JsonUtil.getJsonBody and wrapped by genRequestBodyStr. In this method
 * the URL carries no token parameter. A JSON code of 200 sends the whole envelope to onResult, and
 * other codes send the message to onError.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class ChangePwdModel extends SeniorBaseModel implements IChangePwdModel {
    private static final String TAG = "ChangePwdModel";

    /**
     * 修改密码
     *
     * @param map
     * @param callBack
     */
    @Override
    public void changePwd(Map<String, String> map, final ICallBack callBack) {
        String urlStr = "/users/change_passwd";
        // String.format puts the fixed host in front of the change_passwd path, then
        // genAdditionUrl processes the full URL.
        String url = ContanctParamsUtil.genAdditionUrl(String.format("https://api.5151study.com%s", urlStr));
        Log.d(TAG, "changePwd: " + url);
        PostStringBuilder builder = OkHttpRequestPostStringHeader();
        builder.mediaType(MediaType.parse("application/json;charset=UTF-8"));
        // Here the map is serialized by getJsonBody, unlike the getJsonBody2 and getNoGangJsonBody
        // calls in the other models.
        builder.content(genRequestBodyStr(JsonUtil.getJsonBody(map)));
        builder.url(url).build().execute(new Callback<ResultBean<Object>>() {
            @Override
            public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String str = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    // With Object as the payload type, Gson reads data into a generic JSON shape
                    // such as a map, list, number or string.
                    Type type = new TypeToken<ResultBean<Object>>() {
                    }.getType();
                    return new Gson().fromJson(str, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // Only an exception that carries a message is reported, after the call is
                // cancelled.
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean<Object> response) {
                // A null result from a non-200 HTTP status is reported to the caller as an error.
                if (response != null) {
                    if (response.getCode() == 200) {
                        // The entire ResultBean, not just its data, is handed to onResult.
                        callBack.onResult(response);
                    } else {
                        callBack.onError(response.getMessage());
                    }
                } else {
                    callBack.onError("请求失败");
                }
            }
        });
    }

    /**
     * Empty override required by a supertype; it does nothing.
     */
    @Override
    public void getData(ICallBack iCallBack) {

    }
}
