/*
 * Serializable holder for an id, two string-to-string maps from parentTextJson and textJson, and
 * the nested EvaluateBean.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;
import java.util.Map;

public class EvaluateApplyBean implements Serializable {


    /**
     * id : 19112116069441536
     * parentTextJson : {}
     * textJson : {}
     * evaluate : {}
     */



    public long id;
    public Map<String,String> parentTextJson;
    public Map<String,String> textJson;
    public EvaluateBean evaluate;

}
