/*
 * Changes a password from a map of string parameters, without a separate token argument.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface IChangePwdModel extends IBaseModel {
    //修改密码
    void changePwd(Map<String,String> params, ICallBack callBack);
}
