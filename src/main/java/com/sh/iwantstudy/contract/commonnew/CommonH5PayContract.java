/*
 * Defines the web-page payment contract: creating a pre-pay order, fetching an RSA-signed string,
 * signing an order map, and reporting payment completion. The model returns three of these as
 * Observables and one through a callback. The presenter exposes the same operations without the
 * callback and turns each result into a matching View setter.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.bean.OrderPreBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.Map;

import rx.Observable;

public interface CommonH5PayContract {

    interface View extends SeniorBaseView {

        void setOrderPrePay(OrderPreBean orderPreBean);

        /**
         * The result is typed as Object because it comes from an untyped callback rather than a
         * typed ResultBean.
         */
        void postPayResultToAliRSASign(Object result);

        void setAliSign(String sign);

        /**
         * The Boolean comes straight from the response data and may be null.
         */
        void setPayNotify(Boolean data);

    }

    interface Model extends SeniorRxAndroidModel {

        Observable<ResultBean<OrderPreBean>> getOrderPrePay(String token, Long type, String channel, String remark);

        /**
         * This is the only callback-based model method here. The presenter supplies the callback.
         */
        void postPayResultToAliRSASign(String token, String content, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack);

        /**
         * The key/value pairs to sign are sent as given, with no token.
         */
        Observable<ResultBean<String>> postAliSign(Map<String, String> content);

        Observable<ResultBean<Boolean>> postPayNotify(String orderNo);

    }

    abstract class Presenter extends SeniorBasePresenter<CommonH5PayContract.Model, CommonH5PayContract.View> {

        public abstract void getOrderPrePay(String token, Long type, String channel, String remark);

        public abstract void postPayResultToAliRSASign(String token, String content);

        public abstract void postAliSign(Map<String, String> content);

        public abstract void postPayNotify(String orderNo);

    }

}
