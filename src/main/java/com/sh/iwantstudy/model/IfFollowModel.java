/*
 * Checks follow status by posting an empty JSON body to a url built from friendId and token,
 * logging the request and the raw reply. The reply goes from parseNetworkResponse to onResponse,
 * which sends a body code of 200 to onResult, and any other code or a null parse to onError.
 * Transport failures carrying a message cancel the call and reach onError. getData does nothing
 * here.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Asks the server whether the current user follows friendId; it expects ResultBean<Boolean>.
 */
public class IfFollowModel extends SeniorBaseModel implements IIfFollowModel {

    /**
     * Log tag shared by the request log and the parse log.
     */
    private final static String TAG = "IfFollowModel";

    @Override
    public void getIfFollow(String friendId, String token, final ICallBack callBack) {
        // friendId and token are put into the path and query unescaped, so a null throws here.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/ifFollow/{friendId}?token={token}".replace("{friendId}", friendId).
                replace("{token}", token));
        // Only friendId is logged here; the token is not.
        Log.d(TAG, "getIfFollow: " + friendId);
        // The content is an empty string, so the POST carries no body data; friendId and token
        // travel only in the url.
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content("")
                .build()
                .execute(new Callback<ResultBean<Boolean>>() {
                    @Override
                    public ResultBean<Boolean> parseNetworkResponse(Response response) throws Exception {
                        // Any non-200 HTTP status gives null, which onResponse reports through
                        // onError.
                        if (response.code() == 200) {
                            // string() reads the whole body into memory and consumes it, so the
                            // log and the Gson parse both use this one copy.
                            String result = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + result);
                            // The TypeToken keeps ResultBean<Boolean> as the generic type, so Gson
                            // reads the payload as a Boolean instead of an untyped value.
                            Type type = new TypeToken<ResultBean<Boolean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            return gson.fromJson(result, type);
                        } else
                            return null;

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Only an exception carrying a message is logged, cancelled and forwarded,
                        // with the 连接失败: prefix before the message.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Boolean> response) {
                        if (response != null) {
                            // For example, a body code of 200 passes the whole ResultBean to
                            // onResult, a body code of 403 sends the server's message to onError,
                            // and a non-200 HTTP reply arrives here as null and yields the plain
                            // 连接失败 text.
                            if (response.getCode() == 200)
                                callBack.onResult(response);
                            else
                                callBack.onError(response.getMessage());
                        } else
                            callBack.onError("连接失败");
                    }
                });
    }

    /**
     * Required by IBaseModel; this model does nothing through it.
     */
    @Override
    public void getData(ICallBack back) {

    }
}
