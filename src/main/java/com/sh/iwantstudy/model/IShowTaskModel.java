/*
 * Declares asking, by token, whether a task should be shown.
 */
package com.sh.iwantstudy.model;

public interface IShowTaskModel extends IBaseModel {

    void ifShowTask(String token,  ICallBack callBack);

}
