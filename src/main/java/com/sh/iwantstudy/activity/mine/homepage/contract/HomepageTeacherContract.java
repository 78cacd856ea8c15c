/*
 * Declares the three roles of the teacher homepage as nested types. View receives decoded results,
 * Model returns Observables of server responses, and the abstract Presenter binds the two through
 * SeniorBasePresenter<Model, View>. Each View method has a Model method and a Presenter method of
 * the same name; the presenter calls the model and forwards the unwrapped data to the view. All
 * three extend the matching BlogAllContract type, which brings in the score, vote and praise calls
 * that the model and presenter override beside these.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.contract.blog.BlogAllContract;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import java.util.List;

import rx.Observable;

public interface HomepageTeacherContract {

    interface View extends BlogAllContract.View {
        void getUserDetail(UserDetailBean bean);

        void getVerifyState(List<VerifyBean> beans);

        void getRecommendEvaluate(List<MineActivityBean> beans);

        void getRecommendBrand(List<RecommendBrandBean> beans);

        void getAlbum(List<HomeCommonBean> beans);

        void getDynamic(List<HomePageCommonBean> beans);

        void getDianping(List<HomePageCommonBean> beans);
    }

    /**
     * Paged endpoints return MineResultBean, whose data holds a content list. The others return a
     * ResultBean that wraps the list directly, so the presenter has to unwrap the two kinds
     * differently.
     */
    interface Model extends BlogAllContract.Model {

        Observable<ResultBean<UserDetailBean>> getUserDetail(String userId);

        Observable<ResultBean<List<VerifyBean>>> getVerifyState(String userId);

        /**
         * isExclude is only a parameter name here: the model implementation forwards this int to
         * the service in the page position.
         */
        Observable<MineResultBean<MineActivityBean>> getRecommendEvaluate(String userId, String type, int isExclude, int size);

        Observable<MineResultBean<RecommendBrandBean>> getRecommendBrand(String userId, String type, int isExclude, int size);

        Observable<MineResultBean<HomeCommonBean>> getAlbum(String userId, int start, int size);

        Observable<ResultBean<List<HomePageCommonBean>>> getDynamic(String userId, String type, int isExclude, int size);

        Observable<ResultBean<List<HomePageCommonBean>>> getDianping(String userId, String type, int isExclude, int size);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> implements BlogAllContract.Presenter {
        public abstract void getUserDetail(String userId);

        public abstract void getVerifyState(String userId);

        public abstract void getRecommendEvaluate(String userId, String type, int isExclude, int size);

        public abstract void getRecommendBrand(String userId, String type, int isExclude, int size);

        public abstract void getAlbum(String userId, int start, int size);

        public abstract void getDynamic(String userId, String type, int isExclude, int size);

        public abstract void getDianping(String userId, String type, int isExclude, int size);
    }
}
