/*
 * Declares how a match's stage is loaded: the presenter takes a match id and token, the model
 * fetches the ResultBean, and the view receives the MatchStageBean inside it.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.bean.MatchStageBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

/**
 * 比赛阶段的契约
 */
public interface MatchStageContract {
    interface Model extends SeniorRxAndroidModel {
        /**
         * Returns the wrapper, so its code can be checked before the bean is used.
         */
        Observable<ResultBean<MatchStageBean>> getMatchStage(long matchId, String token);
    }

    interface View extends SeniorBaseView {
        void getMatchStage(MatchStageBean bean);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getMatchStage(long matchId, String token);
    }
}
