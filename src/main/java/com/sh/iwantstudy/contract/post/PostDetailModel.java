/*
 * Implements the post-detail network calls in two styles. Score and praise POST JSON through the
 * inherited OkHttp string-post builder, parse the body with Gson and report through an
 * ISeniorCallBack. Visit statistics go through OkHttpUtils directly to a separate endpoint. Ad,
 * team-user and banner lookups return Observables from Api.getInstance().apiService with
 * RxSchedulers.io_main() applied. Media upload runs on a new thread, pushes a file to Qiniu
 * storage with the given token and reports the resulting CDN URL.
 */
package com.sh.iwantstudy.contract.post;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.StatisticsResultBean;
import com.sh.iwantstudy.contract.UploadStatisticsParams;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PictureUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;

/**
 * OkHttpRequestPostStringHeader() and genRequestBodyStr() are inherited and used only by the score
 * and praise posts.
 */
public class PostDetailModel extends SeniorBaseModel implements PostDetailContract.Model {


    @Override
    public void postScoreToServer(long blogId, String grade, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String url = "https://api.study-app.example/blogs/{blog_id}/blog_grades";
        // The blog id replaces the path placeholder, so blogId 15 gives blogs/15/blog_grades. The
        // token is then appended as a query parameter, and the whole URL is passed through
        // ContanctParamsUtil.genAdditionUrl.
        url = url.replace("{blog_id}", blogId + "");
        url = ContanctParamsUtil.genAdditionUrl(new StringBuffer(url).append("?token=").append(token).toString());
        // The body is the Gson JSON of UploadScore(grade), passed through genRequestBodyStr and
        // sent as UTF-8 JSON.
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(url)
                .content(genRequestBodyStr(new Gson().toJson(new UploadScore(grade))))
                .build()
                .execute(new Callback<ResultBean<UploadScore>>() {
                    @Override
                    public ResultBean<UploadScore> parseNetworkResponse(Response response) throws Exception {
                        // Only an HTTP 200 body is parsed; the TypeToken keeps the generic
                        // argument of ResultBean<UploadScore>, which a plain class literal would
                        // lose.
                        if (response.code() == 200) {
                            String res = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + res);
                            Type type = new TypeToken<ResultBean<UploadScore>>() {
                            }.getType();
                            ResultBean<UploadScore> ob;
                            ob = new Gson().fromJson(res, type);
                            return ob;
                        }

                        // A null result reaches onResponse, which ignores it, so callBack is not
                        // called for it.
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // callBack receives Config.CODE_CONNECT_FAILED with a fixed message only
                        // when the exception carries a message; the call is cancelled first.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<UploadScore> response) {
                        // Code 200 passes the UploadScore data to onResult; any other code passes
                        // the server code and message to onError.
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
    public void postContinuousPraise(long blogId, final int count, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // Follows the same flow as postScoreToServer, but against the blog_hearts path and parsing
        // a HeartBean.
        String url = "https://api.study-app.example/blogs/{blog_id}/blog_hearts";
        url = url.replace("{blog_id}", blogId + "");
        url = ContanctParamsUtil.genAdditionUrl(new StringBuffer(url).append("?token=").append(token).toString());
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(url)
                .content(genRequestBodyStr(new Gson().toJson(new UploadScore(count + ""))))
                .build()
                .execute(new Callback<ResultBean<HeartBean>>() {

                    @Override
                    public ResultBean<HeartBean> parseNetworkResponse(Response response) throws Exception {
                        // Parsed into ResultBean<HeartBean> only for HTTP 200; otherwise the null
                        // result is skipped by onResponse.
                        if (response.code() == 200) {
                            String res = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + res);
                            Type type = new TypeToken<ResultBean<HeartBean>>() {
                            }.getType();
                            ResultBean<HeartBean> ob;
                            ob = new Gson().fromJson(res, type);
                            return ob;
                        }

                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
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
        // Passes fixed platform and version values and applies io_main(), so the presenter only
        // subscribes.
        return Api.getInstance().apiService.getBlogAd(evaluateId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<List<BannerBean>>>io_main());
    }

    @Override
    public void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params, SeniorOkHttpBaseModel.ISeniorCallBack callback) {
        // The statistics record carries the user id, a fixed 1L, the platform, the page name and
        // the params. It is logged and then serialized again as the request body.
        UploadStatisticsParams uploadStatisticsParams = new UploadStatisticsParams(userId, 1L, "ANDROID", pageName, params);
        Log.e("postVisitPage", new Gson().toJson(uploadStatisticsParams));
        // Uses OkHttpUtils directly, without the inherited header builder, against a separate
        // statistics host.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(new Gson().toJson(uploadStatisticsParams))
                .url("https://page.study-app.example/api/visit/page")
                .build()
                .execute(new Callback<StatisticsResultBean>() {

                    @Override
                    public StatisticsResultBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String res = response.body().string();
                            StatisticsResultBean ob;
                            ob = new Gson().fromJson(res, StatisticsResultBean.class);
                            return ob;
                        }

                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Errors are only logged and the call cancelled; callback.onError is never
                        // invoked for visits.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onResponse(StatisticsResultBean response) {
                        // callback.onResult fires only for a parsed body whose isSuccess() is
                        // true; every other outcome is silent.
                        if (response != null && response.isSuccess()) {
                            callback.onResult(response);
                        }
                    }
                });
    }

    @Override
    public Observable<MineResultBean<UserBean>> findTeamUserByBlogId(long blogId) {
        return Api.getInstance().apiService
                .findTeamUserByBlogId(blogId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<MineResultBean<UserBean>>io_main());
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long extId) {
        // The query always holds position, platform and version. extId is added only when
        // non-zero, so ("top", 0) sends three entries and ("top", 42) adds extId "42".
        HashMap<String, String> map = new HashMap<>();
        map.put("position", position);
        if (extId != 0) {
            map.put("extId", extId + "");
        }
        map.put("platform", "ANDROID");
        map.put("version", "2.9.5");
        return Api.getInstance()
                .apiService
                .getCommonBannerV2(map)
                .compose(RxSchedulers.<ResultBean<List<BannerBean>>>io_main());
    }

    @Override
    public void uploadMedias(int type, String filePath, String id, String token, int second, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // All work runs on a new Thread, so the method returns at once and results come only
        // through callBack. Each success delivers a one-element List<UploadMedias>, and types
        // other than 0 and 1 do nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // type 0 uploads a picture, type 1 a voice recording
                if (type == 0) {
                    UploadManager uploadManager = new UploadManager();
                    List<UploadMedias> uploadMediasList = new ArrayList<>();
                    // The picture is scaled down and written to a file before upload. Its storage
                    // key comes from id and the dimensions read from the original filePath.
                    Bitmap bitmap = PictureUtil.getSmallBitmap(filePath);
                    try {
                        File picInfo = PictureUtil.bitmapTofile(bitmap);
                        String picurl = FileUtil.genPicUrl(id, FileUtil.getImageWidthHeight(filePath));
                        Log.e("picInfo", picInfo.getName());
                        Log.e("picurl", picurl);
                        // The upload uses picurl as the storage key and the caller's token.
                        uploadManager.put(picInfo, picurl, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // complete() runs for failures too, so info is checked before a
                                // URL is reported.
                                if (info == null || !info.isOK()) {
                                    callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                    return;
                                }
                                // The reported URL is the CDN base joined to the same key used for
                                // the upload, tagged as media type 0.
                                uploadMediasList.add(new UploadMedias(0, "http://cdn.study-app.example/" + picurl));
                                callBack.onResult(uploadMediasList);
                            }
                        }, null);
                    } catch (IOException e) {
                        // If writing the compressed bitmap fails, the stack trace is printed and
                        // callBack is never called.
                        e.printStackTrace();
                    }

                } else if (type == 1) {
                    UploadManager uploadManager = new UploadManager();
                    List<UploadMedias> uploadMediasList = new ArrayList<>();
                    // The voice file is uploaded unchanged; its key is built from id and the
                    // duration in seconds.
                    File voiceInfo = new File(filePath);
                    String voiceUrl = FileUtil.genCommentVoiceUrl(id, second);

                    Log.e("voiceInfo", voiceInfo.getName());
                    Log.e("voiceUrl", voiceUrl);
                    uploadManager.put(voiceInfo, voiceUrl, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if (info == null || !info.isOK()) {
                                callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                return;
                            }
                            // The voice result is tagged as media type 1, with the CDN base
                            // prefixed to the voice key.
                            uploadMediasList.add(new UploadMedias(1, "http://cdn.study-app.example/" + voiceUrl));
                            callBack.onResult(uploadMediasList);
                        }
                    }, null);
                }
            }
        }).start();
    }
}
