/*
 * Network model for a content feature set: it loads home page post lists, banners and match lists,
 * posts votes, scores, heart counts and work votes, and handles topic follows and match progress.
 * Twelve methods build a URL by hand, pass it through ContanctParamsUtil.genAdditionUrl, send it
 * with the inherited OkHttp request helpers and report to an ISeniorCallBack: onResult with the
 * data when the body's code is 200, onError otherwise. Ten of those twelve parse the JSON body
 * themselves into a ResultBean with Gson. The other five methods return an Observable from
 * Api.getInstance().apiService, passed through RxSchedulers.io_main(), and leave subscription to
 * the caller. The class holds no fields, so calls share no state and may come in any order.
 */
package com.sh.iwantstudy.contract.commonnew;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadVoteParams;
import com.sh.iwantstudy.bean.upload.UploadWorkVote;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseCallBack;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import rx.Observable;

/**
 * Implements the Model side of CommonActionContract on top of SeniorBaseModel, whose
 * OkHttpRequestGetHeader, OkHttpRequestPostStringHeader and genRequestBodyStr helpers start every
 * hand-built request in this class.
 */
public class CommonActionModel extends SeniorBaseModel implements CommonActionContract.Model {

    /**
     * Loads one page of the hot post list. With page 2, size 10 and token t, the string handed to
     * genAdditionUrl is .../index/blog/hot?token=t&page=2&size=10. The parsed list goes to
     * onResult, and a body whose code is not 200 goes to onError with that code and message.
     */
    @Override
    public void getHomePageHotData(int page, int size, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        final String actionUrl = ContanctParamsUtil.genAdditionUrl(new StringBuffer()
                .append("https://api.learnhub.example/index/blog/hot")
                .append("?token=").append(token)
                .append("&page=").append(page)
                .append("&size=").append(size).toString());
        Log.e("getHomePageNewData:", actionUrl);
        // The connect timeout is 30000 milliseconds. The value returned by parseNetworkResponse is
        // what onResponse receives, so a null return there reaches onResponse as null.
        OkHttpRequestGetHeader().url(actionUrl).build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<List<HomePageCommonBean>>>() {
                    @Override
                    public ResultBean<List<HomePageCommonBean>> parseNetworkResponse(Response response) throws Exception {
                        // Only an HTTP 200 status is parsed. Any other status returns null instead
                        // of reading the body.
                        if (response.code() == 200) {
                            // OkHttp's string() reads the whole body and can be used once per
                            // response, so the text is kept in a local and reused for both the log
                            // and Gson.
                            String string = response.body().string();
                            Log.e("getHomePageNewData", "parseNetworkResponse: " + string);
                            // The anonymous TypeToken subclass keeps the full generic type
                            // ResultBean<List<HomePageCommonBean>>, which Gson needs so the list
                            // elements become HomePageCommonBean objects rather than generic maps.
                            Type type = new TypeToken<ResultBean<List<HomePageCommonBean>>>() {
                            }.getType();
                            // Gson returns null for an empty body and throws from here on
                            // malformed JSON, so an HTTP 200 with no content also reaches
                            // onResponse as null.
                            ResultBean<List<HomePageCommonBean>> resultBean = new Gson().fromJson(string, type);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // An error whose exception or message is null is not passed on to the
                        // callback. Otherwise the call is cancelled and the callback gets
                        // Config.CODE_CONNECT_FAILED with a fixed prefix followed by the exception
                        // message.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<List<HomePageCommonBean>> bean) {
                        // A null bean, from a non-200 HTTP status or an empty body, ends here with
                        // no callback, so a caller waiting on this request receives neither a
                        // result nor an error.
                        if (bean == null) return;
                        // The code inside the JSON body decides success, separately from the HTTP
                        // status already checked in parseNetworkResponse. getData() is forwarded
                        // exactly as parsed.
                        if (bean.getCode() == 200) {
                            seniorCallBack.onResult(bean.getData());
                        } else {
                            seniorCallBack.onError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as getHomePageHotData, but for one tag. With tagId 5, page 1, size 20 and token t,
     * the query reads ?tagId=5&page=1&size=20&token=t, and the parse and callback steps are the
     * same.
     */
    @Override
    public void getHomePageTagData(int tagId, int page, int size, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        final String actionUrl = ContanctParamsUtil.genAdditionUrl(new StringBuffer()
                .append("https://api.learnhub.example/index/blog/tag")
                .append("?tagId=").append(tagId)
                .append("&page=").append(page)
                .append("&size=").append(size)
                .append("&token=").append(token).toString());
        Log.e("getHomePageTagData:", actionUrl);
        OkHttpRequestGetHeader().url(actionUrl).build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<List<HomePageCommonBean>>>() {
                    @Override
                    public ResultBean<List<HomePageCommonBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.e("getHomePageNewData", "parseNetworkResponse: " + string);
                            Type type = new TypeToken<ResultBean<List<HomePageCommonBean>>>() {
                            }.getType();
                            ResultBean<List<HomePageCommonBean>> resultBean = new Gson().fromJson(string, type);
                            return resultBean;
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
                    public void onResponse(ResultBean<List<HomePageCommonBean>> bean) {
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            seniorCallBack.onResult(bean.getData());
                        } else {
                            seniorCallBack.onError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Like the tag list, but the caller supplies the whole endpoint in baseUrl, and this method
     * appends ?page=...&size=...&token=... straight onto it. baseUrl must therefore carry no query
     * string of its own. For baseUrl .../x, page 0, size 10 and token t, the text before
     * genAdditionUrl is .../x?page=0&size=10&token=t.
     */
    @Override
    public void getHomePageMineData(String baseUrl, int page, int size, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        final String actionUrl = ContanctParamsUtil.genAdditionUrl(new StringBuffer()
                .append(baseUrl)
                .append("?page=").append(page)
                .append("&size=").append(size)
                .append("&token=").append(token).toString());
        Log.e("getHomePageMineData:", actionUrl);
        OkHttpRequestGetHeader().url(actionUrl).build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<List<HomePageCommonBean>>>() {
                    @Override
                    public ResultBean<List<HomePageCommonBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.e("getHomePageNewData", "parseNetworkResponse: " + string);
                            Type type = new TypeToken<ResultBean<List<HomePageCommonBean>>>() {
                            }.getType();
                            ResultBean<List<HomePageCommonBean>> resultBean = new Gson().fromJson(string, type);
                            return resultBean;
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
                    public void onResponse(ResultBean<List<HomePageCommonBean>> bean) {
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            seniorCallBack.onResult(bean.getData());
                        } else {
                            seniorCallBack.onError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    /**
     * for topic follow
     */
    @Override
    public Observable<ResultBean<SimpleIdBean>> postTopicFollow(long id, String token) {
        // Sends the topic id and token along with the fixed platform and version strings that each
        // Observable method here adds. The stream is passed through RxSchedulers.io_main() before
        // the caller gets it.
        return Api.getInstance().apiService
                .postTopicFollow(id, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * for cancel topic follow
     */
    @Override
    public Observable<ResultBean> deleteTopicFollow(long topicId, long followId, String token) {
        // Only followId and the token reach the service. The topicId parameter is not sent.
        return Api.getInstance().apiService
                .deleteTopicFollow(followId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * 提交投票
     */
    @Override
    public void postVoteResult(String token, long id, List<Long> idArray, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // The vote id is turned into text by appending it to an empty buffer, and that text
        // replaces the {voteId} placeholder. For example, id 42 gives .../vote/42. The token is
        // then added as the only query parameter before genAdditionUrl.
        String voteId = new StringBuffer().append("").append(id).toString();
        String temUrl = "https://api.learnhub.example/vote/{voteId}".replace("{voteId}", voteId);
        final String actionUrl = ContanctParamsUtil.genAdditionUrl(new StringBuffer()
                .append(temUrl)
                .append("?token=").append(token).toString());
        Log.e("postVoteResult:", actionUrl);
        // The chosen option ids travel in the JSON body. idArray is wrapped in UploadVoteParams,
        // serialized by Gson, passed through genRequestBodyStr and sent as UTF-8 JSON. The reply
        // arrives through BaseCallBack as a BaseData, whose code, msg and data fields drive the
        // callback.
        OkHttpRequestPostStringHeader().url(actionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadVoteParams(idArray))))
                .build()
                .connTimeOut(30000L)
                .execute(new BaseCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseData data) {
                        // A data.code of 200 passes data.data to onResult. Any other code passes
                        // the server's code and msg to onError.
                        if (data.code == 200) {
                            callBack.onResult(data.data);
                        } else {
                            callBack.onError(data.code, data.msg);
                        }
                    }
                });
    }

    /**
     * 获取作品详情（有token时带token）
     */
    @Override
    public void getVoteContent(long id, String token, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // Picks the endpoint by login state. A non-empty token selects the users/blogs path and
        // adds the token. A null or empty token, which TextUtils.isEmpty treats alike, selects the
        // public blogs path and sends no token.
        String actionUrl;
        if (!TextUtils.isEmpty(token)) {
            String contentId = new StringBuffer().append("").append(id).toString();
            String tmpUrl = "https://api.learnhub.example/users/blogs/{contentId}/main".replace("{contentId}", contentId);
            // Here the token is joined with & after genAdditionUrl has run, rather than being
            // built in before it as in the other methods, so it is always the last parameter of
            // the final URL. For id 42 and token t, the path given to genAdditionUrl is
            // .../users/blogs/42/main.
            actionUrl = ContanctParamsUtil.genAdditionUrl(tmpUrl) + "&token=" + token;
            Log.e("getContentWithToken:", actionUrl);
        } else {
            String contentId = new StringBuffer().append("").append(id).toString();
            String tmpUrl = "https://api.learnhub.example/blogs/{contentId}/main".replace("{contentId}", contentId);
            actionUrl = ContanctParamsUtil.genAdditionUrl(tmpUrl);
            Log.e("getContent:", actionUrl);
        }

        // Both branches share this one request. BaseObjCallBack supplies a BaseObjData, whose data
        // is forwarded on code 200; otherwise its code and msg go to onError.
        OkHttpRequestGetHeader().url(actionUrl).build()
                .connTimeOut(30000L)
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
                            callBack.onResult(data.data);
                        } else {
                            callBack.onError(data.code, data.msg);
                        }
                    }
                });
    }

    /**
     * 打分
     */
    @Override
    public void postScoreToServer(long contentId, String score, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // The blog id is turned into text with Long.toString and fills the {blog_id} placeholder.
        // For example, contentId 42 with token t gives .../blogs/42/blog_grades?token=t before
        // genAdditionUrl.
        String temBlogId = "".concat(Long.toString(contentId));
        String tmpUrl = "https://api.learnhub.example/blogs/{blog_id}/blog_grades".replace("{blog_id}", temBlogId);
        final String actionUrl = ContanctParamsUtil.genAdditionUrl(new StringBuffer()
                .append(tmpUrl)
                .append("?token=").append(token).toString());
        Log.e("postScoreToServer:", actionUrl);
        // The score string is wrapped in UploadScore and posted as JSON. No connTimeOut is set on
        // this call, unlike the GET methods, so it uses the library's own timeout.
        OkHttpRequestPostStringHeader().url(actionUrl).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadScore(score))))
                .build()
                .execute(new Callback<ResultBean<UploadScore>>() {
                    // Reads the reply as ResultBean<UploadScore>, the same type as the request
                    // body, and returns null for any HTTP status other than 200.
                    @Override
                    public ResultBean<UploadScore> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String responseBodyStr = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + responseBodyStr);
                            Type type = new TypeToken<ResultBean<UploadScore>>() {
                            }.getType();
                            ResultBean<UploadScore> resultBean = new Gson().fromJson(responseBodyStr, type);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // The failure reported here carries only the fixed prefix, without the
                            // exception message, although the message is still logged just above.
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<UploadScore> bean) {
                        // A null bean produces no callback. Otherwise the body code chooses
                        // between onResult with the data and onError with the server's code and
                        // message.
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                seniorCallBack.onResult(bean.getData());
                            } else {
                                seniorCallBack.onError(bean.getCode(), bean.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void postContinuousPraise(long blog_id, int heartNum, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // Posts a heart count for a blog, using the same URL pattern as scoring but with the
        // blog_hearts path. For example, blog_id 42 with token t gives
        // .../blogs/42/blog_hearts?token=t.
        String temBlogId = "".concat(Long.toString(blog_id));
        String tmpUrl = "https://api.learnhub.example/blogs/{blog_id}/blog_hearts".replace("{blog_id}", temBlogId);
        final String actionUrl = ContanctParamsUtil.genAdditionUrl(new StringBuffer()
                .append(tmpUrl)
                .append("?token=").append(token).toString());
        Log.e("postContinuousPraise:", actionUrl);

        // The heart count goes through the same UploadScore wrapper used for scores, turned into
        // text first, so heartNum 3 becomes the string "3". The reply is read as
        // ResultBean<HeartBean> rather than UploadScore.
        OkHttpRequestPostStringHeader().url(actionUrl).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadScore("" + heartNum))))
                .build()
                .execute(new Callback<ResultBean<HeartBean>>() {
                    @Override
                    public ResultBean<HeartBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String responseBodyStr = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + responseBodyStr);
                            Type type = new TypeToken<ResultBean<HeartBean>>() {
                            }.getType();
                            ResultBean<HeartBean> resultBean = new Gson().fromJson(responseBodyStr, type);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<HeartBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                seniorCallBack.onResult(bean.getData());
                            } else {
                                seniorCallBack.onError(bean.getCode(), bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 投票接口
     */
    @Override
    public void postWorkVoteInHomeList(long blogId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // The blog id travels in the JSON body as an UploadWorkVote rather than in the path, so
        // the URL holds only the token.
        final String actionUrl = ContanctParamsUtil.genAdditionUrl(new StringBuffer()
                .append("https://api.learnhub.example/index/blog/work/vote")
                .append("?token=").append(token).toString());
        Log.e("postWorkVoteInHomeList:", actionUrl);

        // Same post shape as scoring and heart counts, also with no connTimeOut set. The reply is
        // parsed as ResultBean<WorkVoteBean>.
        OkHttpRequestPostStringHeader().url(actionUrl).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadWorkVote(blogId))))
                .build()
                .execute(new Callback<ResultBean<WorkVoteBean>>() {
                    @Override
                    public ResultBean<WorkVoteBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String responseBodyStr = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + responseBodyStr);
                            Type type = new TypeToken<ResultBean<WorkVoteBean>>() {
                            }.getType();
                            ResultBean<WorkVoteBean> resultBean = new Gson().fromJson(responseBodyStr, type);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<WorkVoteBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                seniorCallBack.onResult(bean.getData());
                            } else {
                                seniorCallBack.onError(bean.getCode(), bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 展示首页热门精选banner
     */
    @Override
    public void getHotBanner(final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // The hot banner takes no parameters. The fixed endpoint goes to genAdditionUrl with no
        // query string of its own, and no token is sent.
        final String actionUrl = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/Ad/hot_top");
        Log.e("getHotBanner:", actionUrl);

        OkHttpRequestGetHeader().url(actionUrl)
                .build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<List<BannerBean>>>() {
                    @Override
                    public ResultBean<List<BannerBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String responseBodyStr = response.body().string();
                            Log.e("getHotBanner", "parseNetworkResponse: " + responseBodyStr);
                            Type type = new TypeToken<ResultBean<List<BannerBean>>>() {
                            }.getType();
                            ResultBean<List<BannerBean>> resultBean = new Gson().fromJson(responseBodyStr, type);
                            return resultBean;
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
                    public void onResponse(ResultBean<List<BannerBean>> bean) {
                        // Like the posts above, a null bean, which a non-200 HTTP status from
                        // parseNetworkResponse produces, is ignored without any callback.
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            seniorCallBack.onResult(bean.getData());
                        } else {
                            seniorCallBack.onError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 展示各大分区顶部banner
     */
    @Override
    public void getTagBanner(int Id, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // The tag id fills the {tagId} placeholder by string concatenation, so Id 3 gives
        // .../Ad/tag_top/3. Parsing and callbacks match getHotBanner, including its log tag.
        String tmpUrl = "https://api.learnhub.example/Ad/tag_top/{tagId}".replace("{tagId}", "" + Id);
        final String actionUrl = ContanctParamsUtil.genAdditionUrl(tmpUrl);
        Log.e("getTagBanner:", actionUrl);

        OkHttpRequestGetHeader().url(actionUrl)
                .build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<List<BannerBean>>>() {
                    @Override
                    public ResultBean<List<BannerBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String responseBodyStr = response.body().string();
                            Log.e("getHotBanner", "parseNetworkResponse: " + responseBodyStr);
                            Type type = new TypeToken<ResultBean<List<BannerBean>>>() {
                            }.getType();
                            ResultBean<List<BannerBean>> resultBean = new Gson().fromJson(responseBodyStr, type);
                            return resultBean;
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
                    public void onResponse(ResultBean<List<BannerBean>> bean) {
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            seniorCallBack.onResult(bean.getData());
                        } else {
                            seniorCallBack.onError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 展示wd顶部banner
     */
    @Override
    public void getMineBanner(String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // Unlike the hot and tag banners, this banner request sends the token, as its only query
        // parameter.
        final String actionUrl = ContanctParamsUtil.genAdditionUrl(new StringBuffer()
                .append("https://api.learnhub.example/Ad/wd_top")
                .append("?token=").append(token).toString());
        Log.e("getMineBanner:", actionUrl);

        OkHttpRequestGetHeader().url(actionUrl)
                .build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<List<BannerBean>>>() {
                    @Override
                    public ResultBean<List<BannerBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String responseBodyStr = response.body().string();
                            Log.e("getHotBanner", "parseNetworkResponse: " + responseBodyStr);
                            Type type = new TypeToken<ResultBean<List<BannerBean>>>() {
                            }.getType();
                            ResultBean<List<BannerBean>> resultBean = new Gson().fromJson(responseBodyStr, type);
                            return resultBean;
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
                    public void onResponse(ResultBean<List<BannerBean>> bean) {
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            seniorCallBack.onResult(bean.getData());
                        } else {
                            seniorCallBack.onError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Topic Recommend
     */
    @Override
    public Observable<ResultBean<List<TopicCommonBean>>> getTopicRecommend(String token) {
        // Only the token and the fixed platform and version values go to getHotTopicRecommend. The
        // list type of the result comes from that service method.
        return Api.getInstance().apiService
                .getHotTopicRecommend(token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public void getMineMatch(String userNum, String token, int page, int size, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // userNum is inserted into the path as is, by concatenation, so a null userNum becomes the
        // text null. For example, userNum 1001, token t, page 1 and size 10 give
        // .../blogs/user/1001/bisaiinfo?token=t&page=1&size=10.
        String tmpUrl = "https://api.learnhub.example/blogs/user/{user_number}/bisaiinfo".replace("{user_number}", "" + userNum);
        final String actionUrl = ContanctParamsUtil.genAdditionUrl(new StringBuffer()
                .append(tmpUrl)
                .append("?token=").append(token)
                .append("&page=").append(page)
                .append("&size=").append(size).toString());
        Log.e("getMineMatch:", actionUrl);

        OkHttpRequestGetHeader().url(actionUrl)
                .build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<List<MatchNewBean>>>() {
                    @Override
                    public ResultBean<List<MatchNewBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String responseBodyStr = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + responseBodyStr);
                            Type type = new TypeToken<ResultBean<List<MatchNewBean>>>() {
                            }.getType();
                            ResultBean<List<MatchNewBean>> resultBean = new Gson().fromJson(responseBodyStr, type);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // As in the post methods, the connect failure reported to the callback
                            // carries only the prefix, not the exception message.
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<List<MatchNewBean>> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                seniorCallBack.onResult(bean.getData());
                            } else {
                                seniorCallBack.onError(bean.getCode(), bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 查询比赛进度
     */
    @Override
    public Observable<ResultBean<List<MatchProgressBean>>> getMatchProgress(String token) {
        // Sends its parameters as a map rather than as separate arguments. The map holds the token
        // plus the fixed platform and version values, and a null token is put in as is.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        // The map is handed to getMatchProgress, and the resulting stream is passed through
        // io_main like the other Observable methods.
        return Api.getInstance().apiService
                .getMatchProgress(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 广告接口 通用版，extId 为 0 时不传
     */
    @Override
    public Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long extId) {
        // With position p and extId 0, the map holds position, platform and version. With extId 7
        // it also holds extId as the string "7".
        HashMap<String, String> params = new HashMap<>();
        params.put("position", position);
        if (extId != 0) {
            params.put("extId", "" + extId);
        }
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        return Api.getInstance().apiService
                .getCommonBannerV2(params)
                .compose(RxSchedulers.io_main());
    }
}
