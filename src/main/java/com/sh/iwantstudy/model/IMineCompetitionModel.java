package com.sh.iwantstudy.model;

/**
 * <pre>
 *     des   : 我的竞赛model接口
 * </pre>
 */
public interface IMineCompetitionModel extends IBaseModel{
    /**
     * Loads the competitions of the given token's user.
     */
    void getMineCompetition(String token,ICallBack callBack);
}
