package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * Groups the model, view and presenter that load the evaluated award list by user and page.
 */
public interface EvaluateAwardContract {

    interface Model extends SeniorRxAndroidModel {
        /**
         * Note the parameter order differs from the api service call, which takes token second.
         */
        Observable<ResultBean<List<MatchNewBean>>> getEvaluateAward(String userId, int page, int pageSize, String token);
    }

    interface View extends SeniorBaseView {
        void getEvaluateAward(List<MatchNewBean> list);
    }

    abstract class Presenter extends SeniorBasePresenter<EvaluateAwardContract.Model, EvaluateAwardContract.View> {
        /**
         * Results reach the view through getEvaluateAward, failures through setErrorData.
         */
        public abstract void getEvaluateAward(String userId, int page, int pageSize, String token);
    }

}
