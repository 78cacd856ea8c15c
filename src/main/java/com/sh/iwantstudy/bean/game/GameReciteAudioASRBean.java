/*
 * Groups a recite text, a recognised text string, a success flag and a score, each exposed through
 * a getter and setter with no checks.
 */
package com.sh.iwantstudy.bean.game;

import java.io.Serializable;

public class GameReciteAudioASRBean implements Serializable {

    private String reciteText;
    private String asrText;
    /**
     * Primitive, so success reads false until set.
     */
    private boolean success;
    /**
     * Boxed Long, so score is null until set, and unboxing it before then throws.
     */
    private Long score;

    public String getReciteText() {
        return reciteText;
    }

    public void setReciteText(String reciteText) {
        this.reciteText = reciteText;
    }

    public String getAsrText() {
        return asrText;
    }

    public void setAsrText(String asrText) {
        this.asrText = asrText;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }
}
