/*
 * Declares the three roles for loading a user's diplomas in pages: the Model returns an Observable
 * of a paged MineResultBean, the Presenter subscribes to it, and the View receives the list of
 * DiplomaBean items.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface DiplomaContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<MineResultBean<DiplomaBean>> getUserDiploma(String token, int page, int size);
    }

    interface View extends SeniorBaseView {
        /**
         * Receives only the content list, not the paging wrapper; failures reach the view through
         * setErrorData, which comes from SeniorBaseView.
         */
        void getDiploma(List<DiplomaBean> beanList);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getUserDiploma(String token, int page, int size);
    }
}
