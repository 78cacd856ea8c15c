/*
 * Declares a callback with Object and JSONObject overloads of onResult and onError; Java picks the
 * overload from the argument's static type, so a caller passing a JSONObject reaches the
 * JSONObject variant.
 */
package com.sh.iwantstudy.senior;

import org.json.JSONObject;

public interface SeniorJSONObjectBaseModel {

    interface ISeniorJSONObjectCallBack {

        /**
         * 请求响应的回调
         *
         * @param result
         */
        void onResult(Object result);

        /**
         * 请求响应的回调
         *
         * @param result
         */
        void onResult(JSONObject result);

        /**
         * 请求响应的回调
         *
         * @param errCode ，服务器错误码
         * @param e       错误封装类，
         */
        void onError(int errCode, Object e);

        /**
         * 请求响应的回调
         *
         * @param errCode ，服务器错误码
         * @param e       错误封装类，
         */
        void onError(int errCode, JSONObject e);

    }
}
