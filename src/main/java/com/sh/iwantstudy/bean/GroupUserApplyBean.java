/*
 * verify is the only field with a setter, so a request's status can change on the client while the
 * other fields stay as parsed.
 */
package com.sh.iwantstudy.bean;

/**
 * A user's request to join a team entry; verify is
 * "Waiting", "Pass" or "NotPass".
 */
public class GroupUserApplyBean {

    private Long id;
    private long number;
    private String name;
    private String verify;

    public Long getId() {
        return id;
    }

    public long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
