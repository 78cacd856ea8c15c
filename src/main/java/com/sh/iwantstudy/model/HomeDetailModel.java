/*
 * Sends the network requests behind a post's detail screen: loading the post with or without a
 * token, deleting it, commenting, recording a view, adding or removing a favourite, reading
 * activity sign-up data and related discussions, and uploading comment images or voice clips to
 * Qiniu storage. Each request method puts an id into a path template, passes the URL through
 * genAdditionUrl, sends it with a request builder inherited from SeniorBaseModel, and gives the
 * data of a 200 response to the ICallBack it was passed. The class has no fields, so calls share
 * no state, and every result arrives asynchronously. The UploadMedias list that uploadMedias
 * returns is the same type postTieziComment takes as medias, so attachments can be uploaded first
 * and their CDN URLs then sent with the comment.
 */
package com.sh.iwantstudy.model;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.bean.upload.UploadPublishParams;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PictureUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class HomeDetailModel extends SeniorBaseModel implements IHomeDetailModel, ISpecialCollectionModel {

    @Override
    public void getData(final ICallBack callBack) {

    }

    /**
     * 展开帖子（带token）
     */
    @Override
    public void getContentWithToken(String contentId, String token, final ICallBack callBack) {
        // The id goes into the template before genAdditionUrl runs, but the token is appended
        // afterwards with '&', so genAdditionUrl never sees it. For example, contentId "15" gives
        // the path .../users/blogs/15/main.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/users/blogs/{contentId}/main"
                .replace("{contentId}", contentId));
        Log.e("getContentWithToken:", url + " |" + contentId + " |");
        OkHttpRequestGetHeader()
                .url(url + "&token=" + token)
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onResponse(BaseObjData response) {
                        // A 200 code sends response.data to onResult, and any other code sends the
                        // server's msg to onError.
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else
                            callBack.onError(response.msg);
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * 展开帖子
     *
     * @param contentId
     */
    @Override
    public void getContent(String contentId, final ICallBack callBack) {
        // Sends the same request as getContentWithToken, but on the path without /users and with
        // no token.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/blogs/{contentId}/main"
                .replace("{contentId}", contentId));
        Log.e("getContent:", url + " |" + contentId + " |");
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onResponse(BaseObjData response) {
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else
                            callBack.onError(response.msg);
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * 删除帖子
     */
    @Override
    public void deleteTiezi(String contentId, String token, final ICallBack callBack) {
        String url = "https://api.learnhub.example/blogs/{contentId}".replace("{contentId}", contentId);
        // Unlike getContentWithToken, the token is appended with '?' before genAdditionUrl runs,
        // so it is part of the string that method receives.
        url = ContanctParamsUtil.genAdditionUrl(url + "?token=" + token);
        Log.e("deleteTiezi:", url);
        OkHttpRequestDeleteHeader()
                .url(url)
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onResponse(BaseObjData response) {
                        // Only a 200 code calls back, and other codes reach neither onResult nor
                        // onError.
                        if (response.code == 200)
                            callBack.onResult(response.data);
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * 提交评论
     */
    @Override
    public void postTieziComment(String contentId, String token, String content
            , List<UploadMedias> medias, final ICallBack callBack) {
        String url = "https://api.learnhub.example/blogs/{contentId}/blog_comments".replace("{contentId}", contentId);
        url = ContanctParamsUtil.genAdditionUrl(url + "?token=" + token);
        Log.e("postTieziComment:", url);
        Gson gson = new Gson();
        // Gson serialises the text and the media list together as one UploadPublishParams object,
        // and genRequestBodyStr then takes that JSON string as input.
        UploadPublishParams postParams = new UploadPublishParams(content, medias);
        String jsonContent = gson.toJson(postParams);
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(jsonContent))
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onResponse(BaseObjData response) {
                        if (response.code == 200)
                            callBack.onResult(response.data);
                        else
                            callBack.onError(response.msg);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A transport failure reaches the caller as the exception message prefixed
                        // with 连接失败:.
                        callBack.onError("连接失败:" + e.getMessage());
                    }
                });
    }

    /**
     * 上传图片（type 0）或语音（type 1）
     */
    @Override
    public void uploadMedias(final int type, final String path, final String userId
            , final String token, final ICallBack callBack) {
        // Each call starts its own thread, so the bitmap and file work below runs off the caller's
        // thread. The upload itself finishes later in the completion handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Type 0 handles images and type 1 handles voice. For any other type the thread
                // ends without a callback.
                if (type == 0) {
                    UploadManager uploadManager = new UploadManager();
                    final List<UploadMedias> uploadMediasList = new ArrayList<>();
                    // The image is downscaled first, and the smaller bitmap is written to the file
                    // that gets uploaded.
                    Bitmap smallImageBitmap = PictureUtil.getSmallBitmap(path);
                    try {
                        File imageFile = PictureUtil.bitmapTofile(smallImageBitmap);
                        // The storage key is built from userId and the width and height read from
                        // the original file at path, not from the downscaled bitmap.
                        final String picurl = FileUtil.genPicUrl(userId,
                                FileUtil.getImageWidthHeight(path));
                        Log.e("picInfo", imageFile.getName());
                        Log.e("picurl", picurl);
                        // The token parameter is used here as the Qiniu upload token, and the null
                        // last argument sends the upload with no extra options.
                        uploadManager.put(imageFile, picurl, token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key,
                                                         ResponseInfo info,
                                                         JSONObject response) {
                                        // complete runs whatever the upload outcome; only a
                                        // successful upload reports the CDN URL.
                                        if (!info.isOK()) {
                                            callBack.onError(info.error);
                                            return;
                                        }
                                        uploadMediasList.add(new UploadMedias
                                                (0, "http://cdn.learnhub.example/" + picurl));
                                        // The static type List<UploadMedias> selects the
                                        // onResult(List<?>) overload. The list always holds
                                        // exactly one entry.
                                        callBack.onResult(uploadMediasList);
                                    }
                                }, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (type == 1) {
                    UploadManager uploadManager = new UploadManager();
                    final List<UploadMedias> uploadMediasList = new ArrayList<>();
                    // A voice file is uploaded as it is, with no conversion, under a key built
                    // only from userId.
                    final File mVoiceFile = new File(path);
                    final String voiceurl = FileUtil.genCommentVoiceUrl(userId);
                    Log.e("voiceInfo", mVoiceFile.getName());
                    Log.e("voiceurl", voiceurl);
                    uploadManager.put(mVoiceFile, voiceurl, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject response) {
                            if (!info.isOK()) {
                                callBack.onError(info.error);
                                return;
                            }
                            // The entry is tagged as media type 1, and its URL is built from the
                            // key in the same way as for images.
                            uploadMediasList.add(new UploadMedias(1,
                                    "http://cdn.learnhub.example/" + voiceurl));
                            callBack.onResult(uploadMediasList);
                        }
                    }, null);
                }
            }
        }).start();
    }

    /**
     * 记录帖子浏览
     */
    @Override
    public void postTiezLooked(String blogId, final ICallBack callBack) {
        // Records a view with no token, so the request is the same for every viewer.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/blogs/{blogId}/looked"
                .replace("{blogId}", blogId));
        Log.e("postTiezLooked:", url);
        // POSTs an empty string body, so all the information travels in the URL.
        OkHttpRequestPostStringHeader()
                .url(url)
                .content("")
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onResponse(BaseObjData response) {
                        if (response.code == 200)
                            callBack.onResult(response.data);
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * 获取活动报名信息
     */
    @Override
    public void getActivitySignUp(String blogId, String token, final ICallBack callBack) {
        String url = "https://api.learnhub.example/activitys/{blogId}".replace("{blogId}", blogId);
        url = ContanctParamsUtil.genAdditionUrl(url + "?token=" + token);
        Log.e("getActivitySignUp:", url);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .execute(new BaseCallBack() {
                    @Override
                    public void onResponse(BaseData response) {
                        if (response.code == 200)
                            callBack.onResult(response.data);
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * 获取相关讨论
     */
    @Override
    public void getTaolunList(String blogId, String page, String token, final ICallBack callBack) {
        StringBuffer sb = new StringBuffer();
        // TextUtils.isEmpty treats both null and "" as no token. With no token, blogId "42" and
        // page "2" give .../blogs/42/taoluns?page=2&size=10. With token t the result is
        // .../users/blogs/42/taoluns?page=2&size=10&token=t.
        if (!TextUtils.isEmpty(token)) {
            sb.append("https://api.learnhub.example/users/blogs/{blog_id}/taoluns"
                    .replace("{blog_id}", blogId));
            // The page size is fixed at 10, and page is inserted exactly as the caller passed it.
            sb.append("?page=" + page + "&size=10");
            sb.append("&token=");
            sb.append(token);
        } else {
            sb.append("https://api.learnhub.example/blogs/{blog_id}/taoluns"
                    .replace("{blog_id}", blogId));
            sb.append("?page=" + page + "&size=10");
        }
        String url = ContanctParamsUtil.genAdditionUrl(sb.toString());
        Log.e("getTaolunList:", url);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .execute(new BaseCallBack() {
                    @Override
                    public void onResponse(BaseData response) {
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * 收藏帖子
     */
    @Override
    public void getCollectionLikes(String contentId, String token, final ICallBack callBack) {
        // Adds a favourite by POSTing an empty body to the blog_collections list under the post.
        String url = "https://api.learnhub.example/blogs/{contentId}/blog_collections"
                .replace("{contentId}", contentId);
        url = ContanctParamsUtil.genAdditionUrl(url + "?token=" + token);
        Log.e("getCollectionLikes:", url);
        OkHttpRequestPostStringHeader()
                .url(url)
                .content("")
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onResponse(BaseObjData response) {
                        if (response.code == 200)
                            callBack.onResult(response.data);
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * 取消收藏帖子
     */
    @Override
    public void getCollectionDislike(String contentId, String token, final ICallBack callBack) {
        // Removes a favourite with a DELETE whose id sits directly under /blog_collections, not
        // under a post path.
        String url = "https://api.learnhub.example/blog_collections/{contentId}"
                .replace("{contentId}", contentId);
        url = ContanctParamsUtil.genAdditionUrl(url + "?token=" + token);
        Log.e("getCollectionDislike:", url);
        OkHttpRequestDeleteHeader()
                .url(url)
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onResponse(BaseObjData response) {
                        if (response.code == 200)
                            callBack.onResult(response.data);
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }
}
