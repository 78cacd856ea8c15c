/*
 * Declares the roles for publishing a post with media. Here the model reports through
 * ISeniorCallBack rather than Observables, and the presenter exposes the same four requests
 * without the callback parameter. Results reach the view as plain Object, so the view must cast to
 * whatever the model's response handling produced.
 */
package com.sh.iwantstudy.contract.publish;

import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

public interface ReleasePostProContract {

    interface View extends SeniorBaseView {
        void setUploadTokenData(Object data);

        void setTieziData(Object tiezi);

        void setMatchAnnounce(Object data);

        void setVideoTransCode(Object data);
    }

    interface Model extends SeniorOkHttpBaseModel {
        void getQiNiuUploadToken(String token, ISeniorCallBack callback);

        /**
         * Any of the three id arrays may be null; ReleasePostProModel picks the request body shape
         * from which of labelIds and topicIds are present.
         */
        void postTieziContent(String baseContactUrl, String token, String text, List<UploadMedias> medias, int[] secondTagIds, int[] labelIds, int[] topicIds, ISeniorCallBack callback);

        void getMatchAnnounce(String token, ISeniorCallBack callback);

        void getVideoTransCode(String key, ISeniorCallBack callback);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getQiNiuUploadToken(String token);

        public abstract void postTieziContent(String baseContactUrl, String token, String text, List<UploadMedias> medias, int[] secondTagIds, int[] labelIds, int[] topicIds);

        public abstract void getMatchAnnounce(String token);

        public abstract void getVideoTransCode(String key);
    }
}
