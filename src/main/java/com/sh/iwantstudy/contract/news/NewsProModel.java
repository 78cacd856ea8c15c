/*
 * Loads a user's detail over OkHttp. It builds the URL from the given user id and parses the JSON
 * body with Gson in the shared GetUserDetailsCallback. It then sends either the data part or an
 * error code to the ISeniorCallBack. The two getUserDetail overloads send the same request and
 * differ only in the log tag. The position argument is not used here at all.
 */
package com.sh.iwantstudy.contract.news;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.GetUserDetail;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class NewsProModel extends SeniorBaseModel implements NewsProContract.Model {

    @Override
    public void getUserDetail(String url, int position, ISeniorCallBack callBack) {
        // The url argument is the user id put in place of {userid}, so "42" gives
        // .../users/42/userdetail, which is then passed through genAdditionUrl.
        String urlTemp = ContanctParamsUtil.genAdditionUrl("https://api.app-backend.example/users/{userid}/userdetail".replace("{userid}",url));
        Log.e("getUserDetail position:",urlTemp+" |"+url);

        // The request builder comes from SeniorBaseModel, and the connect timeout is set to 30
        // seconds.
        OkHttpRequestGetHeader()
                .url(urlTemp).build()
                .connTimeOut(30000L)
                .execute(new GetUserDetailsCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The callback is told only when the exception and its message are both
                        // non-null; in any other case no result and no error reach the caller.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error",e.getMessage());
                            call.cancel();
                            // The error text sent on is "连接失败:" followed by the exception message,
                            // with CODE_CONNECT_FAILED as the code.
                            callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(GetUserDetail response) {
                        // On code 200 only the data part reaches the caller; any other code is
                        // passed on with the server message.
                        if(response.getCode()==200){
                            callBack.onResult(response.getData());
                        }else {
                            callBack.onError(response.getCode(),response.getMessage());
                        }
                    }
                });
    }

    /**
     * Same request and handling as the positioned overload, for callers that need no position
     * back.
     */
    @Override
    public void getUserDetail(String url, ISeniorCallBack callBack) {
        String urlTemp = ContanctParamsUtil.genAdditionUrl("https://api.app-backend.example/users/{userid}/userdetail".replace("{userid}",url));
        Log.e("getUserDetail:",urlTemp+" |"+url);

            OkHttpRequestGetHeader()
                    .url(urlTemp).build()
                    .connTimeOut(30000L)
                    .execute(new GetUserDetailsCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            if (e != null && e.getMessage() != null) {
                                Log.e("error",e.getMessage());
                                call.cancel();
                                callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(GetUserDetail response) {
                            if(response.getCode()==200){
                                callBack.onResult(response.getData());
                            }else {
                                callBack.onError(response.getCode(),response.getMessage());
                            }
                        }
                    });
    }
    /**
     * Shared by both overloads, this parses the raw body into GetUserDetail, so the onResponse
     * methods receive a typed bean.
     */
    abstract class GetUserDetailsCallback extends Callback<GetUserDetail> {

        @Override
        public GetUserDetail parseNetworkResponse(Response response) throws IOException {
            // The response body can be read only once, so the same string is used both for the log
            // and for parsing.
            String result = response.body().string();
            Log.e("GetUserDetail result:",result);
            GetUserDetail resultBean = new Gson().fromJson(result, GetUserDetail.class);
            return resultBean;
        }
    }

}
