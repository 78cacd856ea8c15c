/*
 * Contract for getting a chat token: the presenter passes a user id and session token to the
 * model, whose Observable yields a ResultBean wrapping the token string, and the view receives
 * that string through getRIMToken.
 */
package com.sh.iwantstudy.contract.chat;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface RIMContract
{
    interface View extends SeniorBaseView
    {
        void getRIMToken(String rimToken);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View>
    {
        public abstract void getRIMToken(String userId, String token);
    }

    interface Model extends SeniorRxAndroidModel
    {
        Observable<ResultBean<String>> getRIMToken(String userId, String token);
    }
}
