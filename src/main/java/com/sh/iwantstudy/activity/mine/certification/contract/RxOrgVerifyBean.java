/*
 * Declares a serializable bean with no fields and only a no-argument constructor.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

import java.io.Serializable;

public class RxOrgVerifyBean implements Serializable {

    public RxOrgVerifyBean() {
    }

}
