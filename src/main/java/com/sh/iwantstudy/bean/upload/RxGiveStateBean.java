/*
 * Pairs a primitive id with a state string, both set only by the constructor.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class RxGiveStateBean implements Serializable{

    private long id;
    private String state;

    public RxGiveStateBean(long id, String state) {
        this.id = id;
        this.state = state;
    }
}
