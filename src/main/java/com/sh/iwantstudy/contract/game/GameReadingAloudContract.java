/*
 * Declares the contract for the reading-aloud game screen. It has seven presenter actions, each
 * mirrored by a model method with the same arguments plus an ISeniorCallBack, and seven view
 * setters that receive results. Recite and article details both arrive as GameReciteBean, and
 * setReciteAudioAsr and setArticleAudio both take GameReciteAudioASRBean, so each pair shares one
 * bean type.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameReciteAudioASRBean;
import com.sh.iwantstudy.bean.game.GameReciteBean;
import com.sh.iwantstudy.bean.upload.UploadAudioASRBean;
import com.sh.iwantstudy.bean.upload.UploadReciteBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface GameReadingAloudContract {
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getQiNiuToken(String tocken);
        /**
         * Identifiers are Strings in this contract, unlike the Long reciteId taken by the
         * game-control requests.
         */
        public abstract void getReciteDetail(String reciteId, String token);
        public abstract void getArticleDetail(String articleId, String token);
        /**
         * uploadMedias identifies the file only by its path string and sends reciteId, articleId
         * and the int second alongside the token.
         */
        public abstract void uploadMedias(String path, String reciteId, String articleId, String token, int second);
        /**
         * postReciteAudioAsr is the only method here that takes a baseUrl argument;
         * postArticleAudio sends the same UploadAudioASRBean type without one.
         */
        public abstract void postReciteAudioAsr(String baseUrl, String token, UploadAudioASRBean audioASRBean);
        public abstract void postReciteSave(String tocken, UploadReciteBean saveBean);
        public abstract void postArticleAudio(String tocken, UploadAudioASRBean audioASRBean);
    }

    interface View extends SeniorBaseView {
        /**
         * setQiNiuToken and setNewUploadData accept Object, so the view must know which concrete
         * type the model produces for them.
         */
        void setQiNiuToken(Object data);
        void setNewUploadData(Object data);
        void setReciteDetail(GameReciteBean data);
        void setArticleDetail(GameReciteBean data);
        void setReciteAudioAsr(GameReciteAudioASRBean data);
        void setArticleAudio(GameReciteAudioASRBean data);
        void setReciteSave(String data);
    }

    interface Model extends SeniorOkHttpBaseModel {
        void getQiNiuToken(String tocken, ISeniorCallBack callBack);
        void getReciteDetail(String reciteId, String token, ISeniorCallBack callBack);
        void getArticleDetail(String articleId, String token, ISeniorCallBack callBack);
        void uploadMedias(String path, String reciteId, String articleId, String token, int second, ISeniorCallBack callBack);
        void postReciteAudioAsr(String baseUrl, String token, UploadAudioASRBean audioASRBean, ISeniorCallBack callBack);
        void postReciteSave(String tocken, UploadReciteBean saveBean, ISeniorCallBack callBack);
        void postArticleAudio(String tocken, UploadAudioASRBean audioASRBean, ISeniorCallBack callBack);
    }
}
