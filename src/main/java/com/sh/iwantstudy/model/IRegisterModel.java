/*
 * Declares registration and password reset from parameter maps; the two verification-code requests
 * take no callback, so this interface returns no outcome for them.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface IRegisterModel extends IBaseModel {
    void newRegister(Map<String, String> params, ICallBack callBack);

    void register(Map<String, String> params, ICallBack callBack);

    void forgetPassword(Map<String, String> params, ICallBack callBack);

    void getForgetVerificationCode(Map<String, String> params);

    void getRegisterVerificationCode(Map<String, String> params);
}
