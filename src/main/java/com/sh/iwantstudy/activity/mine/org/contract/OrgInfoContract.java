/*
 * Declares the three roles of an organization info screen. The Model returns Observables for album
 * pages, upload tokens, profile picture saving, score adding and organization pictures. The
 * Presenter has one method per Model call with the same arguments, and the View has one callback
 * per call. SeniorBasePresenter binds the Model and View types together.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleUrlBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface OrgInfoContract {

    interface Model extends SeniorRxAndroidModel {
        Observable<MineResultBean<HomeCommonBean>> getOrgAlbum(String userId, int page, int pageSize);

        /**
         * The token comes before userId here, while getOrgPics takes userId first.
         */
        Observable<ResultBean<String>> getCoverUploadToken(String token, String userId);

        Observable<ResultBean<String>> getUploadToken(String token);

        /**
         * A raw ResultBean carries no typed payload, which is why the View's setUserDetail takes
         * no argument.
         */
        Observable<ResultBean> setUserDetail(String orgPic,String token);

        Observable<ResultBean<AddScoreBean>> addScore(String scoreType, String token);

        Observable<ResultBean<SimpleUrlBean>> getOrgPics(String userId, String token);

        Observable<ResultBean> postOrgPics(SimpleUrlBean picBean, String token);
    }

    interface View extends SeniorBaseView {

        void getOrgAlbum(List<HomeCommonBean> list);

        void getCoverUploadToken(String token);

        void getUploadToken(String token);

        /**
         * The callbacks for the raw ResultBean calls, this one and postOrgPics, take no argument,
         * so only success is reported.
         */
        void setUserDetail();

        void addScore(AddScoreBean bean);

        void getOrgPics(SimpleUrlBean picBean);

        void postOrgPics();

    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getOrgAlbum(String userId, int page, int pageSize);

        public abstract void getCoverUploadToken(String token, String userId);

        public abstract void getUploadToken(String token);

        public abstract void setUserDetail(String orgPic,String token);

        public abstract void addScore(String scoreType, String token);

        public abstract void getOrgPics(String userId, String token);

        public abstract void postOrgPics(SimpleUrlBean picBean, String token);
    }
}
