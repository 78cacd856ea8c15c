/*
 * Declares saving user detail fields from a string map, authenticated by token.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface ISetUserDetailModel extends IBaseModel {
    void setUserDetail(String token, Map<String, String> params, ICallBack callBack);
}
