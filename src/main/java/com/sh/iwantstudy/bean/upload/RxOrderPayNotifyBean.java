/*
 * Wraps one trade number string, set only by the constructor.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class RxOrderPayNotifyBean implements Serializable {

    private String tradeNo;

    public RxOrderPayNotifyBean(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
