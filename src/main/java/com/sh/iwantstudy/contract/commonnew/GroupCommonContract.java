/*
 * Declares the Model, View and Presenter for fetching an upload token: the model returns it as an
 * Observable of ResultBean<String>, the presenter subscribes, and the view receives the string.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import rx.Observable;

public interface GroupCommonContract {
    interface Model extends SeniorOkHttpBaseModel {

        /**
         * 根据不同的功能，获取不同地址的七牛token
         *
         * @param functionType
         */

        Observable<ResultBean<String>> getQNUploadToken(String functionType);
    }

    interface View extends SeniorBaseView {


        /**
         * Receives the data string of a response whose code is 200.
         */
        void getQNUploadToken(String qnUrlStr);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        /**
         * 根据不同的功能，获取不同地址的七牛token
         *
         * @param functionType
         */

        public abstract void getQNUploadToken(String functionType);

    }


}
