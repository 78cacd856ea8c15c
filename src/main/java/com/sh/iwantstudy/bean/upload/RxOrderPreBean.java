/*
 * Holds an order id and two pay type strings. The constructor takes them in the order orderId,
 * payTypeExt, payType.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class RxOrderPreBean implements Serializable{

    private Long orderId;
    private String payTypeExt;
    private String payType;

    public RxOrderPreBean(Long orderId, String payTypeExt, String payType) {
        this.orderId = orderId;
        this.payTypeExt = payTypeExt;
        this.payType = payType;
    }
}
