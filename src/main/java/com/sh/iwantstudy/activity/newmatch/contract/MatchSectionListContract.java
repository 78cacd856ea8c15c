/*
 * Defines the Model, View and Presenter roles for fetching a list of MineMatchNewBean entries from
 * a parameter map; the Presenter turns the Model's wrapped Observable result into the plain list
 * the View receives.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.MineMatchNewBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface MatchSectionListContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<List<MineMatchNewBean>>> getFirstEvaluates(Map<String, String> params);
    }

    interface View extends SeniorBaseView {
        void getFirstEvaluates(List<MineMatchNewBean> list);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getFirstEvaluates(Map<String, String> params);
    }
}
