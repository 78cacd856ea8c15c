/*
 * Declares token-authenticated lookups of a match's previous work and of an activity's work, both
 * by long id.
 */
package com.sh.iwantstudy.model;

public interface IMatchWorkModel extends IBaseModel {

    void getMatchPreviousWork(long matchId, String token, ICallBack callBack);

    void getMatchWork(long activityId, String token, ICallBack callBack);
}
