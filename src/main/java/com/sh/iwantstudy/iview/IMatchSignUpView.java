/*
 * Adds untyped callbacks for sign-up history, evaluation results with a token, and posted
 * evaluation results.
 */
package com.sh.iwantstudy.iview;

public interface IMatchSignUpView extends IBaseView{
    void setPostHistoryResult(Object object);//大会历史报名信息

    void setEvaluateResultWithToken(Object object);//评级结果

    void setPostEvaluateResult(Object object);//评级结果
}
