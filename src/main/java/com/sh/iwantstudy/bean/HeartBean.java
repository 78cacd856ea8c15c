/*
 * Holds one public long counter that callers read and assign directly, without accessors.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

public class HeartBean implements Serializable {
    //点赞
    public long hearted;
}
