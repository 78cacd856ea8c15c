/*
 * Lays out the commodity order flow across presenter, model and view: fetch an item's detail,
 * create an order, get a payment serial number, WeChat payment data or Alipay signing data, fetch
 * a Qiniu upload token, and check an order number for duplicates. Some model methods return
 * Observables; the others take an ISeniorCallBack and report through it. The view has one callback
 * per step, typed where the model is typed and Object where the model hands over raw data.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.WeChatBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.Map;

import rx.Observable;

public interface CommodityOrderContract {

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        /**
         * Detail of one commodity by id, delivered to the view's getCommodityDetail.
         */
        abstract public void getCommodityDetail(long CommodityId, String token);

        //生成订单
        abstract public void saveOrderOneShop(String shopId, String token, String phone, String name, String address,
                                              String address_detail, String info, Map<String, String> mMap, String post_message, String pay_type, String couponId, Long sourceId);

        //服务费下单，拿到订单序列号
        abstract public void getOrderSerialNumberInfo(String type, String payType, String orderNo, String token);

        /**
         * Fetches WeChat payment data for an existing order number; the model answers through a
         * callback and the view receives it in setWeChatOrderInfo.
         */
        abstract public void getWeChatOrderInfo(String orderNo, String token);

        //支付宝支付
        abstract public void postPayResultToAliRSASign(String orderNo, String token);

        //获取七牛上传token
        abstract public void getQiNiuUploadToken(String token);

        //查重
        abstract public void getCheckOrderNo(String NoticeId, String token);
    }

    /**
     * Mixes two styles: methods that return an Observable, and void methods that report through an
     * ISeniorCallBack instead. getOrderSerialNumberInfo here takes orderNo before payType, the
     * reverse of the presenter's order, so arguments passed straight through must be swapped.
     */
    interface Model extends SeniorRxAndroidModel {

        Observable<ResultBean<CommodityBean>> getCommodityDetail(long CommodityId, String token);

        //生成订单
        Observable<ResultBean<CommodityOrderResultBean>> saveOrderOneShop(String shopId, String token, String phone, String name,
                                                                          String address, String address_detail, String info,
                                                                          Map<String, String> mMap, String post_message, String pay_type,
                                                                          String couponId, Long sourceId);

        //服务费下单，拿到订单序列号
        Observable<ResultBean<WeChatBean>> getOrderSerialNumberInfo(String type, String orderNo, String payType, String token);

        /**
         * The result goes to callBack.onResult and failures go to callBack.onError, so the view
         * side receives an untyped Object.
         */
        void getWeChatOrderInfo(String orderNo, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack);

        //支付宝支付
        void postPayResultToAliRSASign(String orderNo, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack);

        //获取七牛上传token
        void getQiNiuUploadToken(String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack);

        //查重
        void getCheckOrderNo(String NoticeId, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack);
    }

    interface View extends SeniorBaseView {
        void getCommodityDetail(CommodityBean CommodityBean);

        //生成订单回调
        void saveOrder(CommodityOrderResultBean resultBean);

        //服务费下单，拿到订单序列号回调
        void setOrderSerialNumberInfo(WeChatBean weChatBean);

        void setWeChatOrderInfo(Object object);

        /**
         * Named like the presenter method, but here it receives the Alipay signing data.
         */
        void postPayResultToAliRSASign(Object object);

        //获取七牛上传token回调
        void setUploadTokenData(Object object);

        //查询订单号是否重复
        void setCheckOrderNo(Object object);
    }
}
