/*
 * Declares the map contract: the presenter takes an address string, the model looks up data for
 * that address through a callback, and the view receives the untyped result.
 */
package com.sh.iwantstudy.contract.map;

import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface GDMapContract {

    interface View extends SeniorBaseView {
        void setLatLngforMap(Object result);
    }

    interface Model extends SeniorOkHttpBaseModel {
        void getLatLngforMap(String address, ISeniorCallBack callBack);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getLatLngforMap(String address);
    }

}
