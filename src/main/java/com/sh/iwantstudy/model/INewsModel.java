/*
 * Declares paged getIsGoodData and visitor reads by token, with size and page passed as strings.
 */
package com.sh.iwantstudy.model;

public interface INewsModel extends IBaseModel {

    void getIsGoodData(String token, String size, String page, ICallBack callBack);

    void getVisitorData(String token, String size, String page, ICallBack callBack);
}
