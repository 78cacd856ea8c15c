/*
 * Drives the register and forget-password screens. performAction(String) matches the action
 * against the five constants and calls the matching RegisterModel method with the body from
 * getBody(). The two verification-code actions pass no callback, so nothing reaches the view from
 * them. Register, newRegister and changePassword send the model's object result to the view and
 * failures to setErrorData. Every callback checks the view for null because destroy() clears it,
 * so replies that arrive after destroy are dropped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.iview.IRegisterView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IRegisterModel;
import com.sh.iwantstudy.model.RegisterModel;

import java.util.List;

public class RegisterPresenter extends BasePresenter implements IBasePresenter {

    /**
     * 注册码
     */
    public static final String REGISTER_CODE = "registerCode";

    /**
     * 忘记验证码
     */
    public static final String FORGET_CODE = "forgetCode";

    /**
     * 注册
     */
    public static final String REGISTER = "register";

    /**
     * 忘记密码
     */
    public static final String FORGET_PASSWORD = "changePassword";

    /**
     * 新的注册接口
     */
    public static final String NEW_REGISTER = "newRegister";

    /**
     * Callbacks read this field when the reply arrives instead of capturing the view, which is why
     * clearing it in destroy() silences late replies.
     */
    private IRegisterView view; //注册/忘记密码 view层对象
    private IRegisterModel model; //注册/忘记密码 model层对象

    public RegisterPresenter(IRegisterView view) {
        this.view = view;
        model = new RegisterModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() { }

    @Override
    public void performAction(String action) {
        if (REGISTER_CODE.equals(action)) { //注册获取验证码
            model.getRegisterVerificationCode(getBody());
        } else if (FORGET_CODE.equals(action)) { //忘记密码获取验证码
            model.getForgetVerificationCode(getBody());
        } else if (REGISTER.equals(action)) { //注册
            model.register(getBody(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (view != null) {
                        // The cast assumes the model returns an AddScoreBean; any other non-null
                        // type throws ClassCastException here.
                        view.onRegisterSuccess((AddScoreBean) result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }
            });
        } else if (FORGET_PASSWORD.equals(action)) { //忘记密码
            model.forgetPassword(getBody(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (view != null) {
                        view.onSuccess();
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }
            });
        } else if (NEW_REGISTER.equals(action)) {
            // This branch uses the same view contract as REGISTER: success goes to
            // onRegisterSuccess with an AddScoreBean, so the view receives both endpoints' replies
            // through one method.
            model.newRegister(getBody(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (view != null) {
                        view.onRegisterSuccess((AddScoreBean) result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }
            });
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
