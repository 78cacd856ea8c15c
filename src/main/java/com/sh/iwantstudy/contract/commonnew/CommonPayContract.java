/*
 * Defines the app's own payment contract: fetching an order serial number, getting the order info
 * for WeChat or another payment type, requesting an RSA-signed string, and checking an order
 * number. Only getOrderSerialNumberInfo returns an Observable. The other three model methods
 * report through an ISeniorCallBack. The presenter methods mirror the model without the callback
 * parameter.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.WeChatBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface CommonPayContract {

    interface View extends SeniorBaseView {

        /**
         * The result from getOrderSerialNumberInfo arrives as a WeChatBean.
         */
        void setOrderSerialNumberInfo(WeChatBean weChatBean);

        /**
         * The order info arrives untyped, because it comes through the callback rather than a
         * typed ResultBean.
         */
        void setWeChatOrderInfo(Object aliWeChat);

        void postPayResultToAliRSASign(Object result);

        void setCheckOrderNo(Object result);

    }

    interface Model extends SeniorRxAndroidModel {

        /**
         * The request is keyed by productId and wxId, with a token and a free-text remark.
         */
        Observable<ResultBean<WeChatBean>> getOrderSerialNumberInfo(String token, String productId, String wxId, String remark);

        /**
         * payType picks the payment channel for the order numbered orderNo. This request takes no
         * token.
         */
        void getWeChatOrderInfo(String orderNo, String payType, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack);

        void postPayResultToAliRSASign(String token, String content, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack);

        /**
         * The order check reports through a callback, and the presenter sends the result to
         * setCheckOrderNo.
         */
        void getCheckOrderNo(String orderNo, String token, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack);

    }

    abstract class Presenter extends SeniorBasePresenter<CommonPayContract.Model, CommonPayContract.View> {

        public abstract void getOrderSerialNumberInfo(String token, String productId, String wxId, String remark);

        /**
         * The presenter takes only the order number and payment type and supplies the callback
         * itself.
         */
        public abstract void getWeChatOrderInfo(String orderNo, String payType);

        public abstract void postPayResultToAliRSASign(String token, String content);

        public abstract void getCheckOrderNo(String orderNo, String token);

    }

}
