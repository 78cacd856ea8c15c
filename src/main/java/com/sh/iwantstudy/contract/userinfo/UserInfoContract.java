/*
 * Groups the view, presenter and model roles for fetching one user's detail by id: the presenter
 * takes the id, the model returns an RxJava Observable of the wrapped ResultBean, and the view
 * receives the unwrapped UserDetailBean.
 */
package com.sh.iwantstudy.contract.userinfo;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

/**
 * Contract for loading a user's detail by user id.
 */
public interface UserInfoContract {
    interface View extends SeniorBaseView {

        void getUserDetail(UserDetailBean bean);
    }

    interface Presenter {

        void getUserDetail(String userId);
    }
    interface Model extends SeniorRxAndroidModel {

        Observable<ResultBean<UserDetailBean>> getUserDetail(String userId);
    }
}
