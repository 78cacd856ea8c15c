/*
 * Sends user feedback as a map of string parameters, together with the user token.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface IFeedBackModel extends IBaseModel {
    //反馈
    void sendFeedback(String token, Map<String, String> params, ICallBack callBack);
}
