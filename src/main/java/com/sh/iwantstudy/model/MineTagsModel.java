/*
 * Loads the tag catalog and saves the user's tag choices to the /userdetails/my endpoint.
 * getTagsList sends a GET, while setResultTags and setTeseTags each POST a JSON body that JsonUtil
 * builds from a map, with the token in the query. A reply is parsed with Gson only when the HTTP
 * status is 200. In these three methods every branch of onError and onResponse calls ICallBack
 * once: onResult when the body code is 200, onError with the server's message otherwise, and
 * onError with 连接失败 for failures.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ListTagsBean;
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

public class MineTagsModel extends SeniorBaseModel implements IMineTagsModel{

    private static final String TAG = "MineTagsModel";

    /**
     * The body is empty, so back is never called through this method.
     */
    @Override
    public void getData(ICallBack back) {

    }

    /**
     * Fetches the whole tag catalog. No token or paging is sent, so the logged URL is complete.
     */
    @Override
    public void getTagsList(final ICallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/tags_labels");
        Log.d(TAG, "getTagsList: " + url);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<ResultBean<ListTagsBean>>(){
            @Override
            public ResultBean<ListTagsBean> parseNetworkResponse(Response response) throws Exception {
                if(response.code() == 200){
                    String s = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + s);
                    Type type = new TypeToken<ResultBean<ListTagsBean>>(){}.getType();
                    // The TypeToken keeps ListTagsBean as the generic argument, so Gson builds
                    // that bean inside the ResultBean.
                    return new Gson().fromJson(s, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // A null exception or message still reaches callBack here, as the bare 连接失败 text,
                // so the caller always hears of a failure.
                if(e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }else{
                    callBack.onError("连接失败");
                }
            }

            // A null response means the HTTP status was not 200, and the caller gets an error in
            // that case.
            @Override
            public void onResponse(ResultBean<ListTagsBean> response) {
                if(response != null){
                    // This is the code field in the JSON body; any value other than 200 passes the
                    // server's message to onError.
                    if(response.getCode() == 200){
                        callBack.onResult(response);
                    }else{
                        callBack.onError(response.getMessage());
                    }
                }else{
                    callBack.onError("连接失败");
                }
            }
        });
    }

    /**
     * Serializes the map of int arrays with JsonUtil.getJsonBody1 and posts it to the same
     * /userdetails/my endpoint that setTeseTags uses. The two methods differ only in the map's
     * value type and the JsonUtil method that builds the body.
     */
    @Override
    public void setResultTags(String token, Map<String, int[]> result, final ICallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/userdetails/my?token={token}".replace("{token}", token));
        // the query carries the token, so only the path is logged
        Log.d(TAG, "setResultTags: " + url.split("\\?")[0]);
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody1(result)))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<UserDetailBean>>(){
                    @Override
                    public ResultBean<UserDetailBean> parseNetworkResponse(Response response) throws Exception {
                        if(response.code() == 200){
                            String s = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + s);
                            Type type = new TypeToken<ResultBean<UserDetailBean>>(){}.getType();
                            // The parsed UserDetailBean is the user's detail record as the server
                            // returns it after the update, and it reaches callBack.onResult inside
                            // the ResultBean.
                            return new Gson().fromJson(s, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null){
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }else{
                            callBack.onError("连接失败");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<UserDetailBean> response) {
                        if(response != null){
                            if(response.getCode() == 200){
                                callBack.onResult(response);
                            }else{
                                callBack.onError(response.getMessage());
                            }
                        }else{
                            // A null here comes from a non-200 HTTP status in parseNetworkResponse
                            // and is reported as plain 连接失败.
                            callBack.onError("连接失败");
                        }
                    }
                });
    }

    /**
     * String-valued counterpart of setResultTags, whose body JsonUtil.getJsonBody builds; the
     * reply handling is the same.
     */
    @Override
    public void setTeseTags(String token, Map<String, String> params, final ICallBack callBack) {

        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/userdetails/my?token={token}".replace("{token}", token));
        // Splitting at the first '?' keeps the token out of the log.
        Log.d(TAG, "setTeseTags: " + url.split("\\?")[0]);
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<UserDetailBean>>(){
                    @Override
                    public ResultBean<UserDetailBean> parseNetworkResponse(Response response) throws Exception {
                        if(response.code() == 200){
                            String s = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + s);
                            Type type = new TypeToken<ResultBean<UserDetailBean>>(){}.getType();
                            return new Gson().fromJson(s, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null){
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }else{
                            callBack.onError("连接失败");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<UserDetailBean> response) {
                        if(response != null){
                            if(response.getCode() == 200){
                                callBack.onResult(response);
                            }else{
                                callBack.onError(response.getMessage());
                            }
                        }else{
                            callBack.onError("连接失败");
                        }
                    }
                });
    }
}
