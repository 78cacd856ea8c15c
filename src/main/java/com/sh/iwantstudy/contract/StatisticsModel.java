/*
 * Posts one page-visit record as a JSON body and passes a successful parsed reply to the caller's
 * callback. The request runs through OkHttpUtils. parseNetworkResponse turns a 200 body into a
 * StatisticsResultBean, and onResponse forwards it only when it is non-null and isSuccess() is
 * true. Failures are logged and never reach the callback.
 */
package com.sh.iwantstudy.contract;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class StatisticsModel implements StatisticsContract.Model {




    @Override
    public void postVisitPage(String userId, String pageName, SeniorOkHttpBaseModel.ISeniorCallBack callBack, LinkedHashMap<String,String> keyMaps) {

        // The params object is serialized twice, once for the log line and once as the request
        // body, so both show the same JSON.
        UploadStatisticsParams params = new UploadStatisticsParams(userId,1L,"ANDROID",pageName,keyMaps);
        Log.e("postVisitPage",new Gson().toJson(params));

            OkHttpUtils.postString()
                    .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                    .content(new Gson().toJson(params))
                    .url("https://page.study-app.example/api/visit/page")
                    .build()
                    .execute(new Callback<StatisticsResultBean>() {


                        @Override
                        public StatisticsResultBean parseNetworkResponse(Response response) throws Exception {
                            if (response.code()== 200){
                                // The body can be read only once, so the string is kept for both
                                // the log and Gson.
                                String json = response.body().string();
                                Log.e("parseNetworkResponse: ",json);
                                StatisticsResultBean result = new Gson().fromJson(json,StatisticsResultBean.class);
                                return result;

                            }else {
                                // A null here reaches onResponse, which skips it.
                                return null;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Only errors that carry a message are logged and have their call
                            // cancelled; the callback is not told either way.
                            if (e!=null && e.getMessage()!=null){
                                Log.e("error",e.getMessage());
                                call.cancel();
                            }
                        }

                        @Override
                        public void onResponse(StatisticsResultBean response) {
                            if (response != null && response.isSuccess()){
                                callBack.onResult(response);
                            }
                        }
                    });

    }
}
