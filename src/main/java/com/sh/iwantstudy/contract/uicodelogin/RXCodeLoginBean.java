/*
 * Built with the no-arg constructor and filled through setters, so fields left unset stay null;
 * there are no getters, so only the JSON serializer reads it.
 */
package com.sh.iwantstudy.contract.uicodelogin;

/**
 * Request body of account/codeLogin (login with an
 * SMS code).
 */
public class RXCodeLoginBean {

    private String phone;
    private String code;
    private String qudao;
    private String info;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setQudao(String qudao) {
        this.qudao = qudao;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
