/*
 * Public-field pair of a name and an int named isBinding, both set by the constructor.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/*
身份绑定项
 */
public class IdBindingBean implements Serializable {
    public String name;
    public int isBinding;

    public IdBindingBean(String name, int isBinding) {
        this.name = name;
        this.isBinding = isBinding;
    }
}
