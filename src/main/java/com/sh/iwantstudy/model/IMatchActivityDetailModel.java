/*
 * Declares loading a match detail by activityId and an attend list by matchId, paged by int page
 * and pageSize.
 */
package com.sh.iwantstudy.model;

public interface IMatchActivityDetailModel extends IBaseModel {
    void getMatchDetail(String activityId, ICallBack callBack);

    void getActivityAttendList(String matchId, int page, int pageSize, ICallBack callBack);
}
