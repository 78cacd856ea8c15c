package com.sh.iwantstudy.model;

/**
 * <pre>
 *     des   : 我的竞赛model接口
 * </pre>
 */
public interface IMineCompetitionModel extends IBaseModel{
    /**
     * Loads the competitions of the user with the given user number.
     */
    void getMineCompetition(String userNumber,ICallBack callBack);
}
