/*
 * Declares the roles for loading a page of recommended users: the Model takes a parameter map plus
 * page and page size and returns a MineResultBean of UserBean, and the View receives just the list
 * of users.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface RecommendUserContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<MineResultBean<UserBean>> getRecommendUnion(Map<String, String> params, int page, int pageSize);
    }

    interface View extends SeniorBaseView {
        void getRecommendData(List<UserBean> list);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getRecommendUnion(Map<String, String> params, int page, int pageSize);
    }
}
