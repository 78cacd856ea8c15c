/*
 * Declares a scan login from a parameter map, answered through ICallBack.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface IScanLoginModel extends IBaseModel {
    void scanLogin(Map<String, String> params, ICallBack callBack);
}
