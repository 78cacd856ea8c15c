/*
 * Contract for views that receive a server error code and an error object.
 */
package com.sh.iwantstudy.senior;

public interface SeniorBaseView {



    /**
     * 获取数据失败的回调
     *
     * @param errCode ，服务器错误码
     * @param e       错误封装类，
     */
    void setErrorData(int errCode, Object e);
}
