/*
 * Declares score calls: current score and sign state by userNumber, sign-in by token, and score
 * detail paged by int page and pageSize.
 */
package com.sh.iwantstudy.model;

public interface IScoreModel extends IBaseModel {
    void getCurrentScore(String userNumber, ICallBack callBack);

    void getSignState(String userNumber, ICallBack callBack);

    void signIn(String token, ICallBack callBack);

    void getScoreDetail(String token, int page, int pageSize, ICallBack callBack);
}
