package com.sh.iwantstudy.model;

/**
 * <pre>
 *     des   : 我的活动model接口
 * </pre>
 */
public interface IMineActivityModel extends IBaseModel {
    /**
     * Paging is int page and pageSize here, unlike string paging elsewhere.
     */
    void getMineActivity(String userNumber,int page,int pageSize,ICallBack callBack);
    void getMineMatch(String userNumber ,int page,int pageSize,ICallBack callBack);
    /**
     * Takes no user number or token, unlike the other methods of this interface.
     */
    void getActivityAndMatch(int page, int pageSize, ICallBack callBack);
    void getKaoji(String token, int page, int pageSize, ICallBack callBack);
}
