/*
 * Connects the album model to the view. Each Rx subscription is registered with mRxManager.
 * Code-200 replies go to the matching view method, other codes go to setErrorData with the reply's
 * code and message, and thrown errors go to setErrorData with Config.CODE_CONNECT_FAILED. Upload
 * calls forward the model's URL list unchanged, while postAlbum sends one request per URL and uses
 * count to notice when the last reply has arrived. Every view call is skipped while mView is null.
 */
package com.sh.iwantstudy.contract.album;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.ArrayList;
import java.util.List;

public class AlbumPresenter extends AlbumContract.Presenter {
    /**
     * Counts every reply in the current postAlbum batch, successes and errors alike.
     */
    private int count = 0;
    @Override
    public void onStart() {
    }
    @Override
    public void getQNUploadToken(String token) {
        mRxManager.add(mModel.getQNUploadToken(token).subscribe(bean -> {
            if (bean.getCode() == 200){
                if (mView!=null){
                    mView.getQNUploadToken(bean.getData());
                }
            }else {
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
            }, throwable -> {
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
            }
            }));
    }

    @Override
    public void getAlbum(String userId,int page,int size) {
        mRxManager.add(mModel.getAlbum(userId,page,size).subscribe(bean -> {
            if (bean.getCode() == 200){
                    // A 200 reply without data or content still gives the view an empty list, so
                    // the view always gets an answer on success.
                    if (bean.getData()!=null && bean.getData().getContent() != null){
                        if (mView!=null){
                            mView.getAlbum(bean.getData().getContent());
                        }
                    }else {
                        if (mView!=null){
                            mView.getAlbum(new ArrayList<>());
                        }

                    }
                }else {
                    if (mView!=null){
                        mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                }
            }, throwable -> {
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
            }
            }));
    }

    @Override
    public void uploadAlbum(String userId, String token, List<String> paths) {
                // The URL list is passed on as the model built it, so it may hold fewer entries
                // than paths if some uploads failed.
                mModel.uploadAlbum(userId,token, paths, response -> {
                    if (mView!=null){
                        mView.uploadAlbum(response);
                    }
                });

    }

    @Override
    public void uploadVideo(String userId, String token, String videoPath) {
        mModel.uploadVideo(userId,token, videoPath, response -> {
            if (mView!=null){
                mView.uploadVideo(response);
            }
        });
    }

    @Override
    public void postAlbum(String token, List<String> urls) {
        // count is shared across calls and reset here, so one batch must finish before the next
        // starts for the total to match urls.size().
        count = 0;
        // One request per URL; an empty list (every upload failed) is reported as an error.
        if (urls.isEmpty() && mView != null) {
            mView.setErrorData(-1, "上传失败，请重试");
        }
        for (String url : urls ) {
            mRxManager.add(mModel.postAlbum(url ,token).subscribe(
                    bean -> {
                        count ++;
                        if (bean.getCode() == 200){
                            // postAlbum fires only when the reply that brings count to urls.size()
                            // is a 200. Example: with two URLs, an error followed by a success
                            // gives an error report and then postAlbum; a success followed by an
                            // error gives only the error.
                            if (mView!=null && count ==  urls.size()){
                                mView.postAlbum();
                            }
                        }else {
                            if (mView!=null){
                                mView.setErrorData(bean.getCode(),bean.getMessage());
                            }
                        }
                    }, throwable -> {
                // Failed requests also advance count, so the batch total still adds up.
                count ++;
                        if (mView!=null){
                            mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                        }
                    }));
        }

    }

    @Override
    public void postAlbumDelete(String token, long[] medias) {
        mRxManager.add(mModel.postAlbumDelete(token,medias).subscribe(
                bean -> {
                    if (bean.getCode() == 200){
                        if (mView!=null){
                            mView.postAlbumDelete();
                        }
                    }else {
                        if (mView!=null){
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView!=null){
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                    }
                }));

    }

    @Override
    public void getVideoTransCode(String key) {
        // Both outcomes of the transcode query are forwarded; for errors the model supplies the
        // code and message.
        mModel.getVideoTransCode(key,new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView!=null){
                    mView.setVideoTransCode(bean);
                }
            }

            @Override
            public void onError(int code, Object message) {
                if (mView!=null){
                    mView.setErrorData(code, message);
                }

            }
        });
    }
}
