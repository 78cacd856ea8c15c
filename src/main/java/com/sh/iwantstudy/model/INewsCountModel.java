/*
 * Declares token-based counters for system info, likes, visitors, comments and all of them
 * together; unlike most models here it does not extend IBaseModel, so it names
 * IBaseModel.ICallBack in full.
 */
package com.sh.iwantstudy.model;

public interface INewsCountModel {
    void getNewsSysInfoNumber(String token, IBaseModel.ICallBack callBack);

    void getNewsLikeNumber(String token, IBaseModel.ICallBack callBack);

    void getNewsVisitorNumber(String token, IBaseModel.ICallBack callBack);

    void getNewsCommentNumber(String token, IBaseModel.ICallBack callBack);

    void getAllNumber(String token, IBaseModel.ICallBack callBack);
}
