/*
 * Blog vote and comment requests: voting on a blog, removing a vote, liking and unliking a
 * comment, replying to a comment and deleting one. The two vote methods build their URL from a
 * template and parse a typed ResultBean themselves. The comment methods reuse BaseObjCallBack,
 * whose BaseObjData exposes code, data and msg as fields. Every URL passes through
 * ContanctParamsUtil.genAdditionUrl. Results return through the caller's ICallBack, with onResult
 * used for a JSON code of 200.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.bean.upload.UploadPublishParams;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * 点赞与评论的Model
 */

public class BlogsAllModel extends SeniorBaseModel implements IBlogsAllModel {
    private static final String TAG = "BAM";

    @Override
    public void getData(ICallBack iCallBack) {

    }

    @Override
    public void postBlogVote(long id, String token, final ICallBack callBack) {
        // The blog id fills the path, then the token is appended as a query. For example, id 7 and
        // token t1 give blog/7/vote?token=t1.
        String src = "https://api.5151study.com/evaluates/blog/{blog_id}/vote";
        String replaceStr = src.replace("{blog_id}", String.valueOf(id));
        String url = ContanctParamsUtil.genAdditionUrl(String.format("%s?token=%s", replaceStr, token));
        Log.d(TAG, "postBlogVote: " + url);
        // POST from OKHttpRequestPostHeader with no body set here. The reply is parsed as
        // ResultBean<SimpleIdBean> only when the HTTP status is 200.
        OKHttpRequestPostHeader().url(url).build().execute(new Callback<ResultBean<SimpleIdBean>>() {
            @Override
            public ResultBean<SimpleIdBean> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String str = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    Type type = new TypeToken<ResultBean<SimpleIdBean>>() {
                    }.getType();
                    return new Gson().fromJson(str, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // Only an exception that carries a message is reported. The call is cancelled
                // first, and the caller then gets the message prefixed with the connection-failure
                // text.
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean<SimpleIdBean> incomeBeanResultBean) {
                // A null bean (non-200 status or empty body) ends here without a callback.
                // Otherwise the envelope code picks onResult with the SimpleIdBean or onError with
                // the message.
                if (incomeBeanResultBean != null) {
                    if (incomeBeanResultBean.getCode() == 200) {
                        callBack.onResult(incomeBeanResultBean.getData());
                    } else {
                        callBack.onError(incomeBeanResultBean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void deleteBlogVote(long id, String token, final ICallBack callBack) {
        // The id fills the {vote_id} segment, and the request is a DELETE on that path with the
        // token as a query parameter.
        String src = "https://api.5151study.com/evaluates/blog/{vote_id}";
        String replaceStr = src.replace("{vote_id}", String.valueOf(id));
        String url = ContanctParamsUtil.genAdditionUrl(String.format("%s?token=%s", replaceStr, token));
        Log.d(TAG, "deleteBlogVote: " + url);
        OkHttpRequestDeleteHeader().url(url).build().execute(new Callback<ResultBean<Object>>() {
            @Override
            public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String str = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    // With Object as the payload type, Gson reads data into whatever generic JSON
                    // shape arrives, such as a map, list, number or string.
                    Type type = new TypeToken<ResultBean<Object>>() {
                    }.getType();
                    return new Gson().fromJson(str, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean<Object> response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // Unlike postBlogVote, the whole ResultBean is handed to onResult, not
                        // just its data.
                        callBack.onResult(response);
                    } else {
                        callBack.onError(response.getMessage());
                    }
                }
            }
        });

    }

    /**
     * 获取评论点赞
     *
     * @param baseUrl  路径
     * @param id       评论ID
     * @param token
     * @param callBack
     */
    @Override
    public void getCommentLikes(String baseUrl, long id, String token, final ICallBack callBack) {
        // baseUrl must already be the complete request URL. In this method id appears only in the
        // log line, and token is not added to the URL.
        String url = ContanctParamsUtil.genAdditionUrl(baseUrl);
        Log.e("getCommentLikes", url + " commentId:" + id);
        PostStringBuilder builder = OkHttpRequestPostStringHeader();
        builder.url(url);
        // The POST is sent with an empty string as its body, and no mediaType call is made.
        builder.content("");
        builder.build().execute(new BaseObjCallBack() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseObjData response) {
                // Only a JSON code of 200 reaches the caller, through onResult with
                // BaseObjData.data. Other codes produce no callback.
                if (response.code == 200) {
                    callBack.onResult(response.data);
                }
            }
        });
    }

    /**
     * 取消评论点赞
     *
     * @param baseUrl  路径
     * @param id       评论likeID
     * @param token
     * @param callBack
     */
    @Override
    public void getCommentDislike(String baseUrl, long id, String token, final ICallBack callBack) {
        // As with getCommentLikes, the request URL comes only from baseUrl, and id appears only in
        // the log.
        String url = ContanctParamsUtil.genAdditionUrl(baseUrl);
        Log.e("getCommentDislike", url + " commentId:" + id);

        // DELETE on the given URL, parsed into BaseObjData by the shared callback.
        OkHttpRequestDeleteHeader().url(url).build().execute(new BaseObjCallBack() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseObjData response) {
                if (response.code == 200) {
                    callBack.onResult(response.data);
                }
            }
        });
    }

    /**
     * 发布评论回复
     *
     * @param blog_content_id
     * @param blog_comment_id
     * @param token
     * @param content
     * @param medias
     * @param callBack
     */
    @Override
    public void postCommentReply(String blog_content_id, String blog_comment_id, String token, String content, List<UploadMedias> medias, final ICallBack callBack) {

        // The reply text and media list are wrapped in UploadPublishParams and serialized with
        // Gson to form the JSON body.
        UploadPublishParams sendMsgs = new UploadPublishParams(content, medias);
        Gson gson = new Gson();
        String param = gson.toJson(sendMsgs);
        String url = "https://api.5151study.com/blogs/{contentId}/blog_comments/{commentId}";
        // Both ids replace their placeholders as given. For example, content 12 and comment 34
        // give blogs/12/blog_comments/34, after which ?token= and the token are appended.
        url = url.replace("{contentId}", blog_content_id);
        url = url.replace("{commentId}", blog_comment_id);
        String baseUrl = ContanctParamsUtil.genAdditionUrl(url + "?token=" + token);
        Log.e("postCommentReply", baseUrl);
        PostStringBuilder builder = OkHttpRequestPostStringHeader();
        // Marks the body as UTF-8 JSON. genRequestBodyStr wraps the Gson string before it is set
        // as the content.
        builder.mediaType(MediaType.parse("application/json; charset=utf-8"));

        builder.url(baseUrl);
        builder.content(genRequestBodyStr(param));

        builder.build().execute(new BaseObjCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Here every transport failure is passed to the caller, prefixed with the
                // connection-failure text.
                callBack.onError("连接失败:" + e.getMessage());
            }

            @Override
            public void onResponse(BaseObjData response) {
                // Code 200 hands data to onResult. Any other code passes msg to onError.
                if (response.code == 200) {
                    callBack.onResult(response.data);
                } else {
                    callBack.onError(response.msg);
                }
            }
        });

    }

    /**
     * 删除评论
     *
     * @param comment_id
     * @param token
     * @param callBack
     */
    @Override
    public void deleteComment(String comment_id, String token, final ICallBack callBack) {
        // comment_id fills the path, and the token is appended as a query parameter for the
        // DELETE.
        String url = "https://api.5151study.com/blog_comments/{commentId}";
        url = url.replace("{commentId}", comment_id);
        String baseUrl = ContanctParamsUtil.genAdditionUrl(url + "?token=" + token);
        Log.e("deleteComment", baseUrl);
        OkHttpRequestDeleteHeader().url(baseUrl).build().execute(new BaseObjCallBack() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseObjData response) {
                // As in the like methods, only code 200 leads to a callback.
                if (response.code == 200) {
                    callBack.onResult(response.data);
                }
            }
        });
    }
}
