/*
 * A serializable holder for one out_trade_no string, which is set only through the constructor.
 */
package com.sh.iwantstudy.utils.alipay;

import java.io.Serializable;

public class OutTradeBean implements Serializable{

    private String out_trade_no;

    public OutTradeBean(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
