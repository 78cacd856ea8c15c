/*
 * Declares the match-detail contract as three parts: a Model of asynchronous requests, a View that
 * receives their results, and an abstract Presenter that joins the two through
 * SeniorBasePresenter. Every Model method ends with an ISeniorCallBack parameter and returns
 * nothing, so results arrive later through that callback. Each Presenter method takes the same
 * arguments without the callback. The concrete presenter supplies the callback and sends each
 * result to the matching View method, or to the View's setErrorData on failure.
 */
package com.sh.iwantstudy.contract.newmatch;

import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;

public interface NewMatchInfoContract {

    /**
     * Model :  获取比赛详情信息
     */
    interface Model extends SeniorOkHttpBaseModel {
        /**
         * The match is identified by a numeric id here, while the order and evaluation calls below
         * take the evaluation id as a String.
         */
        void getNewMatchInfo(long id, String token, ISeniorCallBack callBack);

        void postCheckOrderStatus(String token, String evaluateId, ISeniorCallBack callBack);

        void getQiNiuUploadToken(String token, ISeniorCallBack callBack);

        void postPayResultToAliRSASign(String token, String orderNo, ISeniorCallBack callBack);

        /**
         * Unlike the other calls, the evaluation id comes before the token, and it is a long
         * rather than a String.
         */
        void postWeChatOrder(long mEvaluateID, String mToken, ISeniorCallBack callBack);

        /**
         * The three maps carry the audio, video and image entries of the submission, and the vip
         * and score values are passed along beside them.
         */
        void postEvaluateResult(String token, String evaluateId, LinkedHashMap<String, String> phAudio, LinkedHashMap<String, String> phVideo, LinkedHashMap<String, String> phImage, long vip, String score, ISeniorCallBack callBack);

        /**
         * Takes the same arguments as postEvaluateResult except for the score.
         */
        void postModifyEvaluateResult(String token, String evaluateId, LinkedHashMap<String, String> phAudio, LinkedHashMap<String, String> phVideo, LinkedHashMap<String, String> phImage, long vip, ISeniorCallBack callBack);

        void getCheckOrderNo(String token, String evaluateId, ISeniorCallBack callBack);

        void postAliQueryStatus(String token, String evaluateId, ISeniorCallBack callBack);

        void postWeChatQueryStatus(String token, String evaluateId, ISeniorCallBack callBack);
    }

    /**
     * View :   把获取到的数据传给view
     */
    interface View extends SeniorBaseView {
        /**
         * Every result is typed as Object, so each implementation must cast it to the bean it
         * expects.
         */
        void setNewMatchInfo(Object bean);

        void postCheckOrderStatus(Object bean);

        void setUploadTokenData(Object bean);

        void postPayResultToAliRSASign(Object bean);

        void postWeChatOrder(Object bean);

        void setEvaluateResult(Object bean);

        void setModifyEvaluateResult(Object bean);

        void setCheckOrderNo(Object bean);

        void postAliQueryStatus(Object bean);

        void postWeChatQueryStatus(Object bean);
    }

    /**
     * 连接model和View的类,样板代码
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        /**
         * Mirrors Model.getNewMatchInfo without the callback; the presenter builds the callback
         * itself.
         */
        public abstract void getNewMatchInfo(long id, String token);

        public abstract void postCheckOrderStatus(String token, String evaluateId);

        public abstract void getQiNiuUploadToken(String token);

        public abstract void postPayResultToAliRSASign(String toKen, String orderNo);

        public abstract void postWeChatOrder(long mEvaluateID, String mToken);

        public abstract void postEvaluateResult(String token, String evaluateId, LinkedHashMap<String, String> phAudio, LinkedHashMap<String, String> phVideo, LinkedHashMap<String, String> phImage, long vip, String uploadScores);

        public abstract void postModifyEvaluateResult(String token, String evaluateId, LinkedHashMap<String, String> phAudio, LinkedHashMap<String, String> phVideo, LinkedHashMap<String, String> phImage, long vip);

        public abstract void getCheckOrderNo(String toKen, String evaluatedId);

        public abstract void postAliQueryStatus(String toKen, String evaluatedId);

        public abstract void postWeChatQueryStatus(String toKen, String evaluatedId);
    }
}
