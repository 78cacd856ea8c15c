/*
 * Declares a version-state query that takes only a callback.
 */
package com.sh.iwantstudy.model;

public interface IVersionModel extends IBaseModel {

    void getVersionState(ICallBack callBack);

}
