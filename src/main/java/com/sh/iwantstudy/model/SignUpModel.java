/*
 * Handles activity sign-up and the submission of match works. It posts sign-up and work bodies,
 * reads a sign-up back, fetches an upload token, and uploads images or a video from local paths on
 * background threads. The two upload methods take an upload token and return lists of CDN URLs.
 * Every request method reports a server code of 200 through onResult and other outcomes through
 * onError. The only shared state is the count field, which uploadPicMedias resets and its upload
 * handlers increment.
 */
package com.sh.iwantstudy.model;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.BaseStringData;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.bean.upload.UploadPublishParams;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.sh.iwantstudy.utils.PictureUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * 报名
 */
public class SignUpModel extends SeniorBaseModel implements ISignUpModel {
    /**
     * Counts completed image uploads on this instance. uploadPicMedias reports when it equals the
     * list size, and uploadPicMedias resets it to zero at the start of each call.
     */
    int count = 0;

    /**
     * Posts a sign-up for activity actId. The baby map is always sent under the body key, and the
     * img and video keys are added only when urls and videoUrl are non-null.
     */
    @Override
    public void postActivitySignUp(String actId, String token, LinkedHashMap<String, String> baby, List<String> urls, String videoUrl, final IBaseModel.ICallBack callBack) {
        // actId fills the {extId} placeholder and the token is appended as the only query
        // parameter. genAdditionUrl is not applied here.
        String u = "https://api.edu-platform.example/activitys/{extId}/apply".replace("{extId}", actId);
        StringBuffer url = new StringBuffer();
        url.append(u);
        url.append("?token=").append(token);
        Log.e("postActivitySignUp:", u);
        String strJson = JsonUtil.getJsonSortBody(baby);
        Log.e("baby", strJson);
        StringBuffer stringBuffer = new StringBuffer();
        // The body takes one of four shapes: both non-null gives body, img and video; only
        // videoUrl gives body and video; only urls gives body and img; neither gives body alone.
        // Because the both-non-null case is taken first, at most one of the three inner blocks
        // runs, so the buffer holds a single object.
        if (videoUrl != null && urls != null) {
            String urlArr = JsonUtil.getJsonArrBody(urls);
            Log.e("urls", urlArr);
            stringBuffer.append("{");
            stringBuffer.append("\"").append("body").append("\":").append(strJson).append(",");
            stringBuffer.append("\"").append("img").append("\":").append(urlArr).append(",");
            stringBuffer.append("\"").append("video").append("\":\"").append(videoUrl).append("\"}");

        } else {
            if (videoUrl != null) {
                stringBuffer.append("{");
                stringBuffer.append("\"").append("body").append("\":").append(strJson).append(",");
                stringBuffer.append("\"").append("video").append("\":\"").append(videoUrl).append("\"}");
                Log.e("requesBody", stringBuffer.toString());
            }
            if (urls != null) {
                String urlArr = JsonUtil.getJsonArrBody(urls);
                Log.e("urls", urlArr);
                stringBuffer.append("{");
                stringBuffer.append("\"").append("body").append("\":").append(strJson).append(",");
                stringBuffer.append("\"").append("img").append("\":").append(urlArr).append("}");
                Log.e("requesBody", stringBuffer.toString());
            }
            if (videoUrl == null && urls == null) {
                stringBuffer.append("{");
                stringBuffer.append("\"").append("body").append("\":").append(strJson).append("}");
                Log.e("requesBody", stringBuffer.toString());
            }
        }

        // The hand-built JSON passes through genRequestBodyStr from SeniorBaseModel and is then
        // sent as the request content with a JSON UTF-8 media type.
        OkHttpRequestPostStringHeader()
                .url(url.toString())
                .mediaType(MediaType.parse("application/json; " + "charset=utf-8"))
                .content(genRequestBodyStr(stringBuffer.toString()))
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The caller hears of a network failure only when the exception carries a
                        // message. A null exception or a null message produces no callback at all.
                        if (null != e && null != e.getMessage()) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData response) {
                        // response.code is the application code from the parsed body. On 200 only
                        // response.data reaches the caller.
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.msg);
                            Log.e("response code", response.code + " " + response.msg);
                        }
                    }
                });
    }

    @Override
    public void getQiNiuUploadToken(String token, final IBaseModel.ICallBack callBack) {
        String u = ContanctParamsUtil.genAdditionUrl("https://api.edu-platform.example/uploadToken");
        Log.e("getQiNiuUploadToken", u);

        // The token is appended with an ampersand after genAdditionUrl has run. The connection
        // timeout is 1000 * 30 = 30000 ms.
        OkHttpRequestGetHeader()
                .url(u + "&token=" + token)
                .build()
                .connTimeOut(1000 * 30)
                .execute(new BaseStringCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (null != e && null != e.getMessage()) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseStringData response) {
                        // On success the caller receives the token string held in response.data.
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.msg);
                        }

                    }
                });
    }

    /**
     * For each local image, this compresses it, writes it to a file and uploads it under a key
     * built from userId and its size. It delivers the full list of CDN URLs only once every upload
     * has succeeded.
     */
    @Override
    public void uploadPicMedias(final List<String> listurl, final String userId, final String uploadType, final String token, final IBaseModel.ICallBack callBack) {
        // The reset happens before the worker starts, so counts from an earlier batch do not carry
        // over into this one.
        count = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> uploadMediasList = new ArrayList<String>();
                // Each pass only starts an upload. Completions arrive later through the handlers,
                // so the loop does not wait for any of them.
                for (int a = 0; a < listurl.size(); a++) {
                    String picurl;
                    UploadManager uploadManager = new UploadManager();
                    Bitmap newbitmap = null;
                    File file = null;
                    String path = listurl.get(a);
                    // The upload sends a reduced bitmap from PictureUtil.getSmallBitmap, not the
                    // original file at path.
                    newbitmap = PictureUtil.getSmallBitmap(path);

                    // If writing the bitmap to a file fails, the error is reported from this
                    // worker thread and run ends. Later images are then never started, while
                    // uploads already started still complete.
                    try {
                        file = PictureUtil.bitmapTofile(newbitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.onError("" + e.getMessage());
                        return;
                    }
                    // uploadType ACTIVITY selects the activity key scheme and any other value uses
                    // the general picture key. Both take the dimensions of the original image at
                    // path, not of the reduced bitmap.
                    if (uploadType.equals("ACTIVITY")) {
                        picurl = FileUtil.genActivityPicUrl(userId, FileUtil.getImageWidthHeight(listurl.get(a)));
                    } else {
                        picurl = FileUtil.genPicUrl(userId, FileUtil.getImageWidthHeight(listurl.get(a)));
                    }
                    Log.e("picInfo", file.getName());
                    Log.e("picurl", picurl);
                    uploadManager.put(file, picurl, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // A failed upload reports the upload error text and is not counted.
                            if (!info.isOK()) {
                                callBack.onError("" + info.error);
                                return;
                            }
                            // With three paths, onResult fires only on the third successful
                            // completion. If any upload fails, count stops short of the size and
                            // onResult never fires for this batch.
                            count++;

                            // The public URL is a fixed CDN host plus the storage key. Entries are
                            // added as uploads complete, so list order follows completion order
                            // rather than the order of listurl.
                            String imgurl = "http://cdn.edu-platform.example/" + picurl;
                            uploadMediasList.add(imgurl);
                            if (count == listurl.size()) {
                                Log.e("uploadMediasList", uploadMediasList.size() + "");
                                callBack.onResult(uploadMediasList);
                            }
                        }
                    }, null);
                    //释放bitmap
                    if (newbitmap != null) {
                        // put has already been given the file, so the bitmap it was written from
                        // can be released here.
                        newbitmap.recycle();
                    }
                }
            }
        }).start();
    }

    /**
     * Uploads one video read from the local path videourl on a background thread and delivers a
     * one-element list holding its CDN URL.
     */
    @Override
    public void uploadVideoMedias(final String videourl, final String widthAndHeight, final String userId, final String token, final IBaseModel.ICallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> uploadMediasList = new ArrayList<String>();
                UploadManager uploadManager = new UploadManager();
                //视频
                File file1 = new File(videourl);
                // The storage key is derived from userId and the video's widthAndHeight.
                final String url = FileUtil.genVideoUrl(userId, widthAndHeight);
                Log.e("viedeoInfo", "videoInfo=" + file1.getName());
                Log.e("url", "videoUrl=" + url);
                uploadManager.put(file1, url, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                Log.e("video", "视频上传成功");
                                // On success the list holds exactly the one CDN URL. On failure
                                // the upload error text is passed instead.
                                if (info.isOK()) {
                                    String videoUrl = "http://cdn.edu-platform.example/" + url;
                                    uploadMediasList.add(videoUrl);
                                    callBack.onResult(uploadMediasList);
                                } else {
                                    callBack.onError("" + info.error);
                                }
                            }
                        }, null);
            }
        }).start();
    }

    /**
     * Reads the sign-up for activity actId from the same endpoint that postActivitySignUp posts
     * to, using GET with a 30000 ms connection timeout. As in the sign-up post, the URL is not
     * passed through genAdditionUrl.
     */
    @Override
    public void getActivityResult(String actId, String token, IBaseModel.ICallBack callBack) {
        String u = "https://api.edu-platform.example/activitys/{extId}/apply".replace("{extId}", actId);
        StringBuffer url = new StringBuffer();
        url.append(u);
        url.append("?token=").append(token);
        Log.e("getActivityResult", "getActivityResult=" + u);
        OkHttpRequestGetHeader()
                .url(url.toString())
                .build()
                .connTimeOut(1000 * 30)
                .execute(new BaseCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (null != e && null != e.getMessage()) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseData response) {
                        // Here response.data is handed on exactly as BaseData parsed it.
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.msg);
                            Log.e("response code", response.code + " " + response.msg);
                        }
                    }
                });

    }

    @Override
    public void postMatchMedias(String text, List<UploadMedias> uploadMedias, int[] workTypes, String evaluateApplyId, String token, final IBaseModel.ICallBack callBack) {
        // evaluateApplyId fills the placeholder, then the token is appended and genAdditionUrl is
        // applied to the whole string.
        String u = "https://api.edu-platform.example/evaluateapply/{evaluate_apply_id}/work".replace("{evaluate_apply_id}", evaluateApplyId);
        String url = ContanctParamsUtil.genAdditionUrl(u + "?token=" + token);
        // This logs the URL as it was before the token and genAdditionUrl were added.
        Log.e("postMatchMedias", "postMatchMedias=" + u);
        UploadPublishParams uploadPublishParams = new UploadPublishParams(text, uploadMedias, workTypes);
        Gson gson = new Gson();
        // The body is the Gson serialization of text, the media list and the work types.
        String requestBody = gson.toJson(uploadPublishParams);
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; " + "charset=utf-8"))
                .content(genRequestBodyStr(requestBody))
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (null != e && null != e.getMessage()) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData response) {
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.msg);
                            Log.e("response code", response.code + " " + response.msg);
                        }
                    }
                });

    }
}
