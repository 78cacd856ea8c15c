/*
 * Fetches one page of a user's courses from the course API and hands the parsed data to the
 * caller's ICallBack. getCourseList builds the URL and passes it through
 * ContanctParamsUtil.genAdditionUrl. It sends a GET through the inherited OkHttpRequestGetHeader
 * builder, and the callback first parses the body, then routes the result to onResult or onError.
 * getData does nothing.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.CourseCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class CourseManageModel extends SeniorBaseModel implements ICourseManageModel {
    private static final String TAG = "CourseManageModel";
    @Override
    public void getData(ICallBack callBack) {

    }

    @Override
    public void getCourseList(String userId, int page, int size, final ICallBack callBack) {
        // The user id fills the path placeholder, then page and size are added as the query before
        // genAdditionUrl adds its own parameters. For userId "42", page 1 and size 10, the path
        // segment is 42 and the query starts page=1&size=10.
        String url = "https://api.5151study.com/course/my/{id}/page".replace("{id}", userId);
        url = ContanctParamsUtil.genAdditionUrl(url + "?page=" + page + "&size=" + size);
        Log.d(TAG, "getCourseList: " + url);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .execute(new Callback<MineResultBean<CourseCommonBean>>() {
                    @Override
                    public MineResultBean<CourseCommonBean> parseNetworkResponse(Response response) throws Exception {
                        MineResultBean<CourseCommonBean> bean = null;
                        // A non-200 HTTP status leaves bean null without reading the body, and
                        // onResponse turns that null into "request failed".
                        if(response.code() == 200) {
                            String res = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + res);
                            // The TypeToken keeps the generic argument, so Gson builds data as
                            // CourseCommonBean rather than a plain map.
                            Type type = new TypeToken<MineResultBean<CourseCommonBean>>(){}.getType();
                            bean = new Gson().fromJson(res, type);
                        }
                        return bean;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Passes the exception's message as is, without the prefix the other
                        // models add.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(MineResultBean<CourseCommonBean> response) {
                        if(response == null) {
                            callBack.onError("request failed");
                        } else if(response.getCode() == 200) {
                            callBack.onResult(response.getData());
                        } else {
                            callBack.onError(response.getMessage());
                        }
                    }
                });
    }
}
