/*
 * The constructor sets all six strings once and nothing reads them back, so argument order must
 * follow loginType, accessToken, openid, type, qudao, info; swapping two still compiles because
 * all are String.
 */
package com.sh.iwantstudy.contract.platformlogin;

/**
 * Request body of account/otherLogin (third-party
 * login). The keys are those the older form-based otherLogin sends.
 */
public class RxOtherLoginBean {

    private String loginType;
    private String accessToken;
    private String openid;
    private String type;
    private String qudao;
    private String info;

    public RxOtherLoginBean(String loginType, String accessToken, String openid, String type, String qudao, String info) {
        this.loginType = loginType;
        this.accessToken = accessToken;
        this.openid = openid;
        this.type = type;
        this.qudao = qudao;
        this.info = info;
    }
}
