/*
 * Tells the server that a blog was shared by posting an empty JSON body to that blog's shared
 * endpoint, with the token in the query string. Only a parsed reply reaches callBack: code 200
 * passes the whole ResultBean to onResult, and other codes pass its message to onError.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class ShareCallbackModel extends SeniorBaseModel implements IShareCallbackModel {
    @Override
    public void getData(ICallBack back) {

    }

    /**
     * An instance field, not a static constant like the TAG of ScoreModel or SetUserDetailModel;
     * it is used only for logging.
     */
    private String TAG = "ShareCallbackModel";

    @Override
    public void onShareCallback(long blogId, String token, ICallBack callBack) {
        String callback_url = "https://api.learnhub.example/blogs/shared/{blog_id}";
        // blogId becomes decimal text, so 42 gives /blogs/shared/42. The token is appended after
        // that, and genAdditionUrl runs last.
        callback_url = callback_url.replace("{blog_id}", blogId + "");

        callback_url += "?token=" + token;
        callback_url = ContanctParamsUtil.genAdditionUrl(callback_url);
        Log.d(TAG, "onShareCallback: " + callback_url);

        // content("") sends an empty request body under the JSON media type.
        OkHttpRequestPostStringHeader().mediaType(MediaType.parse("application/json;charset=UTF-8")).
                content("").url(callback_url).build().
                execute(new Callback<ResultBean>() {
                    @Override
                    public ResultBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + result);

                            Gson gson = new Gson();
                            ResultBean resultBean = gson.fromJson(result, ResultBean.class);

                            return resultBean;
                        }

                        return null;
                    }

                    // Empty, so a failed request reaches neither onResult nor onError of callBack.
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(ResultBean response) {
                        // A non-200 HTTP status gives null, which is treated like onError.
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            callBack.onResult(response);
                        }else {
                            callBack.onError(response.getMessage());
                        }
                    }
                });
    }
}
