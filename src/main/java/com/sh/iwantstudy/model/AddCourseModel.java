/*
 * Sends course requests through the OkHttp builder helpers inherited via SeniorBaseModel.
 * saveCourse and updateCourse post the map as a JSON body to the add and upd endpoints, and
 * getCourseDetail issues a GET for one course id. Each URL is passed through
 * ContanctParamsUtil.genAdditionUrl before use. In saveCourse and getCourseDetail,
 * parseNetworkResponse turns the HTTP reply into a ResultBean. onResponse then routes it to the
 * caller's ICallBack: a JSON code of 200 sends the data to onResult, and any other code sends the
 * message to onError. publishCourse goes down saveCourse's path unchanged.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.CourseCommonBean;
import com.sh.iwantstudy.bean.ResultBean;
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

public class AddCourseModel extends SeniorBaseModel implements IAddCourseModel {
    private static final String TAG = "AddCourseModel";

    /**
     * 保存课程
     *
     * @param token
     * @param map
     * @param callBack
     */
    @Override
    public void saveCourse(String token, Map<String, Object> map, ICallBack callBack) {
        // The single %s takes the token as given. For example, token t1 gives a URL ending in
        // add?token=t1, which genAdditionUrl then processes.
        String urlsrc = "https://api.5151study.com/course/add?token=%s";
        String url = ContanctParamsUtil.genAdditionUrl(String.format(urlsrc, token));
        Log.d(TAG, "saveCourse: " + url);
        PostStringBuilder builder = OkHttpRequestPostStringHeader();
        // Declares the body as UTF-8 JSON. The body is the map serialized by
        // JsonUtil.getJsonBody2, then wrapped by genRequestBodyStr.
        builder.mediaType(MediaType.parse("application/json;charset=UTF-8"));
        builder.content(genRequestBodyStr(JsonUtil.getJsonBody2(map)));
        // Handling happens in two stages. parseNetworkResponse builds a typed ResultBean on the
        // network side, and onResponse acts on that object by the JSON envelope's own code.
        builder.url(url).build().execute(new Callback<ResultBean<Long>>() {
            @Override
            public ResultBean<Long> parseNetworkResponse(Response response) throws Exception {
                // Any non-200 HTTP status yields null, which onResponse drops like an error.
                if (response.code() == 200) {
                    // An OkHttp response body can be consumed only once, so the text is read into
                    // str and both the log and Gson use that copy.
                    String str = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    // The anonymous TypeToken subclass keeps the generic argument Long, so Gson
                    // builds ResultBean<Long> instead of an erased raw type.
                    Type type = new TypeToken<ResultBean<Long>>() {
                    }.getType();
                    return new Gson().fromJson(str, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(ResultBean<Long> response) {
                if (response == null)
                    return;
                // This is the code inside the JSON body, separate from the HTTP status checked
                // earlier. On 200 only the Long payload is handed over; otherwise the server's
                // message is.
                if (response.getCode() == 200) {
                    callBack.onResult(response.getData());
                } else {
                    callBack.onError(response.getMessage());
                }
            }
        });
    }

    /**
     * 发布课程
     *
     * @param token
     * @param map
     * @param callBack
     */
    @Override
    public void publishCourse(String token, Map<String, Object> map, ICallBack callBack) {
        //如果草稿直接发布，则直接调用保存即可，如果是草稿，需要调用更新草稿接口
        saveCourse(token, map, callBack);
    }

    /**
     * 更新草稿
     *
     * @param token
     * @param map
     * @param callBack
     */
    @Override
    public void updateCourse(String token, Map<String, Object> map, ICallBack callBack) {
        // Same request shape as saveCourse: the token is formatted into the URL, and the map is
        // sent as a UTF-8 JSON body built by getJsonBody2 and genRequestBodyStr.
        String urlsrc = "https://api.5151study.com/course/upd?token=%s";
        String url = ContanctParamsUtil.genAdditionUrl(String.format(urlsrc, token));
        Log.d(TAG, "updateCourse: " + url);
        PostStringBuilder builder = OkHttpRequestPostStringHeader();
        builder.mediaType(MediaType.parse("application/json;charset=UTF-8"));
        builder.content(genRequestBodyStr(JsonUtil.getJsonBody2(map)));
        builder.url(url).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws Exception {
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Object response) {

            }
        });
    }

    /**
     * @param courseID 获取课程详情
     * @param callBack
     */
    @Override
    public void getCourseDetail(long courseID, ICallBack callBack) {
        // {id} is replaced with the decimal course id. For example, courseID 42 produces
        // detail/42?token= before genAdditionUrl runs.
        String urlsrc = "https://api.5151study.com/course/detail/{id}?token=";
        String url = ContanctParamsUtil.genAdditionUrl(urlsrc.replace("{id}", String.format("%d", courseID)));
        Log.d(TAG, "getCourseDetail: " + url);
        // A GET built by the inherited header helper. The callback mirrors saveCourse but types
        // the payload as CourseCommonBean.
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<ResultBean<CourseCommonBean>>() {
            @Override
            public ResultBean<CourseCommonBean> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String str = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    Type type = new TypeToken<ResultBean<CourseCommonBean>>() {
                    }.getType();
                    return new Gson().fromJson(str, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(ResultBean<CourseCommonBean> response) {
                // Null arrives here from a non-200 status, or from an empty body, which Gson reads
                // as null. In both cases the method returns before touching callBack.
                if (response == null)
                    return;
                if (response.getCode() == 200) {
                    callBack.onResult(response.getData());
                } else {
                    callBack.onError(response.getMessage());
                }
            }
        });
    }

    /**
     * Overrides a supertype method with an empty body, so calling it has no effect.
     */
    @Override
    public void getData(ICallBack iCallBack) {

    }
}
