/*
 * Ties the diploma detail screen's model, view and presenter together: the presenter takes an id,
 * fetches through the model and passes the resulting DiplomaBean to the view.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

/**
 * 奖状详情契约类
 */
public interface DiplomaDetailContract {
    interface Model extends SeniorRxAndroidModel {
        /**
         * Returns the wrapper, so the presenter can check the server's code and message before
         * using the bean.
         */
        Observable<ResultBean<DiplomaBean>> getDiplomaDetail(long id);
    }

    interface View extends SeniorBaseView {
        void getDiplomaDetail(DiplomaBean data);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getDiplomaDetail(long id);
    }
}
