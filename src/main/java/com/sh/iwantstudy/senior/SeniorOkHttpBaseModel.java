/*
 * Marker for callback-style models; its only member is ISeniorCallBack, through which a request
 * reports data or a server error code with an error object.
 */
package com.sh.iwantstudy.senior;

/**
 * Base of the contract models that answer through a callback (OkHttp requests in SeniorBaseModel
 * subclasses).
 */
public interface SeniorOkHttpBaseModel {

    interface ISeniorCallBack {

        /**
         * 请求响应的回调
         *
         * @param result 请求成功的数据
         */
        void onResult(Object result);

        /**
         * 请求响应的回调
         *
         * @param errCode ，服务器错误码
         * @param e       错误封装类，
         */
        void onError(int errCode, Object e);
    }
}
