/*
 * Read-only plan; because charge is text, a free plan must be recognised by comparing strings
 * rather than by a numeric zero.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One fee plan ("epList") of a competition's sign-up
 * plans; charge is "0.00" or "免费" when free.
 */
public class MatchFeeBean implements Serializable {

    private long id;
    private String title;
    private String charge;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCharge() {
        return charge;
    }
}
