/*
 * Implements the score contract's network calls. The rating and praise posts put the blog id and
 * token into the URL and send a JSON body through the shared header-aware OkHttp builder. A 200
 * reply is parsed with Gson into a ResultBean, and either its data or the server's code and
 * message goes to the callback. The visit post goes straight through OkHttpUtils to a statistics
 * endpoint. The ad, team-user and banner lookups return Observables from Api, composed with
 * RxSchedulers.io_main, for the presenter to subscribe to.
 */
package com.sh.iwantstudy.contract.score;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.StatisticsResultBean;
import com.sh.iwantstudy.contract.UploadStatisticsParams;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import rx.Observable;

public class ScoreModel extends SeniorBaseModel implements ScoreContract.Model {
    @Override
    public void postScoreToServer(long blogId, String grade, String token, ISeniorCallBack callBack) {

        // The grade string is wrapped in UploadScore and serialized to JSON before
        // genRequestBodyStr prepares the body.
        UploadScore message = new UploadScore(grade);
        String url = "https://api.learnhub.example" + "/blogs/{blog_id}/blog_grades";

        // Substitution example: blogId 57 turns .../blogs/{blog_id}/blog_grades into
        // .../blogs/57/blog_grades. The token is then added with a '?', which makes it the first
        // query parameter; the masked log below relies on matching that exact "?token=" text.
        url = url.replace("{blog_id}", blogId + "");
        url = url +
                "?token=" + token;

        url = ContanctParamsUtil.genAdditionUrl(url);

        // the token is masked before logging
        Log.e("postScoreToServer:", url.replace("?token=" + token, "?token=***"));
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(message)))
                .build()
                .execute(new Callback<ResultBean<UploadScore>>() {

                    @Override
                    public ResultBean<UploadScore> parseNetworkResponse(Response response) throws Exception {
                        // Only HTTP 200 bodies are parsed. Any other status returns null, and
                        // onResponse then does nothing, so the callback receives neither a result
                        // nor an error.
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + result);
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic argument, so Gson
                            // builds an UploadScore inside the ResultBean rather than a raw map.
                            Type type = new TypeToken<ResultBean<UploadScore>>() {
                            }.getType();
                            ResultBean<UploadScore> baseResult = gson.fromJson(result, type);
                            return baseResult;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The callback hears of a failure only when the exception has a message.
                        // It then gets CODE_CONNECT_FAILED with a fixed text; the exception's own
                        // text is only logged.
                        if (e != null) {
                            if (e.getMessage() != null && true) {
                                Log.e("error", e.getMessage());
                                call.cancel();
                                callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            }
                        }

                    }

                    @Override
                    public void onResponse(ResultBean<UploadScore> response) {

                        if (response != null) {
                            // A 200 status can still carry a failure in the body, so the
                            // envelope's own code chooses between onResult with the data and
                            // onError with the server's code and message.
                            if (response.getCode() == 200) {

                                callBack.onResult(response.getData());
                            } else {
                                callBack.onError(response.getCode(), response.getMessage());
                            }
                        }

                    }
                });

    }

    @Override
    public void postContinuousPraise(long blogId, int times, String token, ISeniorCallBack callBack) {
        // The praise count travels as text in the same UploadScore wrapper used for grades; for
        // example, times 3 becomes the string "3".
        UploadScore message = new UploadScore(times + "");
        String url = "https://api.learnhub.example" + "/blogs/{blog_id}/blog_hearts";
        url = url.replace("{blog_id}", blogId + "");
        url = url +
                "?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        // the token is masked before logging
        Log.e("postContinuousPraise:", url.replace("?token=" + token, "?token=***"));
        // Mirrors the rating request, including its null and error handling, but the reply is
        // parsed into ResultBean<HeartBean>, and that HeartBean is what reaches the callback.
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(message)))
                .build()
                .execute(new Callback<ResultBean<HeartBean>>() {

                    @Override
                    public ResultBean<HeartBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + result);
                            Gson gson = new Gson();
                            Type type = new TypeToken<ResultBean<HeartBean>>() {
                            }.getType();
                            ResultBean<HeartBean> baseResult = gson.fromJson(result, type);
                            return baseResult;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null) {
                            if (e.getMessage() != null && true) {
                                Log.e("error", e.getMessage());
                                call.cancel();
                                callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            }
                        }

                    }

                    @Override
                    public void onResponse(ResultBean<HeartBean> response) {

                        if (response != null) {
                            if (response.getCode() == 200) {

                                callBack.onResult(response.getData());
                            } else {
                                callBack.onError(response.getCode(), response.getMessage());
                            }
                        }

                    }
                });
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getBlogAd(String evaluateId) {

        // Every ad lookup sends the platform and app version as fixed literals, the same pair that
        // findTeamUserByBlogId and getCommonBannerV2 send.
        return Api.getInstance().apiService.getBlogAd(evaluateId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params, ISeniorCallBack callBack) {
        // The visit record carries the user, a fixed 1L value, the platform, the page name and the
        // caller's extra parameters, kept in insertion order.
        UploadStatisticsParams message = new UploadStatisticsParams(userId, 1L, "ANDROID", pageName, params);

        Log.e("postVisitPage", new Gson().toJson(message));

        // Uses plain OkHttpUtils.postString rather than the shared header builder, and sends the
        // JSON as is, without genRequestBodyStr.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(new Gson().toJson(message))
                .url("https://page.learnhub.example" + "/api/visit/page")
                .build()
                .execute(new Callback<StatisticsResultBean>() {

                    @Override
                    public StatisticsResultBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Gson gson = new Gson();
                            return gson.fromJson(result, StatisticsResultBean.class);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Failures are logged and the call is cancelled, but the callback is never
                        // invoked, so the presenter hears nothing of them.
                        if (e != null) {
                            if (e.getMessage() != null && true) {
                                Log.e("error", e.getMessage());
                                call.cancel();

                            }
                        }

                    }

                    @Override
                    public void onResponse(StatisticsResultBean response) {
                        // Only a parsed body whose isSuccess is true reaches onResult, and the
                        // whole StatisticsResultBean is passed rather than an inner field. Every
                        // other outcome produces no callback.
                        if (response != null && response.isSuccess()) {
                            callBack.onResult(response);
                        }

                    }
                });
    }

    @Override
    public Observable<MineResultBean<UserBean>> findTeamUserByBlogId(long blogId) {
        return Api.getInstance().apiService.findTeamUserByBlogId(blogId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long groupId) {

        // Raw HashMap of query values. For example, position "top" with groupId 0 sends position,
        // platform and version, while groupId 12 also adds extId "12"; a groupId of 0 leaves extId
        // out.
        HashMap map = new HashMap();
        map.put("position", position);
        if (groupId != 0) {
            map.put("extId", groupId+"");
        }

        map.put("platform","ANDROID");
        map.put("version", "2.9.5");

        return Api.getInstance().apiService.getCommonBannerV2(map)
                .compose(RxSchedulers.io_main());
    }

}
