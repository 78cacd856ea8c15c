/*
 * Wraps a string-to-string map of parameters, keeping the caller's map reference unchanged.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;
import java.util.Map;

public class RxOrderInfoBean implements Serializable{

    private Map<String, String> param;

    public RxOrderInfoBean(Map<String, String> param) {
        this.param = param;
    }
}
