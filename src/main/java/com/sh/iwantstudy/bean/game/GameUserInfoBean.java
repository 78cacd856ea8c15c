/*
 * Read-only player card that Gson fills; the counts are primitive longs defaulting to 0, while
 * userId, number and birth are boxed and stay null when the reply omits them.
 */
package com.sh.iwantstudy.bean.game;

import java.io.Serializable;

/**
 * A player's card from v2:/user/findById. number is the
 * app user id (avatar), userId the game user id; birth is a time in milliseconds.
 */
public class GameUserInfoBean implements Serializable {

    private Long userId;
    private Long number;
    private String name;
    private String gender;
    /**
     * Boxed, so a null birth passed where a long is expected throws NullPointerException on
     * unboxing; check it first.
     */
    private Long birth;
    private String addressCity;
    private String gradeName;
    private long fansCount;
    private long followCount;
    private long answerCount;
    private long answerSuccessCount;
    /**
     * The field is named isFollow, so Gson reads the JSON key isFollow, not follow; the getter
     * name isFollow() alone doesn't reveal which.
     */
    private boolean isFollow;

    public Long getUserId() {
        return userId;
    }

    public Long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public Long getBirth() {
        return birth;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getGradeName() {
        return gradeName;
    }

    public long getFansCount() {
        return fansCount;
    }

    public long getFollowCount() {
        return followCount;
    }

    public long getAnswerCount() {
        return answerCount;
    }

    public long getAnswerSuccessCount() {
        return answerSuccessCount;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
