/*
 * Wraps a single primitive id given to the constructor.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class RxGeneralBean implements Serializable{

    private long id;

    public RxGeneralBean(long id) {
        this.id = id;
    }
}
