/*
 * Sets out the callback contract for models. A List argument selects the onResult(List<?>)
 * overload, and any other value selects onResult(Object).
 */
package com.sh.iwantstudy.model;

import java.util.List;

public interface IBaseModel {

    void getData(ICallBack back);

    interface ICallBack {
        void onResult(Object obj);

        void onResult(List<?> data);

        void onError(Object msg);
    }
}
