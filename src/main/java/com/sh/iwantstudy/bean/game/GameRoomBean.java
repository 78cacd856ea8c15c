/*
 * Read-only snapshot that Gson fills from a message's data, with the room's identity, its seated
 * players and the question in play. Gson builds an ArrayList for gameRoomUsers, so the whole room,
 * players included, can be written through Java serialization into a Bundle.
 */
package com.sh.iwantstudy.bean.game;

import java.io.Serializable;
import java.util.List;

/**
 * A game room as the IM messages 2000/2001/2008/2022
 * carry it: the players, the IM group, and the current question (recite id, text, voice url,
 * answer time in seconds, question n of total).
 */
public class GameRoomBean implements Serializable {

    private Long gameId;
    private String imGroupId;
    private List<GameRoomUsersBean> gameRoomUsers;
    private Long reciteId;
    /**
     * A separate object from any entry of gameRoomUsers with the same ids, since Gson builds each
     * one on its own; a change to one copy is not seen in the other.
     */
    private GameRoomUsersBean reciteUser;
    private String title;
    private String author;
    private String prevText;
    private String categoryName;
    private String url;
    private int second;
    /**
     * Read together with totalNumber: currentNumber 3 and totalNumber 10 mean question 3 of 10;
     * both are primitives, so a message lacking them gives 0.
     */
    private int currentNumber;
    private int totalNumber;

    public Long getGameId() {
        return gameId;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public List<GameRoomUsersBean> getGameRoomUsers() {
        return gameRoomUsers;
    }

    public Long getReciteId() {
        return reciteId;
    }

    public GameRoomUsersBean getReciteUser() {
        return reciteUser;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPrevText() {
        return prevText;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getUrl() {
        return url;
    }

    public int getSecond() {
        return second;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    @Override
    public String toString() {
        // Leaves out the question text, voice url and reciteUser to keep logs short; the players
        // print through GameRoomUsersBean.toString, which ArrayList.toString calls for each
        // element.
        return "GameRoomBean{" +
                "gameId=" + gameId +
                ", imGroupId='" + imGroupId + '\'' +
                ", reciteId=" + reciteId +
                ", currentNumber=" + currentNumber +
                ", totalNumber=" + totalNumber +
                ", gameRoomUsers=" + gameRoomUsers +
                '}';
    }
}
