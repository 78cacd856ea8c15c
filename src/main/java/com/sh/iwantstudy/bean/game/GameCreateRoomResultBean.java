/*
 * Holds the outcome of creating a game room: the room, grade and user ids, the game and article
 * type strings, grade name and description, a group id string, two boolean flags and a map of room
 * users. Every value is stored and read through a plain getter and setter with no checks, so each
 * object field may be null. Only the two booleans have a fixed default, which is false. The class
 * is Serializable, so the map and its GameRoomUsersBean values must also be serializable for Java
 * serialization of a filled instance.
 */
package com.sh.iwantstudy.bean.game;

import java.io.Serializable;
import java.util.Map;

public class GameCreateRoomResultBean implements Serializable {

    private Long roomId;
    private String gameType;
    private Long gradeId;
    private String articleType;
    /**
     * Primitive flags, so they read false until setFollow or setMatch is called; their accessors
     * use the bean-style names isFollow/setFollow and isMatch/setMatch.
     */
    private boolean isFollow;
    private boolean isMatch;
    private Long userId;
    private String gradeName;
    private String imGroupId;
    private String gradeDesc;

    /**
     * Room users keyed by string; the setter keeps the caller's map reference as is, so later
     * changes to that map show through getRoomUserMap.
     */
    private Map<String,GameRoomUsersBean> roomUserMap;

    public Map<String, GameRoomUsersBean> getRoomUserMap() {
        return roomUserMap;
    }

    public void setRoomUserMap(Map<String, GameRoomUsersBean> roomUserMap) {
        this.roomUserMap = roomUserMap;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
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

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public void setGradeDesc(String gradeDesc) {
        this.gradeDesc = gradeDesc;
    }
}
