/*
 * Requests a cover upload token by posting the given params as JSON, with the user token in the
 * query, and parsing the reply with Gson as ResultBean<String>. The reply goes from
 * parseNetworkResponse to onResponse: a body code of 200 reaches callBack.onResult, and any other
 * body code reaches onError with the server's message. Transport failures carrying a message
 * cancel the call and go to onError. getData does nothing here.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class IconUploadModel extends SeniorBaseModel implements IIconUploadModel {
    private final static String TAG = "IconUploadModel";


    /**
     * 获取封面上传凭证
     */
    @Override
    public void getCoverUploadToken(String token, Map<String, String> params, final ICallBack callBack) {
        // A null token makes String.replace throw a NullPointerException before any request is
        // built; the token is spliced in unescaped before the url passes through
        // ContanctParamsUtil.genAdditionUrl.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/coverUploadToken?token={token}".replace("{token}", token));

        Log.d(TAG, "getCoverUploadToken");
        // OkHttpRequestPostStringHeader comes from SeniorBaseModel, and the JSON built from params
        // passes through genRequestBodyStr before it becomes the body.
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        // Only HTTP 200 is parsed; response.body().string() reads the whole body
                        // once and consumes it.
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.d(TAG, "parseNetworkResponse");
                            // The anonymous TypeToken subclass keeps the generic type
                            // ResultBean<String> for Gson, which a plain class literal would lose
                            // to erasure.
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            Gson gson = new Gson();
                            return gson.fromJson(result, type);
                        } else
                            return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            // Only an exception with a message is logged, cancelled and forwarded,
                            // with the 连接失败: prefix before the message.
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<String> response) {
                        if (response != null) {
                            // Success needs HTTP 200 and a body code of 200; for example, HTTP 200
                            // with a body code of 401 reaches onError with the server's message.
                            if (response.getCode() == 200)
                                callBack.onResult(response);
                            else
                                callBack.onError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Required by IBaseModel; this model has no data to load through it.
     */
    @Override
    public void getData(ICallBack back) {

    }
}
