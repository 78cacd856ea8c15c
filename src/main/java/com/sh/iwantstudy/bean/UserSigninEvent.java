/*
 * Carries one sign-in flag; the no-argument constructor leaves it false, and the other sets it
 * directly.
 */
package com.sh.iwantstudy.bean;

public class UserSigninEvent {
    private boolean ifSignin;

    public UserSigninEvent(){

    }

    public UserSigninEvent(boolean ifSignin) {
        this.ifSignin = ifSignin;
    }

    public boolean isIfSignin() {
        return ifSignin;
    }

    public void setIfSignin(boolean ifSignin) {
        this.ifSignin = ifSignin;
    }
}
