/*
 * Declares the model, view and presenter roles for a match screen that loads sign-ups, match news,
 * group news, match details and jury lists. The model returns RxJava Observables of wrapped
 * response beans. The presenter subscribes to them and hands the unwrapped data to the matching
 * view method. Group news has its own model and presenter call but no view method of its own.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.EvaluateBean;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface MatchDDContract {

    //model
    interface Model extends SeniorRxAndroidModel {
        Observable<MineResultBean<UserBean>> getSignUpList(Map<String, String> params, int page, int pageSize);

        Observable<MineResultBean<MatchNewsBean>> getMatchNews(Map<String, String> params);

        /**
         * Group news is looked up by a numeric group id with paging, instead of the parameter map
         * that getMatchNews takes.
         */
        Observable<MineResultBean<MatchNewsBean>> getGroupNews(long groupId, int page, int pageSize);

        Observable<ResultBean<EvaluateBean>> getMatchDetail(String id,String token);

        Observable<MineResultBean<UserBean>> getJury(Map<String, String> params, int page, int pageSize);

        /**
         * Unlike getJury, the group jury is fetched by group id and token, with no paging values.
         */
        Observable<MineResultBean<UserBean>> getGroupJury(long groupId, String token);
    }

    //view
    interface View extends SeniorBaseView {//UI 展示接口
        /**
         * Receives the whole data page of the sign-up response, where the other list callbacks
         * receive only its content list.
         */
        void getSignUpList(MineDataBean<UserBean> signUp);

        void getMatchNews(List<MatchNewsBean> news);

        void getMatchDetail(EvaluateBean bean);

        void getJury(List<UserBean> jury);

        void getGroupJury(List<UserBean> juries);
    }

    //presenter
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getSignUpList(Map<String, String> params, int page, int pageSize);

        public abstract void getMatchNews(Map<String, String> params);

        public abstract void getGroupNews(long groupId, int pageNumber, int pageSize);

        public abstract void getMatchDetail(String id,String token);

        public abstract void getJury(Map<String, String> params, int page, int pageSize);

        public abstract void getGroupJury(long groupId, String token);

    }
}
