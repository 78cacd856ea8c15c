package com.sh.iwantstudy.model;

/**
 * Adds score points of the type named by code for the token's user.
 */
public interface IAddScoreModel extends IBaseModel {
    //添加分数
    void addScore(String code, String token, ICallBack callBack);
}
