/*
 * Declares the three roles for uploading match work. The View receives a publisher's history works
 * and an entry's verify state. The Model fetches history works as an Observable but reports verify
 * state through an ISeniorCallBack. The Presenter, built on SeniorBasePresenter with this Model
 * and View, exposes both requests without the callback.
 */
package com.sh.iwantstudy.contract.matchuploadwork;

import com.sh.iwantstudy.bean.MineMatchBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import rx.Observable;

public interface MatchUploadWorkContract {

    interface View extends SeniorBaseView {

        void getHistoryWorks(MineMatchBean matchBeans);

        void setMatchVerifyState(Object resultBean);
    }

    interface Model extends SeniorOkHttpBaseModel {

        Observable<ResultBean<MineMatchBean>> getHistoryWorks(long publisherId, String token);

        /**
         * Unlike getHistoryWorks, the result comes back through callBack's onResult or onError
         * rather than an Observable, so the presenter must pass a callback instead of subscribing.
         */
        void getMatchVerifyState(long evaluateApplyId, String token, ISeniorCallBack callBack);
    }

    abstract class Presenter extends SeniorBasePresenter<MatchUploadWorkContract.Model, MatchUploadWorkContract.View> {

        public abstract void getHistoryWorks(long publisherId, String token);

        public abstract void getMatchVerifyState(long evaluateApplyId, String token);
    }

}
