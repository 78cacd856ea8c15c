package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * MVP contract for following or unfollowing a host, where each model method returns an Observable
 * of ResultBean. Following yields a list of relationship beans and unfollowing yields a single
 * one. The view receives that data together with the friend id the request was made for.
 */
public interface LiveHostContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<List<RelationshipBean>>> postFollow(String friendId, String token);

        Observable<ResultBean<RelationshipBean>> deleteFollow(String friendId, String token);
    }

    interface View extends SeniorBaseView {
        void postFollow(List<RelationshipBean> data, String id);

        void deleteFollow(RelationshipBean data, String id);
    }

    abstract class Presenter extends SeniorBasePresenter<LiveHostContract.Model, LiveHostContract.View> {
        public abstract void postFollow(String friendId, String token);

        public abstract void deleteFollow(String friendId, String token);
    }
}
