/*
 * Declares reading a user's verify state by userId and submitting verify content with a token.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface IVerifyModel extends IBaseModel {

    void getVerifyState(String userId, ICallBack callBack);

    void setVerifyContent(String token, Map<String, String> params, ICallBack callBack);
}
