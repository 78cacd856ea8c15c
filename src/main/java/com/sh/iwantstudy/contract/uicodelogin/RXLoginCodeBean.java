/*
 * One setter-filled field; phone stays null until setPhone is called.
 */
package com.sh.iwantstudy.contract.uicodelogin;

/**
 * Request body of users/login_code (ask for an SMS
 * login code).
 */
public class RXLoginCodeBean {

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
