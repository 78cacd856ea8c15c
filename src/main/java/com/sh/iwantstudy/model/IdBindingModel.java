/*
 * Answers getData with an identity-binding list: getList builds a new empty ArrayList on each call
 * and getData passes it straight to back.onResult.
 */
package com.sh.iwantstudy.model;

import com.sh.iwantstudy.bean.IdBindingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     des   : 身份认证的model
 * </pre>
 */
public class IdBindingModel implements IBaseModel {

    private List<IdBindingBean> getList(){
        List<IdBindingBean> list = new ArrayList<>();

        return list;
    }
    @Override
    public void getData(ICallBack back) {
        back.onResult(getList());
    }
}
