package com.sh.iwantstudy.model;

/**
 * Does not extend IBaseModel, so it has no getData; it only borrows its ICallBack.
 */
public interface INewsCountModel {
    void getNewsSysInfoNumber(String toUserId, IBaseModel.ICallBack callBack);

    void getNewsLikeNumber(String toUserId, IBaseModel.ICallBack callBack);

    void getNewsVisitorNumber(String toUserId, IBaseModel.ICallBack callBack);

    void getNewsCommentNumber(String toUserId, IBaseModel.ICallBack callBack);

    void getAllNumber(String toUserId, IBaseModel.ICallBack callBack);
}
