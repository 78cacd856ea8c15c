/*
 * Sets out the contract for a paged list of the user's praised news items: a Model that returns an
 * RxJava Observable, a View that receives the unwrapped item list, and an abstract Presenter that
 * subscribes.
 */
package com.sh.iwantstudy.contract.news;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

import rx.Observable;

public interface NewsItemCommonContract {

    interface Model extends SeniorOkHttpBaseModel {
        /**
         * Returns an Observable instead of taking a callback, so nothing is sent until the
         * presenter subscribes.
         */
        Observable<MineResultBean<HomeCommonBean>> getNewsMyPointOfPraise(int pageNo, String token);
    }

    interface View extends SeniorBaseView {
        /**
         * The View receives only the item list, without the paging wrapper.
         */
        void setNewsMyPointOfPraise(List<HomeCommonBean> bean);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getNewsMyPointOfPraise(int pageNo, String token);

    }
}
