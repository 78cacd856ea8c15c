/*
 * Sends the network requests for one evaluation's match screen and hands each outcome to a
 * callback or, in one case, an Observable. The requests post a chat entry, page through all
 * content, like and unlike comments, fetch an upload token, upload images or audio to Qiniu, add
 * and remove blog votes, post a score and send a batch of hearts. Most methods fill an id into a
 * fixed URL template, append the token as a query parameter, run the URL through
 * ContanctParamsUtil.genAdditionUrl and send it with a request builder inherited from
 * SeniorBaseModel. Typed requests parse the body with Gson into a ResultBean only on HTTP 200.
 * They then forward getData() when the body's own code is 200, or the code and message otherwise.
 * uploadMedias is the one method that starts its own thread, and its callback receives a list of
 * UploadMedias with CDN addresses.
 */
package com.sh.iwantstudy.contract.newmatch;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.BaseStringData;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.MatchMapData;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.upload.UploadMatchContent;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.model.BaseStringCallBack;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PictureUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;

/**
 * Keeps no per-request state: each call builds its own URL, Gson instance and anonymous callback,
 * and reports back only through the callback it was given.
 */
public class NewMatchContentModel extends SeniorBaseModel implements NewMatchContentContract.Model {
    /**
     * Used only by the blog-vote logging; the other methods log under literal tags.
     */
    private static final String TAG = "NMCM";

    @Override
    public void postMatchResult(long evaluateId, String token, UploadMatchContent uploadMatchContent, UploadMedias uploadMedias, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String postMatchResultUrl = "https://api.learnhub.example/evaluates/{evaluate_id}/chat";
        postMatchResultUrl = postMatchResultUrl.replace("{evaluate_id}", "" + evaluateId);
        String params = "?token=" + token;
        String finalUrl = ContanctParamsUtil.genAdditionUrl(postMatchResultUrl + params);
        Log.e("postMatchResult", finalUrl);
        // The body stays an empty string when both arguments are null. When both are given, only
        // uploadMedias is sent, because its JSON overwrites bodyStr. The chosen JSON goes through
        // genRequestBodyStr before it becomes the request content.
        String bodyStr = "";
        if (uploadMatchContent != null) {
            bodyStr = new Gson().toJson(uploadMatchContent);
        }
        if (uploadMedias != null) {
            bodyStr = new Gson().toJson(uploadMedias);
        }
        // With a non-200 HTTP status, parseNetworkResponse returns null and onResponse receives
        // it. onResponse then reports it to the caller as an error.
        OkHttpRequestPostStringHeader()
                .url(finalUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(bodyStr))
                .build()
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        // The body can be read only once, so it is read into json before parsing.
                        // The anonymous TypeToken keeps the generic ResultBean<String> type, which
                        // Gson needs to build the right data field.
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("getMatchAllContent", "parseNetworkResponse: " + json);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            return new Gson().fromJson(json, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A transport failure becomes Config.CODE_CONNECT_FAILED, with the
                        // exception message appended to the error text.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<String> response) {
                        if (response == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            return;
                        }
                        // There are two status layers: the HTTP status was checked during parsing,
                        // and here the code inside the JSON chooses between onResult with the data
                        // and onError with the server's own code and message.
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getMatchAllContent(long evaluateId, String token, int pageNum, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String getMatchResultUrl = "https://api.learnhub.example/evaluates/{evaluate_id}/all";
        getMatchResultUrl = getMatchResultUrl.replace("{evaluate_id}", "" + evaluateId);
        String params = "?token=" + token + "&page=" + pageNum + "&size=10";
        String finalUrl = ContanctParamsUtil.genAdditionUrl(getMatchResultUrl + params);
        Log.e("getMatchAllContent", finalUrl);
        OkHttpRequestGetHeader()
                .url(finalUrl)
                .build()
                .connTimeOut(30*1000)
                .execute(new Callback<ResultBean<MatchMapData>>() {
                    @Override
                    public ResultBean<MatchMapData> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("getMatchAllContent", "parseNetworkResponse: " + json);
                            Type type = new TypeToken<ResultBean<MatchMapData>>() {
                            }.getType();
                            // On success the caller receives a MatchMapData, the data field of the
                            // parsed ResultBean.
                            return new Gson().fromJson(json, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<MatchMapData> response) {
                        if (response == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            return;
                        }
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * likeUrl is a caller-supplied template that must contain "{commentId}". If the placeholder
     * is missing, the URL is used unchanged. The like is sent as a POST with an empty body.
     */
    @Override
    public void getCommentLikes(String likeUrl, long commentId, String token, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        StringBuffer url = new StringBuffer();
        // Only the first-level replace matters. A template such as "x/{commentId}/like" with
        // commentId 5 becomes "x/5/like", and "?token=t" is then appended.
        url.append(likeUrl.replace("{commentId}", "" + commentId));
        url.append("?token=");
        url.append(token);
        Log.e("Url params post:", url.toString());
        String finalUrl = ContanctParamsUtil.genAdditionUrl(url.toString());
        Log.e("getCommentLikes", finalUrl + " commentId:" + commentId);
        // The like is a POST with empty string content and no media type set here, unlike the chat
        // post.
        OkHttpRequestPostStringHeader()
                .url(finalUrl)
                .content("")
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        seniorCallBack.onError(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }

                    // BaseObjCallBack delivers an already parsed BaseObjData. On a body code other
                    // than 200, its data field is passed as the error payload, not a separate
                    // message.
                    @Override
                    public void onResponse(BaseObjData response) {
                        if (response.code == 200) {
                            seniorCallBack.onResult(response.data);
                        } else {
                            seniorCallBack.onError(response.code, response.data);
                        }
                    }
                });
    }

    @Override
    public void getCommentDisLikes(String likeUrl, long likeId, String token, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        StringBuffer url = new StringBuffer();
        url.append(likeUrl.replace("{commentId}", "" + likeId));
        url.append("?token=");
        url.append(token);
        Log.e("Url params delete:", url.toString());
        String finalUrl = ContanctParamsUtil.genAdditionUrl(url.toString());
        Log.e("getCommentDislike", finalUrl + " commentId:" + likeId);
        OkHttpRequestDeleteHeader()
                .url(finalUrl)
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        seniorCallBack.onError(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseObjData response) {
                        // Success and failure both forward the data field, as the like request
                        // does.
                        if (response.code == 200) {
                            seniorCallBack.onResult(response.data);
                        } else {
                            seniorCallBack.onError(response.code, response.data);
                        }
                    }
                });
    }

    @Override
    public void getQiNiuUploadToken(String token, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        final String url = "https://api.learnhub.example/uploadToken";
        String allUrl = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getQiNiuUploadToken", allUrl);
        OkHttpRequestGetHeader()
                .url(allUrl + "&token=" + token)
                .build()
                .connTimeOut(30*1000)
                .execute(new BaseStringCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseStringData response) {
                        // BaseStringData carries the result string in data and the failure text in
                        // msg.
                        if (response.code == 200) {
                            seniorCallBack.onResult(response.data);
                        } else {
                            seniorCallBack.onError(response.code, response.msg);
                        }
                    }
                });
    }

    @Override
    public void uploadMedias(final int type, final String path, final String id, final String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {//上传图片
                    final UploadManager uploadManager = new UploadManager();
                    final List<UploadMedias> uploadMediasList = new ArrayList<>();
                    // The picture is scaled down and written to a new file before upload. The
                    // width and height passed to genPicUrl are read from the original file at
                    // path, not from the smaller copy.
                    Bitmap bitmap = PictureUtil.getSmallBitmap(path);
                    try {
                        final File file = PictureUtil.bitmapTofile(bitmap);
                        final String picurl = FileUtil.genPicUrl(id, FileUtil.getImageWidthHeight(path));
                        Log.e("picInfo", file.getName());
                        Log.e("picurl", picurl);
                        // picurl is the storage key, and the last null argument is Qiniu's
                        // optional upload options.
                        uploadManager.put(file, picurl, token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        // A missing info reports CODE_CONNECT_FAILED. A non-OK
                                        // info reports Qiniu's own status code and error text, so
                                        // a 401 from Qiniu becomes onError(401, info.error).
                                        if (info == null || !info.isOK()) {
                                            callBack.onError(info == null ? Config.CODE_CONNECT_FAILED : info.statusCode, info == null ? "连接失败:" : info.error);
                                            return;
                                        }
                                        UploadMedias uploadMedias = new UploadMedias(1, "http://cdn.learnhub.example/" + picurl);
                                        uploadMediasList.add(uploadMedias);
                                        callBack.onResult(uploadMediasList);
                                    }
                                }, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (type == 2) {//上传音频
                    final UploadManager uploadManager = new UploadManager();
                    final List<UploadMedias> uploadMediasList = new ArrayList<>();
                    // The audio file is uploaded as it is, with no conversion. Its key comes from
                    // genCommentVoiceUrl(id) alone, without any size information.
                    File file = new File(path);
                    final String voiceurl = FileUtil.genCommentVoiceUrl(id);
                    Log.e("voiceInfo", file.getName());
                    Log.e("voiceurl", voiceurl);
                    uploadManager.put(file, voiceurl, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    if (info == null || !info.isOK()) {
                                        callBack.onError(info == null ? Config.CODE_CONNECT_FAILED : info.statusCode, info == null ? "连接失败:" : info.error);
                                        return;
                                    }
                                    // Audio entries are tagged with media type 2 and use the same
                                    // CDN host plus key.
                                    UploadMedias uploadMedias = new UploadMedias(2, "http://cdn.learnhub.example/" + voiceurl);
                                    uploadMediasList.add(uploadMedias);
                                    callBack.onResult(uploadMediasList);
                                }
                            }, null);
                }
            }
        }).start();
    }

    @Override
    public void postBlogVote(long blogId, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String finalUrl = "https://api.learnhub.example/evaluates/blog/{blog_id}/vote";
        finalUrl = finalUrl.replace("{blog_id}", String.valueOf(blogId));//关键字替换
        finalUrl = String.format("%s?token=%s", finalUrl, token);//拼接参数
        finalUrl = ContanctParamsUtil.genAdditionUrl(finalUrl);
        Log.d(TAG, "postBlogVote: " + finalUrl);
        // The POST is built with OKHttpRequestPostHeader() and no content is set for it.
        OKHttpRequestPostHeader()
                .url(finalUrl)
                .build()
                .execute(new Callback<ResultBean<SimpleIdBean>>() {
                    @Override
                    public ResultBean<SimpleIdBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + json);
                            Type type = new TypeToken<ResultBean<SimpleIdBean>>() {}.getType();
                            return new Gson().fromJson(json, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<SimpleIdBean> response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                // On success the caller receives the parsed SimpleIdBean.
                                callBack.onResult(response.getData());
                            } else {
                                callBack.onError(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });

    }

    @Override
    public void deleteBlogVote(long voteId, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String finalUrl = "https://api.learnhub.example/evaluates/blog/{vote_id}";
        finalUrl = finalUrl.replace("{vote_id}", String.valueOf(voteId));
        finalUrl = String.format("%s?token=%s", finalUrl, token);//拼接参数
        finalUrl = ContanctParamsUtil.genAdditionUrl(finalUrl);
        Log.d(TAG, "deleteBlogVote: " + finalUrl);
        OkHttpRequestDeleteHeader()
                .url(finalUrl)
                .build()
                .execute(new Callback<ResultBean<Object>>() {
                    @Override
                    public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + json);
                            // The data type is Object because only the wrapper's code and message
                            // are used.
                            Type type = new TypeToken<ResultBean<Object>>() {}.getType();
                            return new Gson().fromJson(json, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Object> response) {
                        if (response == null) {
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            return;
                        }
                        if (response.getCode() == 200) {
                            // Here the whole ResultBean is passed on success, not getData(), so
                            // the caller receives the wrapper.
                            callBack.onResult(response);
                        } else {
                            callBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(final long blogId, final String score, final String token) {
        return Api.getInstance().apiService.postScoreToServer(blogId, new UploadScore(score), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<UploadScore>>io_main());
    }

    @Override
    public void postContinuousPraise(long blogId, final int praiseCount, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.learnhub.example/blogs/{blog_id}/blog_hearts".replace("{blog_id}", "" + blogId));
        url.append("?token=");
        url.append(token);
        String finalUrl = ContanctParamsUtil.genAdditionUrl(url.toString());
        Log.e("postContinuousPraise:", finalUrl);
        OkHttpRequestPostStringHeader()
                .url(finalUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadScore("" + praiseCount))))
                .build()
                .execute(new Callback<ResultBean<HeartBean>>() {
                    @Override
                    public ResultBean<HeartBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + json);
                            Type type = new TypeToken<ResultBean<HeartBean>>() {
                            }.getType();
                            return new Gson().fromJson(json, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // This failure path sends only the fixed connect-failed text, without
                            // the exception message.
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<HeartBean> response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                // On success the caller receives the parsed HeartBean.
                                seniorCallBack.onResult(response.getData());
                            } else {
                                seniorCallBack.onError(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });
    }
}
