/*
 * Defines the three roles for loading one match section's detail: the Model returns an Observable
 * of the wrapped EvaluateNewBean, the Presenter subscribes to it, and the View receives the
 * unwrapped bean.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.Map;

import rx.Observable;

public interface MatchSectionContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<EvaluateNewBean>> getMatchSectionDetail(Map<String, String> params);
    }

    interface View extends SeniorBaseView {
        void getMatchSectionDetail(EvaluateNewBean bean);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getMatchSectionDetail(Map<String, String> params);
    }
}
