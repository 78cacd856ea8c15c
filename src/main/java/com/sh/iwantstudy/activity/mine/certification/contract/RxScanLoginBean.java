/*
 * Pairs the scanned code with the login token. Both are fixed in the constructor and there are no
 * accessors.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

/**
 * Request body of users/scan_login, the scanned code and
 * the user's token (the same keys the older ScanLoginModel posts).
 */
public class RxScanLoginBean {

    private String code;
    private String token;

    public RxScanLoginBean(String code, String token) {
        this.code = code;
        this.token = token;
    }
}
