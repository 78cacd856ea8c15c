/*
 * Carries a phone and password, fixed by the constructor, with no getters or setters.
 */
package com.sh.iwantstudy.rxmvp.login;

/**
 * The JSON body of the Rx login call.
 */
public class RxUploadBean {
    private String phone;
    private String password;

    public RxUploadBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
