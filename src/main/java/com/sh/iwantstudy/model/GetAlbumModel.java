/*
 * Manages a user's photo album: it lists album pages, fetches a Qiniu upload token, uploads local
 * images to Qiniu storage, registers image URLs with the server and deletes album entries.
 * uploadMedias needs a Qiniu upload token and yields CDN URLs, and postAlbum posts a list of URLs
 * one request at a time. The HTTP calls go through the inherited builders with a 30-second connect
 * timeout. Only uploadMedias runs on its own thread, and it tracks progress in the count field.
 */
package com.sh.iwantstudy.model;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.BaseStringData;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.upload.UploadPublishParams;
import com.sh.iwantstudy.senior.SeniorBaseModel;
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

public class GetAlbumModel extends SeniorBaseModel implements IGetAlbumModel {
    private static final String TAG = "GetAlbumModel";
    /**
     * Counts successful uploads in the current uploadMedias batch. It is reset to zero at the
     * start of each batch and shared by every batch run on this instance.
     */
    int count = 0;
    @Override
    public void getData(ICallBack callBack) {

    }

    @Override
    public void getAlbumList(String id, String size, String page,final ICallBack callBack) {
        String url = "https://api.5151study.com/users/{userId}/albums"
                .replace("{userId}", id);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getAlbumList", url + " userId:" + id + " size:" + size + " page:" + page);
        OkHttpRequestGetHeader()
                .url(url + "&size=" + size + "&page=" + page )
                .build()
                .connTimeOut(30000)
                .execute(new Callback<MineResultBean<HomeCommonBean>>(){
                    @Override
                    public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {

                        MineResultBean<HomeCommonBean> res = null;
                        // A non-200 HTTP status returns null, and onResponse then returns without
                        // calling the caller back.
                        if(response.code() == 200) {
                            String resString = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + resString);
                            Type type = new TypeToken<MineResultBean<HomeCommonBean>>() {
                            }.getType();
                            res = new Gson().fromJson(resString, type);
                        }
                        return res;
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null){
                            Log.e("error",e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MineResultBean<HomeCommonBean> response) {
                        if (response == null)
                            return;
                        // When the code is not 200, the message goes to onError.
                        if (response.getCode() == 200) {
                            callBack.onResult(response.getData());
                        } else {
                            callBack.onError(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getQiNiuUploadToken(String token, final ICallBack callBack) {
        String url = "https://api.5151study.com/uploadToken";
        String genAdditionUrl = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getQiNiuUploadToken",genAdditionUrl + " token:" + token);
        OkHttpRequestGetHeader()
                .url(genAdditionUrl + "&token=" + token)
                .build()
                .connTimeOut(30000)
                .execute(new BaseStringCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null){
                            Log.e("error",e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseStringData response) {
                        if (response.code == 200){
                            callBack.onResult(response.data);
                        }else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }

    @Override
    public void uploadMedias(final List<String> listurl, final String userId, final String token, final ICallBack callBack) {
        // The count is reset before the thread starts, so the completion check counts only this
        // batch.
        count = 0;
        // Collects CDN URLs in the order uploads complete, which need not match the order of
        // listurl.
        final List uploadMediasList = new ArrayList();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop runs on the new thread, so loading and writing each image stays off the
                // calling thread. Each image gets its own UploadManager.
                for (int i = 0; i < listurl.size(); i++){
                UploadManager uploadManager = new UploadManager();
                Bitmap bitmap = PictureUtil.getSmallBitmap(listurl.get(i));
                try {
                    File file = PictureUtil.bitmapTofile(bitmap);
                    // The storage key is built from the user id and the image's width and height.
                    // The same key, appended to the CDN host, forms the URL handed back for that
                    // image.
                    final String picurl = FileUtil.genAlbumUrl(userId, FileUtil.getImageWidthHeight(listurl.get(i)));
                    Log.e("picurl",picurl);
                    uploadManager.put(file, picurl, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // A failed upload reports the upload error text and is not counted.
                            // So onResult fires once per batch, after listurl.size() successful
                            // completions. For example, 3 images trigger it on the third.
                            if (!info.isOK()) {
                                callBack.onError("" + info.error);
                                return;
                            }
                            count++;
                            uploadMediasList.add("http://cdn.5151study.com/"+picurl);
                            if (count == listurl.size()){
                                Log.e("uploadMediasList", uploadMediasList.size()+"");
                                callBack.onResult(uploadMediasList);
                            }
                        }
                    }, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    // The bitmap is recycled in every case once the upload has been handed over or
                    // has failed. The null check covers getSmallBitmap returning null.
                    if (bitmap != null){
                        bitmap.recycle();
                    }
                  }
                }

            }
        });
        // uploadMedias returns at once, and results arrive later through the upload completion
        // handler.
        thread.start();
    }

    @Override
    public void postAlbum(final List<String> list, String token, final ICallBack callBack) {
        String url = new StringBuffer()
                .append("https://api.5151study.com/albums")
                .append("?token=" + token)
                .toString();
        String genAdditionUrl = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("postAlbum",genAdditionUrl + " token:" + token);
        // Each image URL is sent as its own POST. onResult runs with the input list once every
        // POST is answered with code 200.
        final int[] registered = {0};
        // The counter sits in an array because anonymous classes can only capture effectively
        // final locals, while the element itself can still change. An empty list sends no request
        // and never calls back.
        for (int i = 0; i < list.size(); i++){
            final int position = i;
        OkHttpRequestPostStringHeader()
                .url(genAdditionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadPublishParams(list.get(i)))))
                .build()
                .connTimeOut(30000)
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onResponse(BaseObjData response) {
                        if (response.code == 200){
                            Log.e("upload","上传成功"+position);
                            // Each non-200 reply calls onError on its own, so one batch can report
                            // several errors. After any failure the success count can no longer
                            // reach the list size.
                            if (++registered[0] == list.size()){
                                callBack.onResult(list);
                            }
                        }else {
                            callBack.onError(response.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null){
                            Log.e("error",e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:"+e.getMessage());
                        }
                    }
                });
        }
    }

    @Override
    public void postAlbumDelete(long[] id, String token, final ICallBack callBack) {
        String url = new StringBuffer()
                .append("https://api.5151study.com/albums/delete")
                .append("?token=" + token)
                .toString();
        String genAdditionUrl = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("postAlbumDelete",genAdditionUrl + " token:" + token);
        OkHttpRequestPostStringHeader()
                .url(genAdditionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadPublishParams(id))))
                .build()
                .connTimeOut(30000)
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null){
                            Log.e("error",e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData response) {
                        if (response.code == 200){
                            callBack.onResult(response.data);
                        }else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }
}
