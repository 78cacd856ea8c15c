/*
 * Sends a score addition for the user named by a token and reports the parsed AddScoreBean back.
 * The parameter map is posted as a JSON body to a URL carrying the token as a query parameter plus
 * the shared extra parameters, and the reply is read as ResultBean<AddScoreBean>. Unlike the
 * verify and version models, a null parse result here becomes an error, and the caller receives
 * only the data, not the envelope.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.AddScoreBean;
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

/**
 * Posts score additions; errors from the transport are reported to the caller.
 */
public class YinjianModel extends SeniorBaseModel implements IYinjianModel{
    private static final String TAG = "YinjianModel";

    /**
     *   增加积分
     */
    @Override
    public void addYinjian(String token,Map<String,String> params, final IBaseModel.ICallBack callBack) {
        // The token is concatenated as it is; for example, token abc gives
        // .../users/yinjian?token=abc before genAdditionUrl adds the extra parameters.
        String url = "https://api.learning-app.example/users/yinjian" + "?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "addYinjian");
        // The body is the map converted by JsonUtil.getJsonBody and passed through the inherited
        // genRequestBodyStr, sent with a UTF-8 JSON media type.
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .url(url)
                .build().execute(new Callback<ResultBean<AddScoreBean>>() {
            @Override
            public ResultBean<AddScoreBean> parseNetworkResponse(Response response) throws Exception {
                // Other statuses return null, which onResponse reports as an error.
                if (response.code() == 200) {
                    String body = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: "+body);
                    // The TypeToken keeps the AddScoreBean type argument, so data is deserialized
                    // as that class rather than as a map.
                    Type type = new TypeToken<ResultBean<AddScoreBean>>(){}.getType();
                    return new Gson().fromJson(body, type);
                }
                return null;
            }

            @Override
            public void onResponse(ResultBean<AddScoreBean> response) {
                // The fixed message carries no status code, so the caller cannot tell which
                // non-200 status occurred.
                if (response == null) {
                    callBack.onError("连接失败");
                    return;
                }
                if (response.getCode() == 200) {
                    // Only the AddScoreBean data is passed on, not the ResultBean around it.
                    callBack.onResult(response.getData());
                } else {
                    callBack.onError(response.getMessage());
                }
            }

            // Transport failures are passed to the caller as an error.
            @Override
            public void onError(Call call, Exception e) {
                // The exception message is passed without the prefix the other models add, and the
                // call is not cancelled here.
                callBack.onError(e.getMessage());
            }
        });

    }

    @Override
    public void getData(IBaseModel.ICallBack back) {

    }

}
