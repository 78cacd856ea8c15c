/*
 * Receives the list of VerifyBean states and an untyped result for posting verification.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.VerifyBean;

import java.util.List;

public interface IVerifyView extends IBaseView{
    void setVerifyState(List<VerifyBean> verifyBeanList);

    void postVerifyState(Object object);
}
