/*
 * Mutable holder that Gson fills from the reply; the setters let code replace the stored points or
 * signature afterwards. All three fields are boxed, so any of them can be null.
 */
package com.sh.iwantstudy.bean.game;

/**
 * The game user of GET v2:/user/info, its IM signature
 * for the TIM login and its points.
 */
public class TimLoginInfoBean {

    private Long userId;
    private String imSign;
    private Long point;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getImSign() {
        return imSign;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public Long getPoint() {
        return point;
    }

    public void setPoint(Long point) {
        this.point = point;
    }
}
