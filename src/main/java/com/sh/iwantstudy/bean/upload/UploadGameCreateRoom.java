/*
 * Holds the settings for a create-room request: a grade id and four strings. It has only the
 * default constructor, so every field is null until its setter runs.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class UploadGameCreateRoom implements Serializable {

    private Long gradeId;
    private String gameType;
    private String articleType;
    /**
     * These two flags are strings here, while GameCreateRoomResultBean keeps the matching values
     * as booleans. Code moving values between the two must convert them, for example turning the
     * string "true" into true.
     */
    private String isFollow;
    private String isMatch;

    public String getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(String isMatch) {
        this.isMatch = isMatch;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
}
