/*
 * Declares evaluate-result calls: reading one with a token, posting answers and parent answers as
 * LinkedHashMaps, which keep insertion order, and posting a match history result by two long ids.
 */
package com.sh.iwantstudy.model;

import java.util.LinkedHashMap;

public interface IMatchSignUpModel extends IBaseModel {
    void getEvaluateResultWithToken(String activityId, String token, ICallBack callBack);

    void postEvaluateResult(String activityId, String token, LinkedHashMap<String, String> answers, LinkedHashMap<String, String> parentAnswers, ICallBack callBack);

    void postMatchHistoryResult(long workApplyId, long blogId, String token, ICallBack iCallBack);
}
