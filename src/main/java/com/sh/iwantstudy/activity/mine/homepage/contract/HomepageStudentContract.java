/*
 * Extends the blog list contract with loads for a student homepage: user detail, pages of
 * evaluated awards, posts by type and diplomas. The model and view inherit BlogAllContract's
 * members. The presenter implements BlogAllContract.Presenter on top of its own four methods, so
 * an implementation has to cover both sets.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.contract.blog.BlogAllContract;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import java.util.List;

import rx.Observable;

public interface HomepageStudentContract {


    interface Model extends BlogAllContract.Model {
        Observable<ResultBean<UserDetailBean>> getUserDetail(String userId);

        Observable<ResultBean<List<MatchNewBean>>> getEvaluateAward(String userId, int page, int pageSize, String token);

        Observable<ResultBean<List<HomePageCommonBean>>> getTiezis(String userId, String type, int pageNo, int pageSize);
        /**
         * Diplomas come wrapped in MineResultBean instead of ResultBean, unlike the other loads in
         * this contract.
         */
        Observable<MineResultBean<DiplomaBean>> getUserDiploma(String userId, int pageNo, int pageSize);
    }

    interface View extends BlogAllContract.View {
        void getUserDetail(UserDetailBean result);

        /**
         * This callback also receives the page number with the list, unlike
         * EvaluateAwardContract's view, so the view knows which page the list belongs to.
         */
        void getEvaluateAward(List<MatchNewBean> list, int page);

        void geTiezis(List<HomePageCommonBean> list);

        void getDiploma(List<DiplomaBean> list);
    }

    /**
     * Its generic model and view are this contract's types, which already extend the blog ones, so
     * the inherited blog actions can use the same mModel and mView.
     */
    abstract class Presenter extends SeniorBasePresenter<HomepageStudentContract.Model, HomepageStudentContract.View> implements BlogAllContract.Presenter {

        public abstract void getUserDetail(String userId);
        public abstract void getTiezis(String userId, String type, int pageNo, int pageSize);
        public abstract void getEvaluateAward(String userId, int page, int pageSize, String token);
        public abstract void getUserDiploma(String userId, int pageNo, int pageSize);
    }

}
