/*
 * Extends the blog contract with three paged feeds fetched by user id and token, so one presenter
 * serves both the feeds and the blog actions inherited from BlogAllContract. getDT and getTZ come
 * back as a plain list inside a ResultBean. getZP comes back as a MineResultBean page, and its
 * content list is what the view receives.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.blog.BlogAllContract;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import java.util.List;

import rx.Observable;

public interface MinePublishContract {

    interface Model extends BlogAllContract.Model{

        Observable<ResultBean<List<HomePageCommonBean>>> getDT(String userId, String token, int pageNumber, int pageSize);

        Observable<MineResultBean<HomeCommonBean>> getZP(String userId, String token, int pageNumber, int pageSize);

        Observable<ResultBean<List<HomePageCommonBean>>> getTZ(String userId, String token, int pageNumber, int pageSize);
    }

    interface View extends BlogAllContract.View{

        void getDT(List<HomePageCommonBean> data);

        void getZP(List<HomeCommonBean> content);

        void getTZ(List<HomePageCommonBean> data);
    }

    /**
     * Because this class is abstract, the BlogAllContract.Presenter methods are left to the
     * concrete subclass along with the three feed methods.
     */
    abstract class Presenter extends SeniorBasePresenter<Model,View> implements BlogAllContract.Presenter{

        public abstract void getDT(String userId, String token, int pageNumber, int pageSize);

        public abstract void getZP(String userId, String token, int pageNumber, int pageSize);

        public abstract void getTZ(String userId, String token, int pageNumber, int pageSize);
    }
}
