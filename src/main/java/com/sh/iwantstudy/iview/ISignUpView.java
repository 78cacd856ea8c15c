/*
 * Adds untyped callbacks for sign-up and match results, activity sign-up details, match history,
 * picture and video uploads, and upload tokens.
 */
package com.sh.iwantstudy.iview;

public interface ISignUpView extends IBaseView {

    void setSignUpResult(Object object);

    void setActivitySignUp(Object object);//比赛详情 ,可报名次数设置内容

    void setMatchResult(Object object);

    void setPostHistoryMatch(Object object);

    void setUploadPicData(Object object);

    void setUploadVideoData(Object object);

    void setUploadTokenData(Object object);
}
