/*
 * Declares login from a parameter map, answered through an ICallBack.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface ILoginModel extends IBaseModel {
    void login(Map<String, String> params, ICallBack callBack);
}
