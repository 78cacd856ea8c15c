/*
 * Carries out album network work: Rx requests on the shared Api service for the upload token,
 * album pages, posting and deleting, plus direct file uploads to Qiniu storage through
 * UploadManager. Each upload builds a storage key from the user id and the media size, and reports
 * the CDN URL formed by prefixing that key. Uploads start on a new thread and report from Qiniu's
 * completion handler, while the transcode query goes through OkHttp and an ISeniorCallBack.
 */
package com.sh.iwantstudy.contract.album;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.upload.UploadPublishParams;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;

import vn.tungdx.mediapicker.utils.MediaUtils;

public class AlbumModel extends SeniorBaseModel implements AlbumContract.Model {
    // number of finished uploads; the callback fires once all files are done
    private int count = 0;

    @Override
    public Observable<ResultBean<String>> getQNUploadToken(String token) {
        return Api.getInstance().apiService.getUploadToken(token,"ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getAlbum(String userId,int page,int size) {
        return Api.getInstance().apiService.getUserAlbum(userId,page,size,"ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public void uploadAlbum(String userId, String token, List<String> paths, AlbumContract.Callback callback) {
        // The loop starts every upload and then returns; completion is tracked by count, which is
        // reset here so that an earlier batch does not carry over.
        new Thread(() -> {
            count = 0;
            List<String> urls = new ArrayList<>();
             for (int i = 0; i < paths.size(); i++) {
                UploadManager uploadManager = new UploadManager();
                File data = new File(paths.get(i));
                 // The key is generated from the user id and the image's width and height, and the
                 // same key is later appended to the CDN prefix.
                 String url = FileUtil.genAlbumUrl(userId,FileUtil.getImageWidthHeight(paths.get(i)));
                 Log.e("picUrl",url);
                uploadManager.put(data, url, token,
                        (key,info,response) -> {
                    // Counted whether or not the upload succeeded, so failed files still count
                    // toward completion.
                    count ++;
                            if (info.isOK()) {
                                // urls is appended from the completion handlers, so it follows
                                // completion order, not the order of paths.
                                urls.add("http://cdn.study-app.example/" + url);
                            }

                            // Example: three paths with one failed upload give count 3 after the
                            // last handler and a list of two URLs. An empty paths list starts
                            // nothing, so the callback never fires.
                            if (count == paths.size()){
                                Log.e("uploadMediasList",urls.size()+"");
                                callback.onResult(urls);
                            }
                        }, null);
            }
        }).start();
    }

    @Override
    public void uploadVideo(String userId, String token, String videoPath, AlbumContract.Callback callback) {
        // Uploads a single video, keyed by the user id and the video's width and height from
        // MediaUtils.
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
                UploadManager uploadManager = new UploadManager();
                File data = new File(videoPath);
                String url = FileUtil.genVideoUrl(userId, MediaUtils.getVideoWH(videoPath));
                uploadManager.put(data, url, token,
                        (key,info,response) -> {
                            // The callback fires only on success, with a one-element list; on
                            // failure it is not called.
                            if (info.isOK()){
                                urls.add("http://cdn.study-app.example/" + url);
                                callback.onResult(urls);
                            }
                        }, null);
        }).start();
    }

    @Override
    public Observable<ResultBean> postAlbum(String simpleUrl, String token) {
        // Each call posts one URL wrapped in UploadPublishParams.
        return Api.getInstance().apiService.postAlbum(new UploadPublishParams(simpleUrl),token,"ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> postAlbumDelete(String token, long[] medias) {
        return Api.getInstance().apiService.postAlbumDelete(new UploadPublishParams(medias),token,"ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public void getVideoTransCode(String key,SeniorOkHttpBaseModel.ISeniorCallBack callBack) {

        // The key is appended to the query string as given, with no URL encoding, and the result
        // then passes through ContanctParamsUtil.genAdditionUrl.
        String url = new StringBuffer().append("https://api.study-app.example/media/prefop").append("?key="+key).toString();
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getVideoTransCode",url);
        // The request builder comes from SeniorBaseModel; the connect timeout is 30 * 1000 ms,
        // that is 30 seconds.
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .connTimeOut(30 * 1000).execute(new Callback<ResultBean<Object>>() {

            @Override
            public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200){
                            String json = response.body().string();
                            Log.e("getVideoTransCode", "parseNetworkResponse: "+json );
                            // A TypeToken keeps the generic ResultBean<Object> type, so Gson can
                            // parse the envelope with an untyped data field.
                            Type type = new TypeToken<ResultBean<Object>>() {
                            }.getType();
                            return new Gson().fromJson(json, type);
                        }else {
                            // A null result reaches onResponse, which reports it as an error.
                            return null;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Errors without a message are neither logged nor passed to the callback.
                        if (e!=null && e.getMessage()!=null){
                            Log.e("error",e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Object> response) {
                        // Null results and non-200 codes are reported through onError.
                        if (response != null && response.getCode() == 200){
                            callBack.onResult(response.getData());
                        } else {
                            // Example: a reply with code 401 reports 401 and its message; a null
                            // reply reports -1 with a fixed failure text.
                            callBack.onError(response == null ? -1 : response.getCode(), response == null ? "请求失败" : response.getMessage());
                        }
                    }
                });
    }
}
