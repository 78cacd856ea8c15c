/*
 * Base callbacks inherited by the other I*View interfaces: one for generic success data and one
 * for generic error data.
 */
package com.sh.iwantstudy.iview;

public interface IBaseView {

    void setData(Object object);

    void setErrorData(Object object);


}
