/*
 * Declares the roles for loading a game system rule. The view receives the rule as a String, the
 * model fetches it by token and rule id through a callback, and the presenter joins the two.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface GameRuleContract {
    interface View extends SeniorBaseView {
        void setGameSystemRule(String obj);
    }

    interface Model extends SeniorOkHttpBaseModel{
        void getGameSystemRule(String token, String systemRuleId, ISeniorCallBack iSeniorCallBack);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getGameSystemRule(String token, String systemRuleId);
    }
}
