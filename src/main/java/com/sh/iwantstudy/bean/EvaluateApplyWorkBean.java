/*
 * Serializable holder of a single long id, used as EvaluateBean's evaluateApplyWork.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

public class EvaluateApplyWorkBean implements Serializable {


    /**
     * id : 1067984191336448
     */


    public long id;
}
