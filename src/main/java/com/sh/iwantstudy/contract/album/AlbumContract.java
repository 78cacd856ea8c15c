/*
 * Declares the album contract between a model, a view and a presenter base class. The model mixes
 * Rx observables for the token, album listing, posting and deleting with callback-based uploads,
 * and its Callback type delivers the list of uploaded URLs. The view has one method per outcome,
 * so the presenter maps each model result onto a matching view call.
 */
package com.sh.iwantstudy.contract.album;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface AlbumContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<String>> getQNUploadToken(String token);

        Observable<MineResultBean<HomeCommonBean>> getAlbum(String userId, int page, int size);

        /**
         * Uploads run asynchronously, and their results arrive only through callback, never as a
         * return value.
         */
        void uploadAlbum(String userId, String token, List<String> paths, Callback callback);

        void uploadVideo(String userId, String token, String videoPath, Callback callback);

        Observable<ResultBean> postAlbum(String simpleUrl, String token);

        Observable<ResultBean> postAlbumDelete(String token, long[] medias);

        /**
         * Unlike the other model calls, this one reports through an ISeniorCallBack that has both
         * a result path and an error path.
         */
        void getVideoTransCode(String key , SeniorOkHttpBaseModel.ISeniorCallBack callBack);
    }

    interface View extends SeniorBaseView {
        void getQNUploadToken(String data);

        void getAlbum(List<HomeCommonBean> data);

        void uploadAlbum(List<String> urls);

        void uploadVideo(List<String> urls);

        void postAlbum();

        void postAlbumDelete();

        void setVideoTransCode(Object o);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getQNUploadToken(String token);

        public abstract void getAlbum(String userId, int page, int size);

        public abstract void uploadAlbum(String userId, String token, List<String> paths);

        public abstract void uploadVideo(String userId, String token, String videoPath);

        public abstract void postAlbum(String token, List<String> urls);

        public abstract void postAlbumDelete(String token, long[] medias);

        public abstract void getVideoTransCode(String key );

    }

    /**
     * Receives the list of public URLs produced by an upload.
     */
    interface Callback {
        void onResult(List<String> response);
    }
}
