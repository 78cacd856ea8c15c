/*
 * Declares the three roles of the register screen. The view calls a Presenter request method, the
 * Presenter calls the Model method of the same name with an ISeniorCallBack, and results come back
 * through View methods. Every request carries its fields as a String map.
 */
package com.sh.iwantstudy.contract.register;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public interface RegisterContract {
    /**
     * Binds SeniorBasePresenter to this contract's Model and View types, so implementations work
     * with both without casts.
     */
    abstract class Presenter extends SeniorBasePresenter<Model,View>{
        public abstract void getRegisterVerificationCode(Map<String, String> map);/**获取注册验证码*/
        public abstract void getForgetVerificationCode(Map<String, String> map);/**获取忘记密码验证码*/
        public abstract void forgetPassword(Map<String, String> map);/**忘记密码*/
        public abstract void newRegister(Map<String, String> map);/**新逻辑注册*/
        public abstract void otherLogin(Map<String, String> map);/**第三方登陆*/
    }

    /**
     * ISeniorCallBack needs no qualifier here because Model extends SeniorOkHttpBaseModel, which
     * declares it. Each method reports through exactly that callback object.
     */
    interface Model extends SeniorOkHttpBaseModel{
        void getRegisterVerificationCode(Map<String, String> map, ISeniorCallBack callback);/**获取注册验证码*/
        void getForgetVerificationCode(Map<String, String> map, ISeniorCallBack callback);/**获取忘记密码验证码*/
        void forgetPassword(Map<String, String> map, ISeniorCallBack callBack);/**忘记密码*/
        void newRegister(Map<String, String> map, ISeniorCallBack callback);/**新逻辑注册*/
        void otherLogin(Map<String,String> map, ISeniorCallBack callBack);/**第三方登陆*/
    }

    /**
     * Failures reach the view through setErrorData, which View inherits from SeniorBaseView, so
     * only success callbacks are declared here.
     */
    interface View extends SeniorBaseView{
        void onGetCodeSuccess();/**获取验证码*/
        void onSuccess();/**忘记密码*/
        void onRegisterSuccess(AddScoreBean bean);/**注册成功*/
        void otherLoginSuccess(LoginBean loginBean);/**第三方登陆回调*/
    }
}
