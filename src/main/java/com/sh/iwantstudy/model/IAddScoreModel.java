package com.sh.iwantstudy.model;

/**
 * Adds a score to the content with this id.
 */
public interface IAddScoreModel extends IBaseModel {
    //添加分数
    void addScore(String token, String contentId, ICallBack callBack);
}
