/*
 * Adds one paged feed, fetched by user id and token, to the blog contract, so the same model, view
 * and presenter also carry the blog actions of BlogAllContract. The feed's ResultBean holds the
 * list directly, and the view receives that list.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.blog.BlogAllContract;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import java.util.List;

import rx.Observable;

public interface MyHeartedContract {

    interface Model extends BlogAllContract.Model{

        Observable<ResultBean<List<HomePageCommonBean>>> getMyHearted(String userId, String token, int pageNumber, int pageSize);
    }

    interface View extends BlogAllContract.View{

        void getMyHearted(List<HomePageCommonBean> data);
    }

    abstract class Presenter extends SeniorBasePresenter<Model,View> implements BlogAllContract.Presenter{

        public abstract void getMyHearted(String userId, String token, int pageNumber, int pageSize);
    }
}
