/*
 * Declares the Model, View and Presenter trio for a game ad screen. The model returns Observables
 * of ResultBean wrappers, and the view receives the unwrapped BannerBean or UserDetailBean. The
 * presenter is bound to both through SeniorBasePresenter and connects them.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import rx.Observable;

public interface GameAdContract {
    interface Model extends SeniorOkHttpBaseModel {
        Observable<ResultBean<BannerBean>> getAd(long id, String token);

        Observable<ResultBean<UserDetailBean>> getUserDetail(String token);
    }

    interface View extends SeniorBaseView {
        void getAd(BannerBean bannerPageBean);

        void getUserDetail(UserDetailBean userDetailBean);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getAd(long id, String token);

        public abstract void getUserDetail(String token);
    }
}
