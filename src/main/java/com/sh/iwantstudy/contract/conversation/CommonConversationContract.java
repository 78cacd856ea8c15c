/*
 * Declares the view, model and presenter roles for fetching a token by user id and the GroupRYBean
 * for an evaluation id and type. Unlike the callback-based contracts, its Model returns RxJava
 * Observables of ResultBean, and the Presenter subscribes to them and routes the data or the error
 * to the View.
 */
package com.sh.iwantstudy.contract.conversation;

import com.sh.iwantstudy.bean.GroupRYBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface CommonConversationContract {
    interface View extends SeniorBaseView {
        void getRongIMToken(String token);
        void getInIMRoomGroup(GroupRYBean bean);
    }

    interface Model extends SeniorRxAndroidModel{
        Observable<ResultBean<String>> getRongIMToken(String userId, String token);
        Observable<ResultBean<GroupRYBean>> getInIMRoomGroup(long evaluateId, String type, String token);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View>{
        public abstract void getRongIMToken(String userId, String token);
        public abstract void getInIMRoomGroup(long evaluateId, String type, String token);
    }
}
