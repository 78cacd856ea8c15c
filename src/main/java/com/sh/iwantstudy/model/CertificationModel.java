/*
 * Posts a profile form as JSON to the userdetails endpoint and returns the parsed
 * ResultBean<UserDetailBean>. The string map is serialized by JsonUtil.getNoGangJsonBody and
 * wrapped by genRequestBodyStr. The token is placed in the URL's {token} slot. A JSON code of 200
 * passes the whole ResultBean to onResult, and any other code passes its message to onError.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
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

public class CertificationModel extends SeniorBaseModel implements ICertificationModel {
    private static final String TAG = "CertificationModel";

    /**
     * 学员/老师资料提交
     *
     * @param token
     * @param params
     * @param callBack
     */
    @Override
    public void certificationCommon(String token, Map<String, String> params, final ICallBack callBack) {
        String urlStr = "https://api.5151study.com/userdetails/my?token={token}";
        // {token} is replaced literally. For example, token t1 gives userdetails/my?token=t1
        // before genAdditionUrl runs.
        String url = ContanctParamsUtil.genAdditionUrl(urlStr.replace("{token}", token));
        Log.d(TAG, "certificationCommon: " + url);
        PostStringBuilder builder = OkHttpRequestPostStringHeader();
        builder.mediaType(MediaType.parse("application/json;charset=UTF-8"));
        // The Map<String, String> is serialized by getNoGangJsonBody rather than the getJsonBody2
        // used for courses. What each serializer produces is defined in JsonUtil.
        builder.content(genRequestBodyStr(JsonUtil.getNoGangJsonBody(params)));
        builder.url(url).build().execute(new Callback<ResultBean<UserDetailBean>>() {
            @Override
            public ResultBean<UserDetailBean> parseNetworkResponse(Response response) throws Exception {
                // A non-200 HTTP status returns null, and the null check in onResponse then skips
                // the callback.
                if (response.code() == 200) {
                    String str = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    Type type = new TypeToken<ResultBean<UserDetailBean>>() {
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
            public void onResponse(ResultBean<UserDetailBean> response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // The whole envelope goes to onResult, not getData(), so callers unwrap
                        // UserDetailBean themselves.
                        callBack.onResult(response);
                    } else {
                        callBack.onError(response.getMessage());
                    }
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
