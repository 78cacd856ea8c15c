/*
 * Extends the blog-action contract with three paged feed requests, getTZ, getDynamic and getZPJ,
 * each taking a user id, token, page and size. The Model returns Observables, the Presenter
 * subscribes to them, and the View receives the lists. getTZ and getDynamic share a plain
 * HomePageCommonBean list result, while getZPJ's result comes wrapped in a MineResultBean page.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.blog.BlogAllContract;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import java.util.List;

import rx.Observable;

public interface DynamicContract {
    /**
     * Inheriting BlogAllContract.Model also brings in the blog scoring, voting and praise requests
     * that DynamicModel implements.
     */
    interface Model extends BlogAllContract.Model {
        Observable<ResultBean<List<HomePageCommonBean>>> getTZ(String userId, String token, int page, int size);

        Observable<ResultBean<List<HomePageCommonBean>>> getDynamic(String userId, String token, int page, int size);

        Observable<MineResultBean<HomeCommonBean>> getZPJ(String userId, String token, int page, int size);
    }

    interface View extends BlogAllContract.View {
        void getTZ(List<HomePageCommonBean> item);

        void getDynamic(List<HomePageCommonBean> item);

        void getZPJ(List<HomeCommonBean> beanList);
    }
    /**
     * Implementing BlogAllContract.Presenter means subclasses also handle the scoring, voting and
     * praise actions alongside the three feeds.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> implements BlogAllContract.Presenter {
        public abstract void getTZ(String userId, String token, int page, int size);

        public abstract void getDynamic(String userId, String token, int page, int size);

        public abstract void getZPJ(String userId, String token, int page, int size);
    }
}
