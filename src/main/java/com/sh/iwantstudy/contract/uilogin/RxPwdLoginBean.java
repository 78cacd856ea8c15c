/*
 * Immutable pair set by the constructor; both are Strings, so swapped arguments compile unnoticed.
 */
package com.sh.iwantstudy.contract.uilogin;

/**
 * Request body of account/passwordLogin. The keys are
 * those the older form-based login sends (phone, password).
 */
public class RxPwdLoginBean {

    private String phone;
    private String password;

    public RxPwdLoginBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
