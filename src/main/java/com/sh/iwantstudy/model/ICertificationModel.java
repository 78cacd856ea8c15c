/*
 * Submits a certification as a map of string parameters, together with the user token.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface ICertificationModel extends IBaseModel {
    //提交认证
    void certificationCommon(String token, Map<String, String> params, ICallBack callBack);
}
