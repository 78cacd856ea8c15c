/*
 * Creates or updates the user's details by posting the body map as JSON to the userdetails
 * endpoint, with the token in the query string. On HTTP 200 the reply is parsed into
 * ResultBean<UserDetailBean>. A business code of 200 gives the whole bean to callBack.onResult,
 * and other codes give the server message to onError. A null result, from any other HTTP status,
 * produces no callback.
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
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class SetUserDetailModel extends SeniorBaseModel implements ISetUserDetailModel {
    @Override
    public void getData(ICallBack back) {

    }

    private static final String TAG = "SetUserDetailModel";

    /**
     * 创建或者修改用户信息
     */
    @Override
    public void setUserDetail(String token, Map<String, String> body, ICallBack callBack) {
        String url = "https://api.learnhub.example/userdetails/my?token={token}";
        // token must be non-null, because String.replace throws NullPointerException for a null
        // replacement; "t1" gives /userdetails/my?token=t1 before genAdditionUrl runs.
        url = url.replace("{token}", token);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "setUserDetail: " + url);

        // The body is built with JsonUtil.getNoGangJsonBody rather than the getJsonBody used by
        // RegisterModel and ScanLoginModel, then passed through genRequestBodyStr.
        OkHttpRequestPostStringHeader().mediaType(MediaType.parse("application/json;charset=UTF-8")).
                content(genRequestBodyStr(JsonUtil.getNoGangJsonBody(body))).url(url).build().
                execute(new Callback<ResultBean<UserDetailBean>>() {
                    @Override
                    public ResultBean<UserDetailBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            String result = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + result);

                            Type type = new TypeToken<ResultBean<UserDetailBean>>() {
                            }.getType();

                            ResultBean<UserDetailBean> resultBean = gson.fromJson(result, type);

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
                            // Unlike the other models, the error text holds only the prefix and a
                            // colon, without the exception message.
                            callBack.onError("连接失败" + ":");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<UserDetailBean> response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                callBack.onResult(response);
                            } else {
                                callBack.onError(response.getMessage());
                            }
                        }
                    }
                });
    }
}
