/*
 * Declares the three roles of the vote-purchase screen. The presenter exposes one method per
 * server action, and the model performs the same action with an extra callback argument. The view
 * gets one result method per action. Every result arrives as an untyped Object, so the view must
 * cast it to whatever bean the matching model call produced.
 */
package com.sh.iwantstudy.contract.vote;

import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface VoteChargeContract {
    interface View extends SeniorBaseView {

        void onGetVotedCounts(Object obj);

        void onPostVoteAliPayOrder(Object obj);

        void onPostVoteWeChatPayOrder(Object obj);

        void postPayResultToAliRSASign(Object obj);

        void setCheckOrderNo(Object obj);

    }

    /**
     * The base presenter is parameterised with the contract's Model and View, and the concrete
     * presenter's mModel and mView fields come from it, since neither this class nor the subclass
     * declares them.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getVotedCounts(long blogId, String token);

        public abstract void postVoteAliPayOrder(long blogId, String token, long votedQuantity);

        public abstract void postVoteWeChatPayOrder(long blogId, String token, long votedQuantity);

        public abstract void postPayResultToAliRSASign(String token, String json);

        public abstract void getCheckOrderNo(String outTradeNo, String type);

    }

    interface Model extends SeniorOkHttpBaseModel {
        void getVotedCounts(long blogId, String token, ISeniorCallBack callBack);

        void postVoteAliPayOrder(long blogId, String token, long votedQuantity, ISeniorCallBack callBack);

        void postVoteWeChatPayOrder(long blogId, String token, long votedQuantity, ISeniorCallBack callBack);

        void postPayResultToAliRSASign(String token, String json, ISeniorCallBack callBack);

        void getCheckOrderNo(String outTradeNo, String type, ISeniorCallBack callBack);

    }
}
